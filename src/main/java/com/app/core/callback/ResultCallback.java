/*
 * Single-method callback; implementers receive a MultiTaskWorker in onResult.
 */
package com.app.core.callback;

import com.app.core.widget.MultiTaskWorker;

public interface ResultCallback {
  void onResult(MultiTaskWorker worker);
}
