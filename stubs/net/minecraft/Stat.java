package net.minecraft;

/** Stand-in for a player statistic. */
public record Stat(String name) {
	public static final Stat DAMAGE_TAKEN = new Stat("damageTaken");
}
