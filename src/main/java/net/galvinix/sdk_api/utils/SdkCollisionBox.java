package net.galvinix.sdk_api.utils;

// Marker interface for entities that use a custom collision box.
public interface SdkCollisionBox {

}
