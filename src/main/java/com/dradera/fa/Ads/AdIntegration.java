package com.dradera.fa.Ads;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Base of the screens. showAdd puts a banner into the screen's ad layout and loads an ad into it.
 */
public class AdIntegration extends AppCompatActivity {
    // The ads SDK's published sample banner unit.
    static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";

    /**
     * isLarge picks the large banner instead of the standard one.
     */
    public void showAdd(Activity activity, LinearLayout adLayout, boolean isLarge) {
        AdView adView = new AdView(activity);
        adView.setAdSize(isLarge ? AdSize.LARGE_BANNER : AdSize.BANNER);
        adView.setAdUnitId(BANNER_ID);
        adLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
