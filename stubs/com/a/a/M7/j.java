package com.a.a.M7;

// Scrambled name of kotlin.jvm.internal.MutablePropertyReference1Impl (kotlin-stdlib), used as a delegate key.
public class j extends SyntheticPropertyReference implements com.a.a.S7.d {
    public j(Class owner, String name, String signature) { super(owner, name, signature); }
}
