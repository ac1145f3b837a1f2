/*
 * Wires the host into the SDK's singletons when the activity is created, and routes activity
 * results back into the Facebook login flow. The nested Host records every callback the SDK makes.
 * It prints each one and appends it to one shared list, which runs and tests read afterwards.
 */
package com.example.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import co.braberio.sdk.AdCallback;
import co.braberio.sdk.AdListener;
import co.braberio.sdk.AdManager;
import co.braberio.sdk.AdType;
import co.braberio.sdk.AdValuePrecisionType;
import co.braberio.sdk.BranchManager;
import co.braberio.sdk.FacebookListener;
import co.braberio.sdk.FacebookLoginData;
import co.braberio.sdk.FacebookManager;
import co.braberio.sdk.FirebaseManager;
import co.braberio.sdk.SdkBridge;
import co.braberio.sdk.SdkBridgeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The example host app: starts the SDK in onCreate and forwards activity results to Facebook.
 */
public class ExampleActivity extends Activity {

    /**
     * One Host serves as bridge, ad and Facebook listener, so every callback lands in the same got
     * list in arrival order. It is public so a run can pass it to showAd and read got.
     */
    public final Host host = new Host();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no listener set, SdkBridge only logs revenue and attribution, so the listener is
        // set before any manager is initialised.
        SdkBridge.getInstance().setSdkBridgeListener(host);
        // FirebaseManager drops events until init has run, so it is started before the ad manager
        // whose shown ads log revenue to Firebase.
        FirebaseManager.getInstance().init(this);
        FacebookManager.getInstance().setFacebookListener(host);
        FacebookManager.getInstance().init(this);
        BranchManager.getInstance().init(this);
        AdManager.getInstance().setAdListener(host);
        AdManager.getInstance().init(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The login screen is started for a result, and its answer only reaches the login callback
        // if it is forwarded here; a request code with no registered callback is ignored.
        FacebookManager.getInstance().callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Prints and keeps what the SDK hands to the host.
     */
    public static class Host implements SdkBridgeListener, AdListener, AdCallback, FacebookListener {
        public final List<String> got = new ArrayList<>();

        /**
         * Tests compare got against exact strings, so changing any format here breaks their
         * assertions.
         */
        void got(String what) {
            System.out.println("host got " + what);
            got.add(what);
        }

        @Override
        public void onAdShow(AdType adType, String currencyCode, double value, AdValuePrecisionType precisionType) {
            // For a paid value of 1250000 micros at precision 3, the tests expect "onAdShow
            // Rewarded EUR 1.25 PRECISE".
            got("onAdShow " + adType + " " + currencyCode + " " + value + " " + precisionType);
        }

        @Override
        public void setAttribution(String attributionJson) {
            got("attribution " + attributionJson);
        }

        @Override
        public void onReward() {
            got("reward");
        }

        @Override
        public void onAdShowResult(boolean isShown) {
            got("show result " + isShown);
        }

        @Override
        public void onLoginSuccess(FacebookLoginData data) {
            // The access token is new on each login, so tests read it back instead of hard-coding
            // it.
            got("login " + data.userId + " " + data.accessToken);
        }

        @Override
        public void onLoginFail() {
            got("login failed");
        }
    }
}
