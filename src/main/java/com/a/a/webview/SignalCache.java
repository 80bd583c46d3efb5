/*
 * Serves as an insertion-ordered map whose size is capped by the owner's field a. When a put takes
 * the size past a, the eldest entry's key and the second element of its Pair value are added to
 * owner.f, and then the entry is evicted. Checks run while holding the owner's monitor.
 */
package com.a.a.webview;

import android.util.Pair;

import com.google.android.gms.ads.nonagon.signalgeneration.zzk;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SignalCache extends LinkedHashMap {
    public final zzk owner;

    public SignalCache(zzk owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        zzk lockOwner = this.owner;
        synchronized (lockOwner) {
            int size = size();
            zzk current = this.owner;
            if (size <= current.a) {
                return false;
            }
            current.f.add(new Pair((String) entry.getKey(), (String) ((Pair) entry.getValue()).second));
            return size() > this.owner.a;
        }
    }
}
