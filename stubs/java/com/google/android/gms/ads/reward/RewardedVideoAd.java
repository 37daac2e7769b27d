// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads is not served here).
// A plain stand-in written from this app's callers: no ad network is behind it, so every load
// fails with no fill and nothing is ever shown.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

/**
 * Unlike the real interface, this one has no way to set a reward listener.
 */
public interface RewardedVideoAd {

    void loadAd(String adUnitId, AdRequest request);

    boolean isLoaded();

    void show();
}
