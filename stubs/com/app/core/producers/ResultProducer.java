package com.app.core.producers;

/** Plain stand-in for a play-services result producer (not on Maven Central) under the app's name. */
public interface ResultProducer {
    Object produce() throws Exception;
}
