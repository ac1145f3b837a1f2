/*
 * Checks AdManager's ad lifecycle by counting its log lines and the host's recorded callbacks. The
 * cases are consent followed by one rewarded and one interstitial load on init, holding loads back
 * with shouldLoadAd, and a network failure retried ten seconds later. They also check that every
 * show, shown or failed, loads the next ad, and follow a paid event to Firebase, Facebook and the
 * host.
 */
package co.braberio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class AdManagerTest extends HostTestBase {

    /**
     * A fresh instance per test, not the singleton, so loads and log counts from one test don't
     * carry into the next.
     */
    final AdManager ads = new AdManager();

    @After
    public void tearDown() {
        // paidValue is static, so leaving it set would change what later tests are paid.
        FullScreenAd.paidValue = null;
    }

    @Test
    public void initLoadsBothAdsOnce() {
        ads.init(activity);
        idle();
        // A second initAd while both ads are already loaded must not load again; the counts stay
        // at one.
        ads.initAd();
        idle();
        assertEquals(1, logs("AdManager", "Ad was loaded."));
        assertEquals(1, logs("AdManager", "InterstitialAds loaded"));
        assertTrue(ads.hasInterstitialAd());
    }

    @Test
    public void shouldLoadAdFalseHoldsLoadingBackUntilInitAd() {
        // With loading held, showAd reports false straight away and nothing loads. Once allowed,
        // two initAd calls still give one load of each format.
        ads.shouldLoadAd = false;
        ads.init(activity);
        idle();
        ads.showAd(host);
        assertFalse(ads.hasInterstitialAd());
        assertFalse(ads.showInterstitialAd());
        assertEquals(List.of("show result false"), host.got);
        ads.shouldLoadAd = true;
        ads.initAd();
        idle();
        ads.initAd();
        idle();
        assertEquals(1, logs("AdManager", "Ad was loaded."));
        assertEquals(1, logs("AdManager", "InterstitialAds loaded"));
    }

    @Test
    public void requiredConsentShowsTheFormOnceThenAdsLoad() {
        ads.init(activity);
        idle();
        // One ConsentForm log line means the form was shown once; consent then reads OBTAINED and
        // the interstitial is ready.
        assertEquals(1, logs("ConsentForm").size());
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, UserMessagingPlatform.getConsentInformation(activity).getConsentStatus());
        assertTrue(ads.hasInterstitialAd());
    }

    @Test
    public void withoutNetworkFormAndAdsFailAndAdsRetryAfterTenSeconds() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, both loads fail with code 2 and the consent form is not shown.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ads.init(activity);
        idle();
        assertEquals(0, logs("ConsentForm").size());
        assertEquals(1, logs("AdManager", "code 2: Network error"));
        assertEquals(1, logs("AdManager", "InterstitialAds failed: code 2: Network error"));
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Restoring the network and advancing ten seconds runs the retry, which loads the rewarded
        // ad and the interstitial.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, logs("AdManager", "Ad was loaded."));
        assertTrue(ads.hasInterstitialAd());
    }

    @Test
    public void rewardedShowRewardsAndLoadsTheNext() {
        ads.setAdListener(host);
        ads.init(activity);
        idle();
        ads.showAd(host);
        idle();
        // The reward is recorded before the show result, and a second rewarded load follows the
        // show.
        assertEquals(List.of("reward", "show result true"), host.got);
        assertEquals(2, logs("AdManager", "Ad was loaded."));
    }

    @Test
    public void failedShowsReportFalseAndLoadTheNext() {
        ads.setAdListener(host);
        ads.init(activity);
        idle();
        // A finishing activity makes both shows fail. showInterstitialAd still returns true
        // because the failure only arrives on the looper, and each failure still loads a
        // replacement, giving counts of 2.
        activity.finish();
        ads.showAd(host);
        assertTrue(ads.showInterstitialAd());
        idle();
        assertEquals(List.of("show result false"), host.got);
        assertEquals(2, logs("AdManager", "Ad was loaded."));
        assertEquals(2, logs("AdManager", "InterstitialAds loaded"));
    }

    @Test
    public void interstitialShowClearsItAndLoadsTheNext() {
        ads.init(activity);
        idle();
        // Kept to prove that the show replaced the ad object instead of reusing it.
        InterstitialAd shown = ads.mInterstitialAd;
        assertTrue(ads.showInterstitialAd());
        idle();
        assertNotSame(shown, ads.mInterstitialAd);
        assertTrue(ads.hasInterstitialAd());
        assertEquals(2, logs("AdManager", "InterstitialAds loaded"));
    }

    @Test
    public void paidEventsReachFirebaseFacebookAndTheHost() {
        FullScreenAd.paidValue = new AdValue("EUR", 3, 1250000);
        FirebaseManager.getInstance().init(activity);
        FacebookManager.getInstance().init(activity);
        SdkBridge.getInstance().setSdkBridgeListener(host);
        ads.init(activity);
        idle();
        // No callback is passed; only the paid-event path is checked here.
        ads.showAd(null);
        ads.showInterstitialAd();
        idle();
        // 1250000 micros divided by one million gives 1.25, and raw precision 3 maps to PRECISE.
        assertEquals(List.of("onAdShow Rewarded EUR 1.25 PRECISE", "onAdShow Interstitial EUR 1.25 PRECISE"), host.got);
        List<String> firebase = logs("FirebaseAnalytics");
        assertEquals(2, firebase.size());
        // The first Firebase event comes from the rewarded show and names its unit; the second
        // names the interstitial unit.
        for (String event : List.of("et_ad_impression", "value=1.25", "ad_precision_type=PRECISE", "currency=EUR",
                "ad_format=Rewarded", "ad_unit_name=ca-app-pub-1234567890123456/1111111111")) {
            assertTrue(event, firebase.get(0).contains(event));
        }
        assertTrue(firebase.get(1).contains("ad_unit_name=ca-app-pub-1234567890123456/2222222222"));
        List<String> facebook = logs("AppEventsLogger");
        // Six logger lines means three Facebook events per paid event, each with value 1.25 in
        // EUR.
        assertEquals(6, facebook.size());
        for (String event : List.of("ads_revenue", "app_revenue", "AdImpression")) {
            assertEquals(2, facebook.stream().filter(log -> log.startsWith(event + " Bundle[{") && log.contains("_valueToSum=1.25") && log.contains("fb_currency=EUR")).count());
        }
    }
}
