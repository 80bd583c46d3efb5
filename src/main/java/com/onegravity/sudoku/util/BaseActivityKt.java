/*
 * Applies the theme and orientation preferences, inflates a root container and binds a router to
 * it through a LifecycleHandler, then lets callers replace the root screen with setRootController.
 * The error logger, settings, ads, provider lifecycle proxy and cloud sync manager are each built
 * in the constructor from a ComponentInjector and read with getValue() where used. onCreate must
 * run before setRootController or onBackPressed, because only onCreate assigns router. Activity
 * results go first to the provider lifecycle proxy and back presses first to the router. Items on
 * the sync manager's resultQueue that pass FinishedSyncPredicate reach a subscriber registered in
 * onCreate.
 */
package com.onegravity.sudoku.util;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.core.platform2.ActionWrapper;
import com.a.a.ads.AdsMarker;
import com.a.a.topics2.TopicListener;
import com.soltevik.app.screen.ScreenOrientation;
import com.app.resources.LayoutId;
import com.app.resources.StyleId;
import com.di.modules.ComponentInjector;
import com.di.modules.Logger2;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.a.a.cloudoperation.SyncManager;
import com.app.tasks.ActionRunnable;
import com.app.sudoku.util.ActivityCallback;
import com.app.sudoku.util.AppUtils;
import com.app.sudoku.util.BaseFragment;
import com.a.a.startscreen.FinishedSyncPredicate;
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.bluelinelabs.conductor.internal.LifecycleHandler;
import com.onegravity.sudoku.cloudsync.provider.ProviderLifecycleProxy;
import com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerImpl;
import com.onegravity.sudoku.util.ads.BannerAdsImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.NoSuchElementException;
import io.reactivex.disposables.CompositeDisposable;
import com.jakewharton.rxrelay2.PublishRelay;

public class BaseActivityKt extends AppCompatActivity implements com.a.a.D8.a {

    /**
     * Null until onCreate assigns it, so setRootController and onBackPressed depend on onCreate
     * having run.
     */
    public com.a.a.u1.a router;

    public boolean ready;

    /**
     * True between onResume and onPause.
     */
    public boolean resumed;

    public final com.a.a.z7.i routerProvider;

    public final com.a.a.z7.d errorLogger;

    public final com.a.a.z7.d settingsProvider;

    public final com.a.a.z7.d adsManager;

    public final com.a.a.z7.d providerLifecycle;

    public final com.a.a.z7.d cloudSyncManager;

    public final CompositeDisposable disposables;

    public static final int NO_FLAGS = 0;

    public BaseActivityKt() {
        // Each injected dependency gets its own ComponentInjector index over this activity, 3 to
        // 7, while routerProvider is built from a com.a.a.E8.a created with index 0.
        com.a.a.E8.a aVar = new com.a.a.E8.a(this, 0);
        this.routerProvider = new com.a.a.z7.i(aVar);
        this.errorLogger = com.a.a.f6.o.r(new ComponentInjector(this, 3));
        this.settingsProvider = com.a.a.f6.o.r(new ComponentInjector(this, 4));
        this.adsManager = com.a.a.f6.o.r(new ComponentInjector(this, 5));
        this.providerLifecycle = com.a.a.f6.o.r(new ComponentInjector(this, 6));
        this.cloudSyncManager = com.a.a.f6.o.r(new ComponentInjector(this, 7));
        this.disposables = new CompositeDisposable();
    }

    public final void applyTheme() {
        int i3;
        MediaPlayer clickPlayer = AppUtils.clickPlayer;
        // This is the theme the intent was started with. A missing extra gives null, which never
        // equals the stored theme, so that case also posts the runnable.
        String str = getIntent().getStringExtra("_oldTheme_");
        if (!Prefs.getString(PrefKey.THEME).equals(str)) {
            Intent intent = getIntent();
            runOnUiThread(new ActionRunnable(4, this, intent));
        }
        // Any THEME value other than "dark" selects the light style, including unknown values.
        setTheme(Intrinsics.areEqual(Prefs.getString(PrefKey.THEME), "dark") ? StyleId.Theme_Dark : StyleId.Theme_Light);
        // resolve the injected settings
        settingsProvider.getValue();
        PrefKey setting = PrefKey.SCREEN_ORIENTATION;
        // The enum's code is used as the requested orientation and is only requested when it
        // differs, so calls from every onResume don't re-request an unchanged orientation.
        i3 = ((ScreenOrientation) Prefs.getEnum(setting)).code;
        if (getRequestedOrientation() != i3) {
            setRequestedOrientation(i3);
        }
    }

    public final void setRootController(BaseFragment baseFragmentKt, boolean z3) {
        String str;
        String simpleName;
        // When z3 is false, the call returns early if the transaction that com.a.a.A7.k.P returns
        // for router.c() already has this fragment's simple class name as its tag. For example,
        // setting a SettingsFragment root twice keeps the first one. A NoSuchElementException or
        // IllegalStateException from that lookup counts as no tag, so the root is set.
        if (!z3) {
            com.a.a.u1.a aVar = this.router;
            try {
                com.a.a.u1.n routerTransaction = (com.a.a.u1.n) com.a.a.A7.k.P(aVar.c());
                str = routerTransaction.b;
            } catch (NoSuchElementException unused) {
                str = null;
            } catch (IllegalStateException unused2) {
                str = null;
            }
            if (Intrinsics.areEqual(str, baseFragmentKt.getClass().getSimpleName())) {
                return;
            }
        }
        try {
            // The tag is the fragment's simple class name, which is what the early-return check
            // above compares. Each setter is guarded by the e flag and throws once the transaction
            // has been added to a router.
            com.a.a.u1.n routerTransaction2 = new com.a.a.u1.n(baseFragmentKt, null, null, null, false, -1);
            simpleName = baseFragmentKt.getClass().getSimpleName();
            if (routerTransaction2.e) {
                throw new RuntimeException(Intrinsics.stringPlus(com.a.a.u1.n.class.getSimpleName(), "s can not be modified after being added to a Router."));
            }
            routerTransaction2.b = simpleName;
            com.a.a.v1.d dVar = new com.a.a.v1.d();
            if (routerTransaction2.e) {
                throw new RuntimeException(Intrinsics.stringPlus(com.a.a.u1.n.class.getSimpleName(), "s can not be modified after being added to a Router."));
            }
            routerTransaction2.c = dVar;
            com.a.a.v1.d dVar2 = new com.a.a.v1.d();
            if (routerTransaction2.e) {
                throw new RuntimeException(Intrinsics.stringPlus(com.a.a.u1.n.class.getSimpleName(), "s can not be modified after being added to a Router."));
            }
            routerTransaction2.d = dVar2;
            com.a.a.u1.a aVar2 = this.router;
            com.a.a.f6.o.i();
            // The new transaction is passed as a one-element list together with its a() value.
            aVar2.B(Collections.singletonList(routerTransaction2), routerTransaction2.a());
        } catch (IllegalStateException e3) {
            // resolve the injected logger
            errorLogger.getValue();
            // An IllegalStateException from building or installing the root is logged, and the
            // activity is finished.
            Logger2.logException("Can't setRootController", e3);
            finish();
        }
    }

    @Override
    public final com.a.a.R8.a c() {
        // Implements c() from com.a.a.D8.a by returning routerProvider's value.
        return (com.a.a.R8.a) this.routerProvider.getValue();
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public final void onActivityResult(int i3, int i4, Intent intent) {
        // The proxy gets the result first; super.onActivityResult runs only when
        // dispatchActivityResult returns false.
        if (!((ProviderLifecycleProxy) providerLifecycle.getValue()).dispatchActivityResult(this, i3, i4, intent)) {
            super.onActivityResult(i3, i4, intent);
        }
    }

    @Override // android.app.Activity
    public final void onBackPressed() {
        com.a.a.u1.a aVar = this.router;
        // Platform back handling runs only when router.i() returns false.
        if (!aVar.i()) {
            super.onBackPressed();
        }
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        // AppUtils.applyTheme runs before super.onCreate. The activity's own applyTheme follows,
        // still before the root layout is inflated, so the inflated views pick up the selected
        // style.
        AppUtils.applyTheme(this);
        super.onCreate(bundle);
        TopicListener cloudSyncManager2 = (TopicListener) cloudSyncManager.getValue();
        androidx.lifecycle.a lifecycle = this.n_2;
        ((CloudSyncManagerImpl) cloudSyncManager2).attachLifecycle(lifecycle);
        applyTheme();
        View inflate = getLayoutInflater().inflate(LayoutId.root_layout, null, false);
        // A null inflation result ends onCreate with NullPointerException("rootView"). Otherwise
        // the root must be a ChangeHandlerFrameLayout or the cast fails.
        if (inflate != null) {
            ChangeHandlerFrameLayout changeHandlerFrameLayout = (ChangeHandlerFrameLayout) inflate;
            setContentView(changeHandlerFrameLayout);
            com.a.a.f6.o.i();
            // The handler is looked up first in the static map t, keyed by activity, then by the
            // "LifecycleHandler" tag in the framework fragment manager, and is created and added
            // only when both miss. The l flag limits lifecycle-callback registration and map
            // insertion to once per handler.
            HashMap hashMap = LifecycleHandler.t;
            LifecycleHandler bVar = (LifecycleHandler) hashMap.get(this);
            if (bVar == null && (bVar = (LifecycleHandler) getFragmentManager().findFragmentByTag("LifecycleHandler")) != null) {
                bVar.k = this;
                if (!bVar.l) {
                    bVar.l = true;
                    getApplication().registerActivityLifecycleCallbacks(bVar);
                    hashMap.put(this, bVar);
                }
            }
            if (bVar == null) {
                bVar = new LifecycleHandler();
                getFragmentManager().beginTransaction().add(bVar, "LifecycleHandler").commit();
            }
            bVar.k = this;
            if (!bVar.l) {
                bVar.l = true;
                getApplication().registerActivityLifecycleCallbacks(bVar);
                hashMap.put(this, bVar);
            }
            HashMap hashMap2 = bVar.s;
            // Routers are kept per container view id in the handler's map s, so an existing router
            // is reused and only re-bound with H.
            com.a.a.u1.a aVar = (com.a.a.u1.a) hashMap2.get(changeHandlerFrameLayout.getId());
            if (aVar == null) {
                aVar = new com.a.a.u1.a();
                aVar.H(bVar, changeHandlerFrameLayout);
                if (bundle != null) {
                    // A new router restores state from the saved bundle under
                    // "LifecycleHandler.routerState" plus the view id, or plus 0 when h_2 is null.
                    // For a container id of 42 the key is LifecycleHandler.routerState42.
                    StringBuilder sb = new StringBuilder("LifecycleHandler.routerState");
                    View view = aVar.h_2;
                    Bundle bundle2 = bundle.getBundle(sb.append(view != null ? view.getId() : 0).toString());
                    if (bundle2 != null) {
                        aVar.z(bundle2);
                    }
                }
                hashMap2.put(changeHandlerFrameLayout.getId(), aVar);
            } else {
                aVar.H(bVar, changeHandlerFrameLayout);
            }
            aVar.y();
            this.router = aVar;
            ProviderLifecycleProxy providerLifecycleProxy = (ProviderLifecycleProxy) providerLifecycle.getValue();
            // The proxy is given this activity and then added as an observer of the same lifecycle
            // the cloud sync manager was attached to above.
            providerLifecycleProxy.activity = this;
            lifecycle.a(providerLifecycleProxy);
            SyncManager syncManagerImpl = (SyncManager) ((CloudSyncManagerImpl) cloudSyncManager.getValue()).syncQueue;
            PublishRelay publishSubject = syncManagerImpl.resultQueue;
            FinishedSyncPredicate dVar = FinishedSyncPredicate.INSTANCE;
            // Items passing FinishedSyncPredicate reach ActionWrapper(13, this) on the scheduler
            // from com.a.a.a7.c.a(). Errors go to ActivityCallback(this, 1), and subscription
            // triggers ActivityCallback(this, 0).
            publishSubject.doOnSubscribe(new ActivityCallback(this, 0)).filter(dVar).observeOn(com.a.a.a7.c.a()).subscribe(new ActionWrapper(13, this), new ActivityCallback(this, 1));
            return;
        }
        throw new NullPointerException("rootView");
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown. A disposed CompositeDisposable also disposes
        // anything added to it later.
        this.disposables.dispose();
    }

    @Override // android.app.Activity
    public final void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
        this.resumed = true;
        // Re-running applyTheme on each resume picks up theme or orientation preferences changed
        // while the activity was in the background.
        applyTheme();
    }

    @Override // android.app.Activity
    public final void onStart() {
        super.onStart();
        ((BannerAdsImpl) (AdsMarker) adsManager.getValue()).attachToActivity(this, false);
    }
}
