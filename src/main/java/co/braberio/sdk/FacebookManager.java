package co.braberio.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.facebook.appevents.o_2;
import com.facebook.login.d0_2;
import com.facebook.login.f0_2;

import i2.a_2;
import i2.e0_2;
import i2.m_2;
import i2.r_2;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Currency;

/**
 * Wraps login, app events and purchase logging. Until init succeeds, queries return null or false,
 * logging is skipped and login reports failure.
 */
public class FacebookManager {

    private static FacebookManager mInstance;

    private FacebookListener facebookListener = null;
    private Activity activity;
    public m_2 callbackManager = null;

    final String LOG_TAG_NAME = this.getClass().getSimpleName();

    private o_2 logger = null;

    private boolean isInit = false;

    public static FacebookManager getInstance() {
        if (mInstance == null) {
            mInstance = new FacebookManager();
        }

        return mInstance;
    }

    public String getCurrentAccessToken() {
        if (!isInit) {
            return null;
        }

        a_2 accessToken = a_2.d();

        // is login?
        boolean isLoggedIn = accessToken != null && !accessToken.p();
        if (!isLoggedIn) {
            return null;
        }

        return accessToken.n();
    }

    public String getCurrentUserId() {
        if (!isInit) {
            return null;
        }

        a_2 accessToken = a_2.d();

        // is login?
        boolean isLoggedIn = accessToken != null && !accessToken.p();
        if (!isLoggedIn) {
            return null;
        }

        return accessToken.o();
    }

    public void init(Activity activity) {
        if (isInit) {
            return;
        }

        try {
            // All three string resources are required; getIdentifier returns 0 for a missing one.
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
            // isInit stays false, so every other method keeps taking its uninitialised branch.
            Log.w(LOG_TAG_NAME, "FacebookSDK not init due to missing id");
            Log.w(LOG_TAG_NAME, ex.getMessage());
            return;
        }

        e0_2.W(true);
        e0_2.V(true);

        this.activity = activity;

        // logEvent and logPurchase rely on this being non-null whenever isInit is true.
        logger = o_2.d(activity);

        Log.v(LOG_TAG_NAME, "init");

        // Public, and stays null until init gets past the resource checks.
        callbackManager = m_2.a_2.a();
        d0_2.i().q(callbackManager,
                new i2.o_2<f0_2>() {
                    @Override
                    public void onCancel() {
                        Log.v(LOG_TAG_NAME, "login cancel");
                        if (facebookListener != null) {
                            facebookListener.onLoginFail();
                        }
                    }

                    @Override
                    public void onError(r_2 error) {
                        Log.v(LOG_TAG_NAME, "login fail");

                        Log.v(LOG_TAG_NAME, error.getMessage());

                        if (facebookListener != null) {
                            facebookListener.onLoginFail();
                        }
                    }

                    @Override
                    public void onSuccess(f0_2 loginResult) {
                        Log.v(LOG_TAG_NAME, "login success");
                        if (facebookListener != null) {
                            FacebookManager.this.facebookListener.onLoginSuccess(
                                    // getCurrentAccessToken will now return the valid AccessToken
                                    new FacebookLoginData(true, getCurrentAccessToken(), getCurrentUserId())
                            );
                        }
                    }
                });

        // Set last, so a failed check above leaves every method in its uninitialised branch.
        isInit = true;
    }

    public boolean isConnected() {
        if (!isInit) {
            return false;
        }

        a_2 accessToken = a_2.d();
        boolean isLoggedIn = accessToken != null && !accessToken.p();
        return isLoggedIn;
    }

    public void logEvent(String eventName, Bundle params) {
        if (!isInit) {
            return;
        }

        logger.b(eventName, params);
    }

    public void logPurchase(double amount, String currency) {
        if (!isInit) {
            return;
        }

        // currency must be an ISO 4217 code; Currency.getInstance throws for an unknown code and
        // for null.
        logger.c(BigDecimal.valueOf(amount), Currency.getInstance(currency));
    }

    public void login() throws IOException {
        if (!isInit) {
            // The listener is told the login failed instead of getting no reply.
            if (facebookListener != null) {
                facebookListener.onLoginFail();
            }
            return;
        }
        Log.v(LOG_TAG_NAME, "facebook login");

        d0_2.i().l(activity, Arrays.asList("public_profile"));
    }

    public void logout() {
        if (!isInit) {
            return;
        }

        d0_2.i().m();
    }

    /**
     * May be set before or after init; each callback checks it for null when it fires.
     */
    public void setFacebookListener(FacebookListener facebookListener) {
        this.facebookListener = facebookListener;
    }
}
