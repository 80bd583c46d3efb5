/*
 * A thread that, once started, hands its fixed message to zza on a new zzr built with a null
 * argument.
 */
package com.app.ads;

import com.google.android.gms.ads.internal.util.client.zzr;

public final class JsonLogThread extends Thread {
  public final String message;

  public JsonLogThread(String message) {
    super();
    this.message = message;
  }

  @Override
  public final void run() {
    zzr utils = new zzr(null);
    utils.zza(message);
  }
}
