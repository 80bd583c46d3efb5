package com.a.a.z7;

// Scrambled name of kotlin.Function (kotlin-stdlib).
public interface a extends kotlin.Function<Object> {
}
