package com.a.a.D4;

// Scrambled name of kotlin.NoWhenBranchMatchedException (kotlin-stdlib).
public class g extends kotlin.NoWhenBranchMatchedException {
}
