/*
 * Implements several unrelated callbacks in one class. It gives summaries for list preferences,
 * passes font id lookups on to FontIds, and acts as an identity function. It is also a menu host
 * that allows no menus, a bundle listener that only logs, and a stack trace filter that collapses
 * repeated runs of frames. The only state is kind, which changes nothing but toString, and the
 * filter keeps all its working state local to each call.
 */
package com.app.core.common;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.app.core.analytics.BundleListener;
import com.app.core.fonts.FontIdSource;
import com.app.core.fonts.FontIds;
import io.reactivex.functions.Function;
import com.app.core.items.ProvidedItem;
import com.app.core.menu.MenuBase;
import com.app.core.menu.MenuHost;
import com.app.core.preference.Strings;
import com.app.core.preference.SummaryProvider;
import com.app.core.provider.ContextProvider;
import com.a.a.stacktrace.StackTraceFilter;

import java.util.HashMap;

import org.json.JSONObject;

public final class IdentityFunction
    implements SummaryProvider, FontIdSource, BundleListener, ContextProvider,
                 StackTraceFilter, Function,
                 MenuHost {
    public static IdentityFunction identity;
    public final int kind;

    public IdentityFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Reads each listed key with optString, optLong or optInt, which return defaults for missing
     * keys instead of throwing, and always sets kind to 8.
     */
    public IdentityFunction(JSONObject object) {
        kind = 8;
        object.optString("billingPeriod");
        object.optString("priceCurrencyCode");
        object.optString("formattedPrice");
        object.optLong("priceAmountMicros");
        object.optInt("recurrenceMode");
        object.optInt("billingCycleCount");
    }

    @Override
    public int findFontId(Context context, String query) {
        return FontIds.findFontId(context, query);
    }

    @Override
    public Object apply(Object object) {
        // Returns its argument unchanged, including null.
        return object;
    }

    @Override
    public void onMenuChanged(MenuBase menu, boolean enabled) {}

    @Override
    public CharSequence provideSummary(Preference preference) {
        ListPreference listPreference = (ListPreference) preference;
        // Falls back to the not_set string when the entry is null or empty.
        if (TextUtils.isEmpty(listPreference.getEntry())) {
            return listPreference.mContext.getString(Strings.not_set);
        }
        return listPreference.getEntry();
    }

    @Override
    public boolean isMenuAllowed(MenuBase menu) {
        return false;
    }

    // Trims repeated runs of frames, copying at most nine repetitions of a run in a row.
    @Override
    public StackTraceElement[] filter(StackTraceElement[] list) {
        // Maps each frame to the index where a step last started on it, so seeing the frame again
        // gives the length of a possible repeated run.
        HashMap hashMap = new HashMap();
        int count = 0;
        int repeats = 1;
        StackTraceElement[] trimmed = new StackTraceElement[list.length];
        int index = 0;
        while (index < list.length) {
            StackTraceElement element = list[index];
            Integer previous = (Integer) hashMap.get(element);
            int last = index;
            boolean repeated = false;
            // A run of length index minus previous can only repeat if a second copy of it fits
            // before the end of the array.
            if (previous != null && index + (index - previous.intValue()) <= list.length) {
                int runLength = index - previous.intValue();
                repeated = true;
                for (int offset = 0; offset < runLength; offset++) {
                    if (!list[previous.intValue() + offset].equals(list[index + offset])) {
                        repeated = false;
                        break;
                    }
                }
                // A matched run is skipped as a whole whether or not it is copied, and once the
                // cap is reached it is dropped. Example: for a,b,a,b,a,b, the filter copies a and
                // b one at a time, then matches the run a,b at index 2 and again at index 4, so
                // all six frames are kept.
                if (repeated) {
                    if (repeats < 10) {
                        System.arraycopy(list, index, trimmed, count, runLength);
                        count += runLength;
                        repeats++;
                    }
                    last = index + runLength - 1;
                }
            }
            if (!repeated) {
                trimmed[count] = list[index];
                count++;
                // A frame that does not repeat resets the count, so the cap only applies to
                // consecutive repeats.
                repeats = 1;
            }
            // Only the frame at the start of the step is recorded; frames inside a skipped run
            // keep their older indexes.
            hashMap.put(element, Integer.valueOf(index));
            index = last + 1;
        }
        StackTraceElement[] result = new StackTraceElement[count];
        System.arraycopy(trimmed, 0, result, 0, count);
        // Returns the input array itself when nothing was dropped, and the shorter copy otherwise.
        if (count < list.length) {
            return result;
        }
        return list;
    }

    @Override
    public void onBundleReady(Bundle bundle) {
        // Logs only when the debug level (3) is enabled for its tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public int findFontIdStyled(Context context, String query, boolean italic) {
        return FontIds.findFontIdStyled(context, query, italic);
    }

    @Override
    public Object get() {
        return new ProvidedItem(0);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 6:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }
}
