/*
 * Creates one shared CsiUrlBuilder_Factory instance when the class loads and exposes it as a
 * static constant for reuse.
 */
package com.app.csi;

import com.google.android.gms.ads.nonagon.util.logging.csi.CsiUrlBuilder_Factory;

public abstract class CsiFactories {
    public static final CsiUrlBuilder_Factory urlBuilderFactory =
            new CsiUrlBuilder_Factory();
}
