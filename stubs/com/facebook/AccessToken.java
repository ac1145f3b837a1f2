// Stand-in for the Facebook SDK's access token: the current one or null; expired 60 days after it was issued.
package com.facebook;

public class AccessToken {
    private static AccessToken current;

    final String token;
    final String userId;
    final long expires = System.currentTimeMillis() + 60L * 24 * 60 * 60 * 1000;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expires;
    }
}
