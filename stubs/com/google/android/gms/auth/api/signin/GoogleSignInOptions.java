package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions (not on Maven Central): the requested scopes. */
public final class GoogleSignInOptions {
    /**
     * DEFAULT_SIGN_IN here asks for no scopes or e-mail, unlike play-services-auth, whose default
     * requests the user ID and basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(new ArrayList<>(), false);

    public final List<Scope> scopes;
    public final boolean email;

    GoogleSignInOptions(List<Scope> scopes, boolean email) {
        this.scopes = scopes;
        this.email = email;
    }

    /** Stand-in for GoogleSignInOptions.Builder. */
    public static final class Builder {
        private final List<Scope> scopes;
        private boolean email;

        public Builder(GoogleSignInOptions options) {
            this.scopes = new ArrayList<>(options.scopes);
            this.email = options.email;
        }

        public Builder requestEmail() {
            this.email = true;
            return this;
        }

        /**
         * The scopes go into a list, so a scope requested twice stays in it twice.
         */
        public Builder requestScopes(Scope scope, Scope... scopes) {
            this.scopes.add(scope);
            this.scopes.addAll(Arrays.asList(scopes));
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(scopes, email);
        }
    }
}
