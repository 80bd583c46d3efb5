/*
 * Collects many unrelated callback implementations in one class. The int kind chosen at
 * construction decides which role an instance plays, and target holds the object that role reads
 * or updates. Methods shared by several roles, such as onApplyWindowInsets, accept and toString,
 * switch on kind, while most others cast target straight to the one type they need, so calling a
 * method on an instance built for another role can throw ClassCastException. Roles cover window
 * inset handling for views, cloud sync and purchase events, scheduling configuration, app set ID
 * task retries, reflective field writes, OAuth token checks and uncaught exception handling.
 */
package com.a.a.resources;

import android.content.ClipData;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.core.anim.ViewAnimator;
import com.app.core.api.StatusException;
import com.app.core.appset.AppSetIdStore;
import com.app.core.billing.PurchaseRecord;
import com.app.core.charset.TextCharsets;
import com.app.core.checks.NullChecks;
import com.a.a.cloudoperation.CloudOperation;
import com.a.a.cloudoperation.CloudOperationEvent;
import com.a.a.cloudoperation.LoadTask;
import com.a.a.cloudoperation.StrategyTask;
import com.a.a.cloudoperation.SyncState;
import com.app.core.common.Defaults;
import com.app.core.common.TimeSource;
import com.app.core.connection.HttpCall;
import com.app.core.crash.CrashController;
import com.app.core.crash.TaskAwaiter;
import com.app.core.crash.UncaughtExceptionTask;
import com.app.core.cloudsetup.SudokuRepository;
import com.app.core.errors.UnknownStatusException;
import com.app.core.functions.Consumer;
import com.app.core.graphics.InsetValues;
import com.app.core.http.ContentType;
import com.app.core.http.HttpBody;
import com.app.core.http.HttpClient;
import com.app.core.http.RequestBuilder;
import com.app.core.inject.ContextProvider;
import kotlin.io.CloseableKt;
import com.app.core.json.JsonTokenReader;
import com.app.core.menu.MenuBase;
import com.app.core.menu.MenuCallback;
import com.di.modules.Logger2;
import com.di.modules.PreferencesSettings;
import com.app.core.net.HttpRequest;
import com.app.core.priority.SchedulePriority;
import com.app.core.provider.ProviderType;
import com.app.core.purchase.PurchaseState;
import com.app.core.purchase.PurchaseStates;
import kotlin.reflect.KProperty;
import com.app.core.reporting.SettingsSource;
import com.app.core.scheduling.PriorityConfig;
import com.app.core.scheduling.ScheduleFlag;
import com.app.core.scheduling.SchedulingConfig;
import com.a.a.auth.AuthProvider;
import com.a.a.auth.DefaultProviderSession;
import com.a.a.auth.ProviderSession;
import com.a.a.auth.SignInSession;
import com.a.a.auth.SignOutAllSession;
import com.a.a.auth.SignOutSession;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.a.a.text.FontCallback;
import com.torvelia.tasks.StartupAction;
import com.app.core.drive.DriveStorageProvider;
import com.app.core.stream.ByteSource;
import com.soltevik.app.cloudsync.CloudSyncManager;
import com.app.core.taskutil.TaskUtils;
import com.app.core.tasks.CallableTask;
import com.app.core.tasks.TaskImpl;
import com.app.core.tasks.TaskResult;
import com.app.sudoku.util.NtpClient;
import com.a.a.topics2.TopicPair;
import com.app.core.util.HttpUtil;
import com.app.core.view.ActionDispatcher;
import com.app.core.view.ContentInfoWrapper;
import com.app.core.view.InsetsControllerImpl;
import com.app.core.view.InsetsSnapshot;
import com.app.core.view.InsetsSnapshotImpl;
import com.app.core.view.SettingsTransform;
import com.app.core.view.ViewRegistry;
import com.app.core.widget.Factory;
import com.app.core.widget.FontManager;
import com.app.core.widget.PaddingState;
import com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerLifecycle;
import com.onegravity.sudoku.util.ActivityContext;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.navigationrail.NavigationRailView;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MultiTypeHolder implements Consumer, FontCallback, SettingsTransform, MenuCallback, Factory, io.reactivex.functions.Consumer, CallableTask, ContextProvider, ContentInfoWrapper, com.app.shared.progress.ProgressListener {
    // selects which of the implemented roles this instance serves
    public final int kind;
    /**
     * Object the current role operates on, cast per method; the int-only constructor leaves it
     * null, so methods that dereference it then throw NullPointerException.
     */
    public Object target;

    /**
     * No-argument form selects kind 21 and starts target at Defaults.EMPTY_CONSUMER instead of
     * null.
     */
    public MultiTypeHolder() {
        this.kind = 21;
        Object emptyConsumer = Defaults.EMPTY_CONSUMER;
        this.target = emptyConsumer;
    }

    public MultiTypeHolder(int i) {
        this.kind = i;
    }

    /**
     * General form: the caller picks the kind and must supply a target whose type matches the
     * casts made for that kind.
     */
    public MultiTypeHolder(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public MultiTypeHolder(ContentInfo contentInfo) {
        this.kind = 28;
        // Dereferences contentInfo so a null argument fails here with NullPointerException rather
        // than at a later delegate call.
        contentInfo.getClass();
        this.target = contentInfo;
    }

    public MultiTypeHolder(View view) {
        this.kind = 29;
        // On API level 30 and above the view is wrapped in an InsetsControllerImpl; older levels
        // get an ActionDispatcher, so target's runtime type depends on the device.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerImpl insetsController = new InsetsControllerImpl(1, view);
            insetsController.view = view;
            this.target = insetsController;
        } else {
            this.target = new ActionDispatcher(1, view);
        }
    }

    /**
     * Also kind 29, but passes null for the view and stores the given WindowInsetsController in
     * the implementation's controller field instead.
     */
    public MultiTypeHolder(WindowInsetsController windowInsetsController) {
        this.kind = 29;
        InsetsControllerImpl insetsController = new InsetsControllerImpl(1, null);
        insetsController.controller = windowInsetsController;
        this.target = insetsController;
    }

    /**
     * Kind 5 backs toString, getProductIds and getPurchaseState, which all read the record's json.
     */
    public MultiTypeHolder(PurchaseRecord purchase) {
        this.kind = 5;
        NullChecks.requireParam(purchase, "purchase");
        this.target = purchase;
    }

    public MultiTypeHolder(Field field) {
        this.kind = 4;
        this.target = field;
        // Opened once here so setFieldValue can write non-public fields without the language
        // access check on each call.
        field.setAccessible(true);
    }

    /**
     * These four ContentInfo members assume kind 28; target is the wrapped platform ContentInfo
     * and each call forwards to it or returns it.
     */
    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    /**
     * Kind 7 handles a scrim frame layout, kind 9 a coordinator layout, and every other kind
     * treats target as a ViewAnimator.
     */
    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        boolean z = true;
        int i = 0;
        switch (this.kind) {
            case 7:
                ScrimInsetsFrameLayout scrimInsetsFrameLayout = (ScrimInsetsFrameLayout) this.target;
                // The inset rectangle is allocated lazily on the first dispatch and reused on
                // later ones.
                if (scrimInsetsFrameLayout.l_2 == null) {
                    scrimInsetsFrameLayout.l_2 = new Rect();
                }
                Rect rect = scrimInsetsFrameLayout.l_2;
                int left = insets.left();
                int top = insets.top();
                rect.set(left, top, insets.right(), insets.bottom());
                scrimInsetsFrameLayout.a(insets);
                InsetsSnapshotImpl impl = insets.impl;
                // Drawing is switched off when system insets equal InsetValues.NONE or k is null;
                // the method then returns the consumed form of the insets rather than the
                // original.
                scrimInsetsFrameLayout.setWillNotDraw(impl.systemInsets().equals(InsetValues.NONE) || scrimInsetsFrameLayout.k == null);
                WeakHashMap weakHashMap = ViewRegistry.cache;
                scrimInsetsFrameLayout.postInvalidateOnAnimation();
                return impl.consumed();
            case 9:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                // A repeated dispatch of equal insets is a no-op: the same insets come back
                // without touching fields or layout.
                if (!Objects.equals(coordinatorLayout.x, insets)) {
                    coordinatorLayout.x = insets;
                    // y records whether there is a top inset; willNotDraw becomes true only when
                    // there is no top inset and no background. Example: top 48 gives y true and
                    // willNotDraw false.
                    boolean z2 = insets.top() > 0;
                    coordinatorLayout.y = z2;
                    if (z2 || coordinatorLayout.getBackground() != null) {
                        z = false;
                    }
                    coordinatorLayout.setWillNotDraw(z);
                    InsetsSnapshotImpl impl2 = insets.impl;
                    if (!impl2.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (; i < childCount; i++) {
                            View childAt = coordinatorLayout.getChildAt(i);
                            WeakHashMap weakHashMap2 = ViewRegistry.cache;
                            if (childAt.getFitsSystemWindows()
                                    && ((androidx.coordinatorlayout.widget.c) childAt.getLayoutParams()).a_2 != null
                                    && impl2.isConsumed()) {
                                break;
                            }
                        }
                    }
                    // Layout is requested only when the insets changed, and after x and y are
                    // updated so the next pass sees the new values.
                    coordinatorLayout.requestLayout();
                }
                return insets;
            default:
                // Only bottom, left and right insets are copied onto the animator; this branch
                // ignores the top inset, then updatePadding applies the stored values.
                ViewAnimator viewAnimator = (ViewAnimator) this.target;
                viewAnimator.bottomInset = insets.bottom();
                viewAnimator.leftInset = insets.left();
                viewAnimator.rightInset = insets.right();
                viewAnimator.updatePadding();
                return insets;
        }
    }

    @Override
    public void accept(Object obj) throws IOException {
        // Dispatches on kind: 12 forwards a startup action, 13 checks its string and touches the
        // logger, 17 applies a provider session to cloud sync, 22 and the default branch log a
        // throwable, 23 records completion times.
        switch (this.kind) {
            case 12:
                StartupAction startupAction = (StartupAction) obj;
                NullChecks.requireParam(startupAction, "state");
                ((ActivityContext) this.target).accept(startupAction);
                return;
            case 13:
                NullChecks.requireParam((String) obj, "it");
                ((DriveStorageProvider) this.target).logger.getClass();
                return;
            case 17:
                // Default and sign-out sessions keep their facade's type, sign-out-all and sign-in
                // sessions map to NONE, and any other session class throws UnknownStatusException
                // before any state changes.
                ProviderSession providerSession = (ProviderSession) obj;
                NullChecks.requireParam(providerSession, "it");
                CloudSyncManager cloudSyncManager = (CloudSyncManager) this.target;
                cloudSyncManager.getClass();
                ProviderType providerType;
                if ((providerSession instanceof DefaultProviderSession) || (providerSession instanceof SignOutSession)) {
                    providerType = providerSession.facade.getType();
                } else if (providerSession instanceof SignOutAllSession) {
                    providerType = ProviderType.NONE;
                } else if (providerSession instanceof SignInSession) {
                    providerType = ProviderType.NONE;
                } else {
                    throw new UnknownStatusException();
                }
                // The new type is stored first, then the provider lookup and preference write run,
                // and only after both is the session forwarded to events.
                Object property = CloudSyncManager.delegates[0];
                cloudSyncManager.activeProviderState.setValue(property, providerType);
                AuthProvider authProvider = (AuthProvider) cloudSyncManager.providersByType.get(cloudSyncManager.getActivePro());
                ((PreferencesSettings) cloudSyncManager.settings).getClass();
                // Persists the provider type's enum name, or null when providersByType has no
                // entry for the active type.
                Prefs.putString(PrefKey.CLOUD_SYNC_PROVIDER_ACTIVE, authProvider != null ? authProvider.getType().name() : null, true);
                cloudSyncManager.events.accept(providerSession);
                return;
            case 22:
                Throwable th = (Throwable) obj;
                NullChecks.requireParam(th, "it");
                TopicPair topicPair = (TopicPair) this.target;
                topicPair.logger.getClass();
                Logger2.logException("error while processing provider events", th);
                return;
            case 23:
                CloudOperationEvent cloudOperationEvent = (CloudOperationEvent) obj;
                NullChecks.requireParam(cloudOperationEvent, "it");
                // Only finished operations count; the two instanceof checks are independent, so an
                // operation matching both types updates both timestamps and one matching neither
                // changes nothing.
                if (cloudOperationEvent.status == SyncState.Finished) {
                    CloudOperation operation = cloudOperationEvent.operation;
                    CloudSyncManagerLifecycle lifecycle = (CloudSyncManagerLifecycle) this.target;
                    if (operation instanceof StrategyTask) {
                        lifecycle.lastMergeTime = NtpClient.elapsedSinceSync();
                    }
                    if (operation instanceof LoadTask) {
                        lifecycle.lastSettingsTime = NtpClient.elapsedSinceSync();
                    }
                }
                return;
            default:
                // Every kind not listed above lands here and expects a Throwable argument and a
                // SudokuRepository target.
                Throwable th2 = (Throwable) obj;
                NullChecks.requireParam(th2, "it");
                ((SudokuRepository) this.target).getLogger().getClass();
                Logger2.logError("error processing view model events");
                return;
        }
    }

    @Override
    public Object get() {
        // Builds a fresh SchedulingConfig on each call, taking the clock from the ContextProvider
        // held in target.
        TimeSource clock = (TimeSource) ((ContextProvider) this.target).get();
        HashMap hashMap = new HashMap();
        SchedulePriority priority = SchedulePriority.DEFAULT;
        Collections.emptySet();
        // DEFAULT and HIGHEST share 86400000 as the second value and differ in the first (30000
        // versus 1000); VERY_LOW uses 86400000 for both and also carries ScheduleFlag.DEVICE_IDLE.
        hashMap.put(priority, new PriorityConfig(30000L, 86400000L, Collections.emptySet()));
        SchedulePriority priority2 = SchedulePriority.HIGHEST;
        Collections.emptySet();
        hashMap.put(priority2, new PriorityConfig(1000L, 86400000L, Collections.emptySet()));
        SchedulePriority priority3 = SchedulePriority.VERY_LOW;
        Collections.emptySet();
        hashMap.put(priority3, new PriorityConfig(86400000L, 86400000L, Collections.unmodifiableSet(new HashSet(Arrays.asList(ScheduleFlag.DEVICE_IDLE)))));
        Objects.requireNonNull(clock, "missing required property: clock");
        // Exactly three keys are inserted, so this passes only while SchedulePriority has at most
        // three constants; with a fourth constant every call throws IllegalStateException.
        if (hashMap.keySet().size() < SchedulePriority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap();
        return new SchedulingConfig(clock, hashMap);
    }

    /**
     * The collapsed padding getters return the button's K and L fields as they are; getWidth below
     * adds both.
     */
    @Override
    public int getCollapsedPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.target).K;
    }

    @Override
    public int getCollapsedPaddingStart() {
        return ((ExtendedFloatingActionButton) this.target).L;
    }

    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton) this.target).getMeasuredHeight();
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so both dimensions wrap their content
        // regardless of target.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    @Override
    public int getWidth() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.target;
        // Subtracts the even part of j() minus u from the measured width, then adds both collapsed
        // paddings. Example: width 200, j() 57 and u 24 give 33 / 2 * 2 = 32 by integer division,
        // so the result is 168 + K + L.
        return extendedFloatingActionButton.getMeasuredWidth() - (extendedFloatingActionButton.j() - extendedFloatingActionButton.u) / 2 * 2 + extendedFloatingActionButton.K + extendedFloatingActionButton.L;
    }

    @Override
    public Object then(TaskResult task) {
        AppSetIdStore appSetIdStore = (AppSetIdStore) this.target;
        // Successful and canceled tasks pass through unchanged; only failures are examined, and
        // the cast requires the task to be a TaskImpl at that point.
        if (!task.isSuccessful() && !((TaskImpl) task).canceled) {
            Exception e = task.getException();
            if (e instanceof StatusException) {
                int statusCode = ((StatusException) e).status.statusCode;
                // Codes 43001, 43002, 43003 and 17 retry through the AppSetIdStore in secondValue;
                // 43000 swaps in a generic failure that is returned at the end; 15 returns a
                // timeout failure at once; any other code, or a failure that is not a
                // StatusException, returns the original task.
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if (statusCode == 43000) {
                        task = TaskUtils.failed(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    } else if (statusCode == 15) {
                        return TaskUtils.failed(new Exception("The operation to get app set ID timed out. Please try again later."));
                    }
                } else {
                    // The fallback store's task replaces this one and is returned without further
                    // checks.
                    task = ((AppSetIdStore) appSetIdStore.secondValue).fetchAppSetIdInfo();
                }
            }
        }
        return task;
    }

    @Override
    public InsetsSnapshot applyNavRailInsets(View view, InsetsSnapshot insets, PaddingState paddingState) {
        NavigationRailView navigationRailView = (NavigationRailView) this.target;
        // When non-null, r and s override the view's fitsSystemWindows for top and bottom padding
        // respectively; when null the view's own flag decides.
        Boolean bool = navigationRailView.r;
        boolean booleanValue = bool != null ? bool.booleanValue() : navigationRailView.getFitsSystemWindows();
        InsetsSnapshotImpl impl = insets.impl;
        if (booleanValue) {
            // Adds to the padding already in paddingState rather than replacing it, mutating that
            // object in place.
            paddingState.top += impl.insetsOf(7).top;
        }
        Boolean bool2 = navigationRailView.s;
        if (bool2 != null ? bool2.booleanValue() : navigationRailView.getFitsSystemWindows()) {
            paddingState.bottom += impl.insetsOf(7).bottom;
        }
        WeakHashMap weakHashMap = ViewRegistry.cache;
        // Layout direction 1 is right-to-left, where the start edge is on the right, so the right
        // inset is used. Example: left-to-right with left inset 24 and start 8 gives start 32.
        boolean z = view.getLayoutDirection() == 1;
        int b = insets.left();
        int c = insets.right();
        int i = paddingState.start;
        if (z) {
            b = c;
        }
        paddingState.start = i + b;
        // end passes through untouched; only start, top and bottom absorb insets.
        view.setPaddingRelative(paddingState.start, paddingState.top, paddingState.end, paddingState.bottom);
        return insets;
    }

    @Override
    public boolean onNavigationItemSelected(MenuBase menuBase, MenuItem menuItem) {
        ((NavigationView) this.target).getClass();
        // Returns false, so the selection is reported as not handled.
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBase menuBase) {
    }

    @Override
    public void onTypefaceLoaded(Typeface face) {
        FontManager fontManager = (FontManager) this.target;
        // The manager refreshes, with false passed in, only when updateTypeface reports true.
        if (fontManager.updateTypeface(face)) {
            fontManager.refresh(false);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                // Kind 5 summary lists product IDs, the purchase state name, the raw JSON and the
                // token.
                String productIds = String.valueOf(getProductIds());
                String name = getPurchaseState().name();
                PurchaseRecord purchase = (PurchaseRecord) this.target;
                String originalJson = purchase.originalJson;
                NullChecks.requireValue(originalJson, "getOriginalJson(...)");
                JSONObject jSONObject = purchase.json;
                // Prefers the "token" key and falls back to "purchaseToken"; optString returns an
                // empty string when neither exists.
                String optString = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                NullChecks.requireValue(optString, "getPurchaseToken(...)");
                return "products = " + productIds + ", state = " + name + ", json = " + originalJson + ", token = " + optString;
            case 28:
                // Kind 28 embeds the platform ContentInfo's own string form.
                return "ContentInfoCompat{" + (ContentInfo) this.target + "}";
            default:
                return super.toString();
        }
    }

    public void setFieldValue(Object obj, Object obj2) {
        try {
            ((Field) this.target).set(obj, obj2);
        } catch (IllegalAccessException e) {
            // Converted to an unchecked AssertionError so callers need no checked handling.
            throw new AssertionError(e);
        }
    }

    public ArrayList getProductIds() {
        ArrayList arrayList = new ArrayList();
        JSONObject jSONObject = ((PurchaseRecord) this.target).json;
        // "productIds" wins over "productId". If it exists but is not an array, optJSONArray gives
        // null and the list stays empty without looking at "productId"; with neither key the list
        // is empty.
        if (jSONObject.has("productIds")) {
            JSONArray optJSONArray = jSONObject.optJSONArray("productIds");
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    arrayList.add(optJSONArray.optString(i));
                }
            }
        } else if (jSONObject.has("productId")) {
            arrayList.add(jSONObject.optString("productId"));
        }
        return arrayList;
    }

    public PurchaseState getPurchaseState() {
        // A missing purchaseState defaults to 1; any value other than 4 maps to code 1 and exactly
        // 4 maps to code 2. Example: {"purchaseState":4} gives code 2, {} gives code 1.
        int code = ((PurchaseRecord) this.target).json.optInt("purchaseState", 1) != 4 ? 1 : 2;
        List states = PurchaseStates.ALL;
        // Linear search over the PurchaseState constants by code, returning UNSPECIFIED if none
        // matches.
        for (PurchaseState state : PurchaseState.values()) {
            if (state.code == code) {
                return state;
            }
        }
        return PurchaseState.UNSPECIFIED;
    }

    public boolean verifyOAuthToken(String str) throws EOFException, UnsupportedEncodingException, KeyManagementException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException {
        try {
            // The token is URL-encoded as UTF-8 and sent as the access_token query parameter of
            // the token info URL.
            String url = com.app.core.cloud.CloudHosts.tokenInfoUrl() + "?access_token=" + URLEncoder.encode(str, "UTF-8");
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url(url);
            HttpRequest request = requestBuilder.build();
            HttpClient client = new HttpClient();
            HttpBody body = new HttpCall(client, request).execute().body;
            String str2;
            if (body != null) {
                ByteSource source = body.source();
                try {
                    ContentType contentType = body.contentType();
                    Charset charset;
                    // The charset comes from the response Content-Type, falling back to
                    // TextCharsets.DEFAULT when the header is missing; bomAwareCharset then
                    // receives the source to choose the final charset.
                    if (contentType == null) {
                        charset = null;
                    } else {
                        charset = contentType.charset(TextCharsets.DEFAULT);
                    }
                    str2 = source.readString(HttpUtil.bomAwareCharset(source, charset == null ? TextCharsets.DEFAULT : charset));
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(source, th);
                    }
                }
                CloseableKt.closeFinally(source, null);
            } else {
                // A missing body is parsed as an empty string.
                str2 = "";
            }
            StringReader stringReader = new StringReader(str2);
            JsonTokenReader reader = new JsonTokenReader(stringReader);
            // Absent keys keep these defaults: expiresIn -1 and the strings null, so a response
            // without expires_in never validates.
            long expiresIn = -1L;
            String issuedTo = null;
            String error = null;
            String errorDescription = null;
            try {
                reader.beginObject();
                while (true) {
                    int peeked = reader.peeked;
                    if (peeked == 0) {
                        peeked = reader.doPeek();
                    }
                    // The loop reads names until the peeked code is one of these three, then
                    // closes the object.
                    if (peeked == 2 || peeked == 4 || peeked == 17) {
                        reader.endObject();
                        break;
                    }
                    String name = reader.nextName();
                    if (name != null) {
                        // Known keys consume their value and continue; scope and audience are read
                        // and discarded. Unknown names, and a null name, fall through to skipValue
                        // so the reader stays aligned on the next name.
                        switch (name) {
                            case "expires_in":
                                expiresIn = reader.nextLong();
                                continue;
                            case "error_description":
                                errorDescription = reader.nextString();
                                continue;
                            case "error":
                                error = reader.nextString();
                                continue;
                            case "scope":
                                reader.nextString();
                                continue;
                            case "issued_to":
                                issuedTo = reader.nextString();
                                continue;
                            case "audience":
                                reader.nextString();
                                continue;
                            default:
                                break;
                        }
                    }
                    reader.skipValue();
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(reader, th);
                }
            }
            Logger2 logger2 = (Logger2) this.target;
            boolean valid;
            try {
                // Valid only when issued_to equals the client ID string here and expires_in is
                // positive; otherwise the collected fields, including any error text, are logged
                // and false is returned. Example: a matching issued_to with expires_in 0 is
                // invalid.
                if (issuedTo != null && issuedTo.equals("YOUR_OAUTH_CLIENT_ID.apps.googleusercontent.com") && expiresIn > 0L) {
                    logger2.getClass();
                    valid = true;
                } else {
                    logger2.logInfo("OAuth token is INVALID!, error = " + error + ", error desc = " + errorDescription + ", issued_to = " + issuedTo
                            + ", expires_in = " + expiresIn);
                    valid = false;
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(reader, th);
                }
            }
            // Closes the reader once after a normal parse; the failure paths above close it with
            // the throwable.
            CloseableKt.closeFinally(reader, null);
            return valid;
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves through sneakyThrow as is instead of being
            // wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    public void handleUncaughtException(SettingsSource settingsSource, Thread thread, Throwable th) {
        CrashController crashController = (CrashController) this.target;
        // Locking crashController serializes handling, so concurrent uncaught exceptions are
        // processed one after another, each waiting for its own task.
        synchronized (crashController) {
            String str = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
            // Level 3 is Log.DEBUG; the message string is built even when that level is not
            // loggable.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            // The report work runs on crashController's worker with the timestamp taken just
            // before submission, and this thread blocks in TaskAwaiter.await until it completes.
            TaskImpl task = crashController.worker.submit(new UncaughtExceptionTask(crashController, currentTimeMillis, th, thread, settingsSource));
            try {
                TaskAwaiter.await(task);
            } catch (TimeoutException unused) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the original throwable propagates as is;
        // the RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
