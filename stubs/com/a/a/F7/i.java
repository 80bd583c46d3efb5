package com.a.a.F7;

import kotlin.coroutines.Continuation;

// Scrambled name of kotlin.coroutines.jvm.internal.SuspendLambda (kotlin-stdlib): subclasses write s = invokeSuspend, p = create.
public abstract class i extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public i(int arity, Continuation completion) { super(arity, completion); }

    public abstract Object s(Object result);

    public Continuation p(Continuation completion, Object value) { return super.create(value, completion); }

    @Override
    protected final Object invokeSuspend(Object result) { return s(result); }

    /**
     * Unlike the library's create, which subclasses override, this one is final and hands its
     * arguments to p in swapped order.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) { return p(completion, value); }

    static <T extends Throwable> T sneaky(Throwable t) throws T { throw (T) t; }
}
