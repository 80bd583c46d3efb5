// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.navigation;

public class Router {
    public <R> R update() { return null; }
}
