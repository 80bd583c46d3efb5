package com.a.a.marker;

/** A marker interface without any methods. */
public interface EventMarker {}
