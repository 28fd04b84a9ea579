package net.fabricmc.loader.launch;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stand-in for the mod loader's class loader, used as the JVM's system class loader
 * (-Djava.system.class.loader). Every class of the project's own output folders is defined here,
 * after the real Mixin transformer has applied the mod's mixins to it; jars are left to the parent.
 * The side comes from the system property fabric.side (client or server).
 */
public class KnotClassLoader extends ClassLoader {

	static {
		registerAsParallelCapable();
	}

	private IMixinTransformer transformer;
	private boolean starting;

	public KnotClassLoader(ClassLoader parent) {
		super(parent);
	}

	public static boolean isClient() {
		return "client".equals(System.getProperty("fabric.side", "server"));
	}

	/** The mod's fabric.mod.json, read from the class path. */
	public static JsonObject modJson() {
		try (InputStream in = ClassLoader.getSystemResourceAsStream("fabric.mod.json")) {
			return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException("fabric.mod.json not readable", e);
		}
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> c = findLoadedClass(name);
			if (c == null) {
				byte[] bytes = ownClassBytes(name);
				if (bytes == null) {
					return super.loadClass(name, resolve);
				}
				bytes = transform(name, bytes);
				c = defineClass(name, bytes, 0, bytes.length);
			}
			if (resolve) {
				resolveClass(c);
			}
			return c;
		}
	}

	/** The bytes of a class that lies in one of the project's output folders, else null. */
	byte[] ownClassBytes(String name) {
		if (name.startsWith("java.") || name.startsWith(getClass().getPackageName() + ".")) {
			return null;
		}
		URL url = getParent().getResource(name.replace('.', '/') + ".class");
		// Only class files in folders are defined and transformed here; the real loader also
		// transforms classes from the game and mod jars.
		if (url == null || !"file".equals(url.getProtocol())) {
			return null;
		}
		try (InputStream in = url.openStream()) {
			return in.readAllBytes();
		} catch (IOException e) {
			return null;
		}
	}

	private byte[] transform(String name, byte[] bytes) {
		if (transformer == null) {
			if (starting) {
				return bytes;
			}
			starting = true;
			MixinBootstrap.init();
			MixinEnvironment.getDefaultEnvironment().setSide(isClient() ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
			for (JsonElement config : modJson().getAsJsonArray("mixins")) {
				Mixins.addConfiguration(config.getAsString());
			}
			KnotMixinService service = KnotMixinService.instance;
			service.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
			transformer = service.transformerFactory.createTransformer();
		}
		return transformer.transformClassBytes(name, name, bytes);
	}
}
