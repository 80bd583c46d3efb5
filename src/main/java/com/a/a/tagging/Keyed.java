/*
 * Empty marker interface; its implementers are the keys ClassNameCache accepts.
 */
package com.a.a.tagging;

public interface Keyed {
}
