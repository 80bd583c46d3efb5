/*
 * Builds a session token from 32 SecureRandom bytes passed through ByteEncoding.encode; the token
 * is fixed once the constructor returns.
 */
package com.app.auth;

import com.app.util.ByteEncoding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public final class SessionToken {
  public final String token;

  public SessionToken() {
    SecureRandom random = new SecureRandom();
    byte[] value = new byte[32];
    random.nextBytes(value);
    this.token = ByteEncoding.encode(value);
    // The token is assigned before this block, so if SHA-256 is unavailable the early return still
    // leaves a complete token.
    try {
      // The SHA-256 form of the token is computed but not kept.
      byte[] bytes = this.token.getBytes();
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      digest.update(bytes, 0, bytes.length);
      byte[] digestBytes = digest.digest();
      ByteEncoding.encode(digestBytes);
    } catch (NoSuchAlgorithmException e) {
      return;
    }
  }
}
