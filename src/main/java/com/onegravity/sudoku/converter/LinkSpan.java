/*
 * URL span whose clicks are routed to an injected handler instead of the default URL handling.
 */
package com.onegravity.sudoku.converter;

import android.text.style.URLSpan;
import android.view.View;

import com.app.core.common.LinkClickListener;

public class LinkSpan extends URLSpan {
    public final LinkClickListener clickHandler;

    public LinkSpan(String url, LinkClickListener clickHandler) {
        super(url);
        this.clickHandler = clickHandler;
    }

    @Override
    public final void onClick(View view) {
        // Passes the span itself so the handler can read its URL; a null handler fails here on
        // click.
        this.clickHandler.onLinkClick(this);
    }
}
