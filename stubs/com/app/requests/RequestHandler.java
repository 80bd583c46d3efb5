// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.requests;

import com.app.payload.PayloadBuilder;

public interface RequestHandler {
    Object createRequest(PayloadBuilder container);
}
