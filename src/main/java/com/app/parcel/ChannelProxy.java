/*
 * Client-side binder wrapper that passes its IBinder to BaseProxy as a ChannelInterface.
 */
package com.app.parcel;

import android.os.IBinder;

import com.app.ipc.BaseProxy;

public final class ChannelProxy extends BaseProxy implements ChannelInterface {
  public ChannelProxy(IBinder iBinder) {
    super(iBinder);
  }
}
