// Stand-in for the User Messaging Platform's entry point: the form loads when the device has a network.
package com.google.android.ump;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success, OnConsentFormLoadFailureListener failure) {
        // Success rests only on the active network at call time, and no form is fetched, unlike
        // the User Messaging Platform, which downloads it.
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean isOnline = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isOnline) {
                success.onConsentFormLoadSuccess(new ConsentForm());
            } else {
                failure.onConsentFormLoadFailure(new FormError(2, "No network"));
            }
        });
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
