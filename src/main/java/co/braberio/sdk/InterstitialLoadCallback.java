/*
 * Receives the result of one InterstitialAd.load call started by AdManager.loadInterstitialAd. A
 * failure clears AdManager's interstitial slot and schedules a RetryInterstitialLoad 10 seconds
 * later. A success stores the ad there, attaches a paid-event listener that reports revenue under
 * the stored unit id, and attaches an InterstitialContentCallback that clears the slot and reloads
 * once the ad closes or fails to show.
 */
package co.braberio.sdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    /**
     * Package-visible; RetryInterstitialLoad and InterstitialContentCallback reach AdManager
     * through it.
     */
    final AdManager adManager;
    /**
     * The unit id this load used, reported as ad_unit_name with each paid event.
     */
    final String adUnitId;

    InterstitialLoadCallback(AdManager adManager, String adUnitId) {
        this.adManager = adManager;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error
        Log.d(adManager.LOG_TAG_NAME, "InterstitialAds failed: " + loadAdError.toString());
        adManager.mInterstitialAd = null;

        final Handler handler = new Handler(Looper.getMainLooper());
        // Posted to the main looper 10000 ms later; while loads keep failing, retries keep being
        // scheduled with no limit.
        handler.postDelayed(new RetryInterstitialLoad(this), 1000 * 10);
    }

    @Override
    public void onAdLoaded(final InterstitialAd interstitialAd) {
        Log.d(adManager.LOG_TAG_NAME, "InterstitialAds loaded");
        adManager.mInterstitialAd = interstitialAd;

        adManager.mInterstitialAd.setOnPaidEventListener(adValue -> {
            Log.d(adManager.LOG_TAG_NAME, "InterstitialAds setOnPaidEventListener");
            String currencyCode = adValue.getCurrencyCode();
            // Micros to currency units: 250,000 micros gives 0.25.
            double value = adValue.getValueMicros() * 1.0 / Math.pow(10, 6);
            int precisionType = adValue.getPrecisionType();

            // Picks the enum constant by the SDK's integer, so the order of AdValuePrecisionType
            // has to follow the SDK's values.
            AdValuePrecisionType adValuePrecisionType = AdValuePrecisionType.values()[precisionType];

            // ga
            Bundle bundleGoogleAnalytics = new Bundle();
            bundleGoogleAnalytics.putString("ad_format", "Interstitial");
            bundleGoogleAnalytics.putString("ad_unit_name", adUnitId);
            bundleGoogleAnalytics.putString("ad_precision_type", adValuePrecisionType.toString());
            bundleGoogleAnalytics.putString("currency", currencyCode);
            bundleGoogleAnalytics.putDouble("value", value);
            FirebaseManager.getInstance().logEvent("et_ad_impression", bundleGoogleAnalytics);

            // Facebook
            Bundle bundleFacebook = new Bundle();
            bundleFacebook.putString("fb_currency", currencyCode);
            bundleFacebook.putDouble("_valueToSum", value);
            // One bundle is logged under both ads_revenue and app_revenue, and a second bundle
            // with the same values as AdImpression.
            FacebookManager.getInstance().logEvent("ads_revenue", bundleFacebook);
            FacebookManager.getInstance().logEvent("app_revenue", bundleFacebook);

            // Facebook
            Bundle bundleFacebook2 = new Bundle();
            bundleFacebook2.putString("fb_currency", currencyCode);
            bundleFacebook2.putDouble("_valueToSum", value);
            FacebookManager.getInstance().logEvent("AdImpression", bundleFacebook2);

            Log.d(adManager.LOG_TAG_NAME, "log InterstitialAds onAdShow");

            SdkBridge.getInstance().onAdShow(AdType.Interstitial, currencyCode, value, adValuePrecisionType);
        });

        adManager.mInterstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));

    }
}
