/*
 * Drives the example host end to end under Robolectric, printing what happens instead of
 * asserting. It marks the app as just installed and opens the activity from a Branch link. It then
 * answers the Facebook login screen with a user id, shows a rewarded ad and an interstitial, and
 * counts the host's recorded callbacks. The main looper is idled after the steps whose work is
 * posted to it.
 */
package com.example.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import co.braberio.sdk.AdManager;
import co.braberio.sdk.FacebookManager;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the example host under Robolectric (README: kept out of the test run by its name). A fresh
 * install is opened with a Branch link, logs in, shows a rewarded ad and an interstitial.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void run() throws Exception {
        // An install time of now makes this a fresh install, which BranchManager serves without
        // the lucky draw that older installs need.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.example.host").firstInstallTime = System.currentTimeMillis();
        // 1250000 micros at precision 3 is reported to the host as EUR 1.25 PRECISE for each shown
        // ad.
        FullScreenAd.paidValue = new AdValue("EUR", 3, 1250000);
        Uri link = Uri.parse("https://example.app.link/winter?$og_title=Winter%20sale&$canonical_identifier=sale/1&campaign=winter&~channel=facebook");
        // setup() runs onCreate with the link intent, so every manager is initialised against this
        // launch.
        ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup();
        ExampleActivity activity = controller.get();
        // Idling delivers the posted consent, ad load and attribution work before login starts.
        shadowOf(Looper.getMainLooper()).idle();

        FacebookManager.getInstance().login();
        // The login screen is never really shown; its recorded intent is answered with RESULT_OK
        // and user id 10001, which passes through onActivityResult.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra("user_id", "10001"));
        System.out.println("connected " + FacebookManager.getInstance().isConnected() + " as " + FacebookManager.getInstance().getCurrentUserId());

        // Host doubles as the AdCallback here, so the show's outcome is recorded in got.
        AdManager.getInstance().showAd(activity.host);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("interstitial loaded " + AdManager.getInstance().hasInterstitialAd());
        // The return value only says a show was started; the show itself runs on the looper, hence
        // the next idle.
        System.out.println("interstitial shown " + AdManager.getInstance().showInterstitialAd());
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("host got in all " + activity.host.got.size() + " calls");
    }
}
