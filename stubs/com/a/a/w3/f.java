package com.a.a.w3;

/** Stand-in for material ChipGroup's checked-state listener (not on Maven Central): only the type. */
public interface f {
}
