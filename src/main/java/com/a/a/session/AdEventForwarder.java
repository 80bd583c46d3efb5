/*
 * Receives task lifecycle events keyed by SignalType and acts in one of two modes chosen by the
 * constructor. Kind 0 looks up the signal's StageEvents in a map and logs its start, success or
 * failure EventCode to an EventLogger; signals missing from the map are ignored. Kind 1 works only
 * while AdFlags.SIGNAL_TIMINGS_ENABLED is true and records elapsed-realtime timings in
 * SignalTimings: renderer start and duration, plus load start for preloaded-loader and
 * server-transaction signals. A load start also attaches a DeferredCall to the TimingReporter's
 * result holder. source and ground hold the mode-specific objects and are cast according to kind.
 */
package com.a.a.session;

import android.os.SystemClock;

import com.app.ads.binder.ResultHolderOwner;
import com.app.ads.calls.DeferredCall;
import com.app.ads.results.ResultHolder;
import com.google.android.gms.ads.internal.client.zzba;

import java.util.Map;

public final class AdEventForwarder implements TaskEventListener {
    /**
     * The constructors set only 0 or 1; each switch handles 1 in its default branch.
     */
    public final int kind;
    public final Object source;
    public final Object ground;

    public AdEventForwarder(EventLogger logger, Map map) {
        this.kind = 0;
        this.source = map;
        this.ground = logger;
    }

    public AdEventForwarder(SignalTimings timings, TimingReporter reporter) {
        this.kind = 1;
        this.source = timings;
        this.ground = reporter;
    }

    @Override
    public final void onTaskSucceeded(SignalType signal, String str) {
        switch (this.kind) {
            case 0:
                // Signals without an entry produce no log.
                if (((Map) this.source).containsKey(signal)) {
                    EventCode code = ((StageEvents) ((Map) this.source).get(signal)).successEvent;
                    ((EventLogger) this.ground).log(code);
                }
                return;
            default:
                // With the flag off, timing mode ignores every event.
                if (((Boolean) zzba.zzc().get(AdFlags.SIGNAL_TIMINGS_ENABLED)).booleanValue()) {
                    if (SignalType.RENDERER == signal) {
                        SignalTimings timings = (SignalTimings) this.source;
                        // A zero start means no renderer start was recorded, so no duration is
                        // written. Example: start at 1000 ms and success at 1250 ms store 250.
                        if (timings.getRendererStartMillis() != 0) {
                            long duration = SystemClock.elapsedRealtime() - timings.getRendererStartMillis();
                            // Takes the timings monitor and then the field's own lock, the same
                            // order used for each timing field in this class.
                            synchronized (timings) {
                                synchronized (timings.rendererDurationLock) {
                                    timings.rendererDurationMillis = duration;
                                }
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onTaskCreated(String str) {
        // No action is needed when a task is created.
    }

    @Override
    public final void onTaskStarted(SignalType signal, String str) {
        switch (this.kind) {
            case 0:
                if (((Map) this.source).containsKey(signal)) {
                    EventCode code = ((StageEvents) ((Map) this.source).get(signal)).startEvent;
                    ((EventLogger) this.ground).log(code);
                }
                return;
            default:
                if (((Boolean) zzba.zzc().get(AdFlags.SIGNAL_TIMINGS_ENABLED)).booleanValue()) {
                    if (SignalType.RENDERER == signal) {
                        SignalTimings timings = (SignalTimings) this.source;
                        // Each renderer start overwrites the previous start time.
                        long now = SystemClock.elapsedRealtime();
                        synchronized (timings) {
                            synchronized (timings.rendererStartLock) {
                                timings.rendererStartMillis = now;
                            }
                        }
                    } else if (SignalType.PRELOADED_LOADER == signal || SignalType.SERVER_TRANSACTION == signal) {
                        SignalTimings timings = (SignalTimings) this.source;
                        long now = SystemClock.elapsedRealtime();
                        synchronized (timings) {
                            synchronized (timings.loadStartLock) {
                                timings.loadStartMillis = now;
                            }
                        }
                        // The DeferredCall receives the load start read back through
                        // getLoadStartMillis, with 5 as its last argument.
                        ResultHolderOwner owner = (TimingReporter) this.ground;
                        ((ResultHolder) owner.resultHolder).attachListener(new DeferredCall(owner, ((SignalTimings) this.source).getLoadStartMillis(), 5));
                    }
                }
                return;
        }
    }

    @Override
    public final void onTaskFailed(SignalType signal, String str, Throwable th) {
        switch (this.kind) {
            case 0:
                if (((Map) this.source).containsKey(signal)) {
                    EventCode code = ((StageEvents) ((Map) this.source).get(signal)).failureEvent;
                    ((EventLogger) this.ground).log(code);
                }
                return;
            default:
                if (((Boolean) zzba.zzc().get(AdFlags.SIGNAL_TIMINGS_ENABLED)).booleanValue()) {
                    // A failure records the renderer duration in the same way as a success, so
                    // durations cover both outcomes.
                    if (SignalType.RENDERER == signal) {
                        SignalTimings timings = (SignalTimings) this.source;
                        if (timings.getRendererStartMillis() != 0) {
                            long duration = SystemClock.elapsedRealtime() - timings.getRendererStartMillis();
                            synchronized (timings) {
                                synchronized (timings.rendererDurationLock) {
                                    timings.rendererDurationMillis = duration;
                                }
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }

    private final void logDebug(String message) {
    }

    private final void logInfo(String message) {
    }
}
