/*
 * Keeps a cached list of public keys taken from X.509 certificates that are fetched over HTTP from
 * certsUrl. getCertificates checks the cache and calls fetchCertificates when a refresh is needed.
 * fetchCertificates downloads a JSON object whose values are certificate texts, decodes each one,
 * and sets expiresAt from the response's caching headers. One reentrant lock guards certificates
 * and expiresAt, so fetchCertificates can also be called directly or nested inside
 * getCertificates.
 */
package com.a.a.auth2;

import com.app.core.url.m;
import com.app.core.url.q;
import com.a.a.q5.o;
import com.a.a.s4.e;
import com.a.a.s4.i;
import com.a.a.x4.y;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpHeaders;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CertificateCache {

  public static final Pattern maxAgePattern = Pattern.compile("\\s*max-age\\s*=\\s*(\\d+)\\s*");

  public final q requestFactory;
  public final com.a.a.s4.b jsonFactory;
  public final com.google.api.client.util.a clock;

  public final String certsUrl;
  public final ReentrantLock lock = new ReentrantLock();
  public List<PublicKey> certificates;
  public long expiresAt;

  public CertificateCache(o builder) {
    requestFactory = (q) builder.m;
    jsonFactory = (com.a.a.s4.b) builder.n;
    clock = (com.google.api.client.util.a) builder.l;
    certsUrl = (String) builder.k;
  }

  /** Refreshes the keys when none are loaded or they expire within five minutes. */
  public final List<PublicKey> getCertificates() throws IOException, CertificateException {
    lock.lock();
    try {
      // For example, with now at 1,000,000 ms and expiresAt at 1,200,000, the sum 1,300,000 is
      // past expiry, so the keys are fetched again.
      if (certificates == null || clock.currentTimeMillis() + 300000 > expiresAt) {
        fetchCertificates();
      }
      return certificates;
    } finally {
      lock.unlock();
    }
  }

  public final void fetchCertificates() throws IOException, CertificateException {
    lock.lock();
    try {
      String content;
      certificates = new ArrayList<>();
      CertificateFactory factory = CertificateFactory.getInstance("X.509");

      m response =
          requestFactory.createRequestFactory().a(new GenericUrl(certsUrl)).b();
      long now = clock.currentTimeMillis();
      // max-age is in seconds and is turned into milliseconds; with max-age=3600 and Age 100,
      // expiresAt becomes now + 3,500,000.
      expiresAt = now + parseMaxAge(response.h_2.c_2) * 1000L;

      e parser = jsonFactory.createJsonParser(response.b());
      i token = parser.getCurrentToken();
      if (token == null) {
        token = parser.nextToken();
      }
      com.a.a.C4.a.c(token == i.START_OBJECT);
      try {
        // On each pass, the first nextToken reads a field name and the second moves to its value,
        // which holds the certificate text. The loop stops at the closing brace of the outer
        // object.
        while (parser.nextToken() != i.END_OBJECT) {
          parser.nextToken();
          content = parser.getText();
          certificates.add(
              ((X509Certificate) factory.generateCertificate(new ByteArrayInputStream(y.a(content)))).getPublicKey());
        }
        // Wrapping the list keeps callers from changing the cached keys.
        certificates = Collections.unmodifiableList(certificates);
      } finally {
        parser.close();
      }
    } finally {
      lock.unlock();
    }
  }

  /**
   * Only the first comma-separated segment that is wholly a max-age directive is used, and Age is
   * then subtracted. A missing header gives 0, and the result is never negative: "public,
   * max-age=600" with Age 700 yields 0.
   */
  public static long parseMaxAge(HttpHeaders headers) {
    String cacheControl = headers.getCacheControl();
    long raw = 0;
    if (cacheControl != null) {
      String[] segments = cacheControl.split(",");
      for (String segment : segments) {
        Matcher matcher = maxAgePattern.matcher(segment);
        if (matcher.matches()) {
          raw = Long.parseLong(matcher.group(1));
          break;
        }
      }
    }
    if (headers.getAge() != null) {
      raw -= headers.getAge();
    }
    return Math.max(0, raw);
  }
}
