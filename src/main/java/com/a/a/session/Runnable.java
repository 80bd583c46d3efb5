/*
 * Declares a no-argument void run(); inside this package it shadows java.lang.Runnable.
 */
package com.a.a.session;

public interface Runnable {

    void run();
}
