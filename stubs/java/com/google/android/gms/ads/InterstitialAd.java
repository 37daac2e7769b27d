// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads is not served here).
// A plain stand-in written from this app's callers: no ad network is behind it, so every load
// fails with no fill and nothing is ever shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.NoFill(listener);
    }

    /**
     * Always false here; the real ad is loaded after a successful load.
     */
    public boolean isLoaded() {
        return false;
    }

    // Never loaded, so there is nothing to show.
    public void show() {
    }
}
