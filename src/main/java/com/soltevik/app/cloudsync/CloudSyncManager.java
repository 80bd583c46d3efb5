/*
 * Coordinates cloud sync sign-in across two storage providers, a Drive-backed one and a
 * Dropbox-backed one, and tracks which provider type is active. The constructor builds both
 * providers, indexes them by ProviderType, restores the active type from the stored preference
 * string, and pushes it to activeProviderRelay. It also routes the events relay to a handler and
 * subscribes to each provider's pendingActions. signIn is the only method that changes the active
 * type: it resets the type to NONE, then asks the chosen provider to start signing in, and reports
 * outcomes through the events relay.
 */
package com.soltevik.app.cloudsync;

import android.app.Activity;
import android.content.Context;

import com.a.a.A7.l;
import com.a.a.A7.w;
import com.a.a.U7.p;
import com.app.core.platform2.ActionWrapper;
import com.a.a.auth.AuthProvider;
import com.a.a.auth.DefaultProviderSession;
import com.a.a.auth.SignInSession;
import com.a.a.resources.MultiTypeHolder;
import com.di.modules.AppInfo;
import com.di.modules.Logger2;
import com.di.modules.Settings;
import com.app.core.drive.DriveStorageProvider;
import com.a.a.storage.dropbox.DropboxStorage;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.app.core.cloud.CloudProvider;
import com.app.core.provider.ProviderType;
import com.app.core.prefs.PreferenceProperty;

import io.reactivex.Observable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CloudSyncManager implements AnalyticsTracker {
   /**
    * The single entry is passed as the property key when signIn writes activeProviderState.
    */
   public static final com.a.a.S7.d[] delegates = {(new com.a.a.M7.j(CloudSyncManager.class, "activePro", "getActivePro()Lcom/example/sudoku/cloudsync/provider/ProviderType;"))};
   public final Settings settings;
   public final Logger2 logger;
   public final DriveStorageProvider googleDriveProvider;
   public final DropboxStorage dropboxProvider;
   public final ArrayList providers;
   public final HashMap providersByType;
   public final BehaviorRelay activeProviderRelay;
   public final PreferenceProperty activeProviderState;
   public final PublishRelay events;
   public final AtomicBoolean initialized;

   public CloudSyncManager(Settings settings, Logger2 logger, AppInfo appInfo, Context context) {

         this.settings = settings;
         this.logger = logger;
         this.googleDriveProvider = new DriveStorageProvider(context, appInfo, logger);
         this.dropboxProvider = new DropboxStorage(context, appInfo, logger);
         AuthProvider[] authProviders = new AuthProvider[]{this.googleDriveProvider, this.dropboxProvider};
         this.providers = l.H(authProviders);
         // NONE maps to null, so getProvider(NONE) returns null and signIn treats it as having no
         // provider.
         kotlin.Pair[] pairs = new kotlin.Pair[]{new kotlin.Pair(ProviderType.NONE, null), new kotlin.Pair(ProviderType.GOOGLE_DRIVE, this.googleDriveProvider), new kotlin.Pair(ProviderType.DROPBOX, this.dropboxProvider)};
         this.providersByType = new HashMap(w.x(pairs.length));
         w.y(this.providersByType, pairs);
         this.activeProviderRelay = BehaviorRelay.create();
         String provider = Prefs.getString(PrefKey.CLOUD_SYNC_PROVIDER_ACTIVE);
         ProviderType storedType = null;
         ProviderType[] types = ProviderType.values();
         int index = 0;

         // Each enum constant's name is compared with the stored string and the first match is
         // kept. When there is no match, storedType stays null and the type falls back to NONE
         // below.
         for(int count = types.length; index < count; ++index) {
            ProviderType it = types[index];
            if (p.b0(it.name(), provider)) {
               storedType = it;
               break;
            }
         }

         ProviderType activeType = storedType != null ? storedType : ProviderType.NONE;
         // Seeding the BehaviorRelay means later subscribers receive the restored type
         // immediately.
         this.activeProviderRelay.accept(activeType);
         this.activeProviderState = new PreferenceProperty(3, activeType, this);
         this.events = PublishRelay.create();
         ActionWrapper onEvent = new ActionWrapper(18, this);
         Consumer onError = Functions.ON_ERROR_MISSING;
         // Subscribing here means events emitted later by signIn, such as session results and
         // errors, reach the handler.
         this.events.subscribe(onEvent, onError);
         Iterator iterator = this.providers.iterator();

         while(iterator.hasNext()) {
            AuthProvider authProvider = (AuthProvider)iterator.next();
            // Each provider's pendingActions stream is observed for as long as the provider emits;
            // results go through onNext.
            Observable res = authProvider.pendingActions;
            MultiTypeHolder onNext = new MultiTypeHolder(17, this);
            Consumer emptyConsumer = Functions.emptyConsumer();

            try {
               res.doOnNext(onNext).subscribe(emptyConsumer, onError);
            } catch (NullPointerException e) {
               throw e;
            } catch (Throwable e) {
               // Reports the failure and rethrows it wrapped in a NullPointerException
               Exceptions.throwIfFatal(e);
               RxJavaPlugins.onError(e);
               NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
               wrapped.initCause(e);
               throw wrapped;
            }
         }

      this.initialized = new AtomicBoolean(false);
   }

   public final ProviderType getActivePro() {
      return (ProviderType)this.activeProviderState.value;
   }

   /**
    * The switch depends on ProviderType's declaration order: ordinal 1 returns the Drive provider,
    * ordinal 2 returns Dropbox, and any other ordinal returns null.
    */
   public final CloudProvider getActiveStorage() {
      switch (this.getActivePro().ordinal()) {
         case 1:
            return this.googleDriveProvider;
         case 2:
            return this.dropboxProvider;
      }

      return null;
   }

   public final AuthProvider getProvider(ProviderType providerType) {
      return (AuthProvider)this.providersByType.get(providerType);
   }

   /**
    * A new sign-in starts only if a provider exists for the type, the type is not NONE, and the
    * provider is neither signed in nor already signing in. An already signed-in provider gets a
    * DefaultProviderSession event instead, and one that is mid sign-in is left alone.
    */
   public final void signIn(Activity activity, ProviderType providerType, boolean userInitiated) {
      boolean signedIn = false;
      AuthProvider currentProvider = (AuthProvider)this.providersByType.get(providerType);

      // Despite its name, interactive holds the provider's signedIn flag.
      boolean interactive = currentProvider!= null ? currentProvider.signedIn.get() : false;
      boolean signInInProgress = currentProvider!= null ? currentProvider.signInInProgress.get() : false;
      PublishRelay eventRelay = this.events;
      if (currentProvider!= null && providerType!= ProviderType.NONE && !interactive && !signInInProgress) {
         try {
            AuthProvider activeProvider = this.getProvider(this.getActivePro());
             boolean activeInteractive = activeProvider!=null ? activeProvider.signedIn.get() : false;
            // The previously active provider is signed out only when it is signed in and is a
            // different type from the requested one.
            if (activeProvider != null && activeInteractive && currentProvider.getType() != activeProvider.getType()) {
               activeProvider.signOut();
            }

            // The active type is cleared to NONE and republished before sign-in starts, so no
            // provider is active while the new one signs in.
            this.activeProviderState.setValue(delegates[0], ProviderType.NONE);
            this.activeProviderRelay.accept(this.getActivePro());
            // The third startSignIn argument is false when the requested provider matches the
            // previously active type, and true otherwise. For example, if DROPBOX is active and
            // DROPBOX is requested, it passes false. If NONE is active, activeProvider is null, so
            // it passes true.
            if (activeProvider != null && currentProvider.getType() == activeProvider.getType()) {
               signedIn = false;
            } else {
               signedIn = true;
            }

            currentProvider.startSignIn(activity, userInitiated, signedIn);
         } catch (Exception ex) {
                        String errorMsg;
            String message = ex.getMessage();
            if (message == null) {
               message = "";
            }

            Logger2.logException(message, ex);
            if ((errorMsg = ex.getMessage()) == null) {
               errorMsg= "";
            }

            eventRelay.accept(new SignInSession(currentProvider, errorMsg));
         }

      } else {
         if (currentProvider!= null && interactive) {
            eventRelay.accept(new DefaultProviderSession(currentProvider));
         }

      }
   }
}
