// Stand-in for the Google Mobile Ads SDK: what its full-screen ads share (a stand-in class only). The
// stand-in network serves test ads; a shown ad pays what a test or the example set in paidValue (unset:
// 0 micros in USD, precision 0).
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public abstract class FullScreenAd {
    public static AdValue paidValue;

    private OnPaidEventListener onPaidEventListener;
    private FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
    };
    private boolean isShown = false;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    // A load needs an active network and a unit id of the form ca-app-pub-<digits>/<digits>.
    protected static <T> void loadAd(Context context, String unitId, AdLoadCallback<T> callback, Supplier<T> ad) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        LoadAdError error = network == null || !network.isConnected() ? new LoadAdError(2, "Network error")
                : unitId.matches("ca-app-pub-\\d+/\\d+") ? null : new LoadAdError(1, "Invalid request: ad unit " + unitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                callback.onAdLoaded(ad.get());
            } else {
                callback.onAdFailedToLoad(error);
            }
        });
    }

    // An ad shows once, and never on a finishing activity.
    protected void showAd(Activity activity, Runnable reward) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isShown || activity.isFinishing()) {
                fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError(1, isShown ? "The ad has already been shown" : "The activity is finishing"));
                return;
            }
            isShown = true;
            fullScreenContentCallback.onAdShowedFullScreenContent();
            fullScreenContentCallback.onAdImpression();
            if (onPaidEventListener != null) {
                onPaidEventListener.onPaidEvent(paidValue != null ? paidValue : new AdValue("USD", 0, 0));
            }
            if (reward != null) {
                reward.run();
            }
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        });
    }
}
