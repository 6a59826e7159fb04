package com.dradera.fa.Ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The one interstitial of the app. It is loaded at once and loaded again each time it is closed,
 * so a screen can show it whenever getAd().isLoaded().
 */
public class PreLoadIntersitial {
    // The ads SDK's published sample interstitial unit.
    static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
    private InterstitialAd mInterstitialAd;

    public PreLoadIntersitial(Context context) {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(INTERSTITIAL_ID);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public InterstitialAd getAd() {
        return mInterstitialAd;
    }
}
