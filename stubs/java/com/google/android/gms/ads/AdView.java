// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads is not served here).
// A plain stand-in written from this app's callers: no ad network is behind it, so every load
// fails with no fill and nothing is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Always fails with no fill; the real view requests an ad.
     */
    public void loadAd(AdRequest request) {
        MobileAds.NoFill(listener);
    }
}
