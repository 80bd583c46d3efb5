/*
 * Takes a serializable snapshot of the access token, refresh token and expiry time from a Google
 * OAuth Credential. Each field is written inside the constructor and read through getters, and
 * both happen while holding the shared ReentrantLock. equals, hashCode and toString all go through
 * those getters, so they compare, hash and print the same three values.
 */
package com.app.auth;

import com.app.base.ValueUtils;
import com.app.util.FieldStringBuilder;
import com.google.api.client.auth.oauth2.Credential;

import java.io.Serializable;
import java.util.Arrays;
import java.util.concurrent.locks.ReentrantLock;

public final class StoredCredential implements Serializable {
  public static final int DEFAULT_VERSION = 0;
  private static final long serialVersionUID = 1L;
  public final String accessToken;
  public final Long expirationTimeMillis;
  public final ReentrantLock lock = new ReentrantLock();
  public final String refreshToken;

  /**
   * Each value is read from the credential before the lock is taken, so only the field store
   * happens under the lock.
   */
  public StoredCredential(Credential credential) {
    String accessToken = credential.getAccessToken();
    lock.lock();
    try {
      this.accessToken = accessToken;
    } finally {
      lock.unlock();
    }
    String refreshToken = credential.getRefreshToken();
    lock.lock();
    try {
      this.refreshToken = refreshToken;
    } finally {
      lock.unlock();
    }
    Long expirationTimeMillis = credential.getExpirationTimeMilliseconds();
    lock.lock();
    try {
      this.expirationTimeMillis = expirationTimeMillis;
    } finally {
      lock.unlock();
    }
  }

  public final String getAccessToken() {
    this.lock.lock();
    try {
      return this.accessToken;
    } finally {
      this.lock.unlock();
    }
  }

  public final Long getExpirationTimeMilliseconds() {
    this.lock.lock();
    try {
      return this.expirationTimeMillis;
    } finally {
      this.lock.unlock();
    }
  }

  public final String getRefreshToken() {
    this.lock.lock();
    try {
      return this.refreshToken;
    } finally {
      this.lock.unlock();
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof StoredCredential)) return false;
    StoredCredential credential = (StoredCredential)obj;
    // Each getter takes and releases one object's lock before the next call, so the two
    // credentials' locks are never held at the same time.
    return ValueUtils.equal(getAccessToken(), credential.getAccessToken()) && ValueUtils.equal(getRefreshToken(), credential.getRefreshToken()) && ValueUtils.equal(getExpirationTimeMilliseconds(), credential.getExpirationTimeMilliseconds());
  }

  @Override
  public final int hashCode() {
    // It hashes the same three values that equals compares, so equal credentials hash alike;
    // Arrays.hashCode counts a null element as 0.
    return Arrays.hashCode(new Object[]{getAccessToken(), getRefreshToken(), getExpirationTimeMilliseconds()});
  }

  @Override
  public final String toString() {
    FieldStringBuilder helper = new FieldStringBuilder(getClass().getSimpleName());
    helper.add(getAccessToken(), "accessToken");
    helper.add(getRefreshToken(), "refreshToken");
    helper.add(getExpirationTimeMilliseconds(), "expirationTimeMilliseconds");
    return helper.toString();
  }
}
