/*
 * Lazily created singleton that forwards analytics events to Firebase Analytics once an activity
 * has initialised it. Before init, logEvent returns at once, so early events are dropped, not
 * queued.
 */
package co.braberio.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs analytics events to Firebase. Events are skipped until init has run.
 */
public class FirebaseManager {

    private static FirebaseManager mInstance;

    private FirebaseAnalytics firebaseAnalytics = null;

    public static FirebaseManager getInstance() {
        if (mInstance == null) {
            mInstance = new FirebaseManager();
        }
        return mInstance;
    }

    public void init(Activity activity) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    public void logEvent(String eventName, Bundle params) {
        // An event logged before init never reaches Firebase later.
        if (firebaseAnalytics == null) {
            return;
        }
        firebaseAnalytics.logEvent(eventName, params);
    }
}
