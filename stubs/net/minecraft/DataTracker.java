package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's tracked entity data: values stored by slot. */
public class DataTracker {

	private final Map<Integer, Object> values = new HashMap<>();

	/** Registers a slot. */
	public void method_1502(int id, Object value) {
		if (values.putIfAbsent(id, value) != null) {
			throw new IllegalArgumentException("Duplicate id value for " + id);
		}
	}

	/** The byte in a slot. */
	public byte method_1501(int id) {
		return (Byte) values.get(id);
	}

	/** Sets a registered slot. */
	public void method_1509(int id, Object value) {
		if (!values.containsKey(id)) {
			throw new IllegalArgumentException("Unregistered id " + id);
		}
		values.put(id, value);
	}
}
