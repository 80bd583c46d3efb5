/*
 * Decorates another AdRequester. Requests pass through unchanged, and the resulting async result
 * is then transformed by the given ResponseTransformer on the primary ad executor.
 */
package com.a.a.session;

import com.a.a.futures.AsyncResult;

public final class ForwardingRequester implements AdRequester {
    public final ResponseTransformer adjusterSet;
    public final AdRequester source;

    public ForwardingRequester(AdRequester source, ResponseTransformer adjusterSet) {
        this.source = source;
        this.adjusterSet = adjusterSet;
    }

    @Override
    public final AsyncResult request(RequestContext requestContext, AdResponseInfo response) {
        AsyncResult result = this.source.request(requestContext, response);
        TaskExecutor executor = AdExecutors.primary;
        // The transform is attached after the wrapped request has started, so the source's own
        // work is unaffected.
        return TaskUtils.transformAsync(result, this.adjusterSet, executor);
    }

    @Override
    public final boolean canRequest(RequestContext requestContext, AdResponseInfo response) {
        // Eligibility is decided only by the wrapped requester.
        return this.source.canRequest(requestContext, response);
    }
}
