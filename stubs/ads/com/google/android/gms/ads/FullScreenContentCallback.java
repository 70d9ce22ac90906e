// Stand-in for the Google Mobile Ads full-screen callback (the ad SDK is not served here).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
