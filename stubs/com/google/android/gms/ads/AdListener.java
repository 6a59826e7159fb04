// Stand-in for the mobile ads SDK's ad listener, an ad service not served here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
