// Stand-in for the Facebook SDK's settings: the two switches are kept.
package com.facebook;

public class FacebookSdk {
    static boolean autoLogAppEvents;
    static boolean advertiserIdCollection;

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        autoLogAppEvents = enabled;
    }

    public static void setAdvertiserIDCollectionEnabled(boolean enabled) {
        advertiserIdCollection = enabled;
    }
}
