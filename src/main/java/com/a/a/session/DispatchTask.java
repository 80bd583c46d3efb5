/*
 * A single Runnable that bundles many small jobs: the kind code picks one branch of run(), and
 * payload and target carry that branch's two operands, cast to whatever types the branch expects.
 * Branches include forwarding an error or value to a listener, copying a stream into a file
 * descriptor, batching monitoring events, settling playback updates, refreshing a stored app set
 * ID and chaining task continuations. Kind 17 makes the object a worker that drains a
 * SerialExecutor's queue, keeping the task being run in payload so toString() can report it.
 * Throwables that a branch does not handle leave run() unchanged through rethrowUnchecked.
 */
package com.a.a.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;
import android.webkit.WebView;

import com.app.core.background.DeferredScheduler;
import com.app.core.check.Guard;
import com.app.core.context.BlankContext;
import com.app.core.coroutines.CoroutineContextSwitcher;
import com.app.core.coroutines.Dispatcher;
import com.app.core.coroutines.SuspendedContinuation;
import com.app.core.function.ValueConsumer;
import com.app.core.handler.HandlerDispatcher;
import com.a.a.resources.MultiTypeHolder;
import com.app.core.logging.WorkLogger;
import com.app.core.model.AppSetIdInfo;
import com.app.core.permission.Permission;
import com.app.core.scheduling.DispatchQueue;
import com.app.core.tasks.CancelListener;
import com.app.core.tasks.ContinuationEntry;
import com.app.core.tasks.ExecutionFailure;
import com.app.core.tasks.FailureListener;
import com.app.core.tasks.FontQuery;
import com.app.core.tasks.ListenerEntry;
import com.app.core.tasks.QueryTask;
import com.app.core.tasks.ResultPromise;
import com.app.core.tasks.TaskRunners;
import com.app.core.text.ResultCallbacks;
import com.app.core.util.Streams;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzfk;
import com.google.android.gms.ads.internal.util.zzt;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.internal.ads.zzaha;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run() and toString(); values 0 to 28 have their own branch, and any
     * other value falls to the failure-listener default.
     */
    public final int kind;

    /**
     * Not final because drainQueue() stores the runnable in progress here and kind 24 replaces it
     * with the next queued task.
     */
    public Object payload;

    /**
     * For kind 17 this is the SerialExecutor whose queue object is also the lock guarding its
     * state and runCount.
     */
    public final Object target;

    public DispatchTask(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Takes target before payload, the reverse order of the other two-operand constructor.
     */
    public DispatchTask(int kind, Object target, Object payload, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Creates a kind-17 drain worker; payload starts null, which toString() reads as no task
     * running.
     */
    public DispatchTask(com.app.core.executor.SerialExecutor target) {
        this.kind = 17;
        this.target = target;
    }

    /**
     * If an Error escapes a task, the executor is reset to state 1 (IDLE) under the queue lock
     * before rethrowing, so it is not left marked RUNNING with no worker draining it.
     */
    private final void runGuarded() {
        try {
            drainQueue();
        } catch (Error e1) {
            synchronized (((com.app.core.executor.SerialExecutor) target).queue) {
                ((com.app.core.executor.SerialExecutor) target).state = 1;
            }
            throw e1;
        }
    }

    /**
     * Hands the finished query in payload to the entry's complete listener while holding the
     * entry's lock; a null listener is skipped.
     */
    private final void notifyComplete() {
        synchronized (((com.app.core.tasks.ListenerEntry) target).lock) {
            final com.app.core.tasks.CompleteListener listener = (com.app.core.tasks.CompleteListener) ((com.app.core.tasks.ListenerEntry) target).listener;
            if (listener != null) {
                listener.onComplete((com.app.core.tasks.FontQuery) payload);
            }
        }
    }

    /**
     * Runs queued runnables one after another on the calling thread until the queue is empty. On
     * entry it returns at once if the state is already 4 (RUNNING); otherwise it bumps runCount
     * and claims that state. Each poll happens under the queue lock and the task runs outside it.
     * A RuntimeException from a task is logged and the loop goes on; an Error leaves the loop and
     * reaches runGuarded().
     */
    public void drainQueue() {
        int running = 0;
        boolean interrupted = false;
        try {
            while (true) {
                synchronized (((com.app.core.executor.SerialExecutor) target).queue) {
                    // running is 0 only on the first pass, so the RUNNING check and the runCount
                    // increment happen once per drain.
                    if (running == 0) {
                        if (((com.app.core.executor.SerialExecutor) target).state == 4) {
                            return;
                        }
                        ((com.app.core.executor.SerialExecutor) target).runCount += 1L;
                        ((com.app.core.executor.SerialExecutor) target).state = 4;
                        running = 1;
                    }
                    // An empty queue ends the drain and puts the executor back to state 1 (IDLE)
                    // in the same locked step as the poll.
                    if ((payload = (Runnable) ((com.app.core.executor.SerialExecutor) target).queue.poll()) == null) {
                        ((com.app.core.executor.SerialExecutor) target).state = 1;
                        return;
                    }
                }
                // Clears the interrupt flag before each task so one task's interrupt does not
                // carry into the next, while remembering that one happened.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) payload).run();
                }
                catch (RuntimeException runtimeError) {
                    com.app.core.executor.SerialExecutor.logger.log(Level.SEVERE,
                            "Exception while executing runnable " + (Runnable) payload,
                            runtimeError);
                }
                finally {
                    // Cleared so toString() stops reporting a finished task and the runnable is no
                    // longer held here.
                    payload = null;
                }
            }
        } finally {
            // Restores the interrupt status cleared by the Thread.interrupted() calls, so the
            // thread's owner still sees it.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * The whole switch sits in a catch-all that rethrows through rethrowUnchecked, so checked
     * exceptions from a branch leave run() as they are even though Runnable.run declares none.
     */
    @Override
    public final void run() {
        try {
            // -9223372036854775807 is Long.MIN_VALUE + 1, used here and in kind 16 as the unset
            // marker; kind 13 replaces it only when it reports a discontinuity.
            long positionUs = -9223372036854775807L;
            boolean ended = false;
            // Starts at 1: kind 13 clears it when there is no discontinuity, and kind 16 uses it
            // as the stream type for bounded sources.
            int flag = 1;
            switch (kind) {
                // Updates every session, then schedules one SessionTimerTask 1000 ms later on a
                // fresh Timer, which is also handed to that task.
                case 0:
                    final SessionHost host = (SessionHost) payload;
                    for (final AdSession adSession : (Collection<AdSession>) ((HashMap) host.sessions).values()) {
                        adSession.update();
                    }
                    final SessionCallback callback = (SessionCallback) target;
                    final Timer timer = new Timer();
                    timer.schedule(new SessionTimerTask(host, callback, timer), 1000L);
                    return;
                // Marks the view ready, applies the holder's client options to the view's
                // controller when both exist, and pauses and suspends the view if the
                // PAUSE_DETACHED_VIEW flag is true and the view is not attached to a window.
                case 1:
                    ViewLoader holder = (ViewLoader) payload;
                    // getClass() serves as a null check here and in kinds 7, 8 and 14: it throws
                    // NullPointerException on null.
                    holder.getClass();
                    AdWebView view = (AdWebView) target;
                    view.markReady();
                    final VideoController zzq = view.zzq();
                    zzfk info = ((AdConfig) holder.config).clientOptions;
                    if (info != null && zzq != null) {
                        zzq.applyOptions(info);
                    }
                    if (((Boolean) zzba.zzc().a(AdFlags.PAUSE_DETACHED_VIEW)).booleanValue() && !view.isAttachedToWindow()) {
                        view.onPause();
                        view.suspendView();
                    }
                    return;
                // Kinds 2 to 5 forward the error in target to a listener reached through
                // payload.listener; each kind expects a different wrapper type there, and a
                // mismatch fails with ClassCastException.
                case 2:
                    ((AdErrorListener) ((ErrorListenerWrapper) ((ListenerHolder) ((MainScreenBinding) payload).listener).delegate).listener).onError((zze) target);
                    return;
                case 3:
                    ((ErrorRelay) ((MainScreenBinding) payload).listener).listener.onError((zze) target);
                    return;
                case 4:
                    ((FailureRelay) ((MainScreenBinding) payload).listener).listener.onError((zze) target);
                    return;
                case 5:
                    ((LoadErrorRelay) ((MainScreenBinding) payload).listener).listener.onError((zze) target);
                    return;
                // Copies payload into the descriptor in target; AutoCloseOutputStream closes the
                // descriptor when the stream is closed.
                case 6:
                    InputStream input = (InputStream) payload;
                    ParcelFileDescriptor pfd = (ParcelFileDescriptor) target;
                    try (OutputStream stream = new ParcelFileDescriptor.AutoCloseOutputStream(pfd)) {
                        Streams.copy(input, stream, false);
                    } catch (Throwable original) {
                        Throwable primary = original;
                        if (input != null) {
                            try {
                                input.close();
                            } catch (Throwable closeError) {
                                try {
                                    if (false) throw (IOException) null;
                                    primary.addSuppressed(closeError);
                                }
                                catch (IOException ioError) {
                                    return;
                                }
                            }
                        }
                        try {
                            throw primary;
                        } catch (IOException thrown) {
                            return;
                        }
                    }
                    // Success path: closes the input and ignores an IOException from close.
                    try {
                        input.close();
                        return;
                    }
                    catch (IOException closeError) {
                    }
                    return;
                // Sends target, wrapped in a ChannelMessage, over the channel of the payload's
                // owner.
                case 7:
                    final ServiceChannel channel = ((ChannelOwner) ((ListenerHolder) payload).owner).channel;
                    channel.getClass();
                    channel.send(new ChannelMessage((MessagePayload) target, 1));
                    return;
                // Two stages. First, under initLock, the monitor is started at most once: started
                // is set even when monitoring is disabled, so this monitor never starts later.
                // When enabled it records the app id and timestamp and schedules itself every
                // CUI_MONITOR_INTERVAL_MS milliseconds, with fixed delay or fixed rate chosen by
                // flag. Second, a non-null event is appended to the batch under eventsLock.
                case 8:
                    CuiMonitor monitor = (CuiMonitor) payload;
                    CuiEventData event = (CuiEventData) target;
                    monitor.getClass();
                    synchronized (CuiMonitor.initLock) {
                        if (!monitor.started) {
                            monitor.started = true;
                            if (CuiMonitor.isEnabled()) {
                                try {
                                    if (false) throw (RemoteException) null;
                                    zzu.zzp();
                                    monitor.appId = zzt.zzp(monitor.context);
                                } catch (RemoteException error) {
                                    zzu.zzo().h("CuiMonitor.gettingAppIdFromManifest", error);
                                }
                                Permission.INSTANCE.getClass();
                                monitor.timestamp = Permission.getTimestamp(monitor.context);
                                final int intValue = (int) zzba.zzc().a(AdFlags.CUI_MONITOR_INTERVAL_MS);
                                if (((Boolean) zzba.zzc().a(AdFlags.CUI_MONITOR_FIXED_DELAY)).booleanValue()) {
                                    AdExecutors.scheduler.scheduleWithFixedDelay(monitor, intValue, intValue, TimeUnit.MILLISECONDS);
                                } else {
                                    AdExecutors.scheduler.scheduleAtFixedRate(monitor, intValue, intValue, TimeUnit.MILLISECONDS);
                                }
                            }
                        }
                    }
                    if (CuiMonitor.isEnabled() && event != null) {
                        synchronized (CuiMonitor.eventsLock) {
                            // Events are dropped, not queued, once the batch is full; e.g. with a
                            // maximum of 50 and 50 events already batched, this event is
                            // discarded.
                            if (((CuiBatchProto) monitor.batchBuilder.message).getEventCount() < ((Integer) zzba.zzc().a(AdFlags.CUI_MONITOR_MAX_EVENTS)).intValue()) {
                                ProtoBuilder builder = CuiEventProto.newBuilder();
                                builder.ensureMutable();
                                CuiEventProto.setType((CuiEventProto) builder.message, event.type);
                                builder.ensureMutable();
                                CuiEventProto.setFlag((CuiEventProto) builder.message, event.flag);
                                builder.ensureMutable();
                                CuiEventProto.setEventTime((CuiEventProto) builder.message, event.eventTime);
                                builder.ensureMutable();
                                CuiEventProto.markPlatform((CuiEventProto) builder.message);
                                builder.ensureMutable();
                                CuiEventProto.setAfmaVersion((CuiEventProto) builder.message, monitor.versionInfo.afmaVersion);
                                builder.ensureMutable();
                                CuiEventProto.setAppId((CuiEventProto) builder.message, monitor.appId);
                                builder.ensureMutable();
                                CuiEventProto.setOsVersion((CuiEventProto) builder.message, Build.VERSION.RELEASE);
                                builder.ensureMutable();
                                CuiEventProto.setSdkInt((CuiEventProto) builder.message, Build.VERSION.SDK_INT);
                                builder.ensureMutable();
                                CuiEventProto.setCategory((CuiEventProto) builder.message, event.category);
                                builder.ensureMutable();
                                CuiEventProto.setCode((CuiEventProto) builder.message, event.code);
                                builder.ensureMutable();
                                CuiEventProto.setTimestamp((CuiEventProto) builder.message, monitor.timestamp);
                                final EventSource source = event.source;
                                builder.ensureMutable();
                                CuiEventProto.setSource((CuiEventProto) builder.message, source);
                                builder.ensureMutable();
                                CuiEventProto.setName((CuiEventProto) builder.message, event.name);
                                builder.ensureMutable();
                                CuiEventProto.setDetail((CuiEventProto) builder.message, event.detail);
                                builder.ensureMutable();
                                CuiEventProto.setSdkKey((CuiEventProto) builder.message, event.sdkKey);
                                final SdkInfo sdkInfo = monitor.sdkInfoProvider.find(event.sdkKey);
                                String sdkInfoText;
                                // Missing SDK info, or info without details, is recorded as an
                                // empty string.
                                if (sdkInfo != null && sdkInfo.details != null) {
                                    sdkInfoText = sdkInfo.details.toString();
                                } else {
                                    sdkInfoText = "";
                                }
                                builder.ensureMutable();
                                CuiEventProto.setSdkInfo((CuiEventProto) builder.message, sdkInfoText);
                                builder.ensureMutable();
                                CuiEventProto.setExtra((CuiEventProto) builder.message, event.extra);
                                final EventOrigin origin = event.origin;
                                builder.ensureMutable();
                                CuiEventProto.setOrigin((CuiEventProto) builder.message, origin);
                                builder.ensureMutable();
                                CuiEventProto.setMessage((CuiEventProto) builder.message, event.message);
                                builder.ensureMutable();
                                CuiEventProto.setTag((CuiEventProto) builder.message, event.tag);
                                builder.ensureMutable();
                                CuiEventProto.setInfo((CuiEventProto) builder.message, event.info);
                                builder.ensureMutable();
                                CuiEventProto.setElapsed((CuiEventProto) builder.message, event.elapsed);
                                // The monitor's label list is attached only when
                                // CUI_MONITOR_SEND_LABELS is on.
                                if (((Boolean) zzba.zzc().a(AdFlags.CUI_MONITOR_SEND_LABELS)).booleanValue()) {
                                    final List labels = monitor.labels;
                                    builder.ensureMutable();
                                    CuiEventProto.setLabels((CuiEventProto) builder.message, labels);
                                }
                                final ProtoBuilder batch = monitor.batchBuilder;
                                ProtoBuilder recordBuilder = CuiRecordProto.newBuilder();
                                recordBuilder.ensureMutable();
                                // The built event is wrapped in a record and appended to the
                                // shared batch builder, still under eventsLock.
                                CuiRecordProto.setEvent((CuiRecordProto) recordBuilder.message, (CuiEventProto) builder.build());
                                batch.ensureMutable();
                                CuiBatchProto.addRecord((CuiBatchProto) batch.message, (CuiRecordProto) recordBuilder.build());
                            }
                        }
                    }
                    return;
                // Delivers the source's current result to the sink's callback.
                case 9:
                    ResultDispatcher.deliver(((ResultSink) target).callback, ((ResultSource) payload).getResult());
                    return;
                // Runs the script string in target on the WebView in payload.
                case 10:
                    WebViewScripts.evaluate((WebView) payload, (String) target);
                    return;
                // Creates a ServiceClient from the context and completes the promise in target
                // with it.
                case 11:
                    ServiceClient result = ServiceClient.create((Context) payload, "GLAS");
                    ((ResultPromise) target).complete(result);
                    return;
                case 12:
                    ((EventProcessor) payload).process((EventItem) target);
                    return;
                // Settles one playback update. operationAcks is subtracted from pendingAcks, any
                // reason and flag are remembered, and the state is applied only when the count
                // reaches zero. E.g. pendingAcks 2 and an update with 1 ack leaves 1 and returns;
                // the next such update brings it to 0 and is applied, still carrying a reason from
                // the first.
                case 13:
                    final PlaybackController controller = (PlaybackController) payload;
                    final PlaybackUpdate update = (PlaybackUpdate) target;
                    controller.pendingAcks -= update.operationAcks;
                    if (update.hasReason) {
                        controller.pendingReason = update.reason;
                        controller.hasPendingReason = true;
                    }
                    if (update.hasFlag) {
                        controller.pendingFlag = update.flag;
                    }
                    if (controller.pendingAcks == 0) {
                        final MediaTimeline timeline = update.state.timeline;
                        // Going from a non-empty to an empty timeline resets the pending index to
                        // -1 and the pending position to 0.
                        if (!controller.state.timeline.isEmpty() && timeline.isEmpty()) {
                            controller.pendingIndex = -1;
                            controller.pendingPositionMs = 0L;
                        }
                        if (!timeline.isEmpty()) {
                            final List list = Arrays.asList(((CompositeTimeline) timeline).children);
                            // The composite timeline must have exactly one child per media holder;
                            // each holder gets the child at its own index.
                            Checks.checkState(list.size() == controller.holders.size());
                            for (int j = 0; j < list.size(); ++j) {
                                ((MediaHolder) controller.holders.get(j)).timeline = (MediaTimeline) list.get(j);
                            }
                        }
                        // A discontinuity is reported only when a reason is pending and the period
                        // key or start position changed; positionUs then becomes the new start
                        // position, and for a non-grouped period on a non-empty timeline the
                        // period is first resolved into controller.period.
                        if (controller.hasPendingReason) {
                            if (update.state.periodKey.equals(controller.state.periodKey) && update.state.startPositionUs == controller.state.positionUs) {
                                flag = 0;
                            }
                            if (flag != 0) {
                                if (!timeline.isEmpty() && !update.state.periodKey.isGrouped()) {
                                    final PlaybackState state = update.state;
                                    final PeriodKey periodKey = state.periodKey;
                                    final long startPosition = state.startPositionUs;
                                    timeline.resolvePeriod(periodKey.uid, controller.period);
                                    positionUs = startPosition;
                                } else {
                                    positionUs = update.state.startPositionUs;
                                }
                            }
                        } else {
                            flag = 0;
                        }
                        // Reset so the next batch starts without a reason; pendingFlag is passed
                        // on as it stands.
                        controller.hasPendingReason = false;
                        controller.updateState(update.state, 1, controller.pendingFlag, flag != 0, controller.pendingReason, positionUs, -1);
                        return;
                    }
                    return;
                // After the wait below, sends analytics event 1013 carrying ListenerEvent(11),
                // stamped with the event time of the tracker's reading period.
                case 14:
                    RendererEvents owner = (RendererEvents) payload;
                    CounterLock lock = (CounterLock) target;
                    owner.getClass();
                    // waits until any current holder of the lock releases it
                    synchronized (lock) {
                    }
                    final int sdkLevel = DeviceInfo.SDK_LEVEL;
                    final AnalyticsCollector collector = owner.source.player.analytics;
                    collector.sendEvent(collector.createEventTime((PeriodKey) collector.periodTracker.readingPeriod), 1013, new ListenerEvent(11));
                    return;
                // Posts the event to the renderer's handler; with no handler the event is dropped.
                case 15:
                    owner = ((RendererHost) ((RendererCallback) payload).host).events;
                    final Handler handler = owner.handler;
                    if (handler != null) {
                        handler.post(new EventRunnable(owner, (ListenerEvent) target, 4));
                    }
                    return;
                // Installs the seek index for the extractor. If headers are present, an
                // UnseekableIndex replaces target; if target's zza() gives the unset marker while
                // the extractor already has a duration, the chosen index is wrapped in
                // ForwardingSeekIndex. The duration is then read back from the chosen index.
                case 16:
                    final ExtractorSource extractor = (ExtractorSource) payload;
                    final zzaha headers = extractor.headers;
                    final SeekIndex seekIndex = (SeekIndex) target;
                    extractor.seekIndex = (SeekIndex) ((headers == null) ? seekIndex : new UnseekableIndex(-9223372036854775807L, 0L));
                    if (seekIndex.zza() == -9223372036854775807L && extractor.durationUs != -9223372036854775807L) {
                        extractor.seekIndex = new ForwardingSeekIndex(extractor, extractor.seekIndex);
                    }
                    extractor.durationUs = extractor.seekIndex.zza();
                    // The source counts as unbounded when its length is unknown and target's zza()
                    // is unset; unbounded sources get stream type 7, others keep flag's value 1.
                    if (!extractor.lengthKnown && seekIndex.zza() == -9223372036854775807L) {
                        ended = true;
                    }
                    extractor.unbounded = ended;
                    extractor.streamType = (extractor.unbounded ? 7 : flag);
                    // The callback hears the new duration first; preparation is finished only if
                    // the extractor has not been released.
                    extractor.callback.onSourceInfoRefreshed(extractor.durationUs, seekIndex.zzh(), extractor.unbounded);
                    if (!extractor.released) {
                        extractor.finishPreparation();
                        return;
                    }
                    return;
                case 17:
                    this.runGuarded();
                    return;
                // Returns the stored app set ID or a new one. An ID stays valid until 33696000000
                // ms (390 days) after its last use: last used at time T, a call at T plus 389 days
                // reuses it and moves the last-used time to now, while one at T plus 391 days
                // makes a new ID. A missing last-used time gives expiresAt -1, which forces a new
                // ID.
                case 18:
                    final com.app.core.appset.AppSetIdStore appSetIdStore = (com.app.core.appset.AppSetIdStore) payload;
                    final Context context = (Context) appSetIdStore.firstValue;
                    String appSetId = com.app.core.appset.AppSetIdStore.getAppSetIdPreferences(context).getString("app_set_id", null);
                    final long lastUsedTime = com.app.core.appset.AppSetIdStore.getAppSetIdPreferences((Context) appSetIdStore.firstValue).getLong("app_set_id_last_used_time", -1L);
                    long expiresAt = -1L;
                    if (lastUsedTime != -1L) {
                        expiresAt = lastUsedTime + 33696000000L;
                    }
                    final ResultPromise promise = (ResultPromise) target;
                    if (appSetId != null && System.currentTimeMillis() <= expiresAt) {
                        try {
                            com.app.core.appset.AppSetIdStore.storeLastUsedTime(context);
                        }
                        catch (com.app.core.appset.AppSetIdException error) {
                            promise.fail(error);
                            return;
                        }
                    }
                    else {
                        // The new random UUID is written with commit(), which writes synchronously
                        // and returns false on failure, so a failed write fails the promise
                        // instead of handing out an ID that was not saved.
                        appSetId = UUID.randomUUID().toString();
                        try {
                            if (!context.getSharedPreferences("app_set_id_storage", 0).edit().putString("app_set_id", appSetId).commit()) {
                                String packageName = String.valueOf(context.getPackageName());
                                // If the package name is empty, the message is logged on its own.
                                Log.e("AppSet", packageName.length() != 0
                                        ? "Failed to store app set ID generated for App ".concat(packageName)
                                        : new String("Failed to store app set ID generated for App "));
                                throw new com.app.core.appset.AppSetIdException("Failed to store the app set ID.");
                            }
                            // For a new ID both last-used and creation times are set to now; a
                            // failed write of the creation time also fails the promise, although
                            // the ID itself is already stored.
                            com.app.core.appset.AppSetIdStore.storeLastUsedTime(context);
                            final SharedPreferences sharedPreferences = context.getSharedPreferences("app_set_id_storage", 0);
                            final long currentTimeMillis = System.currentTimeMillis();
                            if (!sharedPreferences.edit().putLong("app_set_id_creation_time", currentTimeMillis).commit()) {
                                String packageName = String.valueOf(context.getPackageName());
                                Log.e("AppSet", packageName.length() != 0
                                        ? "Failed to store app set ID creation time for App ".concat(packageName)
                                        : new String("Failed to store app set ID creation time for App "));
                                throw new com.app.core.appset.AppSetIdException("Failed to store the app set ID creation time.");
                            }
                        }
                        catch (com.app.core.appset.AppSetIdException error) {
                            promise.fail(error);
                            return;
                        }
                    }
                    // Reused and new IDs complete the promise the same way, with the second
                    // AppSetIdInfo argument fixed at 1.
                    promise.complete(new AppSetIdInfo(appSetId, 1));
                    return;
                // Passes the typeface to the holder's callbacks when they are present.
                case 19:
                    final ResultCallbacks callbacks = (ResultCallbacks) ((MultiTypeHolder) payload).target;
                    if (callbacks != null) {
                        callbacks.onTypefaceRetrieved((Typeface) target);
                    }
                    return;
                case 20:
                    ((ValueConsumer) payload).accept(target);
                    return;
                case 21:
                    ObserverList.notifyObserver((ObserverList) target, (ObserverEvent) payload);
                    return;
                // Kinds 22 and 23 both resume a continuation with the operands swapped: 22 keeps
                // the continuation in target, 23 in payload.
                case 22:
                    ((SuspendedContinuation) target).resumeOn((Dispatcher) payload);
                    return;
                case 23:
                    ((SuspendedContinuation) payload).resumeOn((HandlerDispatcher) target);
                    return;
                // Runs the task in payload, then keeps pulling tasks from the queue in target on
                // this thread; task failures go to the coroutine exception handler. Once 16 tasks
                // have run, each further step asks whether the dispatcher needs a dispatch; if so,
                // this object, with payload already set to the next task, is handed back to the
                // dispatcher. E.g. 20 queued tasks and a dispatcher that asks: 16 run here, the
                // other 4 in the new dispatch, where count starts again at 0.
                case 24:
                    int count = 0;
                    DispatchQueue queue;
                    Dispatcher dispatcher;
                    while (true) {
                        try {
                            ((Runnable) payload).run();
                        }
                        catch (Throwable error) {
                            CoroutineContextSwitcher.handleException(BlankContext.INSTANCE, error);
                        }
                        queue = (DispatchQueue) target;
                        final Runnable next = queue.nextTask();
                        if (next == null) {
                            return;
                        }
                        payload = next;
                        if (++count >= 16) {
                            dispatcher = queue.dispatcher;
                            if (dispatcher.needsDispatch()) {
                                break;
                            }
                        }
                    }
                    dispatcher.dispatch(queue, this);
                    return;
                // Logs the work id and passes the entry, as a one-element array, to the scheduler.
                case 25:
                    final WorkLogger logger = WorkLogger.get();
                    final String tag = DeferredScheduler.TAG;
                    final com.app.core.work.WorkEntry[] entries = {(com.app.core.work.WorkEntry) payload};
                    logger.debug(tag, com.app.core.strings.Templates.concat("Scheduling work ", ((com.app.core.work.WorkEntry) payload).id));
                    ((DeferredScheduler) target).scheduler.schedule(entries);
                    return;
                // Runs a value continuation on the finished query in payload. A canceled query
                // cancels the result without calling the continuation; an ExecutionFailure
                // wrapping an Exception is unwrapped so the result holds that cause, and any other
                // Exception is stored as is.
                case 26:
                    if (((QueryTask) (FontQuery) payload).canceled) {
                        ((ContinuationEntry) target).result.setCanceled();
                        return;
                    }
                    final ContinuationEntry entry = (ContinuationEntry) target;
                    final Object value;
                    try {
                        value = entry.continuation.apply((FontQuery) payload);
                    }
                    catch (ExecutionFailure failure) {
                        if (failure.getCause() instanceof Exception) {
                            entry.result.setException((Exception) failure.getCause());
                            return;
                        }
                        entry.result.setException(failure);
                        return;
                    }
                    catch (Exception error) {
                        entry.result.setException(error);
                        return;
                    }
                    entry.result.setResult(value);
                    return;
                // Runs a continuation that returns another query and ties the entry to it.
                // Failures are unwrapped as in kind 26, and a null query fails the entry with
                // NullPointerException. Otherwise the entry is registered on the new query for
                // success, failure and cancel, each with the direct runner.
                case 27:
                    final ContinuationEntry continuationEntry = (ContinuationEntry) target;
                    FontQuery nextQuery;
                    try {
                        nextQuery = (FontQuery) continuationEntry.continuation.apply((FontQuery) payload);
                    }
                    catch (ExecutionFailure failure) {
                        if (failure.getCause() instanceof Exception) {
                            continuationEntry.result.setException((Exception) failure.getCause());
                            return;
                        }
                        continuationEntry.result.setException(failure);
                        return;
                    }
                    catch (Exception error) {
                        continuationEntry.result.setException(error);
                        return;
                    }
                    if (nextQuery == null) {
                        continuationEntry.onFailure(new NullPointerException("Continuation returned null"));
                        return;
                    }
                    nextQuery.addSuccessListener(TaskRunners.DIRECT, continuationEntry);
                    nextQuery.addFailureListener(TaskRunners.DIRECT, continuationEntry);
                    final QueryTask queryTask = (QueryTask) nextQuery;
                    queryTask.listeners.enqueue(new ListenerEntry(TaskRunners.DIRECT, (CancelListener) continuationEntry));
                    queryTask.flushListeners();
                    return;
                case 28:
                    this.notifyComplete();
                    return;
                // Any kind not listed above, 29 and up or negative: hands the failed query's
                // exception to the entry's failure listener under its lock. The exception must be
                // non-null; a null listener is skipped.
                default:
                    synchronized (((ListenerEntry) target).lock) {
                        final FailureListener failureListener = (FailureListener) ((ListenerEntry) target).listener;
                        if (failureListener != null) {
                            final Exception exception = ((FontQuery) payload).getException();
                            Guard.checkNotNull(exception);
                            failureListener.onFailure(exception);
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Only kind 17 has its own text: the running task if one is in progress, otherwise the
     * executor's state name for codes 1 to 4, or "null" for any other code.
     */
    @Override
    public String toString() {
        switch (kind) {
            default:
                return super.toString();
            case 17:
                final Runnable running = (Runnable) payload;
                if (running != null) {
                    return "SequentialExecutorWorker{running=" + running + "}";
                }
                final StringBuilder sb = new StringBuilder("SequentialExecutorWorker{state=");
                final int state = ((com.app.core.executor.SerialExecutor) target).state;
                String s = null;
                switch (state) {
                    case 1:
                        s = "IDLE";
                        break;
                    case 2:
                        s = "QUEUING";
                        break;
                    case 3:
                        s = "QUEUED";
                        break;
                    case 4:
                        s = "RUNNING";
                        break;
                    default:
                        s = "null";
                        break;
                }
                sb.append(s);
                sb.append("}");
                return sb.toString();
        }
    }

    // rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts the throw;
        // the cast is unchecked and the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
