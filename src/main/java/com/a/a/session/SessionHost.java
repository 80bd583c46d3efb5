/*
 * Multipurpose adapter whose four untyped slots (_primaryField, secondary, store, config) are
 * filled by a constructor or setter. Each method casts those slots to the types it expects, so
 * each group of methods works only on an instance prepared for it. The groups forward media load
 * events through a period cache to a retry object, wrap platform action-mode callbacks,
 * de-duplicate network requests by cache key, build AES cipher parameters, queue and send Message
 * objects, chain Callables on an executor, request ad query info, and register a WebView message
 * listener for script-defined sessions. A call on an instance prepared for another group typically
 * fails with ClassCastException or NullPointerException. The only static state is the lazily
 * created service returned by getService.
 */
package com.a.a.session;

import android.content.Context;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzp;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;
import com.google.android.gms.internal.ads.zzcbk;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class SessionHost implements PendingAction, SourceEventListener, RunnableStep, com.app.core.inject.ContextProvider, com.app.core.actionmode.ModeCallback {

    /**
     * Shared by every instance. getService fills it under the class lock; if creation yields null
     * it stays null, so the next getService call tries again.
     */
    public static ClockFactories sdkService;

    /**
     * Meaning depends on use: OmPartner for the WebView constructor, Context for action mode and
     * query info, Executor for task chaining, key size for AES, the cache-key map for request
     * de-duplication, and the owner key for period lookups.
     */
    public Object _primaryField;

    public Object secondary;

    public Object store;

    public Object config;

    /**
     * Starting state for the AES builder: key, IV and tag sizes are unset and the variant is
     * already STANDARD, so buildParams needs setKeySize, setIvSize and resetTagSize first.
     */
    public SessionHost() {
        this._primaryField = null;
        this.secondary = null;
        this.store = null;
        this.config = AesVariant.STANDARD;
    }

    public SessionHost(AppComponent appComponent, ComponentHolder componentHolder, Long primaryValue, String configValue) {
        this.secondary = appComponent;

        this.store = componentHolder;
        this._primaryField = primaryValue;
        this.config = configValue;
    }

    public SessionHost(Object primary, Object secondary, Object store, Object config) {

        this._primaryField = primary;
        this.secondary = secondary;
        this.store = store;
        this.config = config;
    }

    public SessionHost(int primary) {

    }

    /**
     * Needs OmSdkState to be activated and WebView support for web message listeners; otherwise it
     * throws before calling into the WebView. It removes any listener already registered as
     * "omidJsSessionService" on this WebView, then registers a new one for the origin pattern "*".
     * That listener wraps an ActionDispatcher targeting an IterableHolder built around this host.
     */
    public SessionHost(OmPartner partner, WebView webView) {
        this.store = new HashMap();
        this.config = new ObstructionList();
        if (!OmSdkState.INSTANCE.activated) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }
        this._primaryField = partner;
        this.secondary = webView;

        if (!com.app.core.webfeature.FeatureChecker.isSupported("WEB_MESSAGE_LISTENER")) {
            throw new UnsupportedOperationException("The JavaScriptSessionService cannot be supported in this WebView version.");
        }

        int classMarker = com.app.core.webcompat.WebCompat.marker;
        com.app.core.webinternal.WebApiFeature feature = com.app.core.webinternal.FeatureRegistry.webMessageListener;
        // The provider feature is checked before each call into the WebView provider: once here
        // and once more before the listener is added.
        if (!feature.isAvailable()) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        com.app.core.webinternal.ProviderFactory factory = com.app.core.webinternal.GlueHolder.factory;
        factory.createWebView(webView).removeWebMessageListener("omidJsSessionService");

        IterableHolder iterableHolder = new IterableHolder(18, this);
        HashSet hashSet = new HashSet(Arrays.asList("*"));
        if (!feature.isAvailable()) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        WebViewProviderBoundaryInterface createWebView = factory.createWebView(webView);
        // The boundary interface takes origins as a String array, so the one-element set is
        // converted here.
        String[] origins = (String[]) hashSet.toArray(new String[0]);
        com.app.core.view.ActionDispatcher actionDispatcher = new com.app.core.view.ActionDispatcher(10);
        actionDispatcher.target = iterableHolder;
        com.app.core.webmessage.MessageListenerAdapter listenerAdapter = new com.app.core.webmessage.MessageListenerAdapter(actionDispatcher);
        createWebView.addWebMessageListener("omidJsSessionService", origins, listenerAdapter);
    }

    // Returns the most recent message with the given code, or null if there is none.
    public static final Message latestMessage(SessionHost sessionHost, List messages, int what) {
        // Throws NullPointerException when sessionHost is null; the host is otherwise not used.
        sessionHost.getClass();
        ArrayList matching = new ArrayList();
        for (Object candidate : messages) {
            if (((Message) candidate).what == what) {
                matching.add(candidate);
            }
        }
        Iterator iterator = matching.iterator();
        Object latest = null;
        if (!iterator.hasNext()) {
            return null;
        }
        latest = iterator.next();
        // Keeps the message with the largest getWhen. Because the comparison is strict, a tie
        // keeps the earlier one: for whens 5, 9, 9 the first message with 9 is returned.
        if (iterator.hasNext()) {
            long latestWhen = ((Message) latest).getWhen();
            do {
                Object next = iterator.next();
                long when = ((Message) next).getWhen();
                if (latestWhen < when) {
                    latest = next;
                    latestWhen = when;
                }
            } while (iterator.hasNext());
        }
        return (Message) latest;
    }


    /**
     * Lazily creates the shared service on first use; the class lock makes concurrent first calls
     * create it only once.
     */
    public static ClockFactories getService(Context context) {
        ClockFactories service;
        synchronized (SessionHost.class) {
            if (sdkService == null) {
                sdkService = zzay.zza().zzr(context, new AdapterCreator());
            }
            service = sdkService;
        }
        return service;
    }

    /**
     * Expects the slots the WebView constructor fills. Creative and impression types are both
     * defined by JavaScript, which also owns both event kinds. The session is stored under
     * sessionId and replaces any earlier session with the same id.
     */
    public static void defineSession(SessionHost sessionHost, String sessionId) {
        SessionConfig sessionConfig = SessionConfig.create(CreativeKind.DEFINED_BY_JAVASCRIPT, ImpressionKind.DEFINED_BY_JAVASCRIPT, EventOwner.JAVASCRIPT, EventOwner.JAVASCRIPT, false);
        OmPartner partner = (OmPartner) sessionHost._primaryField;

        WebView webView = (WebView) sessionHost.secondary;
        SessionContext sessionContext = new SessionContext(partner, webView, null, null, ContextKind.HTML);
        ScriptAdSession adSession = new ScriptAdSession(sessionConfig, sessionContext, sessionId);
        ((HashMap) sessionHost.store).put(sessionId, adSession);

        // The WebView is registered as the ad view before the obstructions are copied and before
        // start.
        adSession.registerAdView(webView);

        ObstructionList obstructionList = (ObstructionList) sessionHost.config;
        // Copies every obstruction held by the host into this session; adds are skipped once the
        // session reports finished.
        for (ObstructionEntry entry : (ArrayList<ObstructionEntry>) obstructionList.entries) {
            View view = (View) entry.viewRef.get();
            if (!adSession.finished) {
                adSession.obstructions.add(view, entry.purpose);
            }
        }
        adSession.start();
    }

    /**
     * Maps the start and end times through the period cache for the owner in _primaryField. If
     * both come back unchanged, the same object is returned. For example, start 1000 and end 2000
     * mapped to 1000 and 2500 yield a new LoadData that keeps the original data and track types.
     */
    public LoadData updateTimestamps(LoadData loadData, PeriodId periodId) {
        PeriodCache cache = (PeriodCache) config;
        Object owner = _primaryField;
        long startTime = loadData.startTime;
        startTime = cache.adjustTime(startTime, owner);
        long endTime = loadData.endTime;
        endTime = cache.adjustTime(endTime, owner);
        if (startTime == loadData.startTime && endTime == loadData.endTime) {
            return loadData;
        }
        return new LoadData(loadData.dataType, loadData.trackType, startTime, endTime);
    }

    /**
     * Returns false only when a non-null periodId cannot be resolved, which makes the event
     * callbacks drop the event; a null periodId passes with a null resolved value. After the owner
     * is retained, secondary and store are rebuilt from the cache's listener lists whenever their
     * period differs from the resolved one.
     */
    public boolean advanceState(PeriodId result) {
        Object owner = _primaryField;
        PeriodId value = null;
        PeriodCache cache = (PeriodCache) config;
        if (result != null) {
            value = cache.resolve(owner, result);
            if (value == null) return false;
        }
        cache.retain(owner);

        com.app.core.retry.RetryConfig retryConfig = (com.app.core.retry.RetryConfig) secondary;
        retryConfig.getClass();
        if (!Equality.areEqual((PeriodId) retryConfig.periodId, value)) secondary = new com.app.core.retry.RetryConfig(29,
                (CopyOnWriteArrayList) cache.retryConfig.listeners, value);

        com.app.core.appset.AppSetIdStore appSetIdStore = (com.app.core.appset.AppSetIdStore) store;
        appSetIdStore.getClass();
        if (!Equality.areEqual((PeriodId) appSetIdStore.firstValue, value)) store = new com.app.core.appset.AppSetIdStore(26, (CopyOnWriteArrayList) cache.appSetIdStore.listeners, value);
        return true;
    }

    /**
     * Reuses the wrapper for this mode held in store and the wrapped menu cached in config under
     * the original menu, so repeated calls hand the platform callback the same Menu object.
     */
    @Override
    public boolean prepareActionMode(com.app.core.actionmode.CompatActionMode actionMode, Menu menu) {
        com.app.core.actionmode.ActionModeWrapper wrapper = wrapActionMode(actionMode);
        com.app.core.collection.SmallArrayMap menus = (com.app.core.collection.SmallArrayMap) config;
        Menu wrappedMenu = (Menu) menus.getOrDefault(menu, null);
        if (wrappedMenu == null) {
            wrappedMenu = new com.app.core.menu.WrappedMenu((Context) _primaryField, (com.app.core.menu.MenuBase) menu);
            menus.put(menu, wrappedMenu);
        }
        return ((ActionMode.Callback) secondary).onPrepareActionMode(wrapper, wrappedMenu);
    }

    /**
     * Uses the same caches as prepareActionMode, so the menu wrapped here is the one later prepare
     * calls receive for this menuBase.
     */
    @Override
    public boolean createActionMode(com.app.core.actionmode.CompatActionMode actionMode, com.app.core.menu.MenuBase menuBase) {
        com.app.core.actionmode.ActionModeWrapper wrapper = wrapActionMode(actionMode);
        com.app.core.collection.SmallArrayMap menus = (com.app.core.collection.SmallArrayMap) config;
        Menu wrappedMenu = (Menu) menus.getOrDefault(menuBase, null);
        if (wrappedMenu == null) {
            wrappedMenu = new com.app.core.menu.WrappedMenu((Context) _primaryField, menuBase);
            menus.put(menuBase, wrappedMenu);
        }
        return ((ActionMode.Callback) secondary).onCreateActionMode(wrapper, wrappedMenu);
    }

    /**
     * Menu items are not cached; every click wraps the item anew.
     */
    @Override
    public boolean actionItemClicked(com.app.core.actionmode.CompatActionMode actionMode, MenuItem menuItem) {
        com.app.core.actionmode.ActionModeWrapper wrapper = wrapActionMode(actionMode);
        com.app.core.menu.WrappedMenuItem wrappedItem = new com.app.core.menu.WrappedMenuItem((Context) _primaryField, (com.app.core.menuitem.CompatMenuItem) menuItem);
        return ((ActionMode.Callback) secondary).onActionItemClicked(wrapper, wrappedItem);
    }

    @Override
    public void onRequestSucceeded(int windowIndex, PeriodId periodId, LoadEvent loadEvent, LoadData loadData) {
        // The retry object is read from secondary only after advanceState, because that call may
        // have replaced it for a new period.
        if (advanceState(periodId)) {
            ((com.app.core.retry.RetryConfig) secondary).requestSucceeded(loadEvent, updateTimestamps(loadData, periodId));
        }
    }

    @Override
    public void onDataReceived(int windowIndex, PeriodId periodId, LoadData loadData) {
        if (advanceState(periodId)) {
            ((com.app.core.retry.RetryConfig) secondary).dataReceived(updateTimestamps(loadData, periodId));
        }
    }

    @Override
    public void onRequestFinished(int windowIndex, PeriodId periodId, LoadEvent loadEvent, LoadData loadData) {
        if (advanceState(periodId)) {
            ((com.app.core.retry.RetryConfig) secondary).requestFinished(loadEvent, updateTimestamps(loadData, periodId));
        }
    }

    /**
     * Each call asks all four providers for a fresh value and builds a new TaskScheduler from the
     * context, event store and scheduler config.
     */
    @Override
    public Object get() {
        Context context = (Context) ((com.app.core.inject.ContextProvider) _primaryField).get();
        com.app.core.persistence.EventStore eventStore = (com.app.core.persistence.EventStore) ((com.app.core.inject.ContextProvider) secondary).get();
        com.app.core.scheduling.SchedulerConfig schedulerConfig = (com.app.core.scheduling.SchedulerConfig) ((com.app.core.inject.ContextProvider) store).get();
        com.app.core.timing.Clock clock = (com.app.core.timing.Clock) ((com.app.core.inject.ContextProvider) config).get();
        return new com.app.core.scheduling.TaskScheduler(context, eventStore, schedulerConfig);
    }

    @Override
    public void onRequestFailed(int windowIndex, PeriodId periodId, LoadEvent loadEvent, LoadData loadData, IOException iOException, boolean wasCanceled) {
        // The IOException and the wasCanceled flag pass through unchanged; only the load times are
        // remapped.
        if (advanceState(periodId)) {
            ((com.app.core.retry.RetryConfig) secondary).requestFailed(loadEvent, updateTimestamps(loadData, periodId), iOException, wasCanceled);
        }
    }

    /**
     * The platform callback receives the same wrapper that earlier calls for this mode used.
     */
    @Override
    public void destroyActionMode(com.app.core.actionmode.CompatActionMode actionMode) {
        com.app.core.actionmode.ActionModeWrapper wrapper = wrapActionMode(actionMode);
        ((ActionMode.Callback) secondary).onDestroyActionMode(wrapper);
    }

    @Override
    public void onResponse(int windowIndex, PeriodId periodId, LoadEvent loadEvent, LoadData loadData) {
        if (advanceState(periodId)) {
            ((com.app.core.retry.RetryConfig) secondary).responseReceived(loadEvent, updateTimestamps(loadData, periodId));
        }
    }

    /**
     * Collects the name of every unset slot, so one exception reports all of them; with only
     * config unset the message is "Missing required properties: version". When all four are set,
     * the slots are read as platform (Integer), version (String), build version (String) and the
     * jailbroken flag (Boolean).
     */
    public com.app.core.report.OsInfo build() {
        String concat = (_primaryField == null) ? " platform" : "";
        if (config == null) {
            concat = concat.concat(" version");
        }
        if (secondary == null) {
            concat = com.a.a.game.StringUtils.join(concat, " buildVersion");
        }
        if (store == null) {
            concat = com.a.a.game.StringUtils.join(concat, " jailbroken");
        }
        if (concat.isEmpty()) {
            int intValue = (Integer) _primaryField;
            String str = (String) config;
            String str2 = (String) secondary;
            return new com.app.core.report.OsInfo(str, intValue, str2, (Boolean) store);
        }
        throw new IllegalStateException("Missing required properties:".concat(concat));
    }

    /**
     * Matches wrappers by identity of the mode and skips null entries. If none matches, a new
     * wrapper built with the Context is appended, so each mode gets exactly one wrapper per host.
     */
    public com.app.core.actionmode.ActionModeWrapper wrapActionMode(com.app.core.actionmode.CompatActionMode actionMode) {
        ArrayList arrayList = (ArrayList) store;
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            com.app.core.actionmode.ActionModeWrapper wrapper = (com.app.core.actionmode.ActionModeWrapper) arrayList.get(index);
            if (wrapper != null && wrapper.mode == actionMode) {
                return wrapper;
            }
        }
        com.app.core.actionmode.ActionModeWrapper created = new com.app.core.actionmode.ActionModeWrapper((Context) _primaryField, actionMode);
        arrayList.add(created);
        return created;
    }

    /**
     * A closed channel rethrows the cause it was closed with, or ClosedChannelError if it had
     * none; a failed offer becomes IllegalStateException.
     */
    public void dispatch(com.app.core.events.QueuedEvent event) {
        try {
            Object result = ((com.app.core.channels.MessageChannel) store).offer(event);
            boolean closed = result instanceof com.app.core.channels.ClosedResult;
            Throwable cause = null;
            if (closed) {
                com.app.core.channels.ClosedResult closedResult = (com.app.core.channels.ClosedResult) result;
                if (closedResult != null) cause = closedResult.cause;
                throw cause == null ? new ClosedChannelError("Channel was closed normally") : cause;
            }
            if (result instanceof com.app.core.channels.FailedResult) {
                throw new IllegalStateException("Check failed.".toString());
            }
            // Only the first pending event starts the draining job.
            if (((AtomicInteger) config).getAndIncrement() == 0) {
                com.app.core.events.DrainTask drainTask = new com.app.core.events.DrainTask(this, null);
                com.app.core.async.CoroutineContextSwitcher.startJob((com.app.core.async.WorkScope) _primaryField, null, drainTask, 3);
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * offer does not block. When the deque is at capacity, the message is logged and dropped
     * instead of waiting.
     */
    public void enqueueMessage(Message message) {
        LinkedBlockingDeque linkedBlockingDeque = (LinkedBlockingDeque) store;
        if (linkedBlockingDeque.offer(message)) {
            Log.d("SessionLifecycleClient", "Queued message " + message.what + ". Queue size " + linkedBlockingDeque.size());
            return;
        }
        Log.d("SessionLifecycleClient", "Failed to enqueue message " + message.what + ". Dropping.");
    }

    /**
     * Empties the queue into a new list and appends a message with the given code and zero
     * arguments, so earlier queued messages go first in the same job. Draining first means a later
     * call cannot send them again.
     */
    public void dispatchMessage(int messageCode) {
        ArrayList arrayList = new ArrayList();
        ((LinkedBlockingDeque) store).drainTo(arrayList);
        Message obtain = Message.obtain(null, messageCode, 0, 0);
        com.app.core.checks.NullChecks.requireValue(obtain, "obtain(null, messageCode, 0, 0)");
        arrayList.add(obtain);
        com.app.core.async.CoroutineContextSwitcher.startJob(com.app.core.async.CoroutineContextSwitcher.scopeOf((com.app.core.context.ExecutionContext) _primaryField), null, new com.app.core.lifecycle.MessageSender(this, arrayList, null), 3);
    }

    /**
     * Runs callables one after another. Under the lock on store, the callable runs after the
     * current tail task in secondary, and the tail then becomes a continuation of it, so the next
     * submit waits for this one. The returned task carries the callable's result; it is not the
     * new tail.
     */
    public com.app.core.tasks.PendingTask submit(Callable callable) {
        synchronized (store) {
            com.app.core.tasks.PendingTask continueWithTask = ((com.app.core.tasks.PendingTask) secondary).continueWith((Executor) _primaryField, new com.app.core.platform2.ActionWrapper(28, callable));
            com.app.core.common.FontAndHexUtils listener = new com.app.core.common.FontAndHexUtils();
            secondary = continueWithTask.continueWith((Executor) _primaryField, listener);
            return continueWithTask;
        }
    }

    /**
     * Same chaining as submit, but the callable's step uses continueWithTaskSafely.
     */
    public com.app.core.tasks.PendingTask submitSafe(Callable callable) {
        synchronized (store) {
            com.app.core.tasks.PendingTask continueWithTaskSafely = ((com.app.core.tasks.PendingTask) secondary).continueWithTaskSafely((Executor) _primaryField, new com.app.core.platform2.ActionWrapper(28, callable));
            com.app.core.common.FontAndHexUtils listener = new com.app.core.common.FontAndHexUtils();
            secondary = continueWithTaskSafely.continueWith((Executor) _primaryField, listener);
            return continueWithTaskSafely;
        }
    }

    public void setIvSize(int size) throws GeneralSecurityException {
        // Accepts only 12 or 16 bytes. For example, 8 throws "Invalid IV size in bytes 8; ..." and
        // leaves the stored IV size unchanged.
        boolean invalidSize = !(size == 12 || size == 16);
        if (invalidSize) {
            Object[] objArr = new Object[]{Integer.valueOf(size)};
            throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", objArr));
        }
        this.secondary = Integer.valueOf(size);
    }

    /**
     * Releases the next request waiting on this request's cache key, under the same monitor as
     * enqueueRequest. If the removed list holds requests, the first goes to the network queue and
     * the rest are put back, which keeps the key marked in flight: waiting [B, C] sends B and
     * keeps [C]. With no list, or an empty one, the key disappears, so the next enqueueRequest for
     * it goes straight out.
     */
    public synchronized void resend(NetworkRequest request) {
        String cacheKey = request.getCacheKey();
        List<NetworkRequest> list = (List) ((HashMap) _primaryField).remove(cacheKey);
        if (list != null && !list.isEmpty()) {
            if (RequestLog.enabled) {
                RequestLog.debug("%d waiting requests for cacheKey=%s; resend to network", Integer.valueOf(list.size()), cacheKey);
            }
            NetworkRequest next = list.remove(0);
            ((HashMap) _primaryField).put(cacheKey, list);
            // The listener is set under the request's own lock, as enqueueRequest does, before the
            // request is queued.
            synchronized (next.lock) {
                next.listener = this;
            }
            try {
                ((BlockingQueue) store).put(next);
            } catch (InterruptedException e) {
                RequestLog.error("Couldn't add request to queue. %s", e.toString());
                Thread.currentThread().interrupt();
                RequestWorker worker = (RequestWorker) secondary;
                worker.quit = true;
                worker.interrupt();
            }
        }
    }

    public void setKeySize(int size) throws InvalidAlgorithmParameterException {
        // Accepts 16, 24 or 32 bytes, the AES-128, AES-192 and AES-256 key lengths; any other size
        // throws and leaves the stored size unchanged.
        boolean invalidSize = !(size == 16 || size == 24 || size == 32);
        if (invalidSize) {
            Object[] objArr = {Integer.valueOf(size)};
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", objArr));
        }
        _primaryField = size;
    }

    /**
     * Runs the runner held in _primaryField with the other three slots as its input, options and
     * output; any StepException propagates.
     */
    @Override
    public void execute() throws StepException {
        ((StepRunner) ((RunnerHolder) _primaryField).runner).run((StepInput) secondary, (StepOptions) store, (StepOutput) config);
    }

    /**
     * Failures reach the callback instead of being thrown, both when no service is available and
     * when the remote call throws RemoteException.
     */
    public void generateQueryInfo(final QueryInfoGenerationCallback queryInfoGenerationCallback) {
        Context context = (Context) _primaryField;
        ClockFactories service = getService(context);
        if (service == null) {
            queryInfoGenerationCallback.onFailure("Internal Error, query info generator is null.");
            return;
        }
        com.app.core.remote.DynamicWrapper wrapper = new com.app.core.remote.DynamicWrapper(context);
        zzdx requestConfiguration = (zzdx) store;
        zzl requestParcel = null;
        // Without a request configuration, a default request parcel stamped with the current time
        // is built; otherwise the parcel is derived from the context and that configuration.
        if (requestConfiguration == null) {
            zzm builder = new zzm();
            builder.zzg(System.currentTimeMillis());
            requestParcel = builder.zza();
        } else {
            requestParcel = zzp.zza.zza(context, requestConfiguration);
        }

        String name = ((AdFormat) secondary).name();
        String str = (String) config;

        zzcbk queryRequest = new zzcbk(str, name, (String) null, requestParcel);
        try {
            service.requestQueryInfo(wrapper, queryRequest, new QueryInfoCallbackAdapter(queryInfoGenerationCallback));
        } catch (RemoteException unused) {
            queryInfoGenerationCallback.onFailure("Internal Error.");
        }
    }

    /**
     * Sets the tag size to 16 in store, a slot that buildParams requires to be non-null.
     */
    public void resetTagSize() {
        store = Integer.valueOf(16);
    }

    /**
     * Returns false when the caller should send the request now and true when the request is
     * parked behind one already in flight. The first request for a key records the key with a null
     * list; later ones are marked "waiting-for-response" and appended. For example, with A then B
     * on one key, A gets false and B gets true, leaving [B] for resend to release.
     */
    public boolean enqueueRequest(NetworkRequest request) {
        synchronized (this) {
            String cacheKey = request.getCacheKey();
            if (!((HashMap) _primaryField).containsKey(cacheKey)) {
                ((HashMap) _primaryField).put(cacheKey, null);
                synchronized (request.lock) {
                    request.listener = this;
                }
                if (RequestLog.enabled) {
                    RequestLog.verbose("new request, sending to network %s", cacheKey);
                }
                return false;
            }
            List<NetworkRequest> waiting = (List) ((HashMap) _primaryField).get(cacheKey);
            // A null list means only the first request is in flight, so the list is created on the
            // first duplicate.
            if (waiting == null) {
                waiting = new ArrayList<>();
            }
            request.addMarker("waiting-for-response");
            waiting.add(request);
            ((HashMap) _primaryField).put(cacheKey, waiting);
            if (RequestLog.enabled) {
                RequestLog.verbose("Request for cacheKey=%s is in flight, putting on hold.", cacheKey);
            }
            return true;
        }
    }

    /**
     * Checks run in the order key size, IV size, variant, tag size, and the exception names the
     * first one unset; with both variant and tag unset the message is "Variant is not set". The
     * CipherParameters receive the key size, IV size and variant.
     */
    public CipherParameters buildParams() throws GeneralSecurityException {
        Integer num = (Integer) _primaryField;
        if (num == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if (((Integer) secondary) == null) {
            throw new GeneralSecurityException("IV size is not set");
        }
        AesVariant variant = (AesVariant) config;
        if (variant != null) {
            if (((Integer) store) != null) {
                int intValue = num.intValue();
                int intValue2 = ((Integer) secondary).intValue();
                ((Integer) store).intValue();
                return new CipherParameters(intValue, intValue2, variant);
            }
            throw new GeneralSecurityException("Tag size is not set");
        }
        throw new GeneralSecurityException("Variant is not set");
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the throwable propagates with its own
        // type; the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
