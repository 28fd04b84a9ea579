package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's player: name, inventory and statistics. */
public class class_54 extends class_127 {

	public class_136 field_519 = new class_136();
	public String field_528;
	public final Map<Stat, Integer> stats = new HashMap<>();

	public class_54(class_18 world, String name) {
		super(world);
		field_528 = name;
	}

	// The player declares its own data tracker setup and tick, as in the game: the mod's mixin
	// injects into these two methods of class_54.
	@Override
	protected void method_1310() {
		super.method_1310();
	}

	@Override
	public void method_1370() {
		super.method_1370();
	}

	@Override
	public boolean method_1355(class_57 source, int amount) {
		method_510(Stat.DAMAGE_TAKEN, amount);
		return super.method_1355(source, amount);
	}

	/** Increases a statistic. */
	public void method_510(Stat stat, int amount) {
		stats.merge(stat, amount, Integer::sum);
	}
}
