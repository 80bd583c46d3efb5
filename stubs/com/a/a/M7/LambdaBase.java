package com.a.a.M7;

// Another name of the Lambda base i (kotlin.jvm.internal.Lambda).
public abstract class LambdaBase extends i {
    public LambdaBase(int arity) { super(arity); }
}
