/*
 * A mutable holder for a JsReplyProxyBoundaryInterface reference, which stays null until it is
 * assigned.
 */
package com.app.webkit;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class JsReplyProxyHolder {
  public JsReplyProxyBoundaryInterface boundary;
}
