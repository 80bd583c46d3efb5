/*
 * Supplies the View held by a ViewHolder, passing it through Preconditions.requireView before
 * returning it.
 */
package com.a.a.session;

import android.view.View;

public final class ViewProvider implements ViewSupplier {
    public final ViewHolder host;

    public ViewProvider(ViewHolder viewHolder) {
        this.host = viewHolder;
    }

    @Override
    public final Object get() {
        View view = (View) this.host.view;
        Preconditions.requireView(view);
        return view;
    }
}
