package com.app.core.view;

/** Plain stand-in for appcompat's ActivityChooserView callback target (not on Maven Central): only the type the app names. */
public interface ActivityChooserModel {
}
