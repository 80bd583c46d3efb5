/*
 * ViewSupplier that builds one of four service objects, chosen by kind, from three dependencies.
 * Kind 0 makes a SessionBundle from the three supplied values. Kind 1 makes a ServiceClient using
 * the application context and the CLIENT_SETTING flag. Kind 2 makes a ServiceConnector with an
 * IndexedFactory of 10, and any other kind makes a ServiceRunner on the default executor. Each
 * call builds a fresh object, and first, ground and third are cast differently per kind, so the
 * constructor arguments must match the kind.
 */
package com.a.a.session;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzr;

public final class ServiceFactory2 implements ViewSupplier {
    public final Dependency third;
    public final int kind;
    public final Dependency first;
    public final Dependency ground;

    public ServiceFactory2(InstanceFactory firstFactory, InstanceFactory secondFactory, Provider provider, int kind) {
        this.kind = kind;
        this.first = firstFactory;
        this.ground = secondFactory;
        this.third = provider;
    }

    @Override
    public final Object zzb() {
        switch (this.kind) {
            case 1: {
                Context context = ((HeaderSource) this.first).context();
                VersionInfoParcel versionInfo = ((ConfigSource) this.ground).versionInfo();
                ServiceConnector connector = (ServiceConnector) this.third.zzb();
                // Locks a fresh object, so this block never contends.
                synchronized (new Object()) {
                    // Falls back to the given context when it returns no application context.
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext == null) {
                        applicationContext = context;
                    }
                    String setting = (String) zzba.zzc().get(AdFlags.CLIENT_SETTING);
                    return new ServiceClient(applicationContext, versionInfo, setting, connector);
                }
            }
            case 2: {
                Context context = ((HeaderSource) this.first).context();
                VersionInfoParcel versionInfo = ((ConfigSource) this.ground).versionInfo();
                ConnectionOptions options = (ConnectionOptions) this.third.zzb();
                IndexedFactory factory = new IndexedFactory(10);
                return new ServiceConnector(context, versionInfo, options, factory);
            }
            // Although default comes before case 0, Java checks the case labels first, so kind 0
            // still reaches the SessionBundle branch.
            default: {
                Context context = ((HeaderSource) this.first).context();
                AdExecutor executor = AdExecutors.DEFAULT;
                Checks.checkNotNull(executor);
                zzr info = (zzr) this.ground.zzb();
                return new ServiceRunner(context, executor, info, (ServiceConnector) this.third.zzb());
            }
            case 0:
                return new SessionBundle((SessionStore) this.first.zzb(), (SessionHandler) this.ground.zzb(), (SessionConfig) this.third.zzb());
        }
    }
}
