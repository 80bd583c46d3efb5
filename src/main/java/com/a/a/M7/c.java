/*
 * Interface exposing a Java Class through a; k implements it.
 */
package com.a.a.M7;

public interface c {
    Class a();
}
