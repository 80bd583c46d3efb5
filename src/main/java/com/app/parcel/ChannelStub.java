/*
 * Abstract binder stub for ChannelInterface; it passes 0 to BaseStub, and defaultFlags is 0.
 */
package com.app.parcel;

import com.app.binder.BaseStub;

public abstract class ChannelStub extends BaseStub implements ChannelInterface {
  public static final int defaultFlags;

  static {
    defaultFlags = 0;
  }

  protected ChannelStub() {
    super(0);
  }
}
