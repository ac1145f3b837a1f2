package co.braberio.sdk;

/**
 * What a successful login hands to the host.
 */
public class FacebookLoginData {

    public final boolean isLoggedIn;
    public final String accessToken;
    public final String userId;

    public FacebookLoginData(boolean isLoggedIn, String accessToken, String userId) {
        this.isLoggedIn = isLoggedIn;
        this.accessToken = accessToken;
        this.userId = userId;
    }
}
