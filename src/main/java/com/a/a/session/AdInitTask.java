/*
 * Holds a context, version info, request and ad unit settings so that one run call can pass the
 * version's afmaVersion, the request payload as text and the settings identifier, along with the
 * context, to zzn on the zzay instance returned by zzu.zzs().
 */
package com.a.a.session;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzay;
import com.google.android.gms.ads.internal.zzu;

public final class AdInitTask implements Action
{
    /**
     * Set from the constructor's last argument and read only by the switch in run, where 0 and
     * every other value lead to the same zzn call with the same four arguments.
     */
    public final int kind;
    public final Context context;
    public final VersionInfoParcel versionInfo;
    public final RequestInfo request;
    public final AdUnitConfig settings;

    public AdInitTask(final Context context, final VersionInfoParcel versionInfo, final RequestInfo request, final AdUnitConfig au, final int kind) {
        this.kind = kind;
        this.context = context;
        this.versionInfo = versionInfo;
        this.request = request;
        this.settings = au;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> {
                final zzay util = zzu.zzs();
                final String afmaVersion = this.versionInfo.afmaVersion;
                // toString is called on payload directly, so a null request payload raises
                // NullPointerException before zzn is reached.
                final String payload = this.request.payload.toString();
                final String identifier = this.settings.identifier;
                util.zzn(this.context, afmaVersion, payload, identifier);
            }
            default -> {
                final zzay util = zzu.zzs();
                final String afmaVersion = this.versionInfo.afmaVersion;
                final String payload = this.request.payload.toString();
                final String identifier = this.settings.identifier;
                util.zzn(this.context, afmaVersion, payload, identifier);
            }
        }
    }
}
