// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.ads;

public class HttpSettings {
    public HttpSettings(Object a0) {
    }
    public Object connectTimeout;
    public Object handler;
    public Object readTimeout;
}
