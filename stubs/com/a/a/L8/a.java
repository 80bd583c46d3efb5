package com.a.a.L8;

// Scrambled name of Koin's Level (io.insert-koin:koin-core-jvm); same order, so K.p maps it by ordinal.
public enum a {
    DEBUG, INFO, WARNING, ERROR, NONE
}
