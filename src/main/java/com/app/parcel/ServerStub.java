/*
 * Abstract binder stub that implements ClientInterface; it passes 0 to BaseStub, and defaultFlags
 * is 0.
 */
package com.app.parcel;

import com.app.binder.BaseStub;

public abstract class ServerStub extends BaseStub implements ClientInterface {
  public static final int defaultFlags;

  static {
    defaultFlags = 0;
  }

  protected ServerStub() {
    super(0);
  }
}
