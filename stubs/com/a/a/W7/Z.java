package com.a.a.W7;

import kotlinx.coroutines.Job;

// Scrambled name of kotlinx-coroutines' JobImpl, what Job(parent) makes.
public final class Z extends kotlinx.coroutines.JobImpl {
    public Z(Job parent) { super(parent); }
}
