/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. onMessageReceived builds a data
 * map from the message bundle's string extras and reads the sender's client id from it. It then
 * splits the "from" topic into a prefix and a trailing id. A message goes through only if that id
 * equals the current user id and the sender's client id differs from this client's own. The prefix
 * then selects a puzzle merge or a settings sync on the cloud sync manager. onNewToken stores each
 * new token in preferences, and every dependency is fetched lazily on first use.
 */
package com.onegravity.sudoku.cloudsync.sync.fcm;

import android.os.BaseBundle;

import com.onegravity.sudoku.cloudsync.ClientId;
import com.onegravity.sudoku.cloudsync.UserId;
import java.util.HashMap;
import com.a.a.tasks.TaskProvider;
import com.app.core.util.ManagerContext;
import com.app.ui.LazyFactory;
import com.app.core.keys.ProductKeys;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.di.modules.Logger2;
import com.di.modules.PreferencesSettings;
import com.di.modules.Settings;
import com.a.a.topics2.TopicListener;
import com.a.a.game.StringUtils;
import com.app.common.topics.TopicNames;
import com.app.common.util.DependencyInitializer;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerImpl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SudokuMessagingService extends FirebaseMessagingService implements TaskProvider {

    /**
     * Each dependency field is a Lazy over a DependencyInitializer with a different integer, so
     * nothing is resolved until its getValue is first called.
     */
    public final Lazy logger = LazyFactory.lazy(new DependencyInitializer(this, 1));

    public final Lazy tokenStorage = LazyFactory.lazy(new DependencyInitializer(this, 2));

    public final Lazy userSession = LazyFactory.lazy(new DependencyInitializer(this, 3));

    public final Lazy clientIdProvider = LazyFactory.lazy(new DependencyInitializer(this, 4));

    public final Lazy cloudSyncManager = LazyFactory.lazy(new DependencyInitializer(this, 5));

    @Override
    public final ManagerContext getTask() {
        return ProductKeys.get();
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        BaseBundle bundle = remoteMessage.bundle;
        String from = bundle.getString("from");
        // Build the data map from the bundle's string extras on first access
        if (remoteMessage.data == null) {
            HashMap<String, String> data = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    String stringValue = (String) value;
                    // Only String values are copied, and keys reserved by the messaging layer
                    // (google. and gcm. prefixes, from, message_type, collapse_key) are left out,
                    // so the map holds just the sender's payload.
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        data.put(key, stringValue);
                    }
                }
            }
            remoteMessage.data = data;
        }
        // The id is null when the payload lacks the key, and the own-client check below then lets
        // the message through.
        String clientId = (String) remoteMessage.data.getOrDefault("1gravity_client_id", null);
        getLogger().logDebug("onMessageReceived, from: " + from + ", clientId: " + clientId);
        String topic;
        // A null sender becomes the empty string, which the topic pattern rejects, so such
        // messages are logged and ignored.
        if (from == null) {
            topic = "";
        } else {
            topic = from;
        }
        String topicAppId;
        String appId;
        try {

            // Group 1 is greedy but must leave an underscore before group 2. For example,
            // "/topics/my_topic_42" backtracks to give group 1 "my_topic" and group 2 "42", while
            // "/topics/news" has no underscore and fails.
            Pattern pattern = Pattern.compile("^/topics/([a-zA-Z_]+)_([a-zA-Z0-9]+)$");
            Matcher matcher = pattern.matcher(topic);
            if (matcher.matches()) {
                topicAppId = matcher.group(1);
                if (topicAppId == null) topicAppId = "";

                appId = matcher.group(2);
            } else {
                // Throwing here routes every non-matching topic to the single catch below, which
                // logs it and returns.
                throw new IllegalArgumentException("Invalid topic format: " + topic + ". Must match: " + pattern);
            }
        } catch (IllegalArgumentException e) {
            getLogger().logInfo("Unknowm topic " + from + " -> ignoring");
            return;
        }

        if (appId == null) {
            appId = "";
        }

        Lazy userSession = this.userSession;
        Object userId = ((UserId) userSession.getValue()).getUserId();
        // Intrinsics.areEqual is a null-aware equals. A topic carrying any other user's id is
        // dropped here before any sync is requested.
        if (!Intrinsics.areEqual(userId, appId)) {
            StringBuilder logMessage = StringUtils.builder("FCM ignore: '", appId, "' doesn't match our user '");
            logMessage.append(((UserId) userSession.getValue()).getUserId());
            logMessage.append('\'');
            getLogger().logDebug(logMessage.toString());
            return;
        }

        Lazy clientIdProvider = this.clientIdProvider;
        Object ownClientId = ((ClientId) clientIdProvider.getValue()).getClientId();
        // A push whose client id equals this client's own is dropped, so messages this client
        // produced are not acted on again.
        if (ownClientId.equals(clientId)) {
            StringBuilder logMessage = StringUtils.builder("FCM ignore: '", clientId, "' matches our client id '");
            logMessage.append(((ClientId) clientIdProvider.getValue()).getClientId());
            logMessage.append('\'');
            getLogger().logDebug(logMessage.toString());
            return;
        }

        getLogger().logDebug("Processing FCM message: ".concat(topicAppId));
        // The prefix is checked against the puzzle topic prefix and then the settings topic prefix
        // for the current user. Any other prefix is logged and leads to no request.
        if (topicAppId.equals(TopicNames.puzzleTopic((UserId) userSession.getValue()).prefix)) {
            Lazy lazy = this.cloudSyncManager;
            ((CloudSyncManagerImpl) ((TopicListener) lazy.getValue())).requestMerge();
        } else if (topicAppId.equals(TopicNames.settingsTopic((UserId) userSession.getValue()).prefix)) {
            Lazy lazy = this.cloudSyncManager;
            ((CloudSyncManagerImpl) ((TopicListener) lazy.getValue())).requestSettingsSync();
        }
    }

    @Override
    public final void onNewToken(String str) {
        // A null token fails the check before anything is logged or stored. Otherwise the token is
        // written under FCM_TOKEN, and each call replaces the previous value.
        Intrinsics.checkNotNullParameter(str, "token");
        getLogger().logDebug("onNewToken, Firebase token: ".concat(str));
        Lazy lazy = this.tokenStorage;
        PrefKey prefKey = PrefKey.FCM_TOKEN;
        PreferencesSettings preferencesSettings = (PreferencesSettings) ((Settings) lazy.getValue());
        Prefs.putString(prefKey, str, true);
    }

    public final Logger2 getLogger() {
        return (Logger2) logger.getValue();
    }
}
