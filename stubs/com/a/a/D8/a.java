package com.a.a.D8;

// Stand-in for koin-android's AndroidScopeComponent (AAR, not on Maven Central): c is the scope.
public interface a {
    com.a.a.R8.a c();
}
