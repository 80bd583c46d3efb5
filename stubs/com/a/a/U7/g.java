package com.a.a.U7;

import java.util.regex.Pattern;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

// Scrambled name of kotlin.text.Regex (kotlin-stdlib): k = the Java pattern, find hands on to Regex.
public final class g {
    public final Pattern k;
    private final Regex regex;

    public g(String pattern) {
        this.regex = new Regex(pattern);
        this.k = regex.toPattern();
    }

    public MatchResult find(CharSequence input) { return regex.find(input, 0); }
}
