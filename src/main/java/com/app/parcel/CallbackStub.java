/*
 * Abstract binder stub for CallbackInterface; it passes 0 to BaseStub, and defaultFlags is 0.
 */
package com.app.parcel;

import com.app.binder.BaseStub;

public abstract class CallbackStub extends BaseStub implements CallbackInterface {
  public static final int defaultFlags;

  static {
    defaultFlags = 0;
  }

  protected CallbackStub() {
    super(0);
  }
}
