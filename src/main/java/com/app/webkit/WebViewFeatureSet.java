/*
 * Feature names from the provider factory, copied into a set once when this class initialises.
 */
package com.app.webkit;

import java.util.Arrays;
import java.util.HashSet;

public abstract class WebViewFeatureSet {
  public static final HashSet features =
      new HashSet(Arrays.asList(WebViewProviderLoader.factory.getFeatureNames()));
}
