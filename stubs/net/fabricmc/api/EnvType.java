package net.fabricmc.api;

/** Stand-in for the loader's side enum. */
public enum EnvType {
	CLIENT,
	SERVER
}
