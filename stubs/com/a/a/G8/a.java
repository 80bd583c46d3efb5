package com.a.a.G8;

// Scrambled name of Koin's KoinComponent (io.insert-koin:koin-core-jvm): c is getKoin.
public interface a {
    com.a.a.C4.j c();
}
