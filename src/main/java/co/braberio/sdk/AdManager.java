/*
 * Loads and shows one rewarded ad and one interstitial ad through the Google Mobile Ads SDK, runs
 * a consent step through the User Messaging Platform, and reports paid-event revenue to
 * FirebaseManager, FacebookManager and SdkBridge. init stores the activity, then starts MobileAds
 * initialization and loadForm side by side. Whichever callback arrives first sets isInitComplete
 * and calls initAd, which starts both loads once. Each slot holds at most one ready ad: a failed
 * load retries after 10 seconds, and a dismissed or failed show clears the slot and loads again.
 */
package co.braberio.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.gghelper.boot.AdHelper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class AdManager {

    /**
     * Tag for every log line here; InterstitialLoadCallback and InterstitialContentCallback read
     * it through their adManager field.
     */
    final String LOG_TAG_NAME = this.getClass().getSimpleName();

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static AdManager mInstance;

    /**
     * Package-visible so InterstitialLoadCallback and InterstitialContentCallback can set and
     * clear it; null means no interstitial is ready, which is what hasInterstitialAd and
     * showInterstitialAd test.
     */
    InterstitialAd mInterstitialAd;
    /**
     * The loaded rewarded ad, or null when none is ready; set in onAdLoaded and cleared on load
     * failure, dismissal and show failure.
     */
    private RewardedAd rewardedAd;
    /**
     * Set by init; every resource lookup, load and show reads it, so init has to run first.
     */
    private Activity activity;
    private AdListener adListener;
    /**
     * Callback from the latest showAd call; it receives true after the rewarded ad is dismissed
     * and false when the ad could not be shown.
     */
    private AdCallback adCallback;
    private ConsentInformation consentInformation;
    private ConsentForm consentForm;

    /**
     * Becomes true the first time initAd passes its checks, so the loads start at most once even
     * though the init listener and every consent outcome call initAd.
     */
    private boolean isAdLoadInit = false;

    /**
     * Read only in initAd: while false, initAd returns without starting loads and without setting
     * isAdLoadInit, so a later initAd call made after it is set back to true can still start them.
     */
    public boolean shouldLoadAd = true;

    /**
     * Set true by the MobileAds init listener or by any consent-form outcome; initAd starts
     * nothing until then.
     */
    public boolean isInitComplete = false;

    public static AdManager getInstance() {
        if (mInstance == null) {
            mInstance = new AdManager();
        }
        return mInstance;
    }

    /**
     * Passed to RewardedAd.show as the reward listener; forwards the reward to adListener,
     * separately from the show result reported to adCallback.
     */
    private void onUserEarnedReward(RewardItem rewardItem) {
        // User earned reward.
        Log.d(LOG_TAG_NAME, "User earned reward.");
        if (null != adListener) {
            adListener.onReward();
        }
    }

    private void loadAd() {
        try {
            // Looks the unit id up by resource name at run time; getIdentifier returns 0 when the
            // app defines no such string, and then no rewarded ad is requested.
            int adId = activity.getResources().getIdentifier("admob_unit_id", "string", activity.getPackageName());
            if (adId == 0) {
                Log.e(LOG_TAG_NAME, "Interstitial Ad not load due to missing ID");
                return;
            }

            AdRequest adRequest = new AdRequest.Builder().build();

            // Only read for the log line below.
            boolean isTestDevice = adRequest.isTestDevice(activity);

            Log.v(LOG_TAG_NAME, "isTestDevice: " + (isTestDevice ? "true" : "false"));

            String adUnitId = activity.getResources().getString(adId);

            // Asynchronous; the outcome arrives in the callback below, which either stores the ad
            // in rewardedAd or schedules a retry.
            RewardedAd.load(
                    activity,
                    adUnitId,
                    adRequest,
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error.
                            Log.d(LOG_TAG_NAME, loadAdError.toString());
                            rewardedAd = null;
                            // Schedules loadAd on the main thread 1000 * 10 = 10000 ms later;
                            // while loads keep failing, retries keep being scheduled with no
                            // limit.
                            final Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //Do something after 10000ms
                                    loadAd();
                                }
                            }, 1000 * 10);
                        }

                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            Log.d(LOG_TAG_NAME, "Ad was loaded.");
                            rewardedAd = ad;

                            rewardedAd.setOnPaidEventListener(adValue -> {
                                Log.d(LOG_TAG_NAME, "setOnPaidEventListener");
                                String currencyCode = adValue.getCurrencyCode();
                                // Converts micros to currency units: 1,500,000 micros becomes 1.5.
                                double value = adValue.getValueMicros() * 1.0 / Math.pow(10, 6);
                                int precisionType = adValue.getPrecisionType();

                                // Picks the enum constant by the SDK's integer precision type, so
                                // the order of AdValuePrecisionType has to follow the SDK's
                                // values.
                                AdValuePrecisionType adValuePrecisionType = AdValuePrecisionType.values()[precisionType];

                                // ga
                                Bundle bundleGoogleAnalytics = new Bundle();
                                // The same revenue value goes to Firebase, twice to Facebook with
                                // one shared bundle, once more to Facebook as AdImpression, and
                                // finally to SdkBridge.
                                bundleGoogleAnalytics.putString("ad_format", "Rewarded");
                                bundleGoogleAnalytics.putString("ad_unit_name", adUnitId);
                                bundleGoogleAnalytics.putString("ad_precision_type", adValuePrecisionType.toString());
                                bundleGoogleAnalytics.putString("currency", currencyCode);
                                bundleGoogleAnalytics.putDouble("value", value);
                                FirebaseManager.getInstance().logEvent("et_ad_impression", bundleGoogleAnalytics);

                                // Facebook
                                Bundle bundleFacebook = new Bundle();
                                bundleFacebook.putString("fb_currency", currencyCode);
                                bundleFacebook.putDouble("_valueToSum", value);
                                FacebookManager.getInstance().logEvent("ads_revenue", bundleFacebook);
                                FacebookManager.getInstance().logEvent("app_revenue", bundleFacebook);

                                // Facebook
                                Bundle bundleFacebook2 = new Bundle();
                                bundleFacebook2.putString("fb_currency", currencyCode);
                                bundleFacebook2.putDouble("_valueToSum", value);
                                FacebookManager.getInstance().logEvent("AdImpression", bundleFacebook2);

                                Log.d(LOG_TAG_NAME, "log onAdShow");

                                SdkBridge.getInstance().onAdShow(AdType.Rewarded, currencyCode, value, adValuePrecisionType);
                            });

                            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    // Called when a click is recorded for an ad.
                                    Log.d(LOG_TAG_NAME, "Ad was clicked.");
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when ad is dismissed.
                                    // Set the ad reference to null so you don't show the ad a second time.
                                    Log.d(LOG_TAG_NAME, "Ad dismissed fullscreen content.");
                                    // Cleared before loadAd so a showAd call in between reports
                                    // false instead of replaying the dismissed ad.
                                    rewardedAd = null;

                                    if (adCallback != null) {
                                        // Reports true on dismissal whether or not the reward
                                        // listener fired; the reward itself goes through
                                        // onUserEarnedReward.
                                        adCallback.onAdShowResult(true);
                                    }

                                    // Requests the next rewarded ad right away so one can be ready
                                    // for the following showAd.
                                    loadAd();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    Log.e(LOG_TAG_NAME, "Ad failed to show fullscreen content.");
                                    rewardedAd = null;

                                    if (adCallback != null) {
                                        adCallback.onAdShowResult(false);
                                    }

                                    loadAd();
                                }

                                @Override
                                public void onAdImpression() {
                                    // Called when an impression is recorded for an ad.
                                    Log.d(LOG_TAG_NAME, "Ad recorded an impression.");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when ad is shown.
                                    Log.d(LOG_TAG_NAME, "Ad showed fullscreen content.");
                                }
                            });
                        }
                    }
            );
        } catch (Exception ex) {

        }
    }

    /**
     * Whatever happens, each path ends by marking init complete and calling initAd; the form is
     * shown only when the consent status is REQUIRED.
     */
    private void loadForm() {
        // Loads a consent form. Must be called on the main thread.
        UserMessagingPlatform.loadConsentForm(
                activity,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        // Keeps the latest form in the field; the show call below uses the
                        // parameter.
                        AdManager.this.consentForm = consentForm;
                        // When the status is REQUIRED, the form is shown and setup continues after
                        // dismissal. Any other status continues at once.
                        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            consentForm.show(activity, new ConsentForm.OnConsentFormDismissedListener() {
                                @Override
                                public void onConsentFormDismissed(FormError loadAndShowError) {
                                    // Handle dismissal by reloading form.
                                    // isInitComplete has to be set first, otherwise initAd returns
                                    // without loading.
                                    isInitComplete = true;
                                    initAd();
                                    // Loads a fresh form after dismissal; if the status is still
                                    // REQUIRED it is shown again, and the initAd call inside does
                                    // nothing once isAdLoadInit is set.
                                    loadForm();
                                }
                            });
                        } else {
                            isInitComplete = true;
                            initAd();
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                        // Handle the error
                        isInitComplete = true;
                        initAd();
                    }
                });
    }

    final void loadInterstitialAd() {
        // AdHelper.loadInter runs on every call, including when the unit id below is missing.
        AdHelper.loadInter();

        int adId = activity.getResources().getIdentifier("admob_inter_unit_id", "string", activity.getPackageName());
        if (adId == 0) {
            Log.e(LOG_TAG_NAME, "Interstitial Ad not load due to missing ID");
            return;
        }

        String adUnitId = activity.getResources().getString(adId);
        // InterstitialLoadCallback stores the result in mInterstitialAd and schedules retries, so
        // this method is also the retry and reload entry point for RetryInterstitialLoad and
        // InterstitialContentCallback.
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(this, adUnitId));
    }

    public boolean hasInterstitialAd() {
        return mInterstitialAd != null;
    }

    public void init(Activity activity) {
        this.activity = activity;
        // Must be set before loadForm runs, since its success callback reads the consent status.
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);

        // This listener alone is enough to start loads, even while the consent form is still
        // pending.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                isInitComplete = true;
                initAd();
            }
        });
        loadForm();
    }

    /**
     * Starts both loads at most once, only after init has completed and while shouldLoadAd is
     * true; any failed check returns with no side effects.
     */
    public void initAd() {
        if (isAdLoadInit) {
            return;
        }

        if (!isInitComplete) {
            return;
        }

        if (!shouldLoadAd) {
            return;
        }

        // Set before the loads so that any later initAd call returns at the first check.
        isAdLoadInit = true;

        loadInterstitialAd();
        loadAd();
    }

    public void setAdListener(AdListener listener) {
        // Stored twice: in AdHelper's static field and in this instance's field read by
        // onUserEarnedReward.
        AdHelper.adListener = listener;
        adListener = listener;
    }

    /**
     * With no ad loaded, reports false to the callback at once; otherwise the result comes later
     * from the content callback set in onAdLoaded. A null callback is allowed on both paths.
     */
    public void showAd(AdCallback reward) {
        AdHelper.adReward = reward;
        adCallback = reward;
        AdHelper.showReward();

        if (rewardedAd != null) {
            // The slot is not cleared here; the content callback clears it on dismissal or show
            // failure.
            rewardedAd.show(activity, this::onUserEarnedReward);
        } else if (reward != null) {
            reward.onAdShowResult(false);
        }
    }

    /**
     * Returns whether a show was started, not how it ended; mInterstitialAd stays set until
     * InterstitialContentCallback clears it.
     */
    public boolean showInterstitialAd() {
        AdHelper.showInter();
        if (mInterstitialAd == null) {
            return false;
        }

        mInterstitialAd.show(activity);
        return true;
    }
}
