/*
 * Acts as a two-slot holder: an int kind plus slots first and second, implementing many callback,
 * factory and listener interfaces so one object can play many small roles. Each constructor fills
 * the slots with what one role needs. The callback methods onResult, accept and onError switch on
 * kind; every other method ignores kind and casts the slots to the types it expects, so calling a
 * method on a holder built for another role fails with ClassCastException. Roles include launching
 * a billing purchase flow, parsing WebVTT subtitles with ::cue styles, tracking RecyclerView
 * holder animation records, sending ad HTTP requests with redirects, creating closed-caption
 * tracks, registering primitive constructors and writing SharedPreferences entries.
 */
package com.a.a.session;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.zzt;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.internal.ads.zzbwe;
import com.google.android.gms.internal.ads.zzbwz;
import com.onegravity.sudoku.startup.StartupContext;
import com.onegravity.sudoku.util.BaseActivityKt;
import com.a.a.billingapi.BillingConnection;
import com.a.a.billingapi.BillingEvents;
import com.a.a.billingapi.BillingResults;
import com.a.a.billingapi.BuyIntentCall;
import com.a.a.billingapi.FlowParams;
import com.a.a.billingapi.ProductInfo;
import com.a.a.billingapi.ProductParams;
import com.a.a.billingapi.PurchasesListener;
import com.a.a.billingapi.UpdateParams;
import com.a.a.callbacks.ChainCallback;
import com.a.a.calls.CallHolder;
import com.a.a.checks.NullChecks;
import com.a.a.collection.ArrayBackedMap;
import com.a.a.collection.SparseValueArray;
import io.reactivex.disposables.Disposable;
import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.functions.Consumer;
import com.a.a.futures.PendingResult;
import com.a.a.o2.TaskHandler;
import com.a.a.inject.ContextProvider;
import com.a.a.io.ElapsedClock;
import com.a.a.io.StreamCloser;
import com.a.a.lists.BillingHelper;
import com.a.a.lists.FixedList;
import com.a.a.lists.FixedListIterator;
import com.a.a.logging.AppLogger;
import com.a.a.migration.DbMigration;
import com.a.a.migration.MigrationAction;
import com.a.a.migration.MigrationCallback;
import com.a.a.providers.BindingConfig;
import com.a.a.providers.Casts;
import com.a.a.providers.ContextBinding;
import com.a.a.purchase.PurchaseResult;
import com.a.a.recycler.HolderInfo;
import com.a.a.recycler.HolderRecord;
import com.a.a.results.ResultCode;
import com.a.a.results.ResultCodes;
import com.a.a.results.ResultEvent;
import com.a.a.scheduling.BackgroundRunner;
import com.a.a.sinks.ResultSink;
import com.a.a.stages.StartupStage;
import com.a.a.store.BillingManager;
import com.a.a.util.ListFactory;
import com.a.a.util.PairHolder;
import com.a.a.wrappers.WrappedObject;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared holder of two values whose behaviour is selected by {@code kind}.
 */
public class DispatchHolder implements Consumer, ContextProvider, TextTrackParser, MediationAdLoadCallback,
        StreamSourceFactory, InputListener, ClientCall, TrackInfoFactory, FutureSupplier, ResponseFunction,
        HtmlLoadListener {
    public static DispatchHolder instance;
    /**
     * Chooses the branch taken in onResult, accept and onError and the defaults picked by the
     * int-only and Context constructors; it is final, so a holder keeps one role for its whole
     * life.
     */
    public final int kind;
    /**
     * Final reference, but the objects it points to (maps, readers, parsers) are mutated in place
     * by the methods below.
     */
    public final Object first;
    /**
     * Set by every constructor path except the Context constructor with kind 28, which leaves it
     * null.
     */
    public Object second;

    /**
     * Kind 8 gets a byte reader and CSS parser for parse. Kind 25 gets two empty hash maps, the
     * first of which register fills. Any other kind gets a holder-record map and a sparse array,
     * which the RecyclerView methods (addToPostLayout, popFromLayoutStep, onViewDetached) rely on.
     */
    public DispatchHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                first = new ByteReader();
                second = new CssParser();
                return;
            case 25:
                first = new HashMap<>();
                second = new HashMap<>();
                return;
            default:
                first = new ArrayBackedMap();
                second = new SparseValueArray();
                return;
        }
    }

    /**
     * Stores both objects unchanged; only kind and the method later called decide how they are
     * cast.
     */
    public DispatchHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The parameters arrive as second then first, and the boolean is never read; it only gives
     * this constructor a distinct signature from the three-object one.
     */
    public DispatchHolder(int kind, Object second, Object first, boolean swapped) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 28 keeps only the context. Any other kind keeps the package name and the
     * "paid_storage_sp" preferences opened with mode 0 (private), which store and remove then use;
     * store and remove put the package name in their messages.
     */
    public DispatchHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 28:
                first = context;
                return;
            default:
                first = context.getPackageName();
                second = context.getSharedPreferences("paid_storage_sp", 0);
                return;
        }
    }

    /**
     * Kind 26 keeps the codec crypto info in first and a Pattern created with zero encrypt and
     * zero skip block counts in second.
     */
    public DispatchHolder(MediaCodec.CryptoInfo cryptoInfo) {
        kind = 26;
        first = cryptoInfo;
        second = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * The table's maps are copied into new HashMaps, so register calls on this holder add keys to
     * the copies and leave the table's own maps unchanged.
     */
    public DispatchHolder(PrimitiveTable table) {
        kind = 25;
        first = new HashMap<>(table.constructors);
        second = new HashMap<>(table.wrappers);
    }

    /**
     * Kind 10 keeps the store in second and starts first as an empty HashMap.
     */
    public DispatchHolder(EntryStore store) {
        kind = 10;
        second = store;
        first = new HashMap<>();
    }

    /**
     * Kind 7 pairs the supplier with a flag that starts false, meaning the constructor lookup in
     * createExtractor has not yet failed with ClassNotFoundException.
     */
    public DispatchHolder(ConstructorSupplier supplier) {
        kind = 7;
        first = supplier;
        second = new AtomicBoolean(false);
    }

    /**
     * Kind 12 expects holder.primary to be a View and holder.secondary a HashMap of asset views.
     * The view delegate is looked up from the view's context and stored even when null. Both
     * values are wrapped and attached only when a delegate exists and the map is non-empty. A
     * RemoteException is logged rather than rethrown, so construction always finishes.
     */
    public DispatchHolder(TaskHandler holder) {
        kind = 12;
        View view = (View) holder.primary;
        first = view;
        HashMap assetViews = (HashMap) holder.secondary;
        AdViewDelegate delegate = AdClients.viewDelegate(view.getContext());
        second = delegate;
        if (delegate != null && !assetViews.isEmpty()) {
            try {
                delegate.attach(new zzbwe(new WrappedObject(view), new WrappedObject(assetViews)));
            } catch (RemoteException e) {
                zzm.zzg("Failed to call remote method.");
            }
        }
    }

    /**
     * Kind 9 keeps the closed-caption formats and an output array of the same length; createTracks
     * fills that array and consume writes to it. An empty list gives a zero-length array, so
     * createTracks creates no tracks.
     */
    public DispatchHolder(List formats) {
        kind = 9;
        first = formats;
        second = new SampleOutput[formats.size()];
    }

    private final void logFailure(Throwable error) {}

    private final void logValue(Object value) {}

    /**
     * Kinds other than 14, 15, 18 and 21 ignore the value.
     */
    @Override
    public void onResult(Object value) {
        switch (kind) {
            case 14:
                {
                    // Kind 14 treats the value as a request id. It builds the report URLs from the
                    // task's response and config with first as the source string, then hands them
                    // to the task's reporter. onError kind 14 builds the same URLs but passes null
                    // for the id.
                    String requestId = (String) value;
                    ReportTask task = (ReportTask) second;
                    UrlReporter reporter = task.reporter;
                    List urls = task.urls();
                    String source = (String) first;
                    reporter.report(task.urlBuilder.build(task.response, task.config, false, source, requestId, urls));
                    return;
                }
            case 15:
                {
                    // Kind 15 receives a list of pending results, with first as the listener and
                    // second as the chain that supplies the executor.
                    List futures = ((FutureList) value).futures;
                    InputListener listener = (InputListener) first;
                    LoadChain chain = (LoadChain) second;
                    if (futures != null && !futures.isEmpty()) {
                        // Starts from an already completed null result so the first future has
                        // something to chain onto.
                        PendingResult result = ImmediateResults.NULL_RESULT;
                        // each future runs after the previous one, whether it failed or not
                        for (PendingResult future : (List<PendingResult>) futures) {
                            LoadCallback callback = (LoadCallback) listener;
                            // Each pass wraps the previous result: catching routes a failure to a
                            // FailureHandler for the callback, then transform runs a NextStep for
                            // this future, both on the chain executor. With futures A and B, the
                            // result is transform(catching(transform(catching(NULL), A)), B).
                            result = ResultChains.transform(
                                    ResultChains.catching(result, Throwable.class, new FailureHandler(3, callback),
                                            chain.executor),
                                    new NextStep(chain, callback, future, 0), chain.executor);
                        }
                        // Only once the last link finishes does the ChainListener run the kind-14
                        // ChainCallback, again on the chain executor.
                        ChainCallback done = new ChainCallback(14, chain, (LoadCallback) listener);
                        result.addListener(new ChainListener(0, result, done), chain.executor);
                    } else {
                        // With a null or empty list nothing is chained, and a TaskRunner for the
                        // callback is posted directly to the executor.
                        chain.executor.execute(new TaskRunner(24, (LoadCallback) listener));
                    }
                    return;
                }
            case 18:
                ((AdTarget) value).deliver((String) first, (AdBundle) second);
                return;
            case 21:
                {
                    // Holding the manager's lock makes completing the item, taking the next config
                    // and starting it one step relative to other code that locks the same manager,
                    // including onError kind 21.
                    QueueManager manager = (QueueManager) second;
                    LoadedItem item = (LoadedItem) value;
                    synchronized (manager) {
                        ((LoadQueue) ((QueueManager) second).queue).complete(item, (AdConfig) first);
                        AdConfig next = ((LoadQueue) ((QueueManager) second).queue).next();
                        // A null next config means the queue has nothing left, so nothing is
                        // started.
                        if (next != null) {
                            ((QueueManager) second).start(next);
                        }
                        return;
                    }
                }
            default:
                return;
        }
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 2:
                {
                    // Kind 2 launches a purchase for one product, with first a BillingManager and
                    // second the Activity. It builds and checks product params, fills flow params,
                    // then runs the client's launch checks. Every outcome sets result inside the
                    // labelled block; the result is then logged, and any result other than OK is
                    // published on manager.events.
                    ProductInfo product = (ProductInfo) value;
                    NullChecks.checkParameter(product, "productDetails");
                    // The PairHolder serves as a builder: first holds the product and second the
                    // offer token, if any.
                    PairHolder builder = new PairHolder(11);
                    builder.first = product;
                    // Only a one-time offer supplies a token here. A product whose
                    // subscriptionOffers is non-null therefore reaches the check below without a
                    // token and fails with NullPointerException.
                    if (product.getOneTimeOffer() != null) {
                        product.getOneTimeOffer().getClass();
                        String offerToken = product.getOneTimeOffer().offerToken;
                        if (offerToken != null) {
                            builder.second = offerToken;
                        }
                    }
                    ProductInfo details = (ProductInfo) builder.first;
                    if (details == null) {
                        throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                    }
                    if (details.subscriptionOffers != null && (String) builder.second == null) {
                        throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                    }
                    // The params list always has exactly one element, so the same-type and
                    // same-package loops below compare that item only with itself.
                    List params = ListFactory.single(new ProductParams(builder));
                    ArrayList paramsList = new ArrayList<>(params);
                    boolean hasParams = !paramsList.isEmpty();
                    if (!hasParams) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    ProductParams firstParams = (ProductParams) paramsList.get(0);
                    for (int i = 0; i < paramsList.size(); i++) {
                        ProductParams item = (ProductParams) paramsList.get(i);
                        if (item == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                        if (i != 0) {
                            ProductInfo itemProduct = item.product;
                            // Products of type play_pass_subs are exempt from having to match the
                            // first product's type.
                            if (!itemProduct.productType.equals(firstParams.product.productType)
                                    && !itemProduct.productType.equals("play_pass_subs")) {
                                throw new IllegalArgumentException("All products should have same ProductType.");
                            }
                        }
                    }
                    // optString returns an empty string when packageName is absent, so two
                    // products without one still compare as equal here.
                    String packageName = firstParams.product.json.optString("packageName");
                    for (ProductParams item : (ArrayList<ProductParams>) paramsList) {
                        if (!firstParams.product.productType.equals("play_pass_subs")
                                && !item.product.productType.equals("play_pass_subs")
                                && !packageName.equals(item.product.json.optString("packageName"))) {
                            throw new IllegalArgumentException("All products must have the same package name.");
                        }
                    }
                    // True only when the first product carries a non-empty packageName; this feeds
                    // the extra-params support check further down.
                    FlowParams flowParams = new FlowParams();
                    flowParams.hasPackageName = hasParams
                            && !((ProductParams) paramsList.get(0)).product.json.optString("packageName").isEmpty();
                    flowParams.accountId = null;
                    flowParams.profileId = null;
                    int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                    boolean hasExternalId = !TextUtils.isEmpty(null);
                    if (hasOldPurchase != 0 && hasExternalId) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    UpdateParams updateParams = new UpdateParams();
                    updateParams.oldPurchaseToken = null;
                    updateParams.replacementMode = 0;
                    updateParams.originalTransactionId = null;
                    flowParams.updateParams = updateParams;
                    flowParams.skuDetails = new ArrayList<>();
                    flowParams.personalizedOffer = false;
                    flowParams.productParams = FixedList.copyOf(paramsList);
                    // A missing billing client is reported through throwUninitialized; the throw
                    // after it makes sure the method stops even if that call returned.
                    BillingManager manager = (BillingManager) first;
                    BillingConnection client = (BillingConnection) manager.billingClient;
                    if (client == null) {
                        NullChecks.throwUninitialized("billingClient");
                        throw null;
                    }
                    Activity activity = (Activity) second;
                    PurchaseResult result;
                    // Every failure path assigns result and breaks out of this block, so the null
                    // check, logging and event publishing after it run exactly once for every
                    // outcome.
                    launch: {
                        // Without a purchases listener no launch is tried. LISTENER_MISSING is
                        // logged but, unlike the other failures, not passed to dispatchResult.
                        if (client.broadcastManager != null
                                && (PurchasesListener) client.broadcastManager.listener != null) {
                            // A client that is not ready fails at once with SERVICE_DISCONNECTED,
                            // before any product checks.
                            if (!client.isReady()) {
                                result = BillingResults.SERVICE_DISCONNECTED;
                                client.logFailure(BillingEvents.create(2, 2, result));
                                client.dispatchResult(result);
                            } else {
                                // flowParams.skuDetails was set to a new empty list above, so this
                                // copy is empty and the ProductDetails branch builds the bundle
                                // further down.
                                ArrayList skuDetails = new ArrayList<>();
                                skuDetails.addAll(flowParams.skuDetails);
                                FixedList productParams = flowParams.productParams;
                                Iterator iterator = skuDetails.iterator();
                                Casts.check(iterator.hasNext() ? iterator.next() : null);
                                FixedListIterator productIterator = (FixedListIterator) productParams.iterator();
                                // The earlier non-empty check ensures this iterator has an
                                // element, so firstProduct is the single product being bought.
                                ProductParams firstProduct = (ProductParams) (productIterator.hasNext()
                                        ? productIterator.next() : null);
                                ProductInfo firstInfo = firstProduct.product;
                                String productId = firstInfo.productId;
                                String productType = firstInfo.productType;
                                // Subscription products need subscriptionsSupported on the client;
                                // otherwise the launch ends with SUBSCRIPTIONS_NOT_SUPPORTED.
                                if (productType.equals("subs") && !client.subscriptionsSupported) {
                                    BillingHelper.logWarning("BillingClient", "Current client doesn't support subscriptions.");
                                    result = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
                                    client.logFailure(BillingEvents.create(9, 2, result));
                                    client.dispatchResult(result);
                                } else {
                                    UpdateParams update;
                                    // Extra buy-intent params are needed when an account or
                                    // profile id, an original transaction id, a non-zero
                                    // replacement mode, a package name or the personalised flag is
                                    // set. As built above, only hasPackageName can make this true.
                                    if ((flowParams.accountId != null || flowParams.profileId != null
                                            || (update = flowParams.updateParams).originalTransactionId != null
                                            || update.replacementMode != 0 || flowParams.hasPackageName
                                            || flowParams.personalizedOffer) && !client.extraParamsSupported) {
                                        BillingHelper.logWarning("BillingClient",
                                                "Current client doesn't support extra params for buy intent.");
                                        result = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
                                        client.logFailure(BillingEvents.create(18, 2, result));
                                        client.dispatchResult(result);
                                    } else if (skuDetails.size() > 1 && !client.multiItemSupported) {
                                        BillingHelper.logWarning("BillingClient",
                                                "Current client doesn't support multi-item purchases.");
                                        result = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
                                        client.logFailure(BillingEvents.create(19, 2, result));
                                        client.dispatchResult(result);
                                    } else if (!productParams.isEmpty() && !client.productDetailsSupported) {
                                        BillingHelper.logWarning("BillingClient",
                                                "Current client doesn't support purchases with ProductDetails.");
                                        result = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED;
                                        client.logFailure(BillingEvents.create(20, 2, result));
                                        client.dispatchResult(result);
                                    } else {
                                        Future future;
                                        int failureReason;
                                        // With extra params supported, a full bundle goes to a
                                        // BuyIntentCall; otherwise a plain CallHolder carries only
                                        // the product id and type. failureReason records which
                                        // path ran, for the error event.
                                        if (client.extraParamsSupported) {
                                            boolean pendingEnabled = client.pendingPurchasesEnabled;
                                            client.pendingParams.getClass();
                                            client.pendingParams.getClass();
                                            boolean alternativeBilling = client.alternativeBillingEnabled;
                                            String libraryVersion = client.libraryVersion;
                                            // The library version is always sent; each optional
                                            // key is added only when its value is set, so unset
                                            // options never appear in the bundle.
                                            Bundle bundle = new Bundle();
                                            bundle.putString("playBillingLibraryVersion", libraryVersion);
                                            int replacementMode = flowParams.updateParams.replacementMode;
                                            if (replacementMode != 0) {
                                                bundle.putInt("prorationMode", replacementMode);
                                            }
                                            if (!TextUtils.isEmpty(flowParams.accountId)) {
                                                bundle.putString("accountId", flowParams.accountId);
                                            }
                                            if (!TextUtils.isEmpty(flowParams.profileId)) {
                                                bundle.putString("obfuscatedProfileId", flowParams.profileId);
                                            }
                                            if (flowParams.personalizedOffer) {
                                                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putStringArrayList("skusToReplace",
                                                        new ArrayList<>(Arrays.asList(new String[]{null})));
                                            }
                                            if (!TextUtils.isEmpty(flowParams.updateParams.oldPurchaseToken)) {
                                                bundle.putString("oldSkuPurchaseToken",
                                                        flowParams.updateParams.oldPurchaseToken);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("oldSkuPurchaseId", null);
                                            }
                                            if (!TextUtils.isEmpty(flowParams.updateParams.originalTransactionId)) {
                                                bundle.putString("originalExternalTransactionId",
                                                        flowParams.updateParams.originalTransactionId);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("paymentsPurchaseParams", null);
                                            }
                                            if (pendingEnabled) {
                                                bundle.putBoolean("enablePendingPurchases", true);
                                            }
                                            if (alternativeBilling) {
                                                bundle.putBoolean("enableAlternativeBilling", true);
                                            }
                                            if (!skuDetails.isEmpty()) {
                                                ArrayList<String> detailsTokens = new ArrayList<>();
                                                new ArrayList<>();
                                                new ArrayList<>();
                                                new ArrayList<>();
                                                new ArrayList<>();
                                                Iterator skuIterator = skuDetails.iterator();
                                                if (skuIterator.hasNext()) {
                                                    Casts.check(skuIterator.next());
                                                    throw null;
                                                }
                                                if (!detailsTokens.isEmpty()) {
                                                    bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                                }
                                                if (skuDetails.size() > 1) {
                                                    ArrayList<String> additionalSkus = new ArrayList<>(skuDetails.size() - 1);
                                                    ArrayList<String> additionalTypes = new ArrayList<>(skuDetails.size() - 1);
                                                    if (1 < skuDetails.size()) {
                                                        Casts.check(skuDetails.get(1));
                                                        throw null;
                                                    }
                                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                    bundle.putStringArrayList("additionalSkuTypes", additionalTypes);
                                                }
                                            } else {
                                                // Capacity is size minus one, which is zero for a
                                                // single product; productParams is non-empty here,
                                                // so the capacity is never negative.
                                                ArrayList<String> additionalSkus = new ArrayList<>(productParams.size() - 1);
                                                ArrayList<String> additionalTypes = new ArrayList<>(productParams.size() - 1);
                                                ArrayList<String> detailsTokens = new ArrayList<>();
                                                ArrayList<String> offerTokens = new ArrayList<>();
                                                ArrayList<String> docIds = new ArrayList<>();
                                                // Every product adds its offer token, even a null
                                                // one; details tokens and doc ids are added only
                                                // when non-empty. Products after the first also go
                                                // into the additional lists. For products P0 and P1,
                                                // offerTokens is [t0, t1] and additionalSkus is
                                                // [P1's id].
                                                for (int i = 0; i < productParams.size(); i++) {
                                                    ProductParams item = (ProductParams) productParams.get(i);
                                                    ProductInfo itemProduct = item.product;
                                                    if (!itemProduct.detailsToken.isEmpty()) {
                                                        detailsTokens.add(itemProduct.detailsToken);
                                                    }
                                                    offerTokens.add(item.offerToken);
                                                    if (!TextUtils.isEmpty(itemProduct.serializedDocId)) {
                                                        docIds.add(itemProduct.serializedDocId);
                                                    }
                                                    if (i > 0) {
                                                        additionalSkus.add(((ProductParams) productParams.get(i)).product.productId);
                                                        additionalTypes.add(((ProductParams) productParams.get(i)).product.productType);
                                                    }
                                                }
                                                // This key is always present on the ProductDetails
                                                // path, so the offerTokenSupported check below
                                                // applies to every such launch.
                                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                                if (!detailsTokens.isEmpty()) {
                                                    bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                                }
                                                if (!docIds.isEmpty()) {
                                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
                                                }
                                                if (!additionalSkus.isEmpty()) {
                                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                    bundle.putStringArrayList("additionalSkuTypes", additionalTypes);
                                                }
                                            }
                                            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST")
                                                    && !client.offerTokenSupported) {
                                                result = BillingResults.OFFER_TOKEN_NOT_SUPPORTED;
                                                client.logFailure(BillingEvents.create(21, 2, result));
                                                client.dispatchResult(result);
                                                break launch;
                                            }
                                            int hasSkuPackage;
                                            // hasSkuPackage records whether skuPackageName was
                                            // added; it is used only to choose apiVersion.
                                            if (!TextUtils.isEmpty(firstProduct.product.json.optString("packageName"))) {
                                                bundle.putString("skuPackageName",
                                                        firstProduct.product.json.optString("packageName"));
                                                hasSkuPackage = 1;
                                            } else {
                                                hasSkuPackage = 0;
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("accountName", null);
                                            }
                                            // When the activity was started with a PROXY_PACKAGE
                                            // extra, that package and its installed version name
                                            // are forwarded. A package that is not installed is
                                            // sent with the version "package not found" rather
                                            // than failing the launch.
                                            Intent intent = activity.getIntent();
                                            if (intent == null) {
                                                BillingHelper.logWarning("BillingClient", "Activity's intent is null.");
                                            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                                bundle.putString("proxyPackage", proxyPackage);
                                                try {
                                                    bundle.putString("proxyPackageVersion",
                                                            client.context.getPackageManager()
                                                                    .getPackageInfo(proxyPackage, 0).versionName);
                                                } catch (PackageManager.NameNotFoundException e) {
                                                    bundle.putString("proxyPackageVersion", "package not found");
                                                }
                                            }
                                            // Picks the call's version: 17 when ProductDetails are
                                            // supported and products are given, else 15 when
                                            // package names are supported and skuPackageName was
                                            // set, else 9 with pending purchases enabled, else 6.
                                            // One product on a client with productDetailsSupported
                                            // gives 17.
                                            int apiVersion = client.productDetailsSupported && !productParams.isEmpty() ? 17
                                                    : client.packageNameSupported && hasSkuPackage != 0 ? 15
                                                    : client.pendingPurchasesEnabled ? 9 : 6;
                                            // The call is submitted with a 5000 ms timeout on the
                                            // client's handler; a null future means it could not
                                            // be submitted and becomes SERVICE_DISCONNECTED.
                                            future = client.submit(new BuyIntentCall(client, apiVersion, productId,
                                                    productType, flowParams, bundle), 5000L, null, client.handler);
                                            failureReason = 78;
                                        } else {
                                            future = client.submit(new CallHolder(client, productId, productType, 3),
                                                    5000L, null, client.handler);
                                            failureReason = 80;
                                        }
                                        try {
                                            if (future == null) {
                                                result = BillingResults.SERVICE_DISCONNECTED;
                                                client.logFailure(BillingEvents.create(25, 2, result));
                                                client.dispatchResult(result);
                                                break launch;
                                            }
                                            // Blocks the calling thread for up to 5000 ms. A
                                            // timeout or cancellation becomes TIMEOUT; any other
                                            // exception becomes SERVICE_DISCONNECTED.
                                            Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                            int responseCode = BillingHelper.getResponseCode(response, "BillingClient");
                                            String debugMessage = BillingHelper.getDebugMessage(response, "BillingClient");
                                            // A non-zero response code ends the launch with a
                                            // result built from that code and the debug message.
                                            // The event reason is 23 when a bundle came back, else
                                            // the path's failureReason.
                                            if (responseCode != 0) {
                                                BillingHelper.logWarning("BillingClient",
                                                        "Unable to buy item, Error response code: " + responseCode);
                                                result = BillingResults.of(responseCode, debugMessage);
                                                client.logFailure(BillingEvents.create(
                                                        response != null ? 23 : failureReason, 2, result));
                                                client.dispatchResult(result);
                                                break launch;
                                            }
                                            // On success the BUY_INTENT PendingIntent from the
                                            // response is handed to ProxyBillingActivity, which is
                                            // started from the caller's activity.
                                            Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                            intent.putExtra("BUY_INTENT",
                                                    (PendingIntent) response.getParcelable("BUY_INTENT"));
                                            activity.startActivity(intent);
                                        } catch (TimeoutException | CancellationException e) {
                                            BillingHelper.logError("BillingClient",
                                                    "Time out while launching billing flow. Try to reconnect", e);
                                            result = BillingResults.TIMEOUT;
                                            client.logFailure(BillingEvents.create(4, 2, result));
                                            client.dispatchResult(result);
                                            break launch;
                                        } catch (Exception e) {
                                            BillingHelper.logError("BillingClient",
                                                    "Exception while launching billing flow. Try to reconnect", e);
                                            result = BillingResults.SERVICE_DISCONNECTED;
                                            client.logFailure(BillingEvents.create(5, 2, result));
                                            client.dispatchResult(result);
                                            break launch;
                                        }
                                        // Reached only after startActivity returned without an
                                        // exception.
                                        result = BillingResults.OK;
                                    }
                                }
                            }
                        } else {
                            result = BillingResults.LISTENER_MISSING;
                            client.logFailure(BillingEvents.create(12, 2, result));
                        }
                    }
                    NullChecks.checkExpression(result, "launchBillingFlow(...)");
                    // The raw response code is mapped to a ResultCode and its name logged; non-OK
                    // codes are also published as a ResultEvent, while OK is only logged.
                    ResultCode code = ResultCodes.fromCode(result.responseCode);
                    ((AppLogger) manager.logger).log("BillingManager.launchBillingFlow: " + code.name());
                    if (code != ResultCode.OK) {
                        ((PublishRelay) manager.events).accept(new ResultEvent(code));
                    }
                    return;
                }
            case 3:
                // Kind 3 only checks that the Disposable is non-null, then runs a MigrationAction
                // with the activity and callback on the background runner.
                NullChecks.checkParameter((Disposable) value, "it");
                BackgroundRunner.run(new MigrationAction(0, (BaseActivityKt) first, (MigrationCallback) second));
                return;
            default:
                {
                    // Any other kind handles a migration failure: it logs the error and moves the
                    // startup context in second to the FAILED stage.
                    Throwable error = (Throwable) value;
                    NullChecks.checkParameter(error, "it");
                    ((AppLogger) ((DbMigration) first).logger.getValue()).getClass();
                    AppLogger.logError("failed to migrate db", error);
                    StartupStage stage = StartupStage.FAILED;
                    ((StartupContext) second).setStage(stage);
                    return;
                }
        }
    }

    @Override
    public void parse(byte[] data, int offset, int length, ResultSink output) {
        ByteReader reader = (ByteReader) first;
        // The limit is set to offset + length so reads stop at the end of the slice, then the
        // position moves to offset.
        reader.reset(offset + length, data);
        reader.setPosition(offset);
        ArrayList styles = new ArrayList<>();
        String token;
        try {
            int start = reader.position;
            Charset charset = TextEncodings.UTF_8;
            String header = reader.readLine(charset);
            token = null;
            // If the first line does not start with WEBVTT, the position is restored so the same
            // line can be read again for the error message. The ParseFailure is rethrown as
            // IllegalArgumentException.
            if (header == null || !header.startsWith("WEBVTT")) {
                reader.setPosition(start);
                throw ParseFailure.create(null, "Expected WEBVTT. Got ".concat(String.valueOf(reader.readLine(charset))));
            }
        } catch (ParseFailure e) {
            throw new IllegalArgumentException(e);
        }
        // skip the rest of the header
        while (!TextUtils.isEmpty(reader.readLine(TextEncodings.UTF_8))) {}
        ArrayList cues = new ArrayList<>();
        while (true) {
            // 0: end of input, 1: comment, 2: style block, 3: cue
            int blockType = -1;
            int blockStart = 0;
            while (blockType == -1) {
                blockStart = reader.position;
                String line = reader.readLine(TextEncodings.UTF_8);
                if (line == null) {
                    blockType = 0;
                    continue;
                }
                if ("STYLE".equals(line)) {
                    blockType = 2;
                    continue;
                }
                if (line.startsWith("NOTE")) {
                    blockType = 1;
                    continue;
                }
                // Any other line, whether a cue identifier or a timing line, starts a cue block.
                blockType = 3;
            }
            reader.setPosition(blockStart);
            if (blockType == 0) {
                // End of input emits every cue collected so far to output and ends the parse.
                MediaUtils.emit(new SubtitleTrack(cues), output);
                return;
            }
            if (blockType == 1) {
                // A NOTE block is skipped up to its first blank line or end of input.
                while (!TextUtils.isEmpty(reader.readLine(TextEncodings.UTF_8))) {}
                continue;
            }
            if (blockType == 2) {
                // Style blocks are accepted only before the first cue; a later one aborts the
                // parse with IllegalArgumentException.
                if (!cues.isEmpty()) {
                    throw new IllegalArgumentException("A style block was found after the first cue.");
                }
                // Consumes the STYLE line. The body runs from styleStart to styleEnd, ending after
                // the blank line that closes it. The CSS reader reuses the same byte array,
                // limited to that range, so the body is not copied.
                reader.readLine(TextEncodings.UTF_8);
                CssParser cssParser = (CssParser) second;
                StringBuilder builder = cssParser.stringBuilder;
                builder.setLength(0);
                int styleStart = reader.position;
                while (!TextUtils.isEmpty(reader.readLine(TextEncodings.UTF_8))) {}
                byte[] bytes = reader.data;
                int styleEnd = reader.position;
                ByteReader css = cssParser.buffer;
                css.reset(styleEnd, bytes);
                css.setPosition(styleStart);
                ArrayList blockStyles = new ArrayList<>();
                while (true) {
                    CssParser.skipWhitespaceAndComments(css);
                    String selector;
                    // A rule must begin with "::cue" and needs at least five bytes left; anything
                    // else ends the style block.
                    if (css.bytesLeft() >= 5 && "::cue".equals(css.readString(5, TextEncodings.UTF_8))) {
                        int position = css.position;
                        String next = CssParser.parseNextToken(css, builder);
                        if (next != null) {
                            if ("{".equals(next)) {
                                css.setPosition(position);
                                selector = "";
                            } else {
                                // For "::cue(", the bytes are scanned to the first ')'; pos ends
                                // one past it, so the selector is the trimmed text between the
                                // brackets. For "::cue(c.red)", the selector is "c.red", and the
                                // next token must then be ")".
                                if ("(".equals(next)) {
                                    int pos = css.position;
                                    int limit = css.limit;
                                    byte[] cssBytes;
                                    int following;
                                    for (int found = 0; pos < limit && found == 0;
                                            found = (char) cssBytes[pos] == ')' ? 1 : 0, pos = following) {
                                        cssBytes = css.data;
                                        following = pos + 1;
                                    }
                                    selector = css.readString(pos - 1 - css.position, TextEncodings.UTF_8).trim();
                                } else {
                                    selector = null;
                                }
                                if (!")".equals(CssParser.parseNextToken(css, builder))) {
                                    selector = null;
                                }
                            }
                        } else {
                            selector = null;
                        }
                    } else {
                        selector = null;
                    }
                    // A missing selector or a missing '{' ends this style block; rules already
                    // parsed from it are still kept.
                    if (selector == null || !"{".equals(CssParser.parseNextToken(css, builder))) {
                        break;
                    }
                    // Each rule starts from empty targets and -1 for every unset flag, so
                    // properties not named in the rule remain unset.
                    CssStyle style = new CssStyle();
                    style.targetId = "";
                    style.targetTag = "";
                    style.targetClasses = Collections.emptySet();
                    style.targetVoice = "";
                    style.fontFamily = null;
                    style.hasFontColor = false;
                    style.hasBackgroundColor = false;
                    style.underline = -1;
                    style.bold = -1;
                    style.italic = -1;
                    style.fontSizeUnit = -1;
                    style.rubyPosition = -1;
                    style.combineUpright = false;
                    int blockEnd;
                    if ("".equals(selector)) {
                        blockEnd = 0;
                    } else {
                        // Character 91 is '['. The text from there is matched against
                        // VOICE_PATTERN, with group 1 becoming the target voice, and the selector
                        // is cut before the bracket either way.
                        int voiceStart = selector.indexOf(91);
                        if (voiceStart != -1) {
                            Matcher matcher = CssParser.VOICE_PATTERN.matcher(selector.substring(voiceStart));
                            if (matcher.matches()) {
                                String voice = matcher.group(1);
                                voice.getClass();
                                style.targetVoice = voice;
                            }
                            selector = selector.substring(0, voiceStart);
                        }
                        int sdkVersion = DeviceInfo.SDK_VERSION;
                        // The split keeps trailing empty parts, and character 35 is '#'.
                        // "v#intro.loud.red" gives tag "v", id "intro" and classes {loud, red},
                        // while "v." gives the class set {""}.
                        String[] parts = selector.split("\\.", -1);
                        String tagAndId = parts[0];
                        int hashIndex = tagAndId.indexOf(35);
                        if (hashIndex != -1) {
                            style.targetTag = tagAndId.substring(0, hashIndex);
                            style.targetId = tagAndId.substring(hashIndex + 1);
                        } else {
                            style.targetTag = tagAndId;
                        }
                        int partCount = parts.length;
                        if (partCount > 1) {
                            String[] classes = Arrays.copyOfRange(parts, 1, partCount);
                            style.targetClasses = new HashSet<>(Arrays.asList(classes));
                        }
                        blockEnd = 0;
                        token = null;
                    }
                    // Reads declarations until a '}' or the end of input. Each non-brace token is
                    // rewound so it can be read again as a property name.
                    while (blockEnd == 0) {
                        int position = css.position;
                        token = CssParser.parseNextToken(css, builder);
                        if (token != null && !"}".equals(token)) {
                            blockEnd = 0;
                        } else {
                            blockEnd = 1;
                        }
                        if (blockEnd == 0) {
                            css.setPosition(position);
                            CssParser.skipWhitespaceAndComments(css);
                            String property = CssParser.parseIdentifier(css, builder);
                            // A declaration needs a non-empty name followed by ':'; otherwise
                            // nothing is stored and the loop moves on to the next token.
                            if (!"".equals(property) && ":".equals(CssParser.parseNextToken(css, builder))) {
                                CssParser.skipWhitespaceAndComments(css);
                                StringBuilder valueBuilder = new StringBuilder();
                                int valueEnd = 0;
                                // Value tokens are joined until a ';' or '}', which is rewound;
                                // end of input leaves the value null and the declaration is
                                // skipped. In "color: red;", the value is "red".
                                while (true) {
                                    String propertyValue;
                                    if (valueEnd == 0) {
                                        int valuePosition = css.position;
                                        String part = CssParser.parseNextToken(css, builder);
                                        if (part != null) {
                                            if (!"}".equals(part) && !";".equals(part)) {
                                                valueBuilder.append(part);
                                                continue;
                                            }
                                            css.setPosition(valuePosition);
                                            valueEnd = 1;
                                            continue;
                                        }
                                        propertyValue = null;
                                    } else {
                                        propertyValue = valueBuilder.toString();
                                    }
                                    // After the value, ';' is consumed and '}' is rewound for the
                                    // outer loop. Any other terminator drops the declaration; an
                                    // empty value is also dropped.
                                    if (propertyValue != null && !"".equals(propertyValue)) {
                                        int afterValue = css.position;
                                        String terminator = CssParser.parseNextToken(css, builder);
                                        if (!";".equals(terminator)) {
                                            if (!"}".equals(terminator)) {
                                                break;
                                            }
                                            css.setPosition(afterValue);
                                        }
                                        if ("color".equals(property)) {
                                            style.fontColor = ColorParser.parseCssColor(propertyValue, true);
                                            style.hasFontColor = true;
                                            break;
                                        }
                                        if ("background-color".equals(property)) {
                                            style.backgroundColor = ColorParser.parseCssColor(propertyValue, true);
                                            style.hasBackgroundColor = true;
                                            break;
                                        }
                                        // Only "over" (1) and "under" (2) are recognised; any
                                        // other value leaves rubyPosition at -1.
                                        if ("ruby-position".equals(property)) {
                                            if ("over".equals(propertyValue)) {
                                                style.rubyPosition = 1;
                                                break;
                                            }
                                            if ("under".equals(propertyValue)) {
                                                style.rubyPosition = 2;
                                            }
                                            break;
                                        }
                                        if ("text-combine-upright".equals(property)) {
                                            // True for "all" or any value starting with "digits",
                                            // false for every other value.
                                            style.combineUpright = "all".equals(propertyValue)
                                                    || propertyValue.startsWith("digits");
                                            break;
                                        }
                                        if ("text-decoration".equals(property)) {
                                            // Only the exact values "underline", "bold" and
                                            // "italic" set their flag to 1; other values leave it
                                            // at -1.
                                            if ("underline".equals(propertyValue)) {
                                                style.underline = 1;
                                            }
                                            break;
                                        }
                                        if ("font-family".equals(property)) {
                                            style.fontFamily = MediaUtils.toLowerInvariant(propertyValue);
                                            break;
                                        }
                                        if ("font-weight".equals(property)) {
                                            if ("bold".equals(propertyValue)) {
                                                style.bold = 1;
                                            }
                                            break;
                                        }
                                        if ("font-style".equals(property)) {
                                            if ("italic".equals(propertyValue)) {
                                                style.italic = 1;
                                            }
                                            break;
                                        }
                                        if ("font-size".equals(property)) {
                                            // The value is lowercased and matched to
                                            // FONT_SIZE_PATTERN; a mismatch is logged and the
                                            // declaration ignored.
                                            Matcher matcher = CssParser.FONT_SIZE_PATTERN
                                                    .matcher(MediaUtils.toLowerInvariant(propertyValue));
                                            if (!matcher.matches()) {
                                                Logs.warn("WebvttCssParser", "Invalid font-size: '" + propertyValue + "'.");
                                                break;
                                            }
                                            String unit = matcher.group(2);
                                            unit.getClass();
                                            // 37, 3240 and 3592 are the String hash codes of "%",
                                            // "em" and "px", each confirmed by equals. These give
                                            // units 3, 2 and 1; any other unit throws
                                            // IllegalStateException.
                                            int hashCode = unit.hashCode();
                                            int unitIndex;
                                            if (hashCode != 37) {
                                                if (hashCode != 3240) {
                                                    if (hashCode == 3592 && unit.equals("px")) {
                                                        unitIndex = 0;
                                                    } else {
                                                        unitIndex = -1;
                                                    }
                                                } else if (unit.equals("em")) {
                                                    unitIndex = 1;
                                                } else {
                                                    unitIndex = -1;
                                                }
                                            } else if (unit.equals("%")) {
                                                unitIndex = 2;
                                            } else {
                                                unitIndex = -1;
                                            }
                                            if (unitIndex != 0) {
                                                if (unitIndex != 1) {
                                                    if (unitIndex != 2) {
                                                        throw new IllegalStateException();
                                                    }
                                                    style.fontSizeUnit = 3;
                                                } else {
                                                    style.fontSizeUnit = 2;
                                                }
                                            } else {
                                                style.fontSizeUnit = 1;
                                            }
                                            // Group 1 becomes the numeric size; if it were "1.5"
                                            // with unit "em", fontSize would be 1.5 and
                                            // fontSizeUnit 2.
                                            String size = matcher.group(1);
                                            size.getClass();
                                            style.fontSize = Float.parseFloat(size);
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // Only rules closed by '}' are kept; a rule cut off at end of input is
                    // dropped.
                    if ("}".equals(token)) {
                        blockStyles.add(style);
                    }
                    token = null;
                }
                // Styles from every style block accumulate and are passed to each later cue parse.
                styles.addAll(blockStyles);
            } else {
                Pattern headerPattern = CueParser.CUE_HEADER;
                Charset charset = TextEncodings.UTF_8;
                // If the first line is not a timing line, it is taken as a cue identifier and the
                // second line must match instead. Otherwise the block yields no cue, and the lines
                // read stay consumed.
                String firstLine = reader.readLine(charset);
                CueEntry cue;
                if (firstLine != null) {
                    Pattern pattern = CueParser.CUE_HEADER;
                    Matcher matcher = pattern.matcher(firstLine);
                    if (matcher.matches()) {
                        cue = CueParser.parseCue(null, matcher, reader, styles);
                    } else {
                        // the first line may be a cue identifier
                        String secondLine = reader.readLine(charset);
                        if (secondLine != null) {
                            Matcher secondMatcher = pattern.matcher(secondLine);
                            if (secondMatcher.matches()) {
                                cue = CueParser.parseCue(firstLine.trim(), secondMatcher, reader, styles);
                            } else {
                                cue = null;
                            }
                        } else {
                            cue = null;
                        }
                    }
                } else {
                    cue = null;
                }
                if (cue != null) {
                    cues.add(cue);
                }
            }
            token = null;
        }
    }

    /**
     * Records post-layout info for a holder, taking a pooled record if none exists. Bit 8 marks
     * post info as present, and popFromLayoutStep with flag 8 later returns it.
     */
    public void addToPostLayout(androidx.recyclerview.widget.n holder, HolderInfo info) {
        ArrayBackedMap records = (ArrayBackedMap) first;
        HolderRecord record = (HolderRecord) records.getOrDefault(holder, null);
        if (record == null) {
            record = HolderRecord.obtain();
            records.put(holder, record);
        }
        record.postInfo = info;
        record.flags |= 8;
    }

    @Override
    public void execute(Object client, TaskSource taskSource) {
        AdClient adClient = (AdClient) client;
        SparseArray ids = ((ClientConfig) first).ids;
        TaskHandler handler = new TaskHandler(taskSource, ids);
        adClient.request((RequestParams) second, handler);
    }

    /**
     * The flag must be 4 (pre) or 8 (post); other flags throw only when their bit is set, and
     * otherwise return null. Returns null when the holder has no record or the bit is clear.
     */
    public HolderInfo popFromLayoutStep(androidx.recyclerview.widget.n holder, int flag) {
        ArrayBackedMap records = (ArrayBackedMap) first;
        int index = records.indexOfKey(holder);
        if (index < 0) {
            return null;
        }
        HolderRecord record = (HolderRecord) records.valueAt(index);
        if (record != null) {
            int flags = record.flags;
            if ((flags & flag) != 0) {
                // Clears only the requested bit. The record is dropped and pooled once neither bit
                // 4 nor bit 8 remains (mask 0xc). Flags 12 popped with 4 leave 8, so the record is
                // kept. Flags 9 popped with 8 leave 1, so the record is recycled even though bit 1
                // was set.
                int remaining = record.flags = flags & ~flag;
                HolderInfo info;
                if (flag == 4) {
                    info = record.preInfo;
                } else {
                    if (flag != 8) {
                        throw new IllegalArgumentException("Must provide flag PRE or POST");
                    }
                    info = record.postInfo;
                }
                if ((remaining & 0xc) == 0) {
                    records.removeAt(index);
                    record.flags = 0;
                    record.preInfo = null;
                    record.postInfo = null;
                    HolderRecord.POOL.release(record);
                }
                return info;
            }
        }
        return null;
    }

    @Override
    public ItemList createTrackInfos(int rendererIndex, TrackGroupInfo group, int[] supports) {
        Object[] infos = new Object[4];
        int trackIndex = 0;
        int count = 0;
        while (trackIndex < group.length) {
            int support = supports[trackIndex];
            SelectorParameters parameters = (SelectorParameters) first;
            String language = (String) second;
            TrackInfo info = new TrackInfo(rendererIndex, group, trackIndex, parameters, support, language);
            int newCount = count + 1;
            // The array starts with room for four entries and grows through Capacity.expand when
            // full. A group of six tracks grows it when adding the fifth, and the returned list
            // covers only the first count entries.
            int capacity = infos.length;
            if (capacity < newCount) {
                infos = Arrays.copyOf(infos, Capacity.expand(capacity, newCount));
            }
            infos[count] = info;
            trackIndex++;
            count = newCount;
        }
        return ItemLists.fromArray(count, infos);
    }

    /**
     * Clears only bit 1; unlike popFromLayoutStep, the record stays in the map even when no bits
     * remain.
     */
    public void removeFromDisappeared(androidx.recyclerview.widget.n holder) {
        HolderRecord record = (HolderRecord) ((ArrayBackedMap) first).getOrDefault(holder, null);
        if (record == null) {
            return;
        }
        record.flags &= ~1;
    }

    @Override
    public Object get() {
        // Resolves both providers on every call and builds a new ContextBinding; nothing is cached
        // here.
        Context context = (Context) ((ContextProvider) first).get();
        Object config = ((ContextProvider) second).get();
        return new ContextBinding(context, (BindingConfig) config);
    }

    /**
     * Scans the changed-holder array from its end and compares by identity. The last matching
     * entry is marked DELETED, and garbage is set to flag that deleted slots exist. The holder's
     * record is then removed from the map, reset and returned to the pool.
     */
    public void onViewDetached(androidx.recyclerview.widget.n holder) {
        SparseValueArray changedHolders = (SparseValueArray) second;
        int index = changedHolders.size() - 1;
        while (index >= 0) {
            if (holder != changedHolders.valueAt(index)) {
                index--;
                continue;
            }
            Object[] values = changedHolders.values;
            Object current = values[index];
            Object deleted = SparseValueArray.DELETED;
            if (current != deleted) {
                values[index] = deleted;
                changedHolders.garbage = true;
            }
            break;
        }
        HolderRecord record = (HolderRecord) ((ArrayBackedMap) first).remove(holder);
        if (record != null) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            HolderRecord.POOL.release(record);
        }
    }

    /**
     * The lookup runs under the flag's lock, so concurrent callers do not look up the constructor
     * at the same time. Once ClassNotFoundException has set the flag, every later call returns
     * null without another lookup. Other lookup errors become RuntimeException, and the instance
     * is created outside the lock.
     */
    public ContainerExtractor createExtractor(Object... args) {
        AtomicBoolean loadFailed = (AtomicBoolean) second;
        Constructor constructor = null;
        synchronized (loadFailed) {
            if (!((AtomicBoolean) second).get()) {
                try {
                    constructor = ((ConstructorSupplier) first).getConstructor();
                } catch (ClassNotFoundException e) {
                    // the extension is not present; do not try again
                    ((AtomicBoolean) second).set(true);
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            return (ContainerExtractor) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    /**
     * Needs nine bytes for two ints and one byte; fewer bytes are left unread. Only the exact
     * identifier triple passes the rest to consumeCcData, with the outputs that createTracks
     * filled.
     */
    public void consume(long timeUs, ByteReader reader) {
        if (reader.bytesLeft() >= 9) {
            int userIdentifier = reader.readInt();
            int userDataIdentifier = reader.readInt();
            int userDataTypeCode = reader.readUnsignedByte();
            if (userIdentifier == 434 && userDataIdentifier == 1195456820 && userDataTypeCode == 3) {
                MediaUtils.consumeCcData(timeUs, reader, (SampleOutput[]) second);
            }
        }
    }

    /**
     * Factories are keyed by key type and primitive type. Registering again is accepted only when
     * both objects are equal to each other, and the first one is kept; a non-equal one throws
     * GeneralSecurityException.
     */
    public void register(PrimitiveFactory factory) throws GeneralSecurityException {
        if (factory == null) {
            throw new NullPointerException("primitive constructor must be non-null");
        }
        PrimitiveKey key = new PrimitiveKey(factory.keyType, factory.primitiveType);
        HashMap factories = (HashMap) first;
        if (factories.containsKey(key)) {
            PrimitiveFactory existing = (PrimitiveFactory) factories.get(key);
            if (!existing.equals(factory) || !factory.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: "
                        .concat(key.toString()));
            }
        } else {
            factories.put(key, factory);
        }
    }

    /**
     * Sends the request and follows redirects, with first as the Context and second as the SDK
     * version string. It returns an AdResponse with status, merged headers, body and latency, or
     * throws AdRequestException. I/O errors, including a malformed redirect URL, are wrapped as
     * AdRequestException.
     */
    public AdResponse send(AdRequest request) throws AdRequestException {
        String address = request.url;
        int timeoutMillis = request.timeoutMillis;
        Map requestHeaders = request.headers;
        byte[] body = request.body;
        String contentType = request.contentType;
        ((ElapsedClock) zzu.zzB()).getClass();
        // elapsedRealtime is monotonic, so the measured latency is not affected by changes to the
        // wall clock.
        long startTime = SystemClock.elapsedRealtime();
        try {
            AdResponse response = new AdResponse();
            zzm.zzi("SDK version: " + (String) second);
            zzm.zze("AdRequestServiceImpl: Sending request: " + address);
            URL url = new URL(address);
            HashMap responseHeaders = new HashMap<>();
            int redirects = 0;
            while (true) {
                // Each hop opens a new connection, and the finally block disconnects it whether
                // the hop returns, throws or redirects.
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                try {
                    zzt adUtil = zzu.zzp();
                    try {
                        adUtil.zzf((Context) first, (String) second, false, connection, false, timeoutMillis);
                        for (Map.Entry entry : (Set<Map.Entry>) requestHeaders.entrySet()) {
                            connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
                        }
                        if (!TextUtils.isEmpty(contentType)) {
                            connection.setRequestProperty("Content-Type", contentType);
                        }
                        // The body must be non-null. An empty body opens no output stream;
                        // otherwise the fixed-length streaming mode sends exactly bodyLength
                        // bytes.
                        int bodyLength = body.length;
                        if (bodyLength > 0) {
                            connection.setDoOutput(true);
                            connection.setFixedLengthStreamingMode(bodyLength);
                            BufferedOutputStream stream = null;
                            try {
                                stream = new BufferedOutputStream(connection.getOutputStream());
                                stream.write(body);
                            } finally {
                                StreamCloser.closeQuietly(stream);
                            }
                        }
                        zzl requestLogger = new zzl(null);
                        requestLogger.zzc(connection, body);
                        int responseCode = connection.getResponseCode();
                        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                            String key = entry.getKey();
                            List value = entry.getValue();
                            // Headers from every hop go into one map, and a repeated key appends
                            // its values. A header returned by a redirect and then by the final
                            // response ends up with both values.
                            if (responseHeaders.containsKey(key)) {
                                ((List) responseHeaders.get(key)).addAll(value);
                                continue;
                            }
                            responseHeaders.put(key, new ArrayList<>(value));
                        }
                        requestLogger.zze(connection, responseCode);
                        response.statusCode = responseCode;
                        response.headers = responseHeaders;
                        response.body = "";
                        // A 2xx status reads the body. An empty body is accepted only when the
                        // ALLOW_EMPTY_RESPONSE flag is on; otherwise it throws
                        // AdRequestException(3).
                        if (responseCode >= 200 && responseCode < 300) {
                            InputStreamReader reader = null;
                            String content;
                            try {
                                reader = new InputStreamReader(connection.getInputStream());
                                zzu.zzp();
                                content = zzt.zzN(reader);
                            } finally {
                                StreamCloser.closeQuietly(reader);
                            }
                            requestLogger.zzg(content);
                            response.body = content;
                            if (TextUtils.isEmpty(content)) {
                                Flag flag = Flags.ALLOW_EMPTY_RESPONSE;
                                if (!(Boolean) zzba.zzc().get(flag)) {
                                    throw new AdRequestException(3);
                                }
                            }
                            ((ElapsedClock) zzu.zzB()).getClass();
                            response.latencyMillis = SystemClock.elapsedRealtime() - startTime;
                            return response;
                        }
                        // 2xx has already returned, so this rejects codes below 200 and codes 400
                        // and above; only 3xx goes on to the redirect logic.
                        if (responseCode < 300 || responseCode >= 400) {
                            zzm.zzj("Received error HTTP response code: " + responseCode);
                            throw new AdRequestException(1, "Received error HTTP response code: " + responseCode);
                        }
                        String location = connection.getHeaderField("Location");
                        if (TextUtils.isEmpty(location)) {
                            zzm.zzj("No location header to follow redirect.");
                            throw new AdRequestException(1, "No location header to follow redirect");
                        }
                        url = new URL(location);
                        redirects++;
                        Flag maxRedirects = Flags.MAX_REDIRECTS;
                        // The hop count is compared after incrementing; with a limit of 3, the
                        // fourth redirect throws.
                        if (redirects > ((Integer) zzba.zzc().get(maxRedirects)).intValue()) {
                            zzm.zzj("Too many redirects.");
                            throw new AdRequestException(1, "Too many redirects");
                        }
                    } catch (AdRequestException e) {
                        Flag flag = Flags.RETURN_RESPONSE_ON_ERROR;
                        if (!(Boolean) zzba.zzc().get(flag)) {
                            throw e;
                        }
                        ((ElapsedClock) zzu.zzB()).getClass();
                        response.latencyMillis = SystemClock.elapsedRealtime() - startTime;
                        return response;
                    }
                } finally {
                    connection.disconnect();
                }
            }
        } catch (IOException e) {
            String message = "Error while connecting to ad server: ".concat(String.valueOf(e.getMessage()));
            zzm.zzj(message);
            throw new AdRequestException(message, e);
        }
    }

    /**
     * Creates one text track per closed-caption format. Each output is stored at the format's
     * index in second, where consume finds it.
     */
    public void createTracks(TrackCreator creator, TrackIds ids) {
        int index = 0;
        while (true) {
            SampleOutput[] outputs = (SampleOutput[]) second;
            if (index >= outputs.length) {
                return;
            }
            // next advances the id generator before this track's trackId and formatId are read, so
            // each format gets its own ids.
            ids.next();
            ids.verify();
            SampleOutput output = creator.track(ids.trackId, 3);
            TrackFormat format = (TrackFormat) ((List) first).get(index);
            String mimeType = format.sampleMimeType;
            boolean isCea608 = "application/cea-608".equals(mimeType);
            boolean valid = true;
            if (!isCea608 && !"application/cea-708".equals(mimeType)) {
                valid = false;
            }
            // A MIME type other than CEA-608 or CEA-708 fails here, before the output slot is
            // filled.
            ArgChecks.require("Invalid closed caption MIME type provided: ".concat(String.valueOf(mimeType)), valid);
            FormatBuilder builder = new FormatBuilder();
            ids.verify();
            builder.id = ids.formatId;
            builder.setMimeType(mimeType);
            builder.selectionFlags = format.selectionFlags;
            builder.language = format.language;
            builder.accessibilityChannel = format.accessibilityChannel;
            builder.initData = format.initData;
            output.format(new TrackFormat(builder));
            outputs[index] = output;
            index++;
        }
    }

    @Override
    public void onFailure(AdError error) {
        try {
            ((AdLoadListener) first).onAdFailed(error.zza());
            return;
        } catch (RemoteException e) {
            zzm.zzh("", e);
            return;
        }
    }

    @Override
    public void onFailure(String message) {
        onFailure(new AdError(0, message, "undefined"));
    }

    @Override
    public Object onSuccess(Object ad) {
        NativeAdMapper mapper = (NativeAdMapper) ad;
        AdLoadListener listener = (AdLoadListener) first;
        AdCallbackAdapter adapter;
        if (mapper == null) {
            zzm.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            adapter = null;
            try {
                listener.reportError("Adapter returned null.");
            } catch (RemoteException e) {
                zzm.zzh("", e);
            }
        } else {
            try {
                listener.onNativeAdLoaded(new NativeMapperWrapper(mapper));
            } catch (RemoteException e) {
                zzm.zzh("", e);
            }
            adapter = new AdCallbackAdapter((AdapterHost) second, 0);
        }
        return adapter;
    }

    /**
     * Writes synchronously with commit and accepts only String, Long and Boolean. An Integer such
     * as an autoboxed 5 takes the error path, and a null value reaches value.getClass(), which
     * throws NullPointerException. A failed commit or an unsupported type ends in IOException.
     */
    public void store(Object value, String key) throws IOException {
        boolean isString = value instanceof String;
        String packageName = (String) first;
        SharedPreferences preferences = (SharedPreferences) second;
        boolean committed;
        if (isString) {
            committed = preferences.edit().putString(key, (String) value).commit();
        } else if (value instanceof Long) {
            committed = preferences.edit().putLong(key, (Long) value).commit();
        } else if (value instanceof Boolean) {
            committed = preferences.edit().putBoolean(key, (Boolean) value).commit();
        } else {
            Log.e("PaidLifecycleSPHandler",
                    "Unexpected object class " + String.valueOf(value.getClass()) + " for app " + packageName);
            committed = false;
        }
        if (committed) {
            return;
        }
        String message = "Failed to store " + key + " for app " + packageName;
        throw new IOException(message);
    }

    /**
     * Removes synchronously with commit; a false return becomes an IOException naming the key and
     * package.
     */
    public void remove(String key) throws IOException {
        if (!((SharedPreferences) second).edit().remove(key).commit()) {
            String message = "Failed to remove " + key + " for app " + (String) first;
            throw new IOException(message);
        }
    }

    /**
     * Returns an immutable one-entry set pairing the binder with the direct executor.
     */
    public Set createListeners(ServiceBinder binder) {
        TaskExecutor executor = AdExecutors.DIRECT;
        return Collections.singleton(new ListenerEntry(binder, executor));
    }

    @Override
    public void onError(Throwable error) {
        switch (kind) {
            case 14:
                {
                    ReportTask task = (ReportTask) second;
                    UrlReporter reporter = task.reporter;
                    List urls = task.urls();
                    AdConfig config = task.config;
                    reporter.report(task.urlBuilder.build(task.response, config, false, (String) first, null, urls));
                    return;
                }
            case 15:
                ((InputListener) first).onError(error);
                AdExecutors.BACKGROUND.execute(new TaskRunner(23, (LoadChain) second));
                return;
            case 18:
                return;
            case 21:
                synchronized ((QueueManager) second) {
                    ((LoadQueue) ((QueueManager) second).queue).fail((AdConfig) first);
                    AdConfig next = ((LoadQueue) ((QueueManager) second).queue).next();
                    if (((AdConfig) first).processAll) {
                        for (; next != null; next = ((LoadQueue) ((QueueManager) second).queue).next()) {
                            ((QueueManager) second).start(next);
                        }
                    } else if (next != null) {
                        ((QueueManager) second).start(next);
                    }
                }
                return;
            default:
                {
                    // The result is marked unsuccessful with the error before the dispatcher in
                    // first delivers it.
                    LoadResult result = (LoadResult) second;
                    result.setError(error);
                    result.setSuccessful(false);
                    ((ResultDispatcher) first).deliver(result);
                    return;
                }
        }
    }

    public Set createCallbacks(ServiceBinder binder) {
        TaskExecutor executor = AdExecutors.DIRECT;
        return Collections.singleton(new ListenerEntry(binder, executor));
    }

    @Override
    public PendingResult supplyFuture() {
        PreloadHolder holder = (PreloadHolder) first;
        zzbwz request = (zzbwz) second;
        holder.getClass();
        Flag flag = Flags.PRELOAD_TIMEOUT;
        long timeout = (Long) zzba.zzc().get(flag);
        PreloadLoader loader = (PreloadLoader) holder.loader;
        PendingResult result;
        synchronized (loader) {
            if (loader.started) {
                result = ResultChains.withTimeout(loader.future, timeout, TimeUnit.MILLISECONDS, loader.executor);
            } else {
                loader.started = true;
                loader.request = request;
                loader.start();
                result = ResultChains.withTimeout(loader.future, timeout, TimeUnit.MILLISECONDS, loader.executor);
                result.addListener(new LoaderTask(5, loader), AdExecutors.DIRECT);
            }
        }
        return result;
    }

    @Override
    public StreamSource createSource() {
        PlayerConfig config = (PlayerConfig) first;
        config.getClass();
        StreamSource source = ((StreamSourceFactory) second).createSource();
        ConfigCallback callback = new ConfigCallback(15, config);
        String userAgent = config.userAgent;
        int connectTimeout = config.connectTimeout;
        Context context = config.context;
        return new ConfiguredSource(context, source, userAgent, connectTimeout, config, callback);
    }

    @Override
    public Object apply(Object request) throws AdRequestException {
        return send((AdRequest) request);
    }

    @Override
    public void onHtmlLoaded(boolean success, int code, String message, String url) {
        HtmlLoadHandler handler = (HtmlLoadHandler) first;
        handler.getClass();
        HashMap map = new HashMap<>();
        map.put("messageType", "htmlLoaded");
        map.put("id", (String) ((Map) second).get("id"));
        handler.bridge.send(map);
    }
}
