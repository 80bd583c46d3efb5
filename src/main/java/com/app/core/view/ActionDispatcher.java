/*
 * Routes callbacks from many unrelated interfaces to one target object chosen at construction.
 * These include reactive consumers and functions, WebView provider and web-message boundaries, and
 * menu, insets, dismiss, task-completion and content-info callbacks. Each instance carries a fixed
 * kind and an untyped target, and every method casts target to the type it needs. Methods that
 * serve several roles switch on kind, and any value they do not list falls into their default
 * branch. An instance therefore only works through the methods whose casts match its target, and
 * any other call throws ClassCastException. target is public and not final, so it can also be
 * replaced after construction.
 */
package com.app.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.app.core.actionbar.ToolbarActionController;
import com.a.a.auth.AuthProvider;
import com.a.a.auth.DefaultProviderSession;
import com.a.a.auth.ProviderSession;
import com.a.a.auth.SignInSession;
import com.a.a.auth.SignOutAllSession;
import com.a.a.auth.SignOutSession;
import com.app.core.authstate.AuthStatePublisher;
import com.app.core.viewmodel.CloudSyncViewModel;
import com.app.core.viewmodel.ProviderStatus;
import com.app.core.authstate.SignedInState;
import com.app.core.authstate.SignedOutState;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import com.app.core.platform2.ActionWrapper;
import com.app.core.callbacks.PeerFactory;
import kotlin.jvm.internal.Intrinsics;
import com.app.core.collections.EmptyCollection;
import com.app.core.continuation.ResumableTask;
import com.app.core.crashsettings.CrashSettings;
import com.app.core.crashsettings.SettingsParser;
import com.app.core.defaults.DefaultSettingsParser;
import com.app.core.json.EncoderConfig;
import com.app.core.encoding.JsonEncoder;
import com.app.core.errors.UnknownStatusException;
import com.app.core.files.FileStore;
import com.a.a.importer.ImportedFolder;
import com.a.a.resources.MultiTypeHolder;
import com.app.core.io.IoUtils;
import com.app.core.menu.MenuBase;
import com.app.core.menu.MenuCallback;
import com.app.core.menuhost.MenuProviderEntry;
import com.app.core.messages.PurchaseResult;
import com.app.core.provider.ProviderType;
import com.app.core.results.Results;
import com.app.core.retry.RetryPolicy;
import com.a.a.session.AdFlags;
import com.app.core.session.AdLog;
import com.a.a.session.AdSession;
import com.a.a.session.ConfigurableEntry;
import com.a.a.session.ContentInfoHelper;
import com.a.a.session.InputListener;
import com.a.a.session.IterableHolder;
import com.a.a.session.SignalEventSink;
import com.a.a.settings.Prefs;
import com.a.a.settings.PrefKey;
import com.app.core.settingsjson.SettingsJsonParser;
import com.app.core.store.NullStore;
import com.soltevik.app.cloudsync.CloudSyncManager;
import com.app.core.tasks.FontQuery;
import com.app.core.tasks.FontQueryImpl;
import com.app.core.tasks.TaskCompletionListener;
import com.app.core.time.Durations;
import com.app.core.webkit.PortWrapper;
import com.app.core.webkit.ResultSink;
import com.app.webkit.JsReplyProxyHolder;
import com.app.core.webkitcompat.WebFeatures;
import com.app.webkit.WebViewProviderFactory;
import com.app.core.widget.MenuItemClickListener;
import com.app.core.widget.MenuPresenterCallback;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.zzj;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaj;
import com.google.android.gms.ads.nonagon.signalgeneration.zzax;
import com.google.android.gms.ads.nonagon.signalgeneration.zzp;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionDispatcher implements ContentInfoSink, Consumer, Function, ConfigurableEntry, ResultSink, WebMessageListenerBoundaryInterface, WebViewProviderFactory, InputListener, TaskCompletionListener, MenuCallback, SettingsTransform, MenuPresenterCallback {
    /**
     * Set once per instance. The multi-role methods compare it only against 2, 3, 6 and 19 and
     * send every other value to their default branch, so an unexpected kind takes the default path
     * instead of failing.
     */
    public final int kind;
    /**
     * Receiver of every call, cast by each method to its own expected type. The int-only
     * constructor leaves it null for kinds other than 15, 17, 21, 22 and 24. In that case methods
     * that dereference it throw, while hideKeyboard and requestFocusView treat null as nothing to
     * do.
     */
    public Object target;

    /**
     * Builds the target a kind needs up front. Kind 15 gets the NullStore instance that apply's
     * default branch expects, 17 a RetryPolicy using the default delay in minutes, 21 a copy of
     * the stored highlight-digit set, 22 an empty LinkedHashSet, and 24 the ArrayList that
     * addFolder appends to.
     */
    public ActionDispatcher(int i) {
        this.kind = i;
        switch (i) {
            case 15:
                this.target = NullStore.INSTANCE;
                return;
            case 17:
                TimeUnit timeUnit = TimeUnit.MINUTES;
                Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
                this.target = new RetryPolicy(Durations.defaultDelay, timeUnit);
                return;
            case 21:
                // Copying into a new LinkedHashSet keeps the elements' iteration order, and later
                // changes to this set leave the collection Prefs returned untouched.
                this.target = new LinkedHashSet(Prefs.getStringSet(PrefKey.HIGHLIGHT_SELECTED_DIGIT_NEW));
                return;
            case 22:
                this.target = new LinkedHashSet();
                return;
            case 24:
                this.target = new ArrayList();
                return;
            default:
                return;
        }
    }

    /**
     * Accepts a target of any type, so the caller has to match it to what the chosen kind's
     * methods cast to. For example, kind 2 needs an AuthStatePublisher and kind 3 a
     * CloudSyncViewModel.
     */
    public ActionDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 0 instance for setExtras, setLinkUri, setFlags and buildContentInfo. All four cast
     * target to ContentInfo.Builder, so they work only if ContentInfoHelper.create returns such a
     * builder.
     */
    public ActionDispatcher(ClipData clipData, int i) {
        this.kind = 0;
        this.target = ContentInfoHelper.create(clipData, i);
    }

    /**
     * Kind 7 instance whose target is the settings cache file inside the store's directory, which
     * readCachedSettings casts back to File and reads.
     */
    public ActionDispatcher(FileStore fileStore) {
        this.kind = 7;
        this.target = new File((File) fileStore.directory, "com.crashlytics.settings.json");
    }

    @Override
    public void onReady(Object obj) {
        zzax initResult = (zzax) obj;
        zzm.zze("Initialized webview successfully for SDKCore.");
        // The event and the flag change below happen only while signalInitTracking is on. Setting
        // L to true matters because onInitializeFailed retries only while L is false, so a success
        // recorded here blocks any later retry.
        if (((Boolean) zzba.zzc().a(AdFlags.signalInitTracking)).booleanValue()) {
            Pair[] pairArr = new Pair[5];
            zzaj signalGenerator = (zzaj) this.target;
            SignalEventSink signalEventSink = signalGenerator.u;
            pairArr[0] = new Pair("se", "query_g");
            pairArr[1] = new Pair("ad_format", AdFormat.BANNER.name());
            pairArr[2] = new Pair("rtype", Integer.toString(6));
            pairArr[3] = new Pair("scar", "true");
            // sgi_rn carries the current value of M, the counter that onInitializeFailed
            // increments each time it evaluates its retry budget.
            pairArr[4] = new Pair("sgi_rn", Integer.toString(signalGenerator.M.get()));
            zzp.zzd(signalEventSink, null, "sgs", pairArr);
            signalGenerator.L.set(true);
        }
    }

    @Override
    public void accept(Object obj) throws Exception {
        switch (this.kind) {
            case 2:
                // Kind 2 turns a provider session into an auth state event. Default and sign-out
                // sessions publish SignedOutState, and a sign-in session publishes SignedInState
                // with its label, or an empty label when it is null. A sign-out-all session
                // publishes nothing, and any other session type throws UnknownStatusException.
                ProviderSession providerSession = (ProviderSession) obj;
                Intrinsics.checkNotNullParameter(providerSession, "it");
                boolean isDefault = providerSession instanceof DefaultProviderSession;
                AuthStatePublisher publisher = (AuthStatePublisher) this.target;
                if (isDefault || (providerSession instanceof SignOutSession)) {
                    publisher.events.accept(SignedOutState.INSTANCE);
                    return;
                } else if (providerSession instanceof SignInSession) {
                    String str = providerSession.label;
                    if (str == null) {
                        str = "";
                    }
                    publisher.events.accept(new SignedInState(str));
                    return;
                } else if (providerSession instanceof SignOutAllSession) {
                    return;
                } else {
                    throw new UnknownStatusException();
                }
            default:
                // Every other kind treats the value as an error. A null error throws
                // NullPointerException with "error is null"; otherwise the error is wrapped as an
                // onError Notification and passed to the target Consumer as an ordinary value.
                Throwable th = (Throwable) obj;
                Objects.requireNonNull(th, "error is null");
                ((Consumer) this.target).accept(io.reactivex.Notification.createOnError(th));
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 3:
                // Kind 3 reports a provider type's sign-in status. The status is true only when
                // the manager returns a provider and that provider's signedIn flag is set, so a
                // type with no provider yields false instead of throwing.
                ProviderType providerType = (ProviderType) obj;
                Intrinsics.checkNotNullParameter(providerType, "type");
                AuthProvider provider = ((CloudSyncManager) ((CloudSyncViewModel) this.target).manager).getProvider(providerType);
                return new ProviderStatus(providerType, provider != null && provider.signedIn.get());
            default:
                // The default branch expects an (error, retry count) pair, requires a non-null
                // NullStore target as kind 15 provides, and returns the count unchanged. For
                // example, [e, 3] returns 3, while a three-element array throws
                // IllegalArgumentException with "Array of size 2 expected but got 3".
                Object[] objArr = (Object[]) obj;
                if (objArr.length == 2) {
                    Object obj2 = objArr[0];
                    Object obj3 = objArr[1];
                    Objects.requireNonNull((NullStore) this.target);
                    Throwable th = (Throwable) obj2;
                    Integer num = (Integer) obj3;
                    Intrinsics.checkNotNullParameter(th, "<unused var>");
                    Intrinsics.checkNotNullParameter(num, "retryCount");
                    return num;
                }
                throw new IllegalArgumentException("Array of size 2 expected but got " + objArr.length);
        }
    }

    /**
     * Passes r.d the milliseconds elapsed since j, reading j as a System.currentTimeMillis start
     * time. A j of now minus 250 gives 250.
     */
    @Override
    public void recordDuration(int i, long j) {
        ((zzj) this.target).r.d(i, System.currentTimeMillis() - j);
    }

    @Override
    public boolean onViewDismissed(View view) {
        boolean z;
        switch (this.kind) {
            case 6:
                // Kind 6 calls c(i, true) on the target pager with i one below the dismissed
                // view's n, but only when the pager's B is set. It returns true either way, so the
                // dismiss counts as handled even when nothing moves.
                ViewPager2 viewPager2 = (ViewPager2) view;
                int i = viewPager2.n - 1;
                ViewPager2 viewPager22 = (ViewPager2) ((PagerHolder) this.target).pager;
                if (viewPager22.B) {
                    viewPager22.c(i, true);
                }
                return true;
            default:
                // Default branch: when s(view) accepts the view, the view is slid a full width
                // aside and made transparent, and b, if set, is told to hide it. If s rejects the
                // view, nothing changes and false is returned.
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
                if (swipeDismissBehavior.s(view)) {
                    WeakHashMap weakHashMap = ViewCompat.a;
                    boolean isRtl = view.getLayoutDirection() == 1;
                    int swipeDirection = swipeDismissBehavior.e;
                    // e of 0 under right-to-left layout, or e of 1 under left-to-right, moves the
                    // view left; every other combination moves it right. A 300-pixel view is
                    // offset by -300 or +300.
                    if ((swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl)) {
                        view.offsetLeftAndRight(-view.getWidth());
                    } else {
                        view.offsetLeftAndRight(view.getWidth());
                    }
                    view.setAlpha(0.0f);
                    ActionWrapper dismissListener = swipeDismissBehavior.b;
                    if (dismissListener != null) {
                        dismissListener.hideView(view);
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
        }
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // Wraps the raw object from the target factory in a typed boundary proxy via
        // LazyFactory.wrap. getDropDataProvider and getStatics follow the same pattern.
        return (WebViewProviderBoundaryInterface) LazyFactory.wrap(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
    }

    @Override
    public ContentPayload buildContentInfo() {
        // Builds from the kind 0 builder at the moment of the call, so setExtras, setLinkUri and
        // setFlags have to run first for their values to be included.
        return new ContentPayload(new MultiTypeHolder(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public String[] getFeatureNames() {
        // Passes through the target factory's own feature list, unlike getSupportedFeatures, which
        // ignores target.
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        Objects.requireNonNull(appBarLayout);
        // The insets are kept only when the app bar fits system windows; otherwise null is stored.
        // The stored value, drawing flag and layout request change only when that value differs,
        // so repeated identical insets cause no extra layout pass.
        WindowInsetsCompat windowInsetsCompat2 = null;
        WeakHashMap weakHashMap = ViewCompat.a;
        if (appBarLayout.getFitsSystemWindows()) {
            windowInsetsCompat2 = windowInsetsCompat;
        }
        if (!Objects.equals(appBarLayout.q, windowInsetsCompat2)) {
            appBarLayout.q = windowInsetsCompat2;
            // Drawing stays enabled only when F is set and f() is positive.
            appBarLayout.setWillNotDraw(!(appBarLayout.F != null && appBarLayout.f() > 0));
            appBarLayout.requestLayout();
        }
        return windowInsetsCompat;
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public DropDataContentProviderBoundaryInterface getDropDataProvider() {
        return (DropDataContentProviderBoundaryInterface) LazyFactory.wrap(DropDataContentProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getDropDataProvider());
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) LazyFactory.wrap(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    @Override
    public String[] getSupportedFeatures() {
        // Fixed list, independent of target and of getFeatureNames.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Appends a folder with no entries to the kind 24 list, and rejects a null name before adding
     * anything. A repeated name is appended again because the target is a plain list.
     */
    public void addFolder(int i, String str) {
        Intrinsics.checkNotNullParameter(str, "folderName");
        ((ArrayList) this.target).add(new ImportedFolder(str, i, EmptyCollection.INSTANCE));
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public boolean onMenuItemSelected(MenuBase menuBase, MenuItem menuItem) {
        switch (this.kind) {
            // Kind 19 never claims a selection, leaving it to other handlers.
            case 19:
                return false;
            default:
                boolean handled = false;
                // Default branch: the K callback is cast to ActionDispatcher and its target to
                // Toolbar. With no K set, the selection is reported as unhandled.
                MenuPresenterCallback presenterCallback = ((ActionMenuView) this.target).K;
                if (presenterCallback != null) {
                    Toolbar toolbar = (Toolbar) ((ActionDispatcher) presenterCallback).target;
                    boolean consumed = false;
                    // Providers in Q.n are asked in order, and the first that returns true ends
                    // the search. Iterating a CopyOnWriteArrayList reads a snapshot, so providers
                    // added or removed during the loop do not disturb it.
                    Iterator it = ((CopyOnWriteArrayList) toolbar.Q.n).iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (((MenuProviderEntry) it.next()).provider.onItemSelected(menuItem)) {
                                consumed = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    // S gets the item only when no provider consumed it; with no S the item stays
                    // unhandled.
                    if (!consumed) {
                        MenuItemClickListener onMenuItemClickListener = toolbar.S;
                        if (onMenuItemClickListener != null) {
                            consumed = onMenuItemClickListener.onMenuItemClick(menuItem);
                        } else {
                            consumed = false;
                        }
                    }
                    if (consumed) {
                        handled = true;
                    }
                    return handled;
                }
                return false;
        }
    }

    public String serialize(Object obj) {
        // Encodes into an in-memory writer using the target's encoder settings. finish and flush
        // run only after encode succeeds, and an IOException is swallowed, so the text written
        // before the failure is what gets returned.
        StringWriter stringWriter = new StringWriter();
        try {
            EncoderConfig config = (EncoderConfig) this.target;
            JsonEncoder encoder = new JsonEncoder(stringWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls);
            encoder.encode(obj);
            encoder.finish();
            encoder.writer.flush();
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    @Override
    public void setFlags(int i) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.target, i);
    }

    public void hideKeyboard() {
        // Hides the soft keyboard for the window identified by the view's window token; a null
        // target does nothing.
        View view = (View) this.target;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public CrashSettings parseSettings(JSONObject jSONObject) throws JSONException {
        SettingsParser parser;
        // A missing settings_version makes getInt throw JSONException to the caller. Only version
        // 3 gets SettingsJsonParser; any other value, for example 2, logs an error and falls back
        // to DefaultSettingsParser. Both parsers receive the target as their first argument.
        int i = jSONObject.getInt("settings_version");
        if (i != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + i + ". Using default settings values.", null);
            parser = new DefaultSettingsParser();
        } else {
            parser = new SettingsJsonParser();
        }
        return parser.parse((SettingsJsonParser) this.target, jSONObject);
    }

    @Override
    public void onMenuChanged(MenuBase menuBase) {
        switch (this.kind) {
            case 19:
                // Kind 19 informs the window callback. If the decor's menu is showing, it reports
                // the panel closed. Otherwise it reports the menu opened only when onPreparePanel
                // returns true, and does nothing when that returns false.
                ToolbarActionController controller = (ToolbarActionController) this.target;
                boolean showing = controller.decor.widget.isMenuShowing();
                Window.Callback callback = controller.windowCallback;
                if (showing) {
                    callback.onPanelClosed(108, menuBase);
                    return;
                } else if (callback.onPreparePanel(0, null, menuBase)) {
                    callback.onMenuOpened(108, menuBase);
                    return;
                } else {
                    return;
                }
            default:
                // Default branch forwards the change to F when one is set and otherwise drops it.
                MenuCallback menuCallback = ((ActionMenuView) this.target).F;
                if (menuCallback != null) {
                    menuCallback.onMenuChanged(menuBase);
                    return;
                }
                return;
        }
    }

    @Override
    public void onComplete(FontQuery query) {
        // An exception takes priority: it resumes the task with a failure without looking at the
        // cancelled flag. Without an exception, a cancelled query cancels the task with a null
        // cause, and any other query resumes it with the result.
        Exception exception = query.getException();
        if (exception == null) {
            boolean cancelled = ((FontQueryImpl) query).cancelled;
            ResumableTask task = (ResumableTask) this.target;
            if (cancelled) {
                task.cancel(null);
            } else {
                task.resumeWith(query.getResult());
            }
            return;
        }
        ((ResumableTask) this.target).resumeWith(Results.failure(exception));
    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean isMainFrame, InvocationHandler invocationHandler2) {
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) LazyFactory.wrap(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        // One PortWrapper per port delivered with the message, so the array is empty when no ports
        // were sent.
        PortWrapper[] portWrappers = new PortWrapper[ports.length];
        for (int i = 0; i < ports.length; i++) {
            PortWrapper portWrapper = new PortWrapper(10);
            portWrapper.port = (WebMessagePortBoundaryInterface) LazyFactory.wrap(WebMessagePortBoundaryInterface.class, ports[i]);
            portWrappers[i] = portWrapper;
        }
        PurchaseResult message = null;
        // With the payload feature, type 0 is read as a string and type 1 as an array buffer. Any
        // other type leaves message null, and the call returns without acting. Without the
        // feature, the message's getData value is used.
        if (WebFeatures.payloadFeature.isSupported()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) LazyFactory.wrap(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type != 0) {
                if (type == 1) {
                    message = new PurchaseResult(webMessagePayloadBoundaryInterface.getAsArrayBuffer());
                }
            } else {
                message = new PurchaseResult(webMessagePayloadBoundaryInterface.getAsString());
            }
        } else {
            message = new PurchaseResult(webMessageBoundaryInterface.getData());
        }
        if (message != null) {
            IsomorphicObjectBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface) LazyFactory.wrap(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            JsReplyProxyHolder replyProxyHolder = (JsReplyProxyHolder) replyProxy.getOrCreatePeer(new PeerFactory(1, replyProxy));
            IterableHolder iterableHolder = (IterableHolder) this.target;
            // The target has to be a non-null holder whose host keeps the map of sessions by id.
            Objects.requireNonNull(iterableHolder);
            int dataType = message.type;
            // Only string data is handled, and it must hold a string method and data.adSessionId.
            // For example, {"method":"finishSession","data":{"adSessionId":"s1"}} finishes s1 and
            // removes it from the map. An unknown id or any other method is ignored, and malformed
            // JSON is logged and dropped.
            if (dataType == 0) {
                String str = message.data;
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    String method = jSONObject.getString("method");
                    String adSessionId = jSONObject.getJSONObject("data").getString("adSessionId");
                    boolean equals = method.equals("startSession");
                    SessionHost sessionHost = (SessionHost) iterableHolder.host;
                    if (equals) {
                        SessionHost.startSession(sessionHost, adSessionId);
                        return;
                    } else if (method.equals("finishSession")) {
                        AdSession adSession = (AdSession) ((HashMap) sessionHost.sessions).get(adSessionId);
                        if (adSession != null) {
                            adSession.finish();
                            ((HashMap) sessionHost.sessions).remove(adSessionId);
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                } catch (JSONException e2) {
                    AdLog.error("Error parsing JS message in JavaScriptSessionService.", e2);
                    return;
                }
            } else {
                // Non-string data throws IllegalStateException that names ArrayBuffer for type 1
                // and Unknown for any other type.
                String typeName = dataType != 1 ? "Unknown" : "ArrayBuffer";
                throw new IllegalStateException("Wrong data accessor type detected. " + typeName + " expected, but got " + "String");
            }
        }
    }

    public JSONObject readCachedSettings() {
        FileInputStream fileInputStream = null;
        JSONObject jSONObject = null;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        // Returns null for a missing file. Otherwise it returns the parsed contents, or null when
        // reading or parsing throws, because the exception is only logged and jSONObject is still
        // null.
        try {
            File file = (File) this.target;
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
            fileInputStream = new FileInputStream(file);
            jSONObject = new JSONObject(IoUtils.readFully(fileInputStream));
        } catch (Exception e2) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e2);
        } finally {
            IoUtils.closeQuietly(fileInputStream, "Error while closing settings cache file.");
        }
        return jSONObject;
    }

    /**
     * Like recordDuration, sends the milliseconds elapsed since j, here to r.g, with str as its
     * last argument.
     */
    @Override
    public void recordEvent(int i, String str, long j) {
        ((zzj) this.target).r.g(i, System.currentTimeMillis() - j, null, null, str);
    }

    public void requestFocusView() {
        View findFocus;
        View view = (View) this.target;
        if (view != null) {
            // A text-editing view, or one in edit mode, takes focus itself. Otherwise the view
            // already focused in the same root is used, and if none is focused, the root is
            // searched for a fixed id.
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
                findFocus = view;
            } else {
                findFocus = view.getRootView().findFocus();
            }
            if (findFocus == null) {
                findFocus = view.getRootView().findViewById(16908290);
            }
            // Posting runs the runnable later on the chosen view's queue rather than inside this
            // call, and happens only when that view's window has focus.
            if (findFocus != null && findFocus.hasWindowFocus()) {
                findFocus.post(new ViewRunnable(0, findFocus));
            }
        }
    }

    @Override
    public void onInitializeFailed(Throwable th) {
        zzu.zzo().h("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
        // The sgf event, carrying the exception message as its reason, is emitted on every failure
        // whether or not tracking is on.
        Pair[] pairArr = new Pair[6];
        zzaj signalGenerator = (zzaj) this.target;
        SignalEventSink signalEventSink = signalGenerator.u;
        pairArr[0] = new Pair("sgf_reason", th.getMessage());
        pairArr[1] = new Pair("se", "query_g");
        pairArr[2] = new Pair("ad_format", AdFormat.BANNER.name());
        pairArr[3] = new Pair("rtype", Integer.toString(6));
        pairArr[4] = new Pair("scar", "true");
        pairArr[5] = new Pair("sgi_rn", Integer.toString(signalGenerator.M.get()));
        zzp.zzd(signalEventSink, null, "sgf", pairArr);
        zzm.zzh("Failed to initialize webview for loading SDKCore. ", th);
        // Retry the initialization while the retry budget allows it
        if (((Boolean) zzba.zzc().a(AdFlags.signalInitTracking)).booleanValue() && !signalGenerator.L.get() && signalGenerator.M.getAndIncrement() < ((Integer) zzba.zzc().a(AdFlags.signalInitMaxRetries)).intValue()) {
            // Short-circuiting means M is incremented only when the flag is on and L is false.
            // getAndIncrement compares the old value: with M at 0 and a maximum of 2, the first
            // two failures retry, and the third stops with M at 3.
            signalGenerator.w1();
        }
    }
}
