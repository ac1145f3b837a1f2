/*
 * Wraps the Facebook SDK for login state, login and logout, and app-event logging. init checks
 * that three string resources exist, enables automatic app events and advertiser-ID collection,
 * creates the event logger, and registers a login callback that reports to the FacebookListener.
 * Every other public method except setFacebookListener first checks isInit and returns null, false
 * or nothing when init has not succeeded.
 */
package co.braberio.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Currency;

public class FacebookManager {

    private static FacebookManager mInstance;

    private FacebookListener facebookListener = null;
    private Activity activity;
    /**
     * Created by init and registered with LoginManager; null until init succeeds.
     */
    public CallbackManager callbackManager = null;

    final String LOG_TAG_NAME = this.getClass().getSimpleName();

    /**
     * Created in init before isInit is set, so logEvent and logPurchase only reach it after the
     * isInit check.
     */
    private AppEventsLogger logger = null;

    /**
     * Becomes true only at the end of init; a missing resource returns early and leaves it false.
     */
    private boolean isInit = false;

    public static FacebookManager getInstance() {
        if (mInstance == null) {
            mInstance = new FacebookManager();
        }

        return mInstance;
    }

    /**
     * Returns the token string only when a current token exists and has not expired; otherwise
     * null, and also null before init.
     */
    public String getCurrentAccessToken() {
        if (!isInit) {
            return null;
        }

        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        // is login?
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
        if (!isLoggedIn) {
            return null;
        }

        return accessToken.getToken();
    }

    /**
     * Same login check as getCurrentAccessToken, returning the user id instead.
     */
    public String getCurrentUserId() {
        if (!isInit) {
            return null;
        }

        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        // is login?
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
        if (!isLoggedIn) {
            return null;
        }

        return accessToken.getUserId();
    }

    public void init(Activity activity) {
        if (isInit) {
            return;
        }

        // getIdentifier returns 0 for a missing resource; each check throws into the catch below,
        // which logs the first missing name and returns.
        try {
            int facebook_app_id = activity.getResources().getIdentifier("facebook_app_id", "string", activity.getPackageName());
            int fb_login_protocol_scheme = activity.getResources().getIdentifier("fb_login_protocol_scheme", "string", activity.getPackageName());
            int facebook_client_token = activity.getResources().getIdentifier("facebook_client_token", "string", activity.getPackageName());
            if (facebook_app_id == 0) {
                throw new Exception("Missing facebook_app_id");
            }

            if (fb_login_protocol_scheme == 0) {
                throw new Exception("Missing fb_login_protocol_scheme");
            }

            if (facebook_client_token == 0) {
                throw new Exception("Missing facebook_client_token");
            }
        } catch (Exception ex) {
            Log.w(LOG_TAG_NAME, "FacebookSDK not init due to missing id");
            Log.w(LOG_TAG_NAME, ex.getMessage());
            return;
        }

        // Applied only when all three resources exist.
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        FacebookSdk.setAdvertiserIDCollectionEnabled(true);

        this.activity = activity;

        logger = AppEventsLogger.newLogger(activity);

        Log.v(LOG_TAG_NAME, "init");

        // Login results arrive through this callback manager into the listener below; cancel and
        // error both map to onLoginFail.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onCancel() {
                        Log.v(LOG_TAG_NAME, "login cancel");
                        if (facebookListener != null) {
                            facebookListener.onLoginFail();
                        }
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.v(LOG_TAG_NAME, "login fail");

                        Log.v(LOG_TAG_NAME, error.getMessage());

                        if (facebookListener != null) {
                            facebookListener.onLoginFail();
                        }
                    }

                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.v(LOG_TAG_NAME, "login success");
                        if (facebookListener != null) {
                            // isInit is already true when this callback runs, so both getters pass
                            // their check and read the new token.
                            FacebookManager.this.facebookListener.onLoginSuccess(
                                    // getCurrentAccessToken will now return the valid AccessToken
                                    new FacebookLoginData(true, getCurrentAccessToken(), getCurrentUserId())
                            );
                        }
                    }
                });

        isInit = true;
    }

    /**
     * True only after init and while a non-expired access token exists.
     */
    public boolean isConnected() {
        if (!isInit) {
            return false;
        }

        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
        return isLoggedIn;
    }

    public void logEvent(String eventName, Bundle params) {
        if (!isInit) {
            return;
        }

        // Before init, events are dropped without any log.
        logger.logEvent(eventName, params);
    }

    public void logPurchase(double amount, String currency) {
        if (!isInit) {
            return;
        }

        // Currency.getInstance expects an ISO 4217 code such as USD and throws
        // IllegalArgumentException for an unknown one.
        logger.logPurchase(BigDecimal.valueOf(amount), Currency.getInstance(currency));
    }

    /**
     * Before init it reports failure to the listener at once instead of opening the login flow;
     * after init the result arrives later through the callback registered in init.
     */
    public void login() throws IOException {
        if (!isInit) {
            if (facebookListener != null) {
                facebookListener.onLoginFail();
            }
            return;
        }
        Log.v(LOG_TAG_NAME, "facebook login");

        // Asks only for the public_profile read permission.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile"));
    }

    public void logout() {
        if (!isInit) {
            return;
        }

        LoginManager.getInstance().logOut();
    }

    public void setFacebookListener(FacebookListener facebookListener) {
        // Can be set before or after init; the login callback reads the field when each result
        // arrives.
        this.facebookListener = facebookListener;
    }
}
