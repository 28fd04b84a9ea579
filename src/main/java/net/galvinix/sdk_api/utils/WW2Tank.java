/*
 * Declares an interface with no methods, so implementing it only tags a type.
 */
package net.galvinix.sdk_api.utils;

public interface WW2Tank {
}
