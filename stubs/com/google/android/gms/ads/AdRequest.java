package com.google.android.gms.ads;

/** Plain stand-in for the Mobile Ads AdRequest (not on Maven Central): an empty request. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
