/*
 * Client-side binder wrapper that passes its IBinder to BaseProxy as a ClientInterface.
 */
package com.app.parcel;

import android.os.IBinder;

import com.app.ipc.BaseProxy;

public final class ClientProxy extends BaseProxy implements ClientInterface {
  public ClientProxy(IBinder iBinder) {
    super(iBinder);
  }
}
