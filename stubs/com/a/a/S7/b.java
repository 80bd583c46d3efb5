package com.a.a.S7;

// Scrambled name of kotlin.reflect.KClass.
public interface b<T> extends kotlin.reflect.KClass<T> {
}
