package com.app.core.view;

/** Plain stand-in for appcompat's ActivityChooserView model observer (not on Maven Central): the callback it holds. */
public class ChooserCallback {
    public ActivityChooserModel callback;
}
