/*
 * Builds named threads, holding in delegate either a ThreadFactory or an AtomicLong counter,
 * depending on which constructor ran. Each mode casts delegate to the type its constructor stored,
 * so mode and delegate must stay paired.
 */
package com.a.a.threads;

import com.a.a.runnables.WrappedRunnable;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final Object delegate;
    public final String threadName;
    public final int mode;

    // Mode 0 wraps the default factory under a fixed name; mode 1 appends a running counter to the name.
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.mode) {
            case 0:
                // The mode 0 GuardedRunnable sets each new thread to default priority as it
                // starts, and every thread from this factory gets the identical name.
                GuardedRunnable guardedRunnable = new GuardedRunnable(runnable, 0);
                Thread newThread = ((ThreadFactory) this.delegate).newThread(guardedRunnable);
                newThread.setName(this.threadName);
                return newThread;
            default:
                Thread newThread2 = Executors.defaultThreadFactory().newThread(new WrappedRunnable(runnable));
                StringBuilder sb = new StringBuilder();
                sb.append(this.threadName);
                // getAndIncrement returns the value before adding one. With threadName worker- and
                // the counter at 3, the thread is worker-3 and the next is worker-4; factories
                // sharing one AtomicLong share the sequence.
                sb.append(((AtomicLong) this.delegate).getAndIncrement());
                newThread2.setName(sb.toString());
                return newThread2;
        }
    }

    public NamedThreadFactory(String str) {
        this.mode = 0;
        this.delegate = Executors.defaultThreadFactory();
        this.threadName = str;
    }

    public NamedThreadFactory(String str, AtomicLong atomicLong) {
        this.mode = 1;
        this.threadName = str;
        this.delegate = atomicLong;
    }
}
