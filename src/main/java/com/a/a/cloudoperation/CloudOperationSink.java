package com.a.a.cloudoperation;

/**
 * Declares no methods; implementing it only tags a type.
 */
public interface CloudOperationSink {
}
