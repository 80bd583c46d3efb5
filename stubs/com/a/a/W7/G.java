package com.a.a.W7;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

// Scrambled name of kotlinx.coroutines.Dispatchers: a = Default, b = IO.
public final class G {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
