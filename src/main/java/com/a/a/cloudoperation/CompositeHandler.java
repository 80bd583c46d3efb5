/*
 * Multi-role adapter whose behaviour depends on which constructor built it. Owner and delegate
 * hold role-specific collaborators that each method casts to the type it expects, so a method only
 * works on an instance built for its role. Roles include turning cloud-operation statuses into
 * events on a SyncManager result queue and driving the provider-selection screen. Others forward
 * Rx SingleObserver and action-mode callbacks, read and write a preference database, send billing
 * log messages, parse settings responses, wrap a messenger binder and relay native-ad callbacks.
 * The static helpers need no instance.
 */
package com.a.a.cloudoperation;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.a.a.O2.hb;
import com.a.a.O2.r5;
import com.a.a.O2.s0;
import com.a.a.T4.t;
import com.a.a.T4.u;
import com.a.a.W.H;
import com.a.a.W.V;
import com.a.a.W.a0;
import com.a.a.Z2.B0;
import com.a.a.Z2.D;
import com.a.a.Z2.E0;
import com.a.a.Z2.L0;
import com.a.a.Z2.P0;
import com.a.a.j.z;
import com.a.a.t1.r;
import com.app.core.chooser.NoProviderSelectedFragment;
import com.app.core.cloudsetup.SudokuRepository;
import com.app.core.chooser.SelectedProviderFragment;
import com.app.core.layout.LayoutHolder;
import com.app.ui.NewMenuHintLayoutListener;
import com.app.core.selection.ProviderSelected;
import com.app.core.selection.ProviderSelectionError;
import com.app.core.selection.ProviderSelectionState;
import com.app.core.selection.ProviderSelectionStates;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.android.gms.cloudmessaging.zzd;
import com.onegravity.sudoku.application.SudokuApplicationBase;

import java.util.HashMap;
import java.util.Objects;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class CompositeHandler implements io.reactivex.functions.Consumer, com.a.a.j3.g, CustomEventNativeListener, com.a.a.o.a, io.reactivex.SingleObserver, r {
    /**
     * Only accept reads it: 0 maps operation statuses to events, and any other value handles
     * provider-selection states.
     */
    public final int kind;
    public final Object owner;
    /**
     * Unlike owner this is not final, so showNewMenuHint reads whatever popup it holds at call
     * time.
     */
    public Object delegate;
    // the crash controller that AppSetIdStore's report-sending branch reads
    public Object controller;

    /**
     * Kind 13 gets a fresh SparseIntArray as delegate. Every other kind leaves delegate null and
     * uses the application context as owner.
     */
    public CompositeHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                {
                    com.a.a.r2.c availability = com.a.a.r2.c.d;
                    this.delegate = new SparseIntArray();
                    this.owner = availability;
                    break;
                }
            default:
                {
                    this.owner = SudokuApplicationBase.getAppContext();
                }
        }

    }

    public CompositeHandler(int kind, Object delegate, Object owner) {
        this.kind = kind;
        this.delegate = delegate;
        this.owner = owner;
    }

    /**
     * The boolean is ignored; this form takes owner before delegate, the reverse of the
     * three-argument constructor.
     */
    public CompositeHandler(int kind, Object owner, Object delegate, boolean ignored) {
        this.kind = kind;
        this.owner = owner;
        this.delegate = delegate;
    }

    /**
     * Billing-logger role (kind 11). Any throwable while obtaining the PLAY_BILLING_LIBRARY
     * transport only sets the holder's k flag, so construction does not fail here.
     */
    public CompositeHandler(Context context, L0 logContext) {
        this.kind = 11;
        s0 transportHolder = new s0();

        try {
            com.a.a.M1.r.b(context);
            transportHolder.l = com.a.a.M1.r.a().c(com.a.a.K1.a.e)
                    .a("PLAY_BILLING_LIBRARY", new com.a.a.J1.c("proto"), new com.a.a.Y5.l());
        } catch (Throwable e) {
            transportHolder.k = true;
        }

        this.owner = transportHolder;
        this.delegate = logContext;
    }

    /**
     * Messenger role (kind 9). An android.os.IMessenger binder is wrapped as a Messenger in
     * delegate, and an IMessengerCompat binder is wrapped in owner. Any other descriptor is logged
     * and throws RemoteException, so exactly one field is non-null afterwards.
     */
    public CompositeHandler(IBinder binder) throws RemoteException {
        this.kind = 9;
        String descriptor = binder.getInterfaceDescriptor();
        if (Objects.equals(descriptor, "android.os.IMessenger")) {
            this.delegate = new Messenger(binder);
            this.owner = null;
        } else {
            if (!Objects.equals(descriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient",
                        "Invalid interface descriptor: ".concat(String.valueOf(descriptor)));
                throw new RemoteException();
            }

            this.owner = new zzd(binder);
            this.delegate = null;
        }

    }

    /**
     * Database role (kind 8). getLongPreference and insertInTransaction use delegate as the
     * database, and owner is built from that same database.
     */
    public CompositeHandler(com.a.a.L0.h database) {
        this.kind = 8;
        this.delegate = database;
        this.owner = new com.a.a.o1.b(database, 1);
    }

    public CompositeHandler(String value, com.a.a.I2.a source, com.a.a.Q3.f extra) {
        this.kind = 10;
        this.owner = value;
        this.delegate = source;
    }

    /**
     * Settings-response role (kind 3). The url must be non-null; it is kept in delegate and quoted
     * in parseSettingsResponse's log lines.
     */
    public CompositeHandler(String url, com.a.a.Y5.i requestFactory) {
        this.kind = 3;
        if (url == null) {
            throw new IllegalArgumentException("url must not be null.");
        } else {
            this.owner = requestFactory;
            this.delegate = url;
        }
    }

    /**
     * Every header goes through putHeader, so a null settings value is left out rather than sent.
     */
    public static void addSettingsHeaders(com.a.a.C4.j request, hb settings) {
        putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", settings.a);
        putHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        putHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "19.0.2");
        putHeader(request, "Accept", "application/json");
        putHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", (String) settings.c);
        putHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", (String) settings.d);
        putHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", (String) settings.e);
        putHeader(request, "X-CRASHLYTICS-INSTALLATION-ID", ((t) (u) settings.f).c().a);
    }

    /**
     * A non-null value overwrites any earlier value stored under the same key.
     */
    public static void putHeader(com.a.a.C4.j request, String key, String value) {
        if (value != null) {
            ((HashMap) request.m).put(key, value);
        }

    }

    /**
     * build_version, display_version and source are always put, with source formatted in decimal,
     * so 3 becomes "3". Instance is added only when TextUtils.isEmpty is false, which excludes
     * both null and "".
     */
    public static HashMap buildReportParams(hb settings) {
        HashMap params = new HashMap<>();
        params.put("build_version", (String) settings.i);
        params.put("display_version", (String) settings.h);
        params.put("source", Integer.toString(settings.b));
        String instance = (String) settings.g;
        if (!TextUtils.isEmpty(instance)) {
            params.put("instance", instance);
        }

        return params;
    }

    /**
     * True when the device has no permanent menu key; with one, it is true only if PrefKey.G0 is
     * set.
     */
    public static boolean shouldShowMenuHint() {
        return !ViewConfiguration.get(SudokuApplicationBase.getAppContext()).hasPermanentMenuKey()
                || Prefs.getBoolean(PrefKey.G0);
    }

    @Override
    public final boolean a(com.a.a.o.b mode, Menu menu) {
        ViewGroup group = ((z) this.owner).L;
        WeakHashMap animatorMap = V.a;
        H.c(group);
        // The result comes only from the wrapped callback; the owner's L group is passed to H.c
        // first.
        return ((com.a.a.o.a) this.delegate).a(mode, menu);
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                {
                    Labeled status = (Labeled) value;
                    Intrinsics.checkNotNullParameter(status, "it");
                    // IDLE produces no event. STARTED, FINISHED and FAILED each push one
                    // CloudOperationEvent onto the manager's resultQueue, with the matching
                    // SyncState and the operation held in owner.
                    if (!status.equals(OperationStatuses.IDLE)) {
                        boolean started = status.equals(OperationStatuses.STARTED);
                        CloudOperation operation = (CloudOperation) this.owner;
                        SyncManager manager = (SyncManager) this.delegate;
                        if (started) {
                            manager.resultQueue.accept(new CloudOperationEvent(SyncState.Started, operation));
                        } else if (status.equals(OperationStatuses.FINISHED)) {
                            manager.resultQueue.accept(new CloudOperationEvent(SyncState.Finished, operation));
                        } else {
                            if (!status.equals(OperationStatuses.FAILED)) {
                                // Any other status throws, matching an exhaustive Kotlin when.
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            manager.resultQueue.accept(new CloudOperationEvent(SyncState.Failed, operation));
                        }
                    }
                    return;
                }
            default:
                {
                    ProviderSelectionState state = (ProviderSelectionState) value;
                    Intrinsics.checkNotNullParameter(state, "it");
                    // NO_PROVIDER navigates to NoProviderSelectedFragment, and LOADING clears the
                    // error flag and turns loading on. ProviderSelected clears both and opens
                    // SelectedProviderFragment. ProviderSelectionError sets the error flag and
                    // shows its message on the owner's layout.
                    boolean noProvider = state.equals(ProviderSelectionStates.NO_PROVIDER);
                    SudokuRepository controller = (SudokuRepository) this.delegate;
                    if (noProvider) {
                        controller.navigate(new NoProviderSelectedFragment());
                    } else if (state.equals(ProviderSelectionStates.LOADING)) {
                        controller.setErrorShown(false);
                        controller.setLoading(true);
                    } else if (state instanceof ProviderSelected) {
                        controller.setErrorShown(false);
                        controller.setLoading(false);
                        Bundle args = new Bundle();
                        // The provider in the bundle comes from the controller's selectedProvider,
                        // not from the ProviderSelected state.
                        args.putSerializable("SELECTED_PROVIDER", controller.selectedProvider);
                        controller.navigate(new SelectedProviderFragment(args));
                    } else {
                        if (!(state instanceof ProviderSelectionError)) {
                            // Any other state type throws.
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        controller.setErrorShown(true);
                        controller.setLoading(false);
                        // -1 is the short snackbar duration
                        com.a.a.T3.i.h((RelativeLayout) ((LayoutHolder) this.owner).layout,
                                ((ProviderSelectionError) state).message, -1).i();
                    }
                    return;
                }
        }

    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        ((io.reactivex.SingleObserver) this.delegate).onSubscribe(disposable);
    }

    @Override
    public final boolean c(com.a.a.o.b mode, com.a.a.p.l menu) {
        return ((com.a.a.o.a) this.delegate).c(mode, menu);
    }

    @Override
    public final boolean d(com.a.a.o.b mode, MenuItem item) {
        return ((com.a.a.o.a) this.delegate).d(mode, item);
    }

    /**
     * Returns null when no row has the key or its long_value is NULL. Cursor and query are
     * released in finally even when reading throws.
     */
    public final Long getLongPreference(String key) {
        // One bind argument is declared; SQLite bind indexes start at 1, which is why the key goes
        // to index 1.
        com.a.a.L0.j query = com.a.a.L0.j.a(1, "SELECT long_value FROM Preference where `key`=?");
        query.i(1, key);
        com.a.a.L0.h database = (com.a.a.L0.h) this.delegate;
        database.b();
        Cursor cursor = database.g(query);

        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
            query.j();
        }
    }

    @Override
    public final void i(com.a.a.o.b mode) {
        ((com.a.a.o.a) this.delegate).i(mode);
        z delegate = (z) this.owner;
        if (delegate.G != null) {
            delegate.v.getDecorView().removeCallbacks(delegate.H);
        }

        if (delegate.F != null) {
            a0 running = delegate.I;
            if (running != null) {
                running.b();
            }

            a0 animator = V.a(delegate.F);
            animator.a(0.0F);
            delegate.I = animator;
            animator.d(new com.a.a.j.r(2, this));
        }

        delegate.E = null;
        ViewGroup group = delegate.L;
        WeakHashMap animatorMap = V.a;
        H.c(group);
        delegate.I();
    }

    /**
     * Parses the body only for status 200 to 203, so 201 is parsed while 204 is logged as a
     * failure. A failing status or a body that does not parse yields null, and the log includes
     * the url from delegate.
     */
    public final JSONObject parseSettingsResponse(com.a.a.X4.a response) {
        int code = response.c;
        String message = "Settings response code was: " + code;
        com.a.a.Q4.c logger = com.a.a.Q4.c.a;
        logger.e(message);
        JSONObject object = null;
        String url = (String) this.delegate;
        if (code != 200 && code != 201 && code != 202 && code != 203) {
            String failure = "Settings request failed; (status: " + code + ") from " + url;
            if (logger.b(6)) {
                Log.e("FirebaseCrashlytics", failure, null);
            }
        } else {
            String body = response.b;

            try {
                object = new JSONObject(body);
            } catch (Exception e) {
                logger.f("Failed to parse settings JSON from " + url, e);
                logger.f("Settings response " + body, null);
            }
        }

        return object;
    }

    /**
     * The record goes through owner between c() and f() on the delegate database. h() is reached
     * only if e() returns normally, and f() runs in every case.
     */
    public final void insertInTransaction(com.a.a.o1.c record) {
        com.a.a.L0.h database = (com.a.a.L0.h) this.delegate;
        database.b();
        database.c();

        try {
            ((com.a.a.o1.b) this.owner).e(record);
            database.h();
        } finally {
            database.f();
        }
    }

    /**
     * Does nothing if the hint was already shown, shouldShowMenuHint is false, or delegate holds a
     * popup that is showing. Otherwise it adds a NewMenuHintLayoutListener to the view tree
     * observer, which runs on a later global layout. Each qualifying call adds another listener.
     */
    public final void showNewMenuHint(Activity activity, View view) {
        boolean hintShown = Prefs.getBoolean(PrefKey.NEWMENU_HINT_SHOWN);
        if (shouldShowMenuHint() && !hintShown) {
            PopupWindow popup = (PopupWindow) this.delegate;
            if (popup == null || !popup.isShowing()) {
                view.getViewTreeObserver().addOnGlobalLayoutListener(new NewMenuHintLayoutListener(this, activity, view));
            }
        }

    }

    /**
     * A null setup is ignored. Otherwise a P0 message is built with the log context from delegate
     * plus the setup and handed to owner. Any throwable is logged under BillingLogger and not
     * passed to the caller.
     */
    public final void logBillingSetup(B0 setup) {
        if (setup == null) {
            return;
        }
        try {
            D builder = P0.r();
            L0 logContext = (L0) this.delegate;
            builder.c();
            P0.o((P0) builder.l, logContext);
            builder.c();
            P0.p((P0) builder.l, setup);
            ((s0) this.owner).h((P0) builder.a());
        } catch (Throwable e) {
            com.a.a.Z2.o.f("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Same flow as logBillingSetup, but the message carries the event instead of the setup.
     */
    public final void logBillingEvent(E0 event) {
        if (event == null) {
            return;
        }
        try {
            D builder = P0.r();
            L0 logContext = (L0) this.delegate;
            builder.c();
            P0.o((P0) builder.l, logContext);
            builder.c();
            P0.q((P0) builder.l, event);
            ((s0) this.owner).h((P0) builder.a());
        } catch (Throwable e) {
            com.a.a.Z2.o.f("BillingLogger", "Unable to log.", e);
        }
    }

    @Override
    public final void onAdClicked() {
        zzm.zze("Custom event adapter called onAdClicked.");
        MediationNativeListener listener = (MediationNativeListener) this.owner;
        CustomEventAdapter adapter = (CustomEventAdapter) this.delegate;
    }

    @Override
    public final void onAdClosed() {
        // Logs, then forwards to the mediation listener in owner with the adapter from delegate as
        // source; both onAdFailedToLoad overloads do the same.
        zzm.zze("Custom event adapter called onAdClosed.");
        ((MediationNativeListener) this.owner).onAdClosed((CustomEventAdapter) this.delegate);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        zzm.zze("Custom event adapter called onAdFailedToLoad.");
        ((MediationNativeListener) this.owner).onAdFailedToLoad((CustomEventAdapter) this.delegate, errorCode);
    }

    @Override
    public final void onAdFailedToLoad(AdError error) {
        zzm.zze("Custom event adapter called onAdFailedToLoad.");
        ((MediationNativeListener) this.owner).onAdFailedToLoad((CustomEventAdapter) this.delegate, error);
    }

    @Override
    public final void onAdImpression() {
        zzm.zze("Custom event adapter called onAdImpression.");
        MediationNativeListener listener = (MediationNativeListener) this.owner;
        CustomEventAdapter adapter = (CustomEventAdapter) this.delegate;
    }

    @Override
    public final void onAdLeftApplication() {
        zzm.zze("Custom event adapter called onAdLeftApplication.");
        MediationNativeListener listener = (MediationNativeListener) this.owner;
        CustomEventAdapter adapter = (CustomEventAdapter) this.delegate;
    }

    @Override
    public final void onAdLoaded(UnifiedNativeAdMapper mapper) {
        zzm.zze("Custom event adapter called onAdLoaded.");
        MediationNativeListener listener = (MediationNativeListener) this.owner;
        CustomEventAdapter adapter = (CustomEventAdapter) this.delegate;
    }

    @Override
    public final void onAdOpened() {
        zzm.zze("Custom event adapter called onAdOpened.");
        MediationNativeListener listener = (MediationNativeListener) this.owner;
        CustomEventAdapter adapter = (CustomEventAdapter) this.delegate;
    }

    @Override
    public final void onError(Throwable error) {
        ((io.reactivex.SingleObserver) this.delegate).onError(error);
    }

    /**
     * Runs the owner consumer before passing the value on. If the consumer throws, fatal errors
     * are rethrown by throwIfFatal and others go to onError, so the observer gets either onSuccess
     * or onError, never both.
     */
    @Override
    public final void onSuccess(Object value) {
        io.reactivex.SingleObserver observer = (io.reactivex.SingleObserver) this.delegate;

        try {
            ((io.reactivex.functions.Consumer) this.owner).accept(value);
        } catch (Throwable e) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(e);
            observer.onError(e);
            return;
        }

        observer.onSuccess(value);
    }

    @Override
    public final com.a.a.j3.p q(Object value) {
        Boolean enabled = (Boolean) value;
        // The Boolean goes with this handler into an r5 built with 9 and false. The result is
        // whatever the owner's e returns from q.
        return ((com.a.a.T4.m) this.owner).e.q(new r5(9, this, enabled, false));
    }
}
