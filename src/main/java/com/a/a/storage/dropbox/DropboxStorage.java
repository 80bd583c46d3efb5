/*
 * Connects the app to Dropbox as a cloud snapshot provider. The constructor takes the access token
 * from saved preferences, falling back to the Dropbox Auth token, and builds a client only when a
 * token exists. Without a client, listFiles returns an empty list and getFile returns null.
 * Sign-in runs through DropboxAuthTask, which leaves its emitter in listener; onActivityAttached
 * later saves the OAuth token in tokenPref and completes or fails that emitter.
 */
package com.a.a.storage.dropbox;

import android.app.Activity;
import android.content.Context;

import com.a.a.auth.AuthProvider;
import com.app.core.cloud.CloudHosts;
import com.app.core.cloud.CloudProvider;
import com.app.core.provider.ProviderType;
import kotlin.collections.CollectionsKt;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import kotlin.jvm.internal.Intrinsics;
import com.a.a.M7.Reflection;
import com.a.a.M7.SyntheticPropertyReference;
import com.di.modules.AppInfo;
import com.di.modules.Logger2;
import com.app.core.prefs.PreferenceProperty;
import com.a.a.tagging.TaggedBase;
import com.app.resources.StringIds;
import com.a.a.snapshot.SnapshotFileNames;
import com.a.a.snapshot.SnapshotMetadata;
import com.a.a.snapshot.SnapshotStorage;
import com.a.a.snapshot.SnapshotType;
import com.dropbox.core.DbxException;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.android.Auth;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.DbxUserFilesRequests;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.Metadata;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DropboxStorage extends AuthProvider implements CloudProvider {
    /**
     * Holds one property reference for accessToken, passed as the first argument of every
     * tokenPref.setValue call.
     */
    public static final TaggedBase[] tokenProperties;
    public final AppInfo appInfo;
    /**
     * Shared with DropboxAuthTask so the app setup check runs once per instance.
     */
    public final AtomicBoolean authChecked;
    /**
     * Written by DropboxAuthTask from checkAppBeforeAuth, and read on every sign-in attempt.
     */
    public boolean appConfigured;
    public DbxClientV2 client;
    /**
     * Emitter of the latest sign-in subscription; each new subscription replaces it.
     */
    public CompletableEmitter listener;
    /**
     * A null value means no saved sign-in. Reads of it in the sign-in paths take this instance's
     * lock.
     */
    public final PreferenceProperty tokenPref;
    public final String tokenKey = "access_token";

    static {
        SyntheticPropertyReference property = new SyntheticPropertyReference(
                DropboxStorage.class, "accessToken", "getAccessToken()Ljava/lang/String;");
        Reflection.factory.getClass();
        tokenProperties = new TaggedBase[]{property};
    }

    public DropboxStorage(
            Context context,
            AppInfo appInfo,
            Logger2 settings) {
        super(settings, context);
        this.appInfo = appInfo;
        String key = keyForProvider(tokenKey);
        String tokenDefault = prefs.getString(key, null);
        // A saved preference wins. Only when it is absent is the Auth token used, and that may
        // also be null.
        if (tokenDefault == null) {
            Auth.Companion companion = Auth.Companion;
            tokenDefault = companion.getOAuth2Token();
        }
        this.tokenPref = new PreferenceProperty(1, tokenDefault, this);
        String property = (String) tokenPref.value;
        // The client stays null when there is no token, which makes listing and file lookup return
        // empty results.
        this.client = createClient(property);
        this.authChecked = new AtomicBoolean(false);
    }

    @Override
    public List listFiles() throws IOException {
        DbxClientV2 client = this.client;
        if (client == null) {
            return CollectionsKt.emptyList();
        }
        List result = new ArrayList();
        try {
            // Lists only the root of the app space (empty path). Entries that are not
            // FileMetadata, such as folders, are skipped, as are names that do not parse as valid
            // snapshots.
            for (Metadata metadata : client.files().listFolder("").getEntries()) {
                if (metadata instanceof FileMetadata) {
                    String fileName = ((FileMetadata) metadata).getName();
                    Intrinsics.checkNotNullExpressionValue(fileName, "getName(...)");
                    SnapshotMetadata snapshot = SnapshotFileNames.parseFileName(fileName);
                    if (!snapshot.valid) {
                        continue;
                    }
                    Logger2 logger = this.logger;
                    DbxUserFilesRequests files = client.files();
                    Intrinsics.checkNotNullExpressionValue(files, "files(...)");
                    DropboxFile storage = new DropboxFile(logger, snapshot, files);
                    ((ArrayList) result).add(storage);
                }
            }
        } catch (DbxException e) {
            throw new IOException(e);
        }
        return result;
    }

    @Override
    public SnapshotStorage getFile(SnapshotType snapshotType, String clientId) {
        DropboxFile snapshot;
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        DbxClientV2 client = this.client;
        if (client != null) {
            // Only builds metadata and a handle. No network call is made, so the file need not
            // exist yet.
            SnapshotMetadata meta = SnapshotFileNames.createFileName(snapshotType, clientId);
            DbxUserFilesRequests files = client.files();
            Intrinsics.checkNotNullExpressionValue(files, "files(...)");
            Logger2 logger = this.logger;
            snapshot = new DropboxFile(logger, meta, files);
        } else {
            snapshot = null;
        }
        return snapshot;
    }

    @Override
    public String getName() {
        String string = this.appContext.getString(StringIds.cloud_provider_drop_box);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Acts only while signInInProgress is set, so an activity attached outside a sign-in
        // changes nothing.
        if (this.signInInProgress.get()) {
            Auth.Companion companion = Auth.Companion;
            String accessToken = companion.getOAuth2Token();
            PreferenceProperty token = this.tokenPref;
            TaggedBase property = tokenProperties[0];
            // Whatever Auth returns is stored, so a null token from an unfinished flow is saved as
            // null.
            token.setValue(property, accessToken);
            boolean connected = false;
            synchronized (this) {
                String pref = (String) token.value;
                if (pref != null) {
                    connected = true;
                }
            }
            // With no pending emitter, nothing is signalled; the token is still saved.
            if (connected) {
                CompletableEmitter subject = this.listener;
                if (subject != null) {
                    subject.onComplete();
                }
            } else {
                CompletableEmitter subject = this.listener;
                if (subject != null) {
                    Exception exception = new Exception("Could not sign in");
                    subject.onError(exception);
                }
            }
        }
    }

    @Override
    public ProviderType getType() {
        return ProviderType.DROPBOX;
    }

    @Override
    public Completable createSignInTask(Activity activity, boolean interactive) {
        // The (storage, activity, boolean) order picks the constructor whose Completable subscribe
        // casts owner to DropboxStorage.
        DropboxAuthTask task = new DropboxAuthTask(this, activity, interactive);
        return Completable.create(task);
    }


    /**
     * Deletes the saved credential
     */
    @Override
    public void revokeCredentials() {
        // Clears only the saved token; the client field is left as it is.
        this.tokenPref.setValue(tokenProperties[0], null);
    }

    public final DbxClientV2 createClient(String accessToken) {
        // The client identifier joins the app name and version, so name "A" and version "3" give
        // "A/3".
        DbxRequestConfig request = DbxRequestConfig
                .newBuilder(appInfo.getAppName() + "/" + appInfo.version)
                .withHttpRequestor(CloudHosts.dropboxRequestor())
                .build();
        return accessToken == null ? null : new DbxClientV2(request, accessToken);
    }

}
