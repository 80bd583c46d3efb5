/*
 * Holds four unrelated setups in the same untyped fields, and the constructor decides which. They
 * are a metadata store with a bounded map, a context with a name and splitter settings, an XML
 * element spec with its attribute list, and a messaging auto-init setting. Only the messaging
 * setup supports isAutoInitEnabled, readPersistedFlag and ensureInitialized; there, flag marks
 * that initialization has run and state holds the persisted Boolean or null. intersects needs the
 * element-spec setup on both sides, since it casts target to ElementSpec.
 */
package com.a.a.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.app.core.app.AppInstance;
import com.a.a.callbacks.Notifier;
import com.app.core.util.SplitterConfig;
import com.app.core.components.EventBus;
import com.app.core.maps.LimitedMap;
import com.app.core.metadata.MetadataStore;
import com.app.core.settings.CollectionSettings;
import com.app.core.widget.MultiTaskWorker;
import com.app.core.xml.AttributeList;
import com.app.core.xml.ElementSpec;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class AutoInitConfig {
    public Object owner;
    public Object state;
    /**
     * In the messaging setup this is true once ensureInitialized has run; in the others it records
     * the large or enabled choice, or is false.
     */
    public boolean flag;
    public final Object target;

    public AutoInitConfig(MetadataStore metadataStore, boolean large) {
        this.owner = metadataStore;
        this.state = new AtomicReference<>(null);
        this.flag = large;
        // The map holds 8192 entries when large and 1024 otherwise, and it starts unmarked inside
        // the markable reference.
        LimitedMap map = new LimitedMap(large ? 8192 : 1024);
        this.target = new AtomicMarkableReference<>(map, false);
    }

    public AutoInitConfig(Context context, String name, SplitterConfig splitterConfig, boolean enabled) {
        this.target = context;
        this.state = name;
        this.owner = splitterConfig;
        this.flag = enabled;
    }

    public AutoInitConfig(ElementSpec spec, boolean copyAttributes) {
        this.target = spec;
        if (copyAttributes) {
            AttributeList source = spec.attributes;
            AttributeList copy = new AttributeList(0);
            // A fresh list may already have storage, so each slot is nulled and the length reset
            // before copying.
            if (copy.data != null) {
                for (int i = 0; i < copy.length * 5; i++) {
                    copy.data[i] = null;
                }
            }
            copy.length = 0;
            int length = source.getLength();
            copy.length = length;
            if (length > 0) {
                // Five strings per attribute: URI, local name, qualified name, type, value
                copy.data = new String[length * 5];
                for (int i = 0; i < copy.length; i++) {
                    String[] data = copy.data;
                    // Attribute i fills slots i*5 to i*5+4; with two attributes the array holds 10
                    // strings and the second starts at slot 5.
                    int offset = i * 5;
                    data[offset] = source.getURI(i);
                    copy.data[offset + 1] = source.getLocalName(i);
                    copy.data[offset + 2] = source.getQName(i);
                    copy.data[offset + 3] = source.getType(i);
                    copy.data[offset + 4] = source.getValue(i);
                }
            }
            this.state = copy;
        } else {
            this.state = new AttributeList();
        }
        this.owner = null;
        this.flag = false;
    }

    /**
     * Leaves state null and flag false, so the first ensureInitialized call reads the persisted
     * value.
     */
    public AutoInitConfig(FirebaseMessaging firebaseMessaging, Notifier notifier) {
        this.owner = firebaseMessaging;
        this.target = notifier;
    }

    /**
     * The persisted choice wins. Only when it is null does the app-wide collection setting decide,
     * read under that settings object's own lock.
     */
    public final synchronized boolean isAutoInitEnabled() {
        ensureInitialized();
        Boolean value = (Boolean) this.state;
        boolean enabled;
        if (value != null) {
            enabled = value;
        } else {
            AppInstance app = ((FirebaseMessaging) this.owner).firebaseApp;
            app.checkActive();
            CollectionSettings settings = (CollectionSettings) app.settings.get();
            synchronized (settings) {
                enabled = settings.enabled;
            }
        }
        return enabled;
    }

    /**
     * Checks the app preference first, then the manifest metadata entry. Returns null when neither
     * holds a value or the package lookup fails; callers treat null as "not set".
     */
    public final Boolean readPersistedFlag() {
        AppInstance app = ((FirebaseMessaging) this.owner).firebaseApp;
        app.checkActive();
        Context context = app.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0);
        // A stored value, even false, overrides the manifest.
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", false);
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null) {
                    BaseBundle metaData = applicationInfo.metaData;
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return null;
    }

    /**
     * Not symmetric: it tests this spec's content mask against the other spec's membership mask.
     * For example, content 0b0110 and membership 0b0100 share the value 4, so it returns true.
     */
    public final boolean intersects(AutoInitConfig autoInitConfig) {
        ElementSpec other = (ElementSpec) autoInitConfig.target;
        if ((((ElementSpec) this.target).contentMask & other.membershipMask) != 0) {
            return true;
        }
        return false;
    }

    /**
     * Works once per instance; isAutoInitEnabled reenters it on the same monitor.
     */
    public final synchronized void ensureInitialized() {
        if (this.flag) {
            return;
        }
        // Without a persisted flag, listen for changes instead
        if ((this.state = readPersistedFlag()) == null) {
            MultiTaskWorker worker = new MultiTaskWorker(21);
            ((EventBus) (Notifier) this.target).subscribe(worker);
        }
        // Set even when no flag was found, so the subscription above happens at most once.
        this.flag = true;
    }
}
