/*
 * Pairs a required module with an optional factory so the pair can act as a value key: two keys
 * are equal only when both parts are equal.
 */
package com.app.core.definition;

import kotlin.jvm.internal.Intrinsics;

public class ModuleFactoryKey {
	public final com.a.a.M8.a module;
	public final com.a.a.K8.b factory;

	public ModuleFactoryKey(final com.a.a.M8.a module, final com.a.a.K8.b factory) {
		super();
		Intrinsics.checkNotNullParameter(((Object)module), "module");
		this.module = module;
		this.factory = factory;
	}

	@Override
	public boolean equals(final Object object) {
		if(this == object) {
			return true;
		}

		if(!(object instanceof ModuleFactoryKey)) {
			return false;
		}

		if(!Intrinsics.areEqual(((Object)this.module), ((Object)((ModuleFactoryKey)object).module))) {
			return false;
		}

		if(!Intrinsics.areEqual(((Object)this.factory), ((Object)((ModuleFactoryKey)object).factory))) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Hashes module.b and factory.a rather than the whole objects; a null factory adds 0, so
		// keys with the same module and no factory share a hash.
		return this.module.b.hashCode() * 31 + (this.factory == null ? 0 : this.factory.a.hashCode());
	}

	@Override
	public String toString() {
		return "KoinDefinition(module=" + this.module + ", factory=" + this.factory + ")";
	}
}
