package co.braberio.sdk;

/**
 * Set by the host through FacebookManager.setFacebookListener; told how a login ended.
 */
public interface FacebookListener {
    void onLoginSuccess(FacebookLoginData data);

    void onLoginFail();
}
