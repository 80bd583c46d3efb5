/*
 * Declares an abstract base for query-info generation callbacks, adding nothing.
 */
package com.a.a.webview;

import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public abstract class QueryInfoCallback extends QueryInfoGenerationCallback {}
