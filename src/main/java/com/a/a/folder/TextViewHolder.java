/*
 * View holder adding title and subtitle text views to the base row state.
 */
package com.a.a.folder;

import android.widget.TextView;

public final class TextViewHolder extends ViewHolderBase {
    public TextView titleView;
    public TextView subtitleView;
}
