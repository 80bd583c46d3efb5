/*
 * Bundles several signal producers into one class: kind picks the behaviour, and source and extra
 * hold its operands, whose types differ per kind. zza() maps each kind to a fixed number, and
 * zzb() starts the matching work and returns it as a PendingResult. Kinds 2, 3, 4 and any value
 * outside 0 to 6 submit a SignalCallable built around this object to a SignalExecutor, while kinds
 * 0 and 5 return results that are already finished.
 */
package com.a.a.session;

import android.content.Context;

import com.app.core.future.PendingResult;
import com.app.core.util.Clock;
import com.app.core.util.DefaultClock;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.Set;
import java.util.concurrent.Executor;

public final class SignalSource implements SignalTask {
    public final int kind;

    /**
     * Its type depends on kind: a Clock for 0, an Executor for 1 and 6, a String for 5, and a
     * SignalExecutor for the rest.
     */
    public final Object source;
    public final Object extra;

    public SignalSource(int kind, Object source, Object extra) {
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }

    /**
     * Builds a kind-4 source over the executor, with the set stored as extra.
     */
    public SignalSource(SignalExecutor source, Context context, Set extra) {
        this.kind = 4;
        this.source = source;
        this.extra = extra;
    }

    /**
     * Builds a kind-2 source; the version info goes into extra and the executor into source.
     */
    public SignalSource(VersionInfoParcel info, SignalExecutor source) {
        this.kind = 2;
        this.extra = info;
        this.source = source;
    }

    @Override
    public final int zza() {
        switch (kind) {
            case 0:
                return 4;
            case 1:
                return 10;
            case 2:
                return 54;
            case 3:
                return 23;
            case 4:
                return 27;
            case 5:
                return 31;
            case 6:
                return 41;
            default:
                return 48;
        }
    }

    @Override
    public final PendingResult zzb() {
        switch (kind) {
            case 0:
                ((DefaultClock) (Clock) source).getClass();
                // Stamps the signal with System.currentTimeMillis() at the moment zzb() is called.
                return FutureUtils.immediate(new TimestampSignal((AdConfig) extra, System.currentTimeMillis()));
            case 1:
                final FlagKey skipFlag = AdFlags.SKIP_CACHED_SIGNAL;
                // When SKIP_CACHED_SIGNAL is true the cache is not read and an empty finished
                // result is returned.
                if (!((Boolean) zzba.zzc().a(skipFlag)).booleanValue()) {
                    return FutureUtils.transform(((SignalCache) extra).load(), new SignalMapper(10), (Executor) source);
                } else {
                    return ImmediateFuture.EMPTY;
                }
            case 2:
                return ((SignalExecutor) (TaskSubmitter) source).submit(new SignalCallable(9, this));
            case 3:
                return ((SignalExecutor) (TaskSubmitter) source).submit(new SignalCallable(17, this));
            case 4:
                return ((SignalExecutor) (TaskSubmitter) source).submit(new SignalCallable(19, this));
            case 5:
                return FutureUtils.immediate(new KeyValueSignal((String) source, (String) extra, 0));
            case 6:
                final ImmediateFuture initial = FutureUtils.immediate((String) extra);
                // The string is mapped on source's executor; any Throwable from the mapping is
                // handled by FallbackFunction(16, this) instead of failing the result.
                return FutureUtils.catching(FutureUtils.transform(initial, new SignalMapper(14), (Executor) source), Throwable.class, new FallbackFunction(16, this), (Executor) source);
            default:
                return ((SignalExecutor) (TaskSubmitter) source).submit(new SignalCallable(27, this));
        }
    }
}
