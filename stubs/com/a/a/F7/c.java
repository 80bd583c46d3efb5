package com.a.a.F7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

// Scrambled name of kotlin.coroutines.jvm.internal.ContinuationImpl (kotlin-stdlib): subclasses write s = invokeSuspend.
public abstract class c extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c(Continuation completion) { super(completion); }

    public c(Continuation completion, CoroutineContext context) { super(completion, context); }

    public abstract Object s(Object result) throws Exception;

    /**
     * Unlike the library, where subclasses override invokeSuspend itself, it is final here and
     * checked exceptions from s are rethrown as they are.
     */
    @Override
    protected final Object invokeSuspend(Object result) {
        try {
            return s(result);
        } catch (Exception e) {
            throw i.<RuntimeException>sneaky(e);
        }
    }
}
