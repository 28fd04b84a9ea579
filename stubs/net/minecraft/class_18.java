package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's world: flat ground, its entities and players, its time. An entity is
 * ticked only while a player is near enough to keep its area loaded. Sounds and particles are not
 * played or drawn; they are recorded here.
 */
public class class_18 {

	/** How far from a player the world stays loaded, and how far a server tracks entities for a client. */
	public static final double VIEW_RANGE = 160.0D;

	public List field_198 = new ArrayList();
	public List field_200 = new ArrayList();
	/** Client world. */
	public boolean field_180;
	public double groundY = 64.0D;
	public double waterY = Double.NEGATIVE_INFINITY;
	private long time;
	public final List<Sound> sounds = new ArrayList<>();
	public final List<Particle> particles = new ArrayList<>();

	public record Sound(class_57 entity, double x, double y, double z, String name, float volume, float pitch) {
	}

	public record Particle(String name, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
	}

	public static boolean inRange(class_57 a, class_57 b) {
		return Math.abs(a.field_1600 - b.field_1600) <= VIEW_RANGE && Math.abs(a.field_1602 - b.field_1602) <= VIEW_RANGE;
	}

	/** Spawns an entity. */
	public boolean method_210(class_57 entity) {
		// Always adds and returns true; the game refuses a non-player entity whose chunk is not
		// loaded.
		field_198.add(entity);
		if (entity instanceof class_54) {
			field_200.add(entity);
		}
		return true;
	}

	/** The player of that name. */
	public class_54 method_177(String name) {
		for (Object player : field_200) {
			if (((class_54) player).field_528.equals(name)) {
				return (class_54) player;
			}
		}
		return null;
	}

	/** World time. */
	public long method_256() {
		return time;
	}

	/** Plays a sound at an entity. */
	public void method_191(class_57 entity, String name, float volume, float pitch) {
		sounds.add(new Sound(entity, entity.field_1600, entity.field_1601, entity.field_1602, name, volume, pitch));
	}

	/** Plays a sound at a place. */
	public void method_150(double x, double y, double z, String name, float volume, float pitch) {
		sounds.add(new Sound(null, x, y, z, name, volume, pitch));
	}

	/** Adds a particle. */
	public void method_178(String name, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
		particles.add(new Particle(name, x, y, z, velocityX, velocityY, velocityZ));
	}

	/** One tick: time moves on, entities in loaded areas tick, removed entities leave. */
	public void tick() {
		time++;
		for (Object o : new ArrayList<>(field_198)) {
			class_57 entity = (class_57) o;
			if (!entity.field_1630 && field_200.stream().anyMatch(p -> inRange(entity, (class_57) p))) {
				entity.method_1370();
			}
		}
		field_198.removeIf(e -> ((class_57) e).field_1630);
		field_200.removeIf(e -> ((class_57) e).field_1630);
	}
}
