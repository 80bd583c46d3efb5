/*
 * A single handler class implements many callback interfaces, and the `kind` value fixed at
 * construction decides which branch each callback takes and how the untyped `primary` and
 * `secondary` slots are cast. Different constructors set up different kinds. Examples are a cached
 * store for kind 0, a layout helper for kind 4, a byte-entry reader for kind 7, a map snapshot for
 * kind 24 and a sparse-array copy for kind 25. The general constructors cover the remaining roles,
 * such as billing events on the start screen, mediation ad callbacks, track selection and
 * transport backend lookup. An instance only works for the calls that match its kind, because a
 * mismatch fails with a ClassCastException at the first cast.
 */
package com.a.a.o2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewDatabase;

import androidx.appcompat.widget.Toolbar;

import com.app.resources.StringIds;
import com.di.modules.Logger2;
import com.a.a.E5.AdFreePurchased;
import com.a.a.E5.BillingError;
import com.a.a.E5.BillingEvent;
import com.a.a.E5.BillingResponse;
import com.a.a.E5.ExtraPuzzlesPurchased;
import com.a.a.E5.PurchasesRevoked;
import com.a.a.E5.PurchasesUpdated;
import com.app.tasks.ActionRunnable;
import com.app.tasks.DbMigrateFragment;
import com.a.a.K0.Y;
import com.a.a.K0.Z;
import com.app.sudoku.util.BaseFragment;
import com.app.dialogs.MessageDialogFragment;
import com.app.dialogs.UpgradeDialog;
import kotlin.jvm.internal.Intrinsics;
import com.a.a.O2.Cu;
import com.a.a.O2.F5;
import com.a.a.O2.Gu;
import com.a.a.O2.H5;
import com.a.a.O2.Hb;
import com.a.a.O2.Hu;
import com.a.a.O2.Hy;
import com.a.a.O2.K7;
import com.a.a.O2.M8;
import com.a.a.O2.Mw;
import com.a.a.O2.Mz;
import com.a.a.O2.Nl;
import com.a.a.O2.P7;
import com.a.a.O2.S0;
import com.a.a.O2.Sy;
import com.a.a.O2.Ub;
import com.a.a.O2.Vb;
import com.a.a.O2.Ve;
import com.a.a.O2.W7;
import com.a.a.O2.Wn;
import com.a.a.O2.X7;
import com.a.a.O2.XK;
import com.a.a.O2.Xe;
import com.a.a.O2.Y7;
import com.a.a.O2.Ye;
import com.a.a.O2.Yl;
import com.a.a.O2.Z2;
import com.a.a.O2.Zk;
import com.a.a.O2.Zp;
import com.a.a.O2.a0;
import com.a.a.O2.a3;
import com.a.a.O2.aL;
import com.a.a.O2.al;
import com.a.a.O2.av;
import com.a.a.O2.b3;
import com.a.a.O2.bv;
import com.a.a.O2.cL;
import com.a.a.O2.ca;
import com.a.a.O2.cg;
import com.a.a.O2.ck;
import com.a.a.O2.cv;
import com.a.a.O2.d3;
import com.a.a.O2.dc;
import com.a.a.O2.fb;
import com.a.a.O2.gv;
import com.a.a.O2.iL;
import com.a.a.O2.ky;
import com.a.a.O2.lr;
import com.a.a.O2.mo;
import com.a.a.O2.nk;
import com.a.a.O2.oy;
import com.a.a.O2.pq;
import com.a.a.O2.qc;
import com.a.a.O2.r2;
import com.a.a.O2.rq;
import com.a.a.O2.ry;
import com.a.a.O2.v0;
import com.a.a.O2.wI;
import com.a.a.O2.wj;
import com.a.a.O2.wk;
import com.a.a.O2.yd;
import com.a.a.U7.StartScreenBinding;
import com.a.a.cloudoperation.CloudOperation;
import com.a.a.cloudoperation.SyncManager;
import io.reactivex.functions.Consumer;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.a.a.startscreen.StartScreenFragment;
import com.a.a.startscreen.Tier;
import com.app.shared.threads.MainThread;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.zzbb;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterscrollerAd;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzbxu;
import com.onegravity.sudoku.util.BaseActivityKt;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public final class TaskHandler implements Consumer, Z2, com.a.a.w2.c, Xe, MediationAdLoadCallback, Mz, nk, M8, al, av, aL {
    /**
     * Shared instance, created lazily by getInstance through the Context constructor (kind 0); no
     * other path sets it here.
     */
    public static TaskHandler instance;
    /**
     * Chooses the branch in every switch below. Kinds that a switch does not list fall into its
     * default branch, so each default case must tolerate every such kind.
     */
    public final int kind;
    /**
     * Meaning depends on kind. Each method casts this and `secondary` to the type its branch
     * expects, so the constructor arguments must match the methods that will be called.
     */
    public Object primary;
    public Object secondary;

    /**
     * Only kinds 12 and 24 get a fresh map: kind 12 in secondary, and kind 24 in primary, which is
     * the source that getUnmodifiableMap snapshots. Every other kind leaves both slots null.
     */
    public TaskHandler(int kind) {
        this.kind = kind;
        if (kind == 12) {
            this.secondary = new HashMap();
        } else {
            if (kind != 24) {
                return;
            }
            this.primary = new HashMap();
        }
    }

    /**
     * The second argument goes to secondary and the third to primary, which is the reverse of the
     * four-argument overload below.
     */
    public TaskHandler(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * The boolean only separates this overload from the three-argument one and is not stored. Here
     * primary is taken first.
     */
    public TaskHandler(int kind, Object primary, Object secondary, boolean marker) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 0 keeps the object from a.a(context) in primary and caches the result of its b() in
     * secondary before calling c(). clearCache later drops that cached value to null.
     */
    public TaskHandler(Context context) {
        this.kind = 0;
        a storage = a.a(context);
        this.primary = storage;
        this.secondary = storage.b();
        storage.c();
    }

    /**
     * The backend map in secondary starts null, so the first getBackendFactory call reads the
     * service metadata through the stored context.
     */
    public TaskHandler(Context context, int kind) {
        this.kind = kind;
        this.secondary = null;
        this.primary = context;
    }

    /**
     * Kind 4 uses one Y as scratch state for findChildView and isViewVisible. Each check
     * overwrites all its fields, so two checks on the same instance must not interleave.
     */
    public TaskHandler(Z callback) {
        this.kind = 4;
        this.primary = callback;
        Y boundFlags = new Y();
        boundFlags.a = 0;
        this.secondary = boundFlags;
    }

    /**
     * Kind 23 fills only secondary; primary stays null.
     */
    public TaskHandler(Gu gu) {
        this.kind = 23;
        this.secondary = gu;
    }

    /**
     * Kind 25 builds a new array sized to s0.a.size(). For each key that s0.a(i) yields, it copies
     * the matching entry from sparseArray in the same order. Entries in sparseArray under any
     * other key are dropped.
     */
    public TaskHandler(S0 s0, SparseArray sparseArray) {
        this.kind = 25;
        this.primary = s0;
        SparseArray sparseArray2 = new SparseArray(s0.a.size());
        for (int i = 0; i < s0.a.size(); i++) {
            int key = s0.a(i);
            wI value = (wI) sparseArray.get(key);
            // getClass() on a missing entry throws NullPointerException, so sparseArray must hold
            // a value for every key that s0 reports.
            value.getClass();
            sparseArray2.append(key, value);
        }
        this.secondary = sparseArray2;
    }

    /**
     * Kind 7 keeps a v0 over a fresh 4-byte buffer in primary, which c() reuses for every entry it
     * reads.
     */
    public TaskHandler(b3 extractor) {
        this.kind = 7;
        this.secondary = extractor;
        this.primary = new v0(4, new byte[4]);
    }

    /**
     * Every call after the first returns the same instance, whatever context is passed. Only the
     * application context is handed to the constructor, never the caller's own context.
     */
    public static synchronized TaskHandler getInstance(Context context) {
        TaskHandler taskHandler;
        synchronized (TaskHandler.class) {
            Context applicationContext = context.getApplicationContext();
            taskHandler = instance;
            if (taskHandler == null) {
                taskHandler = new TaskHandler(applicationContext);
                instance = taskHandler;
            }
        }
        return taskHandler;
    }

    private final void logFailure(Throwable th) {
    }

    private final void reportFailure(Throwable th) {
    }

    /**
     * Kind 13 forwards the result to Ye. Kind 17 calls A on the result with the stored string and
     * ca. Kind 18 sets x on the Wn result and passes the stored string to mo's n.b. All other
     * kinds treat the result as a ParcelFileDescriptor for the yd service in primary.
     */
    @Override
    public void a(Object result) {
        switch (this.kind) {
            case 13:
                ((Ye) this.primary).zza(result);
                return;
            case 17:
                ((cg) result).A((String) this.primary, (ca) this.secondary);
                return;
            case 18:
                ((Wn) result).x = true;
                ((mo) this.secondary).n.b((String) this.primary);
                return;
            default:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) result;
                // When the flag read through zzba.zzc() is true, n1 receives the descriptor
                // together with the stored zzbxu; otherwise f receives only the descriptor.
                K7 flag = P7.S1;
                boolean enabled = (Boolean) zzba.zzc().a(flag);
                yd service = (yd) this.primary;
                try {
                    if (enabled) {
                        service.n1(parcelFileDescriptor, (zzbxu) this.secondary);
                        return;
                    }
                    service.f(parcelFileDescriptor);
                    return;
                } catch (RemoteException e) {
                    zze.zzb("Service can't call client", e);
                    return;
                }
        }
    }

    @Override
    public void accept(Object event) {
        switch (this.kind) {
            case 2:
                BillingEvent billingEvent = (BillingEvent) event;
                // Throws NullPointerException naming "billingEvent" when the event is null, before
                // anything else runs.
                Intrinsics.checkNotNullParameter(billingEvent, "billingEvent");
                ((StartScreenFragment) this.primary).getLogger().logDebug("processing in-app billing event ".concat(billingEvent.getClass().getSimpleName()));
                if (billingEvent instanceof PurchasesUpdated) {
                    StartScreenFragment fragment = (StartScreenFragment) this.primary;
                    Activity activity = (Activity) this.secondary;
                    fragment.getClass();
                    if (WebViewDatabase.getInstance(activity) != null) {
                        UpgradeDialog dialog;
                        // pendingUpgrade ordinal 1 builds a dialog without an upgrade (productKey
                        // -1, "None"). Ordinal 2 builds one with productKey 4 and "Bronze", and
                        // ordinal 3 one with productKey 2 and "Silver". Any other ordinal gives no
                        // dialog and leaves pendingUpgrade unchanged.
                        switch (fragment.pendingUpgrade.ordinal()) {
                            case 1:
                                dialog = new UpgradeDialog();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("includeUpgrade", false);
                                bundle.putInt("productKey", -1);
                                bundle.putString("upgradeStatus", "None");
                                dialog.Z(bundle);
                                break;
                            case 2:
                                dialog = new UpgradeDialog();
                                Bundle bundle2 = new Bundle();
                                bundle2.putBoolean("includeUpgrade", true);
                                bundle2.putInt("productKey", 4);
                                bundle2.putString("upgradeStatus", "Bronze");
                                dialog.Z(bundle2);
                                break;
                            case 3:
                                dialog = new UpgradeDialog();
                                Bundle bundle3 = new Bundle();
                                bundle3.putBoolean("includeUpgrade", true);
                                bundle3.putInt("productKey", 2);
                                bundle3.putString("upgradeStatus", "Silver");
                                dialog.Z(bundle3);
                                break;
                            default:
                                dialog = null;
                                break;
                        }
                        // The dialog's eventBus is subscribed before it is shown, using the tier
                        // name as its tag. pendingUpgrade is then reset to Tier.None, so a later
                        // PurchasesUpdated does not show the same dialog again.
                        if (dialog != null) {
                            fragment.subscribeBilling(activity, dialog.eventBus);
                            fragment.showDialog(fragment.pendingUpgrade.name(), dialog);
                            fragment.pendingUpgrade = Tier.None;
                        }
                    }
                    // The toolbar menu is refreshed on every PurchasesUpdated, whether or not a
                    // dialog was shown. An unset binding throws
                    // UninitializedPropertyAccessException.
                    StartScreenBinding binding = fragment.binding;
                    if (binding != null) {
                        com.a.a.p.l menu = ((Toolbar) binding.toolbar).p();
                        Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
                        fragment.updateMenuItems(menu);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (billingEvent instanceof AdFreePurchased) {
                    StartScreenFragment fragment = (StartScreenFragment) this.primary;
                    String token = ((AdFreePurchased) billingEvent).token;
                    // The check and the writes run under the fragment's monitor, which the other
                    // purchase branches also use. If hasAdFree() already returns true, nothing
                    // happens, and billingManager.m is not called.
                    synchronized (fragment) {
                        if (!fragment.getPurchases().hasAdFree()) {
                            Prefs.setBoolean(PrefKey.UPGRADED_2_ADFREE_VERSION, true, true);
                            Bundle args = fragment.args;
                            Intrinsics.checkNotNullExpressionValue(args, "getArgs(...)");
                            // The fragment is replaced by a new StartScreenFragment built from the
                            // same args before the UI refresh. The token goes to billingManager.m
                            // only when it is non-null, and an unset billingManager throws.
                            fragment.replaceFragment(new StartScreenFragment(args));
                            fragment.refreshUi();
                            if (token != null) {
                                com.app.billing.BillingManager billingManager = fragment.billingManager;
                                if (billingManager == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("billingManager");
                                    throw null;
                                }
                                billingManager.m(token);
                            }
                        }
                    }
                    return;
                } else if (billingEvent instanceof ExtraPuzzlesPurchased) {
                    StartScreenFragment fragment = (StartScreenFragment) this.primary;
                    String token = ((ExtraPuzzlesPurchased) billingEvent).token;
                    synchronized (fragment) {
                        if (!fragment.getPurchases().hasExtraPuzzles()) {
                            Prefs.setBoolean(PrefKey.UPGRADED_2_HAVE_EXTRA_PUZZLES, true, true);
                            // Unlike the ad-free branch, this branch reloads Prefs and refreshes
                            // the UI without replacing the fragment.
                            Prefs.reload();
                            fragment.refreshUi();
                            if (token != null) {
                                com.app.billing.BillingManager billingManager = fragment.billingManager;
                                if (billingManager == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("billingManager");
                                    throw null;
                                }
                                billingManager.m(token);
                            }
                        }
                    }
                    return;
                } else if (billingEvent instanceof PurchasesRevoked) {
                    StartScreenFragment fragment = (StartScreenFragment) this.primary;
                    synchronized (fragment) {
                        // Revocation clears both purchase flags without checking what is currently
                        // owned.
                        Prefs.setBoolean(PrefKey.UPGRADED_2_ADFREE_VERSION, false, true);
                        Prefs.setBoolean(PrefKey.UPGRADED_2_HAVE_EXTRA_PUZZLES, false, true);
                        fragment.refreshUi();
                    }
                    return;
                } else {
                    if (billingEvent instanceof BillingError) {
                        BaseFragment fragment = (StartScreenFragment) this.primary;
                        BillingResponse response = ((BillingError) billingEvent).response;
                        fragment.getClass();
                        int ordinal = response.ordinal();
                        // Only response ordinals 2, 5, 6, 7 and 8 show the "billing not supported"
                        // message, using dialog id 999. Every other error response is ignored
                        // here.
                        if (ordinal == 2 || ordinal == 5 || ordinal == 6 || ordinal == 7 || ordinal == 8) {
                            int titleId = StringIds.billing_not_supported_title;
                            String message = fragment.l().getString(StringIds.billing_not_supported_message);
                            MessageDialogFragment dialog = new MessageDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("titleId", titleId);
                            bundle.putString("message", message);
                            dialog.Z(bundle);
                            fragment.showDialog(999, dialog);
                        }
                        return;
                    }
                    // Any BillingEvent subtype not handled above ends in
                    // NoWhenBranchMatchedException.
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            case 3:
                // Kind 3 only null-checks the Disposable, then posts an ActionRunnable of kind 1
                // with the activity and DbMigrateFragment to the main thread.
                Intrinsics.checkNotNullParameter((io.reactivex.disposables.Disposable) event, "it");
                BaseActivityKt activity = (BaseActivityKt) this.primary;
                DbMigrateFragment fragment = (DbMigrateFragment) this.secondary;
                MainThread.post(new ActionRunnable(1, activity, fragment));
                return;
            default:
                // Default branch: the message appends the string form of the CloudOperation held
                // in secondary, and the exception is logged without being rethrown.
                Throwable th2 = (Throwable) event;
                Intrinsics.checkNotNullParameter(th2, "it");
                Logger2 logger = ((SyncManager) this.primary).snapshotSource;
                String message = "Failed to read " + (CloudOperation) this.secondary;
                logger.getClass();
                Logger2.logException(message, th2);
                return;
        }
    }

    @Override
    public void b(oy oyVar, a0 a0Var, d3 d3Var) {
    }

    /**
     * For kind 7 only. c() fills the extractor's map `e` from fixed 4-byte entries and finally
     * removes key 0, so an entry with id 0 never stays registered.
     */
    @Override
    public void c(Mw mw) {
        if (mw.v() != 0 || (mw.v() & 128) == 0) {
            return;
        }
        mw.j(6);
        // The entry count is n() divided by 4, rounded down; for example, 10 gives 2 entries.
        int n = mw.n() / 4;
        // Every entry is copied into the same 4-byte buffer. When the f(16) value is 0, s(13) is
        // called instead of reading an id. Otherwise f(13) gives the id, and an a3 wrapping iL is
        // added only if `e` has nothing under that id yet, so duplicates keep their first reader.
        for (int i = 0; i < n; i++) {
            v0 bits = (v0) this.primary;
            mw.e(0, bits.b, 4);
            bits.q(0);
            int number = bits.f(16);
            bits.s(3);
            if (number == 0) {
                bits.s(13);
            } else {
                int id = bits.f(13);
                b3 extractor = (b3) this.secondary;
                if (extractor.e.get(id) == null) {
                    extractor.e.put(id, new a3(new iL(extractor, id)));
                }
            }
        }
        ((b3) this.secondary).e.remove(0);
    }

    /**
     * Creates an empty file, named by the string in primary, inside the directory at
     * fileStore.c_2. The boolean from createNewFile is ignored, so an existing marker is left as
     * it is.
     */
    public void createMarkerFile() {
        String str = (String) this.primary;
        try {
            com.a.a.Y4.b fileStore = (com.a.a.Y4.b) this.secondary;
            fileStore.getClass();
            new File((File) fileStore.c_2, str).createNewFile();
        } catch (IOException e) {
            // The IOException is only logged, so callers cannot tell whether the marker exists.
            Log.e("FirebaseCrashlytics", "Error creating marker: " + str, e);
        }
    }

    /**
     * c(z) runs first. The client jar version is then compared with a minimum read through
     * zzba.zzc(): a lower version calls t(), while an equal or higher one calls e1 with the
     * wrapped context.
     */
    @Override
    public void e(boolean z, Context context, wj wjVar) throws Zk {
        Zp zp = (Zp) this.secondary;
        pq pqVar = (pq) this.primary;
        pqVar.getClass();
        try {
            ((Hu) zp.b).c(z);
            int clientJarVersion = ((VersionInfoParcel) pqVar.d).clientJarVersion;
            K7 minVersionFlag = P7.z0;
            int minVersion = (Integer) zzba.zzc().a(minVersionFlag);
            Hu hu = (Hu) zp.b;
            hu.getClass();
            if (clientJarVersion < minVersion) {
                try {
                    hu.a.t();
                } catch (Throwable th) {
                    throw new Cu(th);
                }
            } else {
                try {
                    hu.a.e1(new com.a.a.J2.b(context));
                } catch (Throwable th) {
                    throw new Cu(th);
                }
            }
        } catch (Cu e) {
            zzm.zzi("Cannot show interstitial.");
            throw new Zk(e.getCause());
        }
    }

    /**
     * A minimum pixel count is computed from the viewport in XK, and each track in the group is
     * then wrapped in a cL that records whether it stays within that minimum. Unbounded sizes
     * (Integer.MAX_VALUE) skip the computation, so every track counts as within the limit.
     */
    @Override
    public Hy f(int index, ck group, int[] supportFlags) {
        int value = ((int[]) this.secondary)[index];
        XK params = (XK) this.primary;
        int width = params.a;
        int height;
        // Smallest pixel count among formats that cover at least 98% of the viewport.
        int minPixels = Integer.MAX_VALUE;
        // Formats without a positive width and height are ignored when looking for the minimum.
        if (width != Integer.MAX_VALUE && (height = params.b) != Integer.MAX_VALUE) {
            for (int t = 0; t < group.a; t++) {
                r2 format = group.d[t];
                int formatWidth = format.r;
                if (formatWidth > 0) {
                    int formatHeight = format.s;
                    if (formatHeight > 0) {
                        int viewportWidth;
                        int viewportHeight;
                        // When c_2 is set and the format's orientation differs from the
                        // viewport's, width and height are swapped. For example, a portrait format
                        // in a 1920x1080 viewport is matched against 1080x1920.
                        if (params.c_2 && (formatWidth > formatHeight) != (width > height)) {
                            viewportWidth = height;
                            viewportHeight = width;
                        } else {
                            viewportWidth = width;
                            viewportHeight = height;
                        }
                        int scaledWidth = formatWidth * viewportHeight;
                        int scaledHeight = formatHeight * viewportWidth;
                        int sdkLevel = Sy.a;
                        // This fits the format's aspect ratio inside the viewport, rounding up.
                        // Example: for a 1920x1080 viewport and a 3840x2160 format, both products
                        // are 4147200, so the point is (1920, 1080).
                        Point point = scaledWidth >= scaledHeight
                                ? new Point(viewportWidth, (scaledHeight + formatWidth - 1) / formatWidth)
                                : new Point((scaledWidth + formatHeight - 1) / formatHeight, viewportHeight);
                        int currentWidth = format.r;
                        int pixelCount = currentWidth * formatHeight;
                        // A format counts only if both sides reach 98% of the fitted point,
                        // truncated. Continuing the example, 3840 is at least 1881 and 2160 is at
                        // least 1058, so 8294400 becomes the minimum. A 1280x720 format fails this
                        // test because 1280 is below 1881.
                        if (currentWidth >= ((int) (point.x * 0.98f)) && formatHeight >= ((int) (point.y * 0.98f)) && pixelCount < minPixels) {
                            minPixels = pixelCount;
                        }
                    }
                }
            }
        }
        Object[] tracks = new Object[4];
        int count = 0;
        for (int t = 0; t < group.a; t++) {
            int pixels = group.d[t].a();
            // A track is within the limit when no minimum was found, or when its a() value is not
            // -1 and is at most the minimum.
            boolean withinLimit = minPixels == Integer.MAX_VALUE || (pixels != -1 && pixels <= minPixels);
            int support = supportFlags[t];
            cL track = new cL(index, group, t, params, support, withinLimit);
            int newCount = count + 1;
            int length = tracks.length;
            // The array grows through ky.d when full; it starts with room for 4 tracks.
            if (length < newCount) {
                tracks = Arrays.copyOf(tracks, ky.d(length, newCount));
            }
            tracks[count] = track;
            count = newCount;
        }
        // Only the first count slots are passed on to ry.D.
        return ry.D(count, tracks);
    }

    /**
     * Walks from fromIndex toward toIndex, excluding toIndex, one step at a time; for example,
     * fromIndex 5 and toIndex 2 visits 5, 4 and 3. If the two are equal, it returns null.
     */
    public View findChildView(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        int start = ((Z) this.primary).d();
        int end = ((Z) this.primary).a();
        // The direction comes from comparing the two indexes, so the walk works both forwards and
        // backwards.
        int step = toIndex > fromIndex ? 1 : -1;
        View view = null;
        while (fromIndex != toIndex) {
            View child = ((Z) this.primary).c(fromIndex);
            int childStart = ((Z) this.primary).b(child);
            int childEnd = ((Z) this.primary).e(child);
            ((Y) this.secondary).b = start;
            ((Y) this.secondary).c = end;
            ((Y) this.secondary).d = childStart;
            ((Y) this.secondary).e = childEnd;
            // A child matching preferredFlags is returned at once. A flag value of 0 skips that
            // test.
            if (preferredFlags != 0) {
                ((Y) this.secondary).a = preferredFlags;
                if (((Y) this.secondary).a()) {
                    return child;
                }
            }
            // Matches for acceptableFlags overwrite one another, so if no preferred match is
            // found, the last acceptable child along the walk is returned.
            if (acceptableFlags != 0) {
                ((Y) this.secondary).a = acceptableFlags;
                if (((Y) this.secondary).a()) {
                    view = child;
                }
            }
            fromIndex += step;
        }
        return view;
    }

    /**
     * The name-to-class map is built once from the TransportBackendDiscovery service metadata and
     * cached in secondary. Missing metadata caches an empty map, so the lookup is not retried and
     * every later call returns null.
     */
    public CctBackendFactory getBackendFactory(String name) {
        if (((Map) this.secondary) == null) {
            Context context = (Context) this.primary;
            Bundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    // The flag 128 is PackageManager.GET_META_DATA, which is required for
                    // serviceInfo.metaData to be filled in.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                this.secondary = Collections.emptyMap();
            } else {
                HashMap hashMap = new HashMap();
                for (String key : bundle.keySet()) {
                    Object obj = bundle.get(key);
                    // Each String value under a "backend:" key is a comma-separated list of names.
                    // For example, "backend:a.B" with value "x, y" maps both "x" and "y" to "a.B".
                    // If a name appears under two keys, whichever is processed later wins.
                    if ((obj instanceof String) && key.startsWith("backend:")) {
                        for (String part : ((String) obj).split(",", -1)) {
                            String trim = part.trim();
                            if (!trim.isEmpty()) {
                                hashMap.put(trim, key.substring(8));
                            }
                        }
                    }
                }
                this.secondary = hashMap;
            }
        }
        // Unknown names return null without any reflection.
        String className = (String) ((Map) this.secondary).get(name);
        if (className == null) {
            return null;
        }
        try {
            // The class needs a no-argument constructor. Reflection failures are logged and give
            // null, but a class that is not a CctBackendFactory raises ClassCastException from
            // asSubclass, which is not caught here.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
            return null;
        } catch (IllegalAccessException e2) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e2);
            return null;
        } catch (InstantiationException e3) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e3);
            return null;
        } catch (NoSuchMethodException e4) {
            Log.w("BackendRegistry", "Could not instantiate " + className, e4);
            return null;
        } catch (InvocationTargetException e5) {
            Log.w("BackendRegistry", "Could not instantiate " + className, e5);
            return null;
        }
    }

    /**
     * Runs the same bound test as findChildView for a single view, with the fixed flag set 24579.
     */
    public boolean isViewVisible(View view) {
        int start = ((Z) this.primary).d();
        int end = ((Z) this.primary).a();
        int childStart = ((Z) this.primary).b(view);
        int childEnd = ((Z) this.primary).e(view);
        ((Y) this.secondary).b = start;
        ((Y) this.secondary).c = end;
        ((Y) this.secondary).d = childStart;
        ((Y) this.secondary).e = childEnd;
        ((Y) this.secondary).a = 24579;
        return ((Y) this.secondary).a();
    }

    /**
     * Clears everything through edit().clear().apply() while holding the storage's ReentrantLock,
     * then drops the value cached in secondary by the Context constructor.
     */
    public synchronized void clearCache() {
        a storage = (a) this.primary;
        ReentrantLock lock = storage.a;
        lock.lock();
        try {
            storage.b.edit().clear().apply();
        } finally {
            lock.unlock();
        }
        this.secondary = null;
    }

    /**
     * For kind 24: it copies primary once into a read-only map and caches it. Changes made to
     * primary afterwards do not appear in the returned map.
     */
    public synchronized Map getUnmodifiableMap() {
        if (((Map) this.secondary) == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap((HashMap) this.primary));
        }
        return (Map) this.secondary;
    }

    /**
     * Reads index i from s0's field a, as set up by the kind 25 constructor.
     */
    public boolean isFlagSet(int i) {
        return ((S0) this.primary).a.get(i);
    }

    /**
     * Kind 10 logs the adapter's class name with the error's code, message and domain, then
     * reports to Hb through e0, U and b in that order. Other kinds report only zza() to dc. A
     * RemoteException skips the remaining calls and is logged.
     */
    @Override
    public void onFailure(AdError adError) {
        try {
            switch (this.kind) {
                case 10:
                    zzm.zze(((Ub) this.secondary).k.getClass().getCanonicalName() + "failed to load mediation ad: ErrorCode = " + adError.getCode() + ". ErrorMessage = " + adError.getMessage() + ". ErrorDomain = " + adError.getDomain());
                    ((Hb) this.primary).e0(adError.zza());
                    ((Hb) this.primary).U(adError.getCode(), adError.getMessage());
                    ((Hb) this.primary).b(adError.getCode());
                    return;
                default:
                    ((dc) this.primary).zzf(adError.zza());
                    return;
            }
        } catch (RemoteException e) {
            zzm.zzh("", e);
        }
    }

    /**
     * Both branches wrap the message in an AdError with code 0 and domain "undefined" and pass it
     * to the AdError overload, which then chooses its branch by kind.
     */
    @Override
    public void onFailure(String msg) {
        switch (this.kind) {
            case 10:
                onFailure(new AdError(0, msg, "undefined"));
                return;
            default:
                onFailure(new AdError(0, msg, "undefined"));
                return;
        }
    }

    /**
     * Kind 10 stores the mapper in Ub.r before calling zzo, and returns an lr over the same Hb
     * even if zzo throws.
     */
    @Override
    public Object onSuccess(Object obj) {
        switch (this.kind) {
            case 10:
                NativeAdMapper nativeAdMapper = (NativeAdMapper) obj;
                try {
                    ((Ub) this.secondary).r = nativeAdMapper;
                    ((Hb) this.primary).zzo();
                    return new lr(11, (Hb) this.primary);
                } catch (RemoteException e) {
                    zzm.zzh("", e);
                    return new lr(11, (Hb) this.primary);
                }
            default:
                MediationInterscrollerAd mediationInterscrollerAd = (MediationInterscrollerAd) obj;
                qc adapterAd = null;
                // A null ad is reported to dc as a failure, and null is returned to the caller.
                if (mediationInterscrollerAd == null) {
                    zzm.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        ((dc) this.primary).a("Adapter returned null.");
                    } catch (RemoteException e2) {
                        zzm.zzh("", e2);
                    }
                } else {
                    try {
                        ((dc) this.primary).B(new Vb(mediationInterscrollerAd));
                    } catch (RemoteException e3) {
                        zzm.zzh("", e3);
                    }
                    // The qc wraps the Hb held in secondary and is returned even if B threw
                    // RemoteException.
                    adapterAd = new qc((Hb) this.secondary, 0);
                }
                return adapterAd;
        }
    }

    /**
     * The failure is reported to Ve while holding the lock object n_2 of the g in secondary.
     */
    @Override
    public void p(ConnectionResult connectionResult) {
        synchronized (((com.a.a.O0.g) this.secondary).n_2) {
            ((Ve) this.primary).c(new RuntimeException("Connection failed."));
        }
    }

    /**
     * Kind 13 notifies the Xe in secondary. Kinds 17 and 18 ignore the failure. Every other kind
     * sends the converted throwable to yd through l, logging any RemoteException.
     */
    @Override
    public void s(Throwable th) {
        switch (this.kind) {
            case 13:
                ((Xe) this.secondary).zza();
                return;
            case 17:
            case 18:
                return;
            default:
                try {
                    ((yd) this.primary).l(zzbb.zzb(th));
                    return;
                } catch (RemoteException e) {
                    zze.zzb("Service can't call client", e);
                    return;
                }
        }
    }

    /**
     * Forwards the touch to Yl with a null view argument.
     */
    @Override
    public void x(MotionEvent motionEvent) {
        ((Yl) this.primary).onTouch(null, motionEvent);
    }

    @Override
    public JSONObject zza_2() {
        return ((Yl) this.primary).zzo();
    }

    /**
     * Kind 9 logs the rejection, fails the Ve with an exception, and calls t() on the fb. Other
     * kinds parcel the W7 and send it through f0 with code 1.
     */
    @Override
    public void zza() {
        switch (this.kind) {
            case 9:
                zze.zza("callJs > getEngine: Promise rejected");
                ((Ve) this.primary).c(new com.a.a.J8.b("Unable to obtain a JavascriptEngine."));
                ((fb) this.secondary).t();
                return;
            default:
                // primary is an rq whose b field is cast to X7 before the parcel is built.
                F5 f5 = (X7) (Y7) ((rq) this.primary).b;
                Parcel parcel = f5.i();
                H5.e(parcel, (W7) this.secondary);
                f5.f0(parcel, 1);
                return;
        }
    }

    /**
     * Kind 15 passes both stored strings to the wk. Other kinds deliver the bv event's k source,
     * its l value and the stored Throwable to the gv listener.
     */
    @Override
    public void zza(Object obj) {
        switch (this.kind) {
            case 15:
                ((wk) obj).a((String) this.primary, (String) this.secondary);
                return;
            default:
                gv listener = (gv) obj;
                bv event = (bv) this.primary;
                cv source = (cv) event.k;
                Throwable error = (Throwable) this.secondary;
                listener.s(source, event.l, error);
                return;
        }
    }

    @Override
    public JSONObject zzb() {
        return ((Yl) this.primary).zzp();
    }

    /**
     * Keys from Nl.y are checked in order against Yl's view map. The first key with a non-null
     * view triggers a single onClick with the ViewGroup in secondary. If the map is null or no key
     * matches, nothing happens.
     */
    @Override
    public void zzc() {
        Hy keys = Nl.y;
        Yl yl = (Yl) this.primary;
        Map views = yl.zzm();
        if (views != null) {
            int count = keys.n;
            for (int i = 0; i < count; i++) {
                Object view = views.get((String) keys.get(i));
                if (view != null) {
                    yl.onClick((ViewGroup) this.secondary);
                    return;
                }
            }
        }
    }
}
