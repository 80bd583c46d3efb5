/*
 * Event carrying the id of the settings fragment whose restore was confirmed.
 */
package com.a.a.settings;

import com.app.dialogs.FragmentId;

public final class RestoreRequest extends FragmentId {
    public RestoreRequest(final long fragmentId) {
        super(fragmentId);
    }
}
