/*
 * Passes the binder, descriptor and code unchanged to its superclass.
 */
package com.a.a.ipc;

import android.os.IBinder;

public final class BinderConnection extends com.a.a.R2.a {
  public BinderConnection(IBinder binder, String descriptor, int code) {
    super(binder, descriptor, code);
  }
}
