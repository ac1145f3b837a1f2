/*
 * Checks FacebookManager's login flow and event logging. Init fails quietly when the host's
 * Facebook strings are not found. A login answered OK with a user id connects that user until
 * logout. A cancelled or erroring result reports failure, and events and purchases reach the app
 * events logger.
 */
package co.braberio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FacebookManagerTest extends HostTestBase {

    final FacebookManager facebook = new FacebookManager();

    /**
     * Starts a login, then hands the result straight to the callback manager under the request
     * code the login screen was started with.
     */
    void loginAnswered(int resultCode, Intent result) throws Exception {
        facebook.login();
        facebook.callbackManager.onActivityResult(shadowOf(activity).getNextStartedActivityForResult().requestCode, resultCode, result);
    }

    @Test
    public void hostWithoutTheStringsStaysUninitialised() throws Exception {
        facebook.setFacebookListener(host);
        // Stranger hides the host's strings, so nothing is set up; login then reports failure at
        // once and logEvent writes nothing.
        facebook.init(Robolectric.buildActivity(Stranger.class).setup().get());
        assertFalse(facebook.isConnected());
        assertNull(facebook.getCurrentAccessToken());
        assertNull(facebook.getCurrentUserId());
        facebook.logEvent("level_up", new Bundle());
        facebook.login();
        assertEquals(List.of(), logs("AppEventsLogger"));
        assertEquals(List.of("login failed"), host.got);
    }

    @Test
    public void loginAnsweredOkConnectsTheNamedUserUntilLogout() throws Exception {
        facebook.setFacebookListener(host);
        facebook.init(activity);
        loginAnswered(Activity.RESULT_OK, new Intent().putExtra("user_id", "10001"));
        assertTrue(facebook.isConnected());
        assertEquals("10001", facebook.getCurrentUserId());
        // The token is generated on each login, so the expected string reads it back.
        assertEquals(List.of("login 10001 " + facebook.getCurrentAccessToken()), host.got);
        facebook.logout();
        assertFalse(facebook.isConnected());
    }

    @Test
    public void loginCancelledOrFailedReportsFail() throws Exception {
        facebook.setFacebookListener(host);
        facebook.init(activity);
        // A cancel with no data and an OK carrying an "error" extra both end in onLoginFail.
        loginAnswered(Activity.RESULT_CANCELED, null);
        loginAnswered(Activity.RESULT_OK, new Intent().putExtra("error", "permission denied"));
        assertEquals(List.of("login failed", "login failed"), host.got);
    }

    @Test
    public void eventsAndPurchasesReachTheLogger() {
        facebook.init(activity);
        Bundle params = new Bundle();
        params.putString("level", "3");
        facebook.logEvent("level_up", params);
        // Logged as "purchase 1.99 EUR"; the test expects a code that Java's Currency does not
        // know, such as "XYZ", to throw IllegalArgumentException.
        facebook.logPurchase(1.99, "EUR");
        assertEquals(List.of("level_up Bundle[{level=3}]", "purchase 1.99 EUR"), logs("AppEventsLogger"));
        assertThrows(IllegalArgumentException.class, () -> facebook.logPurchase(1, "XYZ"));
    }
}
