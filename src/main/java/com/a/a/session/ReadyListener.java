/*
 * Callback interface with one method taking no arguments and returning nothing.
 */
package com.a.a.session;

public interface ReadyListener {
    void zzq();
}
