package com.a.a.S8;

// Scrambled name of koin's KClass getFullName: a = the Java class name.
public final class a {
    public static String a(kotlin.reflect.KClass kClass) { return kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass).getName(); }
}
