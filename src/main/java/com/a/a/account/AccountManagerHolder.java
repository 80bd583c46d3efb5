/*
 * Wraps the AccountManager that AccountManager.get returns for the given Context in one final
 * field set at construction.
 */
package com.a.a.account;

import android.accounts.AccountManager;
import android.content.Context;

public final class AccountManagerHolder {

    public final android.accounts.AccountManager accountManager;

    public AccountManagerHolder(Context context) {
        android.accounts.AccountManager manager = android.accounts.AccountManager.get(context);
        this.accountManager = manager;
    }
}
