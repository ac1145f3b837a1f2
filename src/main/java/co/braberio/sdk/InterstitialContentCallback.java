package co.braberio.sdk;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Handles the full-screen events of one interstitial and reaches the shared AdManager through its
 * load callback.
 */
class InterstitialContentCallback extends FullScreenContentCallback {

    final InterstitialLoadCallback loadCallback;

    InterstitialContentCallback(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdClicked() {
        // Called when a click is recorded for an ad.
        Log.d(loadCallback.adManager.LOG_TAG_NAME, "Ad was clicked.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        // Set the ad reference to null so you don't show the ad a second time.
        Log.d(loadCallback.adManager.LOG_TAG_NAME, "Ad dismissed fullscreen content.");
        // The reference is cleared before the reload is requested, so a dismissed ad is never kept
        // for another show.
        loadCallback.adManager.mInterstitialAd = null;
        loadCallback.adManager.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show.
        Log.e(loadCallback.adManager.LOG_TAG_NAME, "Ad failed to show fullscreen content. " + adError.toString());
        // A failed show also discards the ad and requests a new one.
        loadCallback.adManager.mInterstitialAd = null;

        loadCallback.adManager.loadInterstitialAd();
    }

    @Override
    public void onAdImpression() {
        // Called when an impression is recorded for an ad.
        Log.d(loadCallback.adManager.LOG_TAG_NAME, "Ad recorded an impression.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Log.d(loadCallback.adManager.LOG_TAG_NAME, "Ad showed fullscreen content.");
    }
}
