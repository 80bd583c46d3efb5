/*
 * Callback that receives a database handle and reports its own key.
 */
package com.a.a.messaging;

import com.app.core.sqlite.DatabaseHandle;

public interface StoreCallback {
    void setDatabase(DatabaseHandle database);

    String getKey();
}
