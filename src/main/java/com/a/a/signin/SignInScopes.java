/*
 * Holds a static f built with 2, and its class initializer constructs Scope objects for the
 * profile and email scopes.
 */
package com.a.a.signin;

import com.a.a.Q2.f;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Scope;

public abstract class SignInScopes {

    public static final f scopeList = new f(2);

    static {
        // Each Scope is constructed without keeping a reference to it.
        new Scope(Scopes.PROFILE);
        new Scope(Scopes.EMAIL);
    }
}
