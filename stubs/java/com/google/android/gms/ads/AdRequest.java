// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads is not served here).
// A plain stand-in written from this app's callers: no ad network is behind it, so every load
// fails with no fill and nothing is ever shown.
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
