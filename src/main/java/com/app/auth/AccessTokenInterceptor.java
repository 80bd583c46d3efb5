/*
 * Contract for putting an access token onto a Request and reading it back from one.
 */
package com.app.auth;

import com.app.http.Request;

public interface AccessTokenInterceptor {
  void intercept(Request request, String accessToken);
  String getAccessTokenFromRequest(Request request);
}
