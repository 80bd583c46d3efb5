/*
 * Callback that receives the LinkSpan of a clicked link.
 */
package com.app.core.common;

import com.onegravity.sudoku.converter.LinkSpan;

public interface LinkClickListener {
    void onLinkClick(LinkSpan linkSpan);
}
