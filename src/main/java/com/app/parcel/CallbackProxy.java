/*
 * Client-side binder wrapper that passes its IBinder to BaseProxy and implements
 * CallbackInterface.
 */
package com.app.parcel;

import android.os.IBinder;

import com.app.ipc.BaseProxy;

public final class CallbackProxy extends BaseProxy implements CallbackInterface {
  public CallbackProxy(IBinder iBinder) {
    super(iBinder);
  }
}
