/*
 * Empty marker interface declaring no methods, so implementing it adds no behavior.
 */
package com.a.a.resources;

public interface Marker2 {
}
