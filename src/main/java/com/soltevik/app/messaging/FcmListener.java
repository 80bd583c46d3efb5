package com.soltevik.app.messaging;

/**
 * The type the container also binds the push sender under.
 */
public interface FcmListener {
}
