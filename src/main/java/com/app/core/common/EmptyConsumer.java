/*
 * Bundles several small callbacks in one class: a database factory, a consumer that does nothing,
 * a model factory, a preference summary provider and a context provider. The methods work
 * independently and share no state. The kind field only changes what toString returns, and kind 6
 * gives the class name.
 */
package com.app.core.common;

import android.content.Context;
import android.text.TextUtils;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.app.core.util.SplitterConfig;
import com.a.a.messaging.AutoInitConfig;
import com.a.a.messaging.Database;
import com.app.core.dbapi.DatabaseFactory;
import com.app.core.dbimpl.DatabaseHelper;
import io.reactivex.functions.Consumer;
import com.app.core.items.ProvidedItem;
import com.app.core.lifecycle.Model;
import com.app.core.lifecycle.ModelFactory;
import com.app.core.models.DefaultModel;
import com.app.core.preference.Strings;
import com.app.core.preference.SummaryProvider;
import com.app.core.provider.ContextProvider;
import com.google.android.gms.ads.internal.util.zzbv;

public class EmptyConsumer implements SummaryProvider, DatabaseFactory, ContextProvider, zzbv, Consumer, ModelFactory {
    public static EmptyConsumer defaultInstance = null;

    public static EmptyConsumer emptyInstance = null;

    public final int kind;

    public EmptyConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public Database create(AutoInitConfig autoInitConfig) {
        // Casts the config's fields into the helper's constructor arguments, so a field of the
        // wrong type throws ClassCastException.
        boolean instanceIdDependencyAvailable = autoInitConfig.initialized;
        String apiKey = (String) autoInitConfig.cached;
        Context applicationContextDependency = (Context) autoInitConfig.target;
        SplitterConfig firebaseApp = (SplitterConfig) autoInitConfig.owner;
        return new DatabaseHelper(applicationContextDependency, apiKey, firebaseApp, instanceIdDependencyAvailable);
    }

    @Override
    public void accept(Object object) {
    }

    @Override
    public Model createFor(Class cls) {
        return new DefaultModel();
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        // Null or empty text shows the not_set string resource instead of a blank summary.
        if (TextUtils.isEmpty(editTextPreference.mText)) {
            return editTextPreference.mContext.getString(Strings.not_set);
        }
        return editTextPreference.mText;
    }

    /**
     * Always reports a scale of 1, whatever sizes are passed in.
     */
    public float scale(float tw, float th) {
        return 1.0f;
    }

    @Override
    public Object get() {
        return new ProvidedItem(1);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 6:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }
}
