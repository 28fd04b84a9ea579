package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's particle manager: keeps the particles added to it. */
public class ParticleManager {

	public final List<class_77> particles = new ArrayList<>();

	/** Adds a particle. */
	public void method_325(class_77 particle) {
		// Keeps every particle; the game's manager drops the oldest once a layer holds 4000.
		particles.add(particle);
	}
}
