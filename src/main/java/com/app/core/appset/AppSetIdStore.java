/*
 * Several unrelated roles share one class. The int kind picks the role, and the untyped slots
 * firstValue and secondValue hold that role's two collaborators. Methods cast those slots back
 * without checks, so an instance must be built with the kind and slot types the called method
 * expects, or a ClassCastException follows. Constructors fill the slots per kind: for example,
 * kind 0 gets a context and a single-thread executor, and kind 27 gets a services client plus a
 * shared kind-0 instance. Static helpers record the app set ID last-used time in shared
 * preferences.
 */
package com.app.core.appset;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.app.core.ads.AdExecutor;
import com.app.core.ads.AdExecutorService;
import com.app.core.ads.AdExecutors;
import com.a.a.session.AdFlags;
import com.app.core.ads.AdResult;
import com.app.core.ads.AdWebView;
import com.app.core.ads.AdapterHolder;
import com.app.core.ads.AsyncRequest;
import com.app.core.ads.AsyncSource;
import com.app.core.ads.ByteArraySource;
import com.app.core.ads.ByteArrays;
import com.app.core.ads.ByteReader;
import com.app.core.ads.CallbackRunnable;
import com.app.core.ads.CollectorRunnable;
import com.app.core.ads.DataSource;
import com.app.core.ads.DataSourceFactory;
import com.app.core.ads.DataSourceStats;
import com.app.core.ads.DefaultDataSource;
import com.app.core.ads.EventContext;
import com.app.core.ads.EventData;
import com.app.core.ads.EventListener;
import com.app.core.ads.EventRelay;
import com.app.core.ads.ExecutorHolder;
import com.a.a.session.FlagKey;
import com.app.core.ads.HttpSettings;
import com.app.core.ads.HttpSource;
import com.app.core.ads.InputReader;
import com.a.a.session.IterableHolder;
import com.app.core.ads.MediationCallbackWrapper;
import com.app.core.ads.MediationListener;
import com.app.core.ads.NativeAdMapperWrapper;
import com.app.core.ads.PageLoadListener;
import com.app.core.ads.ParsableBytes;
import com.app.core.ads.Preconditions;
import com.app.core.ads.PrefixedDataSource;
import com.app.core.ads.QueuedRequest;
import com.app.core.ads.ReleaseHandle;
import com.app.core.ads.ReportsStarter;
import com.app.core.ads.RequestQueue;
import com.app.core.ads.ResultCallback;
import com.app.core.ads.ResultRunnable;
import com.app.core.ads.ScrReader;
import com.app.core.ads.SearchResult;
import com.app.core.ads.Seekable;
import com.app.core.ads.SignalCollector;
import com.app.core.ads.SignalLoader;
import com.app.core.ads.SignalTask;
import com.app.core.ads.StoreRunnable;
import com.app.core.ads.TaskCallable;
import com.app.core.ads.TaskRunnable;
import com.app.core.ads.TaskTracker;
import com.app.core.ads.TimestampConverter;
import com.app.core.ads.ValidatorBridge;
import com.app.core.ads.ValidatorClient;
import com.app.core.appsetapi.AppSetIdSource;
import com.app.core.availability.ApiAvailability;
import com.a.a.I4.ListenableFuture;
import com.app.core.crash.CrashReporter;
import com.app.core.drive.DriveStorageProvider;
import io.reactivex.functions.Consumer;
import com.app.core.common.GeneralUtils;
import kotlin.jvm.internal.Intrinsics;
import com.app.tasks.DbInitStep;
import com.app.tasks.DispatchRunnable;
import com.a.a.o2.TaskHandler;
import com.app.sudoku.util.PanelState;
import com.app.core.preference.OverlayHideTask;
import com.app.core.preference.PreferenceAdapter;
import com.app.core.preference.PreferenceClickListener;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.a.a.topics2.TopicRegistry;
import com.a.a.topics2.TopicSubscriptionListener;
import com.a.a.cloudoperation.CompositeHandler;
import com.app.core.rx.RxSingle;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.torvelia.tasks.LoadTask;
import com.torvelia.tasks.SyncTask;
import com.app.common.topics.TopicNames;
import com.app.core.tasks.FontQuery;
import com.app.core.tasks.SuccessStep;
import com.app.core.tasks.TaskCompletionListener;
import com.app.core.tasks.TaskExecutorHolder;
import com.app.core.tasks.TaskResult;
import com.app.core.tasks.TaskSource;
import kotlin.text.StringsKt;
import com.app.core.topics.Topic;
import com.soltevik.model.Catalog;
import com.onegravity.sudoku.cloudsync.UserId;
import com.a.a.resources.MultiTypeHolder;
import com.app.core.view.SettingsTransform;
import com.app.core.view.WindowInsetsCompat;
import com.app.core.widget.Factory;
import com.app.core.widget.PaddingState;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.internal.ads.zzbwv;
import com.google.api.client.googleapis.extensions.android.gms.auth.GooglePlayServicesAvailabilityIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.firebase.messaging.FirebaseMessaging;
import com.onegravity.sudoku.startup.StartupContext;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppSetIdStore implements AppSetIdSource, PreferenceClickListener, SettingsTransform, Consumer, AsyncSource, MediationAdLoadCallback, DataSourceFactory, ResultCallback, Seekable, PageLoadListener, TaskCompletionListener, EventRelay, SuccessStep {
    /**
     * Shared kind-0 instance, created lazily under the class lock by the kind-27 constructor and
     * handed to every later kind-27 instance.
     */
    public static AppSetIdStore instance;
    /**
     * Selects the branch taken by the switch statements in the constructors and callbacks; it is
     * final, so an instance keeps one role for its lifetime.
     */
    public final int kind;
    /**
     * First collaborator, whose type depends on kind and on the method reading it, for example a
     * ServicesAppSetClient for kind 27 or the context for kind 0.
     */
    public Object firstValue;
    /**
     * Second collaborator, for example the single-thread executor for kind 0 or the shared kind-0
     * instance for kind 27.
     */
    public Object secondValue;

    /**
     * Kind 24 leaves both slots null; any other kind stores CLOSED and a BehaviorRelay already
     * holding CLOSED, so a new subscriber receives CLOSED at once.
     */
    public AppSetIdStore(int kind) {
        this.kind = kind;
        switch (kind) {
            case 24: {
                break;
            }
            default: {
                PanelState closed = PanelState.CLOSED;
                this.firstValue = closed;
                BehaviorRelay purchaseList = BehaviorRelay.create();
                // Seeds the relay with the same CLOSED value just stored in firstValue, so the two
                // slots start in agreement.
                purchaseList.accept(((PanelState)this.firstValue));
                this.secondValue = purchaseList;
            }
        }
    }

    /**
     * The order is reversed here: callback goes into secondValue and handler into firstValue,
     * unlike the four-argument constructor.
     */
    public AppSetIdStore(int kind, Object callback, Object handler) {
        this.kind = kind;
        this.secondValue = callback;
        this.firstValue = handler;
    }

    /**
     * Stores a into firstValue and b into secondValue; the boolean is never read and only tells
     * this overload apart from the three-argument one.
     */
    public AppSetIdStore(int kind, Object a, Object b, boolean z) {
        this.kind = kind;
        this.firstValue = a;
        this.secondValue = b;
    }

    /**
     * Builds the context-based roles; any kind other than 23 and 27 falls to the default branch,
     * which is the one kind 0 uses.
     */
    public AppSetIdStore(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 23: {
                // Kind 23 keeps the application context rather than the passed one, together with
                // HTTP settings that zza() later turns into a data source.
                HttpSettings settings = new HttpSettings(5);
                this.firstValue = context.getApplicationContext();
                this.secondValue = settings;
                return;
            }
            case 27: {
                ApiAvailability availability = ApiAvailability.INSTANCE;
                this.firstValue = new ServicesAppSetClient(context, availability);
                Class lockClass = AppSetIdStore.class;
                // The null check and the creation happen while holding the class lock, so
                // concurrent kind-27 constructions share one kind-0 instance instead of each
                // starting its own executors and daily task.
                synchronized(lockClass) {
                    if(AppSetIdStore.instance == null) {
                        AppSetIdStore.instance = new AppSetIdStore(context.getApplicationContext(), 0);
                    }
                    this.secondValue = AppSetIdStore.instance;
                }
                return;
            }
            default: {
                // Kind 0 runs an OverlayHideTask bound to this instance right away and then every
                // 86400 seconds, that is, once a day.
                ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
                // A single-thread executor runs submitted tasks one at a time in submission order;
                // kind-0 fetchAppSetIdInfo uses it.
                this.secondValue = Executors.newSingleThreadExecutor();
                this.firstValue = context;
                scheduler.scheduleAtFixedRate(new OverlayHideTask(8, this), 0L, 86400L, TimeUnit.SECONDS);
            }
        }
    }

    /**
     * Kind 8 role for searchForTimestamp: firstValue adjusts raw clock values, and secondValue is
     * the buffer reused for every peek.
     */
    public AppSetIdStore(TimestampConverter converter) {
        this.kind = 8;
        this.firstValue = converter;
        this.secondValue = new ParsableBytes();
    }

    /**
     * Kind 17 role: the ConcurrentHashMap is filled by putIfNotEmpty, and the executor holder is
     * used by runOnExecutor.
     */
    public AppSetIdStore(ExecutorHolder executorHolder) {
        this.kind = 17;
        this.secondValue = executorHolder;
        this.firstValue = new ConcurrentHashMap();
    }

    /**
     * Opens the preferences file that holds app set ID data in mode 0, which keeps it private to
     * the app.
     */
    public static final SharedPreferences getAppSetIdPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    /**
     * Writes the current wall-clock time with commit(), which writes synchronously and returns
     * false on failure; a failure is logged and then raised as AppSetIdException, so callers must
     * handle it.
     */
    public static final void storeLastUsedTime(Context context) throws AppSetIdException {
        SharedPreferences preferences = AppSetIdStore.getAppSetIdPreferences(context);
        long currentTimeMillis = System.currentTimeMillis();
        if(!preferences.edit().putLong("app_set_id_last_used_time", currentTimeMillis).commit()) {
            String packageName = String.valueOf(context.getPackageName());
            // The package name is appended to the log line only when it is non-empty; the thrown
            // exception's message never includes it.
            Log.e("AppSet", (packageName.length() == 0 ? new String("Failed to store app set ID last used time for App ") : "Failed to store app set ID last used time for App " + packageName));
            throw new AppSetIdException("Failed to store the app set ID last used time.");
        }
    }

    /**
     * Kind 14 releases its handle and forwards the result. Any other kind treats the result as the
     * end of the current queued request, puts that request back in the queue and resumes
     * processing if the queue is running.
     */
    @Override
    public void onResult(Object result) {
        switch(this.kind) {
            case 14: {
                AdResult adResult = (AdResult)result;
                // The release of the handle in secondValue is posted to the callback executor, and
                // the result is then passed on the calling thread to the callback in firstValue.
                AdExecutors.callbackExecutor.execute(new TaskRunnable(23, ((ReleaseHandle)this.secondValue)));
                ((ResultCallback)this.firstValue).onResult(adResult);
                return;
            }
            default: {
                // Holding the queue's lock makes clearing currentRequest, re-adding the request
                // and restarting a single step with respect to other code that locks the same
                // queue.
                synchronized(((RequestQueue)this.secondValue)) {
                    RequestQueue requestQueue = (RequestQueue)this.secondValue;
                    requestQueue.currentRequest = null;
                    ((ArrayDeque)requestQueue.queue).addFirst(((QueuedRequest)this.firstValue));
                    // Processing restarts only when state is 1; in any other state the re-added
                    // request stays at the head of the queue until something else starts
                    // processing.
                    if(((RequestQueue)this.secondValue).state == 1) {
                        ((RequestQueue)this.secondValue).processNext();
                    }
                }
            }
        }
    }

    /**
     * Consumer callback with three roles: kind 3 picks the next startup step, kind 6 reacts to a
     * Drive error, and every other kind moves FCM topic subscriptions to a user once a token
     * arrives.
     */
    @Override
    public void accept(Object value) {
        switch(this.kind) {
            case 3: {
                Intrinsics.checkNotNullParameter(((Boolean)value), "it");
                ((DbInitStep)this.firstValue).settings.getValue();
                // Chooses LoadTask when the database-initialized flag is set and SyncTask
                // otherwise, then dispatches the choice as the next startup event.
                GeneralUtils step = Prefs.getBoolean(PrefKey.DB_HAS_BEEN_INITIALIZED) ? LoadTask.instance : SyncTask.instance;
                ((StartupContext)this.secondValue).dispatchEvent(step);
                return;
            }
            case 6: {
                Throwable error = (Throwable)value;
                Intrinsics.checkNotNullParameter(error, "it");
                DriveStorageProvider provider = (DriveStorageProvider)this.firstValue;
                Activity activity = (Activity)this.secondValue;
                // A Play Services availability error posts a DispatchRunnable carrying its status
                // code. Recoverable auth errors of either type launch their resolution intent, so
                // the outcome returns to the activity under request code 303. Any other error goes
                // to the provider's failure handler.
                if(error instanceof GooglePlayServicesAvailabilityIOException) {
                    int connectionStatusCode = ((GooglePlayServicesAvailabilityIOException)error).getConnectionStatusCode();
                    Catalog.post(new DispatchRunnable(connectionStatusCode, 2, activity));
                }
                else if(error instanceof UserRecoverableAuthIOException) {
                    activity.startActivityForResult(((UserRecoverableAuthIOException)error).getIntent(), 303);
                }
                else if(error instanceof UserRecoverableAuthException) {
                    activity.startActivityForResult(((UserRecoverableAuthException)error).getIntent(), 303);
                }
                else {
                    provider.handleFailure(activity);
                }
                return;
            }
            default: {
                // Default role: value is the FCM token, firstValue the topic registry and
                // secondValue the user.
                String token = (String)value;
                Intrinsics.checkNotNullParameter(token, "it");
                TopicRegistry topicRegistry = (TopicRegistry)this.firstValue;
                UserId user = (UserId)this.secondValue;
                // The debug line is logged even when the token turns out to be blank.
                topicRegistry.logger.logDebug(("userId found: " + user.getUserId() + " -> subscribing to FCM messages"));
                // A blank token skips every subscription change, so the registry's topics stay as
                // they were.
                if(!StringsKt.isBlank(token)) {
                    // First asks FCM to unsubscribe from every topic the registry currently lists,
                    // each with a listener constructed with flag 1; subscriptions to the user's
                    // topics follow.
                    Iterator iterator = topicRegistry.topics.iterator();
                    Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                    while(iterator.hasNext()) {
                        Topic topic = (Topic)iterator.next();
                        FirebaseMessaging messaging;
                        synchronized(FirebaseMessaging.class) {
                            messaging = FirebaseMessaging.getInstance();
                        }
                        String topicName = topic.name;
                        messaging.unsubscribeFromTopic(topicName).addOnCompleteListener(new TopicSubscriptionListener(topicRegistry, topic, 1));
                    }
                    // Subscribes to the user's puzzle and settings topics built by TopicNames,
                    // each with a listener constructed with flag 0.
                    for(Topic topic: new Topic[]{TopicNames.puzzleTopic(user), TopicNames.settingsTopic(user)}) {
                        FirebaseMessaging messaging;
                        synchronized(FirebaseMessaging.class) {
                            messaging = FirebaseMessaging.getInstance();
                        }
                        String topicName = topic.name;
                        messaging.subscribeToTopic(topicName).addOnCompleteListener(new TopicSubscriptionListener(topicRegistry, topic, 0));
                    }
                }
            }
        }
    }

    /**
     * Kind 0 runs the lookup on its own single-thread executor. Other kinds, as built by the
     * kind-27 constructor, query the services client and chain a MultiTypeHolder bound to this
     * instance, to run on TaskExecutorHolder.executor when that query succeeds.
     */
    @Override
    public TaskResult fetchAppSetIdInfo() {
        switch(this.kind) {
            case 0: {
                TaskSource taskSource = new TaskSource();
                // The runnable receives this instance and the TaskSource, and the caller gets that
                // source's task straight away, before the runnable has run.
                ResultRunnable runnable = new ResultRunnable(18, this, taskSource);
                ((ExecutorService)this.secondValue).execute(runnable);
                return taskSource.task;
            }
            default: {
                TaskResult pending = ((ServicesAppSetClient)this.firstValue).fetchAppSetIdInfo();
                MultiTypeHolder continuation = new MultiTypeHolder(19, this);
                // getClass() only forces a NullPointerException when the client returned null,
                // before thenOnSuccess is reached.
                pending.getClass();
                return pending.thenOnSuccess(TaskExecutorHolder.executor, continuation);
            }
        }
    }

    /**
     * Returning true reports the click as handled.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        ((PreferenceGroup)this.firstValue).d0 = Integer.MAX_VALUE;
        // Removing pending posts of the adapter's sync task before posting it again means repeated
        // clicks leave a single queued run instead of a pile of them.
        PreferenceAdapter adapter = (PreferenceAdapter)this.secondValue;
        Handler handler = adapter.handler;
        OverlayHideTask syncTask = adapter.syncTask;
        handler.removeCallbacks(syncTask);
        handler.post(syncTask);
        return true;
    }

    /**
     * Peeks up to 20000 bytes at the reader's position without consuming them and scans pack by
     * pack for timestamps around targetTimestamp. Every returned position is absolute,
     * startPosition plus an offset into the buffer.
     */
    @Override
    public SearchResult searchForTimestamp(InputReader input, long targetTimestamp) {
        long startPosition = input.position;
        // The window is the smaller of 20000 and the bytes left in the input, so the int cast
        // stays within range.
        int bytesToSearch = (int)Math.min(20000L, input.length - startPosition);
        ParsableBytes buffer = (ParsableBytes)this.secondValue;
        buffer.reset(bytesToSearch);
        input.peekFully(buffer.data, 0, bytesToSearch, false);
        int lastPackEndOffset = -1;
        int lastPackStartOffset = -1;
        // The value -9223372036854775807 marks that no timestamp has been seen yet; timestamp
        // reads are checked against the same value.
        long lastTimestamp = -9223372036854775807L;
        // Walks the peeked bytes pack by pack (start code 442) and compares each pack timestamp with the target.
        while(buffer.bytesLeft() >= 4) {
            byte[] data = buffer.data;
            // Not positioned at a pack code: advance one byte and test again, so the scan
            // resynchronises after unrelated bytes.
            if(ByteReader.peekInt(buffer.position, data) != 442) {
                buffer.skipBytes(1);
                continue;
            }
            buffer.skipBytes(4);
            long scrTimestamp = ScrReader.readTimestamp(buffer);
            // A pack whose timestamp can't be read is still skipped below, but it is never
            // compared with the target or remembered.
            if(scrTimestamp != -9223372036854775807L) {
                long packTimestamp = ((TimestampConverter)this.firstValue).adjust(scrTimestamp);
                // First pack beyond the target: if nothing was remembered the result is type -1
                // with this pack's timestamp and the window start, otherwise type 0 at the last
                // remembered pack. For example, target 1000000 with packs at 850000 then 1050000
                // yields type 0 at the 850000 pack's offset.
                if(packTimestamp > targetTimestamp) {
                    return lastTimestamp == -9223372036854775807L ? new SearchResult(-1, packTimestamp, startPosition) : new SearchResult(0, -9223372036854775807L, startPosition + lastPackStartOffset);
                }
                // A pack up to 100000 below the target counts as a hit. With target 1000000, a
                // pack at 920000 gives 1020000 > target and returns type 0 here, while a pack at
                // 850000 gives only 950000 and is remembered instead.
                if(100000L + packTimestamp > targetTimestamp) {
                    long packPosition = startPosition + buffer.position;
                    return new SearchResult(0, -9223372036854775807L, packPosition);
                }
                lastPackStartOffset = buffer.position;
                lastTimestamp = packTimestamp;
            }
            // The labeled block skips the rest of the current pack; whenever the buffer runs short
            // it jumps to limit, which also ends the outer loop.
            int limit = buffer.limit;
            skipPack: {
                if(buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit);
                }
                else {
                    buffer.skipBytes(9);
                    // After skipping 9 header bytes, the low 3 bits of the next byte give the
                    // number of stuffing bytes to skip, from 0 to 7.
                    int stuffingLength = buffer.readUnsignedByte() & 7;
                    if(buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit);
                    }
                    else {
                        buffer.skipBytes(stuffingLength);
                        if(buffer.bytesLeft() >= 4) {
                            byte[] headerData = buffer.data;
                            // A block starting with code 443 carries a 2-byte length and is
                            // skipped whole, or the scan ends when it is cut off by the window.
                            if(ByteReader.peekInt(buffer.position, headerData) == 443) {
                                buffer.skipBytes(4);
                                int headerLength = buffer.readUnsignedShort();
                                if(buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit);
                                    break skipPack;
                                }
                                buffer.skipBytes(headerLength);
                            }
                            // Then steps over packets by their 2-byte lengths until it meets
                            // another 442 pack code, code 441, or four bytes whose top three bytes
                            // are not 0x000001.
                            while(buffer.bytesLeft() >= 4) {
                                byte[] packetData = buffer.data;
                                int startCode = ByteReader.peekInt(buffer.position, packetData);
                                if(startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.skipBytes(4);
                                if(buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit);
                                    break;
                                }
                                int packetLength = buffer.readUnsignedShort();
                                // Clamping to limit keeps a length that overruns the window from
                                // moving the position past the buffer's end.
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                            }
                        }
                        else {
                            buffer.setPosition(limit);
                        }
                    }
                }
            }
            // Offset just past the last pack walked, used for the type -2 result.
            lastPackEndOffset = buffer.position;
        }
        // If no pack passed or neared the target, the result is type -2 with the last timestamp
        // seen and the end of the last pack, or NO_RESULT when no timestamp was read at all.
        return lastTimestamp != -9223372036854775807L ? new SearchResult(-2, lastTimestamp, startPosition + lastPackEndOffset) : SearchResult.NO_RESULT;
    }

    /**
     * secondValue must also be an AdExecutorService, because the callable wrapping the signal task
     * in firstValue is submitted to it.
     */
    public void runAsync(AsyncRequest request) {
        TaskCallable callable = new TaskCallable(4, ((SignalTask)this.firstValue));
        AdExecutor executor = (AdExecutor)this.secondValue;
        ListenableFuture future = ((AdExecutorService)executor).submit(callable);
        IterableHolder callback = new IterableHolder(3, request);
        // When the future completes, a CallbackRunnable on the same executor hands its outcome to
        // the holder that wraps the request.
        future.addListener(new CallbackRunnable(0, future, callback), executor);
    }

    /**
     * Each call gives the factory a fresh copy of the padding saved in secondValue, so anything
     * the factory does to that copy leaves the saved values untouched for later passes.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The four fields are copied one by one, so any later change to the saved state is seen by
        // the next call, not this one.
        PaddingState paddingState = new PaddingState();
        paddingState.start = ((PaddingState)this.secondValue).start;
        paddingState.top = ((PaddingState)this.secondValue).top;
        paddingState.end = ((PaddingState)this.secondValue).end;
        paddingState.bottom = ((PaddingState)this.secondValue).bottom;
        return ((Factory)this.firstValue).onApplyInsets(view, insets, paddingState);
    }

    /**
     * TextUtils.isEmpty is true for null as well as for empty strings, and ConcurrentHashMap
     * rejects nulls, so this check also keeps put from throwing. A repeated key replaces the
     * earlier value.
     */
    public void putIfNotEmpty(String key, String value) {
        if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            ((ConcurrentHashMap)this.firstValue).put(key, value);
        }
    }

    /**
     * Hands a StoreRunnable bound to this instance to the holder's executor and returns without
     * waiting for it.
     */
    public void runOnExecutor() {
        ((ExecutorHolder)this.secondValue).executor.execute(new StoreRunnable(this, 0));
    }

    /**
     * Drops the finished task's source from the tracker's pending set.
     */
    @Override
    public void onComplete(FontQuery task) {
        TaskTracker tracker = (TaskTracker)this.firstValue;
        TaskSource taskSource = (TaskSource)this.secondValue;
        // The removal runs under the tracker's own lock, so it can't interleave with other code
        // holding that lock on the pending set.
        synchronized(tracker.lock) {
            tracker.pending.remove(taskSource);
        }
    }

    /**
     * Passes the code from adError.zza() to the listener's zzf; a RemoteException from that call
     * goes to zzm.zzh and is not rethrown.
     */
    @Override
    public void onFailure(AdError adError) {
        try {
            if(false) {
                throw (RemoteException)null;
            }
            ((MediationListener)this.firstValue).zzf(adError.zza());
        }
        catch(RemoteException remoteException) {
            zzm.zzh("", remoteException);
        }
    }

    /**
     * Wraps a plain reason in an AdError with code 0 and domain "undefined", then reuses the
     * AdError overload.
     */
    @Override
    public void onFailure(String reason) {
        this.onFailure(new AdError(0, reason, "undefined"));
    }

    /**
     * A null mapper is reported to the listener as a failure and produces a null return. Otherwise
     * the ad is wrapped in NativeAdMapperWrapper for onNativeAdLoaded, and a
     * MediationCallbackWrapper over the adapter holder in secondValue is returned.
     */
    @Override
    public Object onSuccess(Object mediatedNativeAd) {
        UnifiedNativeAdMapper mapper = (UnifiedNativeAdMapper)mediatedNativeAd;
        MediationListener listener = (MediationListener)this.firstValue;
        MediationCallbackWrapper callback;
        // The null case logs an error and then calls reportFailure; a RemoteException from either
        // listener call goes to zzm.zzh.
        if(mapper == null) {
            zzm.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            callback = null;
            try {
                if(false) {
                    throw (RemoteException)null;
                }
                listener.reportFailure("Adapter returned null.");
            }
            catch(RemoteException remoteException) {
                zzm.zzh("", remoteException);
            }
        }
        else {
            try {
                if(false) {
                    throw (RemoteException)null;
                }
                listener.onNativeAdLoaded(new NativeAdMapperWrapper(mapper));
            }
            catch(RemoteException remoteException) {
                zzm.zzh("", remoteException);
            }
            // The wrapper is built even when onNativeAdLoaded threw, because the catch above
            // swallows the exception.
            callback = new MediationCallbackWrapper(((AdapterHolder)this.secondValue), 0);
        }
        return callback;
    }

    /**
     * Null settings only log a warning and resolve to a null result, so no cached reports are
     * sent. Otherwise the crash reporter is prepared, its report sender is given the executor in
     * firstValue, and reportsDone is completed.
     */
    @Override
    public TaskResult then(Object settings) {
        TaskResult result;
        // Both branches return an already resolved task with a null value, so callers can't tell
        // from the result which branch ran.
        if(settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            result = RxSingle.forResult(null);
        }
        else {
            ReportsStarter starter = (ReportsStarter)this.secondValue;
            CrashReporter.prepare(((CrashReporter)((CompositeHandler)starter.core).controller));
            CompositeHandler handler = (CompositeHandler)starter.core;
            ((CrashReporter)handler.controller).reportSender.sendReports(null, ((Executor)this.firstValue));
            ((CrashReporter)handler.controller).reportsDone.complete(null);
            result = RxSingle.forResult(null);
        }
        return result;
    }

    /**
     * Kind 14 releases its handle and forwards the error, as onResult does.
     */
    @Override
    public void onError(Throwable error) {
        switch(this.kind) {
            case 14: {
                AdExecutors.callbackExecutor.execute(new TaskRunnable(23, ((ReleaseHandle)this.secondValue)));
                ((ResultCallback)this.firstValue).onError(error);
                return;
            }
            default: {
                // Other kinds only clear currentRequest under the queue lock; unlike onResult, the
                // request is not put back and processNext is not called here.
                synchronized(((RequestQueue)this.secondValue)) {
                    ((RequestQueue)this.secondValue).currentRequest = null;
                }
            }
        }
    }

    /**
     * Starts the signal collector at most once, and every call returns collector.future wrapped
     * with the timeout read from the signalTimeoutMs flag, in milliseconds. Only the first call
     * stores its request and adds a listener running a CollectorRunnable on the listener executor;
     * the requests of later calls are ignored.
     */
    @Override
    public ListenableFuture loadFuture() {
        SignalLoader loader = (SignalLoader)this.firstValue;
        zzbwv request = (zzbwv)this.secondValue;
        FlagKey flagKey = AdFlags.signalTimeoutMs;
        long timeout = ((Long)zzba.zzc().get(flagKey)).longValue();
        SignalCollector collector = (SignalCollector)loader.collector;
        // Locking the collector makes checking and setting started one step, so two concurrent
        // calls can't both start it.
        synchronized(collector) {
            if(collector.started) {
                // A repeat call gets a new timeout wrapper around the same underlying future, with
                // the timeout value read at this call.
                return Preconditions.withTimeout(collector.future, timeout, TimeUnit.MILLISECONDS, collector.scheduler);
            }
            // started and request are set before start(), so start() already sees the request.
            collector.started = true;
            collector.request = request;
            collector.start();
            ListenableFuture future = Preconditions.withTimeout(collector.future, timeout, TimeUnit.MILLISECONDS, collector.scheduler);
            future.addListener(new CollectorRunnable(6, collector), AdExecutors.listenerExecutor);
            return future;
        }
    }

    /**
     * Kind 12 builds a PrefixedDataSource from a ByteArraySource over the prefix bytes in
     * secondValue, their length and a fresh source from the upstream factory. Any other kind, as
     * built by the kind-23 constructor, builds an HttpSource from the stored settings and wraps it
     * with the context.
     */
    @Override
    public DataSource zza() {
        switch(this.kind) {
            case 12: {
                AtomicInteger counter = DataSourceStats.counter;
                DataSource upstream = ((DataSourceFactory)this.firstValue).zza();
                byte[] prefix = (byte[])this.secondValue;
                // A new source is made on each call, so every data source reads the prefix from
                // its start.
                ByteArraySource prefixSource = new ByteArraySource(prefix);
                int length = prefix.length;
                return new PrefixedDataSource(prefixSource, length, upstream);
            }
            default: {
                // The connect and read timeouts and the handler come from the HttpSettings stored
                // by the kind-23 constructor.
                HttpSettings settings = (HttpSettings)this.secondValue;
                HttpSource httpSource = new HttpSource(null, settings.connectTimeout, settings.readTimeout, false, ((TaskHandler)settings.handler));
                return new DefaultDataSource(((Context)this.firstValue), httpSource);
            }
        }
    }

    /**
     * event must be an EventListener; it receives the event context and data held in the two
     * slots.
     */
    @Override
    public void zza(Object event) {
        ((EventListener)event).onEvent(((EventContext)this.firstValue), ((EventData)this.secondValue));
    }

    /**
     * All four arguments are ignored. Kind 16 sends a validatorHtmlLoaded message with the id
     * taken from the map in secondValue over the bridge's channel; other kinds mark the web view
     * loaded and have its host refresh.
     */
    @Override
    public void zza(boolean success, int code, String message, String detail) {
        switch(this.kind) {
            case 16: {
                ValidatorBridge bridge = (ValidatorBridge)this.firstValue;
                // getClass() only forces a NullPointerException when the bridge is null, before
                // the map is built.
                bridge.getClass();
                HashMap map = new HashMap();
                map.put("messageType", "validatorHtmlLoaded");
                map.put("id", ((String)(((Map)this.secondValue)).get("id")));
                bridge.channel.send(map);
                return;
            }
            default: {
                ((ValidatorClient)this.firstValue).getClass();
                AdWebView webView = (AdWebView)this.secondValue;
                // The web view is marked loaded before the host refreshes, so that refresh already
                // sees the loaded state.
                webView.markLoaded();
                webView.getHost().refreshState();
            }
        }
    }

    /**
     * Points the buffer in secondValue at the shared empty array, starting from position 0.
     */
    @Override
    public void zzb() {
        byte[] empty = ByteArrays.EMPTY;
        int length = empty.length;
        ((ParsableBytes)this.secondValue).resetData(0, empty);
    }
}
