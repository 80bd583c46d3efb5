package com.a.a.i0;

// Stand-in for androidx.datastore's preferences data store delegate (not on Maven Central): a is its name.
public final class b {
    public String a;
}
