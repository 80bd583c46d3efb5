package com.a.a.M7;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.KClass;

// Scrambled name of kotlin.jvm.internal.ClassReference (kotlin-stdlib): hands on to it; a = Java class, b = getSimpleName, c = isInstance.
public final class d implements com.a.a.S7.b, kotlin.jvm.internal.ClassBasedDeclarationContainer, c {
    private final Class jClass;
    private final KClass k;

    public d(Class jClass) {
        this.jClass = jClass;
        this.k = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(jClass);
    }

    public Class a() { return jClass; }
    public String b() { return k.getSimpleName(); }
    public boolean c(Object value) { return k.isInstance(value); }

    @Override public Class getJClass() { return jClass; }
    @Override public String getSimpleName() { return k.getSimpleName(); }
    @Override public String getQualifiedName() { return k.getQualifiedName(); }
    @Override public Collection getMembers() { return k.getMembers(); }
    @Override public Collection getConstructors() { return k.getConstructors(); }
    @Override public Collection getNestedClasses() { return k.getNestedClasses(); }
    @Override public Object getObjectInstance() { return k.getObjectInstance(); }
    @Override public boolean isInstance(Object value) { return k.isInstance(value); }
    @Override public List getTypeParameters() { return k.getTypeParameters(); }
    @Override public List getSupertypes() { return k.getSupertypes(); }
    @Override public List getSealedSubclasses() { return k.getSealedSubclasses(); }
    @Override public kotlin.reflect.KVisibility getVisibility() { return k.getVisibility(); }
    @Override public boolean isFinal() { return k.isFinal(); }
    @Override public boolean isOpen() { return k.isOpen(); }
    @Override public boolean isAbstract() { return k.isAbstract(); }
    @Override public boolean isSealed() { return k.isSealed(); }
    @Override public boolean isData() { return k.isData(); }
    @Override public boolean isInner() { return k.isInner(); }
    @Override public boolean isCompanion() { return k.isCompanion(); }
    @Override public boolean isFun() { return k.isFun(); }
    @Override public boolean isValue() { return k.isValue(); }
    @Override public List getAnnotations() { return k.getAnnotations(); }
    /**
     * Any class-based container with an equal Java class counts as equal, so a d equals the
     * library's own class reference for that class, but the library's equals, which wants its own
     * type, gives false the other way round.
     */
    @Override public boolean equals(Object other) { return other instanceof kotlin.jvm.internal.ClassBasedDeclarationContainer && k.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(((kotlin.jvm.internal.ClassBasedDeclarationContainer) other).getJClass())); }
    @Override public int hashCode() { return k.hashCode(); }
    @Override public String toString() { return k.toString(); }
}
