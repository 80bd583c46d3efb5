/*
 * Interface whose single method c returns another d.
 */
package com.a.a.F7;

public interface d {
   d c();
}
