/*
 * Callbacks that receive the Credential along with either a successful TokenResponse or a
 * TokenErrorResponse; either one may throw IOException.
 */
package com.app.auth;

import com.google.api.client.auth.oauth2.Credential;
import com.google.api.client.auth.oauth2.TokenErrorResponse;
import com.google.api.client.auth.oauth2.TokenResponse;

import java.io.IOException;

public interface CredentialCallbacks {
  void onTokenErrorResponse(Credential credential, TokenErrorResponse response) throws IOException;

  void onTokenResponse(Credential credential, TokenResponse response) throws IOException;
}
