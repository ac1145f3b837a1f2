// Stand-in for the User Messaging Platform's consent form: shown, the user gives consent and dismisses it.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class ConsentForm {
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        Log.i("ConsentForm", "consent form shown");
        new Handler(Looper.getMainLooper()).post(() -> {
            ConsentInformation.preferences(activity).edit().putInt("status", ConsentInformation.ConsentStatus.OBTAINED).apply();
            listener.onConsentFormDismissed(null);
        });
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
