/*
 * Turns a TopicsRequest into the platform GetTopicsRequest used with a TopicsManager, choosing how
 * by the mode fixed at construction.
 */
package com.a.a.topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

import kotlin.jvm.internal.Intrinsics;
import com.a.a.adservices.RequestBuilders;

public final class TopicsRequestBuilder extends TopicsManagerAdapter {
    public final int mode;

    public TopicsRequestBuilder(TopicsManager topicsManager, int i) {
        super(topicsManager);
        this.mode = i;
    }

    // Mode 1 also passes the record-observation flag; other modes use the base conversion.
    @Override
    public GetTopicsRequest toGetTopicsRequest(TopicsRequest topicsRequest) {
        switch (this.mode) {
            case 1:
                // A null request fails here before any builder is created.
                Intrinsics.checkNotNullParameter(topicsRequest, "request");
                // Both builder fields are copied straight from the request, so the SDK name is
                // always the fixed one that TopicsRequest sets.
                GetTopicsRequest build = RequestBuilders.newTopicsRequestBuilder().setAdsSdkName(topicsRequest.adsSdkName).setShouldRecordObservation(topicsRequest.shouldRecordObservation).build();
                Intrinsics.checkNotNullExpressionValue(build, "Builder()\n            .s…ion)\n            .build()");
                return build;
            default:
                return super.toGetTopicsRequest(topicsRequest);
        }
    }
}
