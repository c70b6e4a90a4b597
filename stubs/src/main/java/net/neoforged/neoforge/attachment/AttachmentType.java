// Stand-in for NeoForge's AttachmentType: data kept on an entity, cleared on death unless copied.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

import net.neoforged.neoforge.common.util.INBTSerializable;

public class AttachmentType<T> {
	private final Supplier<T> factory;
	private final boolean copyOnDeath;

	private AttachmentType(Supplier<T> factory, boolean copyOnDeath) {
		this.factory = factory;
		this.copyOnDeath = copyOnDeath;
	}

	/**
	 * Unlike NeoForge, this stub stores no serializer, so attached values are never saved or
	 * loaded.
	 */
	public static <T extends INBTSerializable<?>> Builder<T> serializable(Supplier<T> factory) {
		return new Builder<>(factory);
	}

	public T create() {
		return factory.get();
	}

	public boolean copyOnDeath() {
		return copyOnDeath;
	}

	public static class Builder<T> {
		private final Supplier<T> factory;
		private boolean copyOnDeath;

		private Builder(Supplier<T> factory) {
			this.factory = factory;
		}

		public Builder<T> copyOnDeath() {
			copyOnDeath = true;
			return this;
		}

		public AttachmentType<T> build() {
			return new AttachmentType<>(factory, copyOnDeath);
		}
	}
}
