package com.a.a.M7;

// Scrambled name of kotlin.jvm.internal.PropertyReference0Impl (kotlin-stdlib), used as a delegate key.
public class SyntheticPropertyReference extends kotlin.jvm.internal.PropertyReference0Impl implements com.a.a.tagging.TaggedBase {
    public SyntheticPropertyReference(Class owner, String name, String signature) { super(owner, name, signature, 0); }
}
