/*
 * Google Drive cloud provider for snapshot storage. It keeps an OAuth2 credential in
 * credentialStore and a Drive client in driveService, both restored at construction from the last
 * signed-in account. Without a client, listFiles returns an empty list and getFile returns null.
 * startSignIn launches the Google sign-in screen with request code 301. onActivityResult turns the
 * returned account into a stored credential and passes it to signInWithCredential, which runs work
 * for that credential on the io scheduler and hands the outcome to success and failure handlers.
 * Each launch of the sign-in screen uses up one of signInRetries, so repeated failures end in an
 * error instead of a loop.
 */
package com.app.core.drive;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.app.core.platform2.ActionWrapper;
import com.a.a.auth.AuthProvider;
import com.app.core.cloud.CloudHosts;
import com.app.core.cloud.CloudProvider;
import com.app.core.provider.ProviderType;
import com.app.core.prefs.PreferenceProperty;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import kotlin.Unit;
import com.di.modules.AppInfo;
import com.di.modules.Logger2;
import com.app.core.properties.ObservableValue;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.PropertyReference;
import com.app.resources.StringIds;
import com.a.a.resources.MultiTypeHolder;
import kotlin.jvm.internal.Intrinsics;
import com.a.a.M7.Reflection;
import com.a.a.M7.SyntheticPropertyReference;
import com.a.a.snapshot.SnapshotFileNames;
import com.a.a.snapshot.SnapshotMetadata;
import com.a.a.snapshot.SnapshotStorage;
import com.a.a.snapshot.SnapshotType;
import com.app.core.appset.AppSetIdStore;
import com.app.tasks.DispatchRunnable;
import com.app.tasks.TaskDispatcher;
import com.soltevik.model.Catalog;
import kotlin.collections.CollectionsKt;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class DriveStorageProvider extends AuthProvider implements CloudProvider {

  /**
   * Built once in the static block; index 0 refers to the credential property.
   */
  public static final PropertyReference[] properties;
  public final AppInfo providerConfig;
  public final String driveScope;
  public final MultiTypeHolder credentialHelper;
  public final PreferenceProperty credentialStore;
  /**
   * Emitter of the sign-in Completable waiting for a result; every failure path in
   * onActivityResult and startSignIn checks it for null before reporting.
   */
  public CompletableEmitter signInCallback;
  /**
   * Null whenever no credential with a selected account exists; listFiles and getFile then do
   * nothing with Drive.
   */
  public Drive driveService;
  /**
   * Counts the sign-in screen launches still allowed. It starts at zero, and startSignIn
   * decrements before it checks, so from a value of 2 it launches twice and the third call fails.
   */
  public final AtomicInteger signInRetries;

  public DriveStorageProvider(Context context, AppInfo providerConfig, Logger2 logger) {
    super(logger, context);
    GoogleAccountCredential credential;
    this.providerConfig = providerConfig;
    this.driveScope = "https://www.googleapis.com/auth/drive.appdata";
    this.credentialHelper = new MultiTypeHolder(14, logger);
    // A previously signed-in account gets a credential here at construction.
    GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(context);
    if (signedInAccount != null) {
      Account account;
      String accountName = signedInAccount.getEmail();
      // An account without an e-mail cannot become an Android Account, so it gets no credential.
      if (accountName == null) {
        account = null;
      } else {
        account = new Account(accountName, "com.google");
      }
      // The credential is limited to the app data scope and retries with exponential back-off.
      credential =
          account == null
              ? null
              : GoogleAccountCredential.usingOAuth2(
                      context,
                      (Collection)
                          CollectionsKt.listOf(
                              "https://www.googleapis.com/auth/drive.appdata"))
                  .setSelectedAccount(account)
                  .setBackOff(new ExponentialBackOff());
    } else {
      credential = null;
    }
    this.credentialStore = new PreferenceProperty(2, credential, this);
    GoogleAccountCredential credential2 = this.getCredential2();
    GoogleAccountCredential credentialInner = this.getCredential2();
    Account acct = credentialInner != null ? credentialInner.getSelectedAccount() : null;
    // Same rule as createDriveService: a client is built only when a credential with a selected
    // account exists, using the root URL from CloudHosts.
    this.driveService =
        credential2 != null && acct != null
            ? new Drive.Builder(
                    new NetHttpTransport(),
                    GsonFactory.getDefaultInstance(),
                    credential2)
                .setApplicationName(providerConfig.getAppName())
                .setRootUrl(CloudHosts.driveRootUrl())
                .build()
            : null;
    this.signInRetries = new AtomicInteger();
  }

  /**
   * Returns the value currently held by credentialStore, which is null after revokeCredentials;
   * the property reference is only null-checked here, not used for the read.
   */
  public final GoogleAccountCredential getCredential2() {
    PropertyReference property = properties[0];
    ObservableValue store = this.credentialStore;
    store.getClass();
    Intrinsics.checkNotNullParameter(property, "property");
    return (GoogleAccountCredential) store.value;
  }

  @Override
  public final List listFiles() {
    List<File> files;
    Drive.Files.List request;
    Logger2 logger = this.logger;
    ArrayList<SnapshotStorage> result = new ArrayList<SnapshotStorage>();
    Drive drive = this.driveService;
    if (drive != null) {
      try {
        request = drive.files().list();

        String string = "appDataFolder";

        Drive.Files.List listRequest =
            request.setSpaces(string).setFields("nextPageToken, files(id, name, version)");
        Object object = listRequest.execute();

        files = ((FileList) object).getFiles();
        Intrinsics.checkNotNullExpressionValue(files, "getFiles(...)");

        for (File file : files) {
          try {
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            SnapshotMetadata metadata = SnapshotFileNames.parseFileName(name);
            // Names that parse but are not valid are skipped silently; only a parse that throws
            // IllegalArgumentException gets logged.
            if (metadata.valid) {
              DriveFile f =
                  new DriveFile(
                      logger,
                      metadata,
                      drive,
                      file.getId());
              result.add(f);
            }
          } catch (IllegalArgumentException e) {
            // Cannot import drive file, is not a valid snapshot file
            logger.logInfo(
                "Ignoring file: " + file.getName());
          }
        }
      } catch (IOException e) {
        // The failure comes from execute, before any file was added, so the empty list is
        // returned.
        logger.getClass();
        Logger2.logException("Failed to list files", e);
      }
    }
    return result;
  }

  /**
   * Prepares a snapshot file named from type and clientId that is not yet uploaded; its null
   * fileId is filled in when saveSnapshot uploads it. Returns null when no Drive client exists.
   */
  @Override
  public final SnapshotStorage getFile(SnapshotType type, String clientId) {
    Intrinsics.checkNotNullParameter(clientId, "clientId");
    Drive drive = this.driveService;
    if (drive != null) {
      SnapshotMetadata metadata = SnapshotFileNames.createFileName(type, clientId);
      return new DriveFile(this.logger, metadata, drive, null);
    } else {
      return null;
    }
  }

  @Override
  public final String getName() {
    return this.appContext.getString(StringIds.cloud_provider_google_drive);
  }

  @Override
  public final ProviderType getType() {
    return ProviderType.GOOGLE_DRIVE;
  }

  /**
   * Sign-in is deferred until the returned Completable is subscribed; the subscribe logic is the
   * TaskDispatcher built with this provider and the activity.
   */
  @Override
  public final Completable createSignInTask(Activity activity, boolean force) {
    TaskDispatcher subscribeAction = new TaskDispatcher(5, this, activity);

    Completable task = Completable.create(subscribeAction);
    return task;
  }

  /**
   * Handles request codes 301, 302 and 303 and returns true for each of them. It returns false for
   * other codes, and for every code when no sign-in is in progress, so other handlers can take
   * them. A result code of -1 is Activity.RESULT_OK.
   */
  @Override
  public final boolean onActivityResult(
      final Activity activity, final int requestCode, final int resultCode, Intent data) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    if (!this.signInInProgress.get()) return false;
    switch (requestCode) {
      case 301:
        // A cancelled screen or missing result data fails the pending sign-in without another
        // launch.
        if (resultCode != -1 || data == null) {
          CompletableEmitter callback = this.signInCallback;
          if (callback != null) {
            Exception e = new Exception("No valid account selected");
            ((CompletableEmitter) callback).onError(e);
          }
        } else {
          Logger2 logger = this.logger;
          try {
            GoogleSignInAccount account =
                (GoogleSignInAccount) GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);

            String accName = account.getEmail();
            Account acc;
            if (accName == null) {
              acc = null;
            } else {
              acc = new Account(accName, "com.google");
            }
            Unit result = null;
            if (accName != null && acc != null) {
              logger.logDebug("Signed in as " + accName);
              Collection scopes = (Collection) CollectionsKt.listOf(this.driveScope);
              GoogleAccountCredential credential =
                  GoogleAccountCredential.usingOAuth2(this.appContext, scopes)
                      .setSelectedAccount(acc)
                      .setBackOff(new ExponentialBackOff());
              PropertyReference property = properties[0];
              // The credential is stored first, so getCredential2 below returns this same
              // credential.
              this.credentialStore.setValue(property, credential);
              CompletableEmitter pending = this.signInCallback;
              if (pending != null) {
                this.signInWithCredential(
                    activity,
                    this.getCredential2(),
                    (CompletableEmitter) pending);
                result = Unit.INSTANCE;
              }
            }
            // result stays null when the account has no e-mail or no sign-in is waiting, and both
            // cases become the same error; with no waiting callback the error is only logged.
            if (result == null) {
              Exception e = new Exception("No valid account selected");
              throw e;
            }
          } catch (Exception e) {
            logger.getClass();
            Logger2.logException("Unable to sign into Google Drive", e);
            CompletableEmitter failed = this.signInCallback;
            if (failed != null) {
              ((CompletableEmitter) failed).onError(e);
            }
          }
        }
        return true;
      case 302:
        if (resultCode == -1) {
          this.startSignIn(activity);
          return true;
        } else {
          int status =
              GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                  activity);
          // These statuses can be resolved by the user, so offer the fix and retry.
          if (status == 1
              || status == 2
              || status == 3
              || status == 9) {
            Catalog.post(new DispatchRunnable(status, 2, activity));
            // The sign-in screen is relaunched right after the resolution is posted, and this
            // counts against signInRetries like any other attempt.
            this.startSignIn(activity);
            return true;
          } else {
            // Any other status fails the sign-in; the method still returns true because the
            // request code was handled.
            CompletableEmitter callback = this.signInCallback;
            if (callback != null) {
              Exception e = new Exception("Google Play Services not available");
              ((CompletableEmitter) callback).onError(e);
              return true;
            }
          }
          return true;
        }
      case 303:
        // Sign-in is relaunched only for an OK result that carries data; anything else fails with
        // an authorization error.
        if (resultCode == -1
            && data != null) {
          this.startSignIn(activity);
          return true;
        } else {
          CompletableEmitter callback = this.signInCallback;
          if (callback != null) {
            Exception e = new Exception("Authorization denied");
            ((CompletableEmitter) callback).onError(e);
          }
          return true;
        }
      default:
        return false;
    }
  }

  /**
   * Launches the sign-in screen with request code 301 while retries remain, or fails the pending
   * sign-in once signInRetries drops below zero; the counter keeps falling on every call, even
   * after it runs out.
   */
  public final void startSignIn(Activity activity) {
    if (signInRetries.decrementAndGet() < 0) {
      CompletableEmitter callback = this.signInCallback;
      if (callback != null) {
        Exception e = new Exception("Unable to sign into Google Drive");
        ((CompletableEmitter) callback).onError(e);
      }
    } else {
      // The sign-in asks for the user's e-mail and the app data folder of Drive.
      GoogleSignInOptions options =
          new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
              .requestEmail()
              .requestScopes(new Scope(this.driveScope))
              .build();
      Intent signInIntent = GoogleSignIn.getClient(activity, options).getSignInIntent();
      activity.startActivityForResult(signInIntent, 301);
    }
  }

  /**
   * Runs the fetch action for the credential on the io scheduler and observes it on mainScheduler.
   * A success passes through the mapper and then to the success action built on callback; errors
   * go to the AppSetIdStore handler built with this activity. A null credential fails callback at
   * once.
   */
  public final void signInWithCredential(
      Activity context, GoogleAccountCredential credential, CompletableEmitter callback) {
    if (credential != null) {
      MultiTypeHolder helper = this.credentialHelper;
      helper.getClass();
      TaskDispatcher fetchAction = new TaskDispatcher(6, helper, credential);
      Single fetched = Single.create(fetchAction).subscribeOn(Schedulers.io());
      Scheduler mainScheduler = com.a.a.a7.c.a();
      Single observed = fetched.observeOn(mainScheduler);

      MultiTypeHolder mapper = new MultiTypeHolder(13, this);
      // doOnSuccess runs before the subscriber's success action, so the mapper sees each result
      // first.
      Single mapped = observed.doOnSuccess(mapper);
      ActionWrapper successAction = new ActionWrapper(16, callback);
      AppSetIdStore failureAction = new AppSetIdStore(6, this, context, false);

      mapped.subscribe(successAction, failureAction);

    } else {
      callback.onError(new Exception("Unable to sign into Google Drive"));
    }
  }

  /**
   * The Drive service for a credential, null without a credential or selected account; what
   * credentialStore rebuilds driveService with when the credential changes.
   */
  public final Drive createDriveService(GoogleAccountCredential credential) {
    return credential != null && credential.getSelectedAccount() != null
        ? new Drive.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), credential)
            .setApplicationName(this.providerConfig.getAppName())
            .setRootUrl(CloudHosts.driveRootUrl())
            .build()
        : null;
  }

  /**
   * Any other failure of the token check: the account is asked for again while attempts remain.
   */
  public final void handleFailure(Activity activity) {
    startSignIn(activity);
  }

  @Override
  public final void revokeCredentials() {
    // After this, getCredential2 returns null, so a later signInWithCredential called with it
    // fails at once.
    PropertyReference property = properties[0];
    this.credentialStore.setValue(property, null);
  }

  static {
    // Describes the credential property by name and JVM signature; it is the reference passed to
    // credentialStore in onActivityResult and revokeCredentials.
    SyntheticPropertyReference credentialProperty =
        new SyntheticPropertyReference(
            DriveStorageProvider.class,
                "credential",

            "getCredential()Lcom/google/api/client/googleapis/extensions/android/gms/auth/GoogleAccountCredential;");
    Reflection.factory.getClass();
    properties = new PropertyReference[] {credentialProperty};
  }

}
