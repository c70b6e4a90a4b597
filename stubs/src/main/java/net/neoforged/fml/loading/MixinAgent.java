// Stand-in for FML's Mixin launch: a java agent that applies the mixin configs named in mods.toml as classes load.
package net.neoforged.fml.loading;

import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

public class MixinAgent {
	static IMixinTransformer transformer;

	public static void premain(String args, Instrumentation inst) throws Exception {
		MixinBootstrap.init();
		// The side is fixed to CLIENT here; FML sets it from the dist that is running.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		Enumeration<URL> tomls = ClassLoader.getSystemResources("META-INF/mods.toml");
		while (tomls.hasMoreElements())
			try (InputStream in = tomls.nextElement().openStream()) {
				Matcher m = Pattern.compile("config\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes()));
				while (m.find())
					Mixins.addConfiguration(m.group(1));
			}
		var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		inst.addTransformer(new ClassFileTransformer() {
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				// Only classes under net/minecraft/ go through Mixin here, so mixins that target
				// any other package are not applied; under FML, the classes of mods are
				// transformed as well.
				if (name == null || !name.startsWith("net/minecraft/"))
					return null;
				try {
					return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
				} catch (Throwable t) {
					t.printStackTrace();
					throw t;
				}
			}
		});
	}

	public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
		public String getName() {
			return "Host";
		}

		public boolean isValid() {
			return true;
		}

		public IClassProvider getClassProvider() {
			return this;
		}

		public IClassBytecodeProvider getBytecodeProvider() {
			return this;
		}

		public ITransformerProvider getTransformerProvider() {
			return null;
		}

		public IClassTracker getClassTracker() {
			return null;
		}

		public IMixinAuditTrail getAuditTrail() {
			return null;
		}

		public Collection<String> getPlatformAgents() {
			return List.of();
		}

		public IContainerHandle getPrimaryContainer() {
			return new ContainerHandleVirtual(getName());
		}

		public InputStream getResourceAsStream(String name) {
			return ClassLoader.getSystemResourceAsStream(name);
		}

		public void offer(IMixinInternal internal) {
			if (internal instanceof IMixinTransformerFactory factory)
				transformer = factory.createTransformer();
			super.offer(internal);
		}

		public URL[] getClassPath() {
			return new URL[0];
		}

		public Class<?> findClass(String name) throws ClassNotFoundException {
			return Class.forName(name);
		}

		public Class<?> findClass(String name, boolean init) throws ClassNotFoundException {
			return Class.forName(name, init, ClassLoader.getSystemClassLoader());
		}

		public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException {
			return findClass(name, init);
		}

		public ClassNode getClassNode(String name) throws java.io.IOException {
			return getClassNode(name, true, 0);
		}

		public ClassNode getClassNode(String name, boolean runTransformers) throws java.io.IOException {
			return getClassNode(name, runTransformers, 0);
		}

		public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws java.io.IOException {
			try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
				ClassNode node = new ClassNode();
				new ClassReader(in).accept(node, flags);
				return node;
			}
		}
	}

	public static class Bootstrap implements IMixinServiceBootstrap {
		public String getName() {
			return "Host";
		}

		public String getServiceClassName() {
			return Service.class.getName();
		}

		public void bootstrap() {
		}
	}

	public static class Properties implements IGlobalPropertyService {
		private final Map<String, Object> values = new HashMap<>();

		record Key(String name) implements IPropertyKey {
		}

		public IPropertyKey resolveKey(String name) {
			return new Key(name);
		}

		@SuppressWarnings("unchecked")
		public <T> T getProperty(IPropertyKey key) {
			return (T) values.get(((Key) key).name);
		}

		public void setProperty(IPropertyKey key, Object value) {
			values.put(((Key) key).name, value);
		}

		@SuppressWarnings("unchecked")
		public <T> T getProperty(IPropertyKey key, T def) {
			return (T) values.getOrDefault(((Key) key).name, def);
		}

		public String getPropertyString(IPropertyKey key, String def) {
			return String.valueOf(values.getOrDefault(((Key) key).name, def));
		}
	}
}
