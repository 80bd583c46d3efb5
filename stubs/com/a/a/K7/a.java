package com.a.a.K7;

// Scrambled name of kotlin.jvm.KotlinReflectionNotSupportedError (kotlin-stdlib).
public class a extends kotlin.jvm.KotlinReflectionNotSupportedError {
    public a(String message) { super(message); }
}
