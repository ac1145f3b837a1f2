/*
 * Checks two pass-through rules. FirebaseManager drops events logged before init. SdkBridge
 * reaches the host only after a listener is set, and never delivers the calls made before that.
 */
package co.braberio.sdk;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import java.util.List;

import org.junit.Test;

public class AnalyticsTest extends HostTestBase {

    @Test
    public void firebaseSkipsEventsUntilInit() {
        // A fresh instance, not the singleton, so no earlier init leaks in.
        FirebaseManager firebase = new FirebaseManager();
        Bundle params = new Bundle();
        params.putString("level", "3");
        firebase.logEvent("level_start", params);
        firebase.init(activity);
        firebase.logEvent("level_end", params);
        assertEquals(List.of("level_end Bundle[{level=3}]"), logs("FirebaseAnalytics"));
    }

    @Test
    public void sdkBridgeHandsCallsToTheHostListener() {
        SdkBridge bridge = new SdkBridge();
        // Sent with no listener, so it is only logged and must not appear in host.got.
        bridge.setAttribution("{\"early\":1}");
        bridge.setSdkBridgeListener(host);
        bridge.onAdShow(AdType.Interstitial, "USD", 0.5, AdValuePrecisionType.ESTIMATED);
        bridge.setAttribution("{}");
        assertEquals(List.of("onAdShow Interstitial USD 0.5 ESTIMATED", "attribution {}"), host.got);
    }
}
