/*
 * Exposes the shared SidecarHolder instance as an interface constant.
 */
package com.a.a.layout;

public interface SidecarProvider {

    SidecarHolder defaultHolder = SidecarHolder.instance;
}
