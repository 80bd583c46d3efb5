/*
 * Returns one object per call, chosen by the kind fixed at construction, by passing the callbacks
 * to s.j and calling a on the result with the r.a key of one class.
 */
package com.di.modules;

import android.content.ComponentCallbacks;

import com.a.a.L7.a;
import com.a.a.M7.i;
import com.a.a.M7.r;
import com.a.a.Y5.s;
import com.a.a.ads.AdsMarker;
import com.soltevik.app.screen.DeviceInfo;
import com.a.a.topics2.TopicListener;
import com.onegravity.sudoku.cloudsync.provider.ProviderLifecycleProxy;

public final class ComponentInjector extends i implements a {
    /**
     * Fixed for the object's life; it alone decides which class b requests.
     */
    public final int kind;
    public final ComponentCallbacks callbacks;

    public ComponentInjector(ComponentCallbacks componentCallbacks, int kind) {
        super(0);
        this.kind = kind;
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object b() {
        // Kinds 0 and 3 both request Logger2, and kinds 1 and 4 both request Settings; any kind
        // outside 0 to 6, negatives included, falls through to TopicListener.
        switch (this.kind) {
            case 0:
                return s.j(this.callbacks).a(null, r.a(Logger2.class), null);
            case 1:
                return s.j(this.callbacks).a(null, r.a(Settings.class), null);
            case 2:
                return s.j(this.callbacks).a(null, r.a(DeviceInfo.class), null);
            case 3:
                return s.j(this.callbacks).a(null, r.a(Logger2.class), null);
            case 4:
                return s.j(this.callbacks).a(null, r.a(Settings.class), null);
            case 5:
                return s.j(this.callbacks).a(null, r.a(AdsMarker.class), null);
            case 6:
                return s.j(this.callbacks).a(null, r.a(ProviderLifecycleProxy.class), null);
            default:
                return s.j(this.callbacks).a(null, r.a(TopicListener.class), null);
        }
    }
}
