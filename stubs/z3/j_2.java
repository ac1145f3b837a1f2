// Stand-in for the Google Mobile Ads SDK: what its full-screen ads share. The stand-in network serves
// test ads; a shown ad pays what a test or the example set in g (unset: 0 micros in USD, precision 0).
package z3;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public abstract class j_2 {
    public static h_2 g;

    protected p_2 a;
    protected k_2 b = new k_2() {
    };
    private boolean isShown = false;

    // A load needs an active network and a unit id of the form ca-app-pub-<digits>/<digits>.
    protected static <T> void i(Context context, String unitId, d_2<T> callback, Supplier<T> ad) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        l_2 error = network == null || !network.isConnected() ? new l_2(2, "Network error")
                : unitId.matches("ca-app-pub-\\d+/\\d+") ? null : new l_2(1, "Invalid request: ad unit " + unitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                callback.onAdLoaded(ad.get());
            } else {
                callback.onAdFailedToLoad(error);
            }
        });
    }

    // An ad shows once, and never on a finishing activity.
    protected void j(Activity activity, Runnable reward) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isShown || activity.isFinishing()) {
                b.onAdFailedToShowFullScreenContent(new a_2(1, isShown ? "The ad has already been shown" : "The activity is finishing"));
                return;
            }
            isShown = true;
            b.onAdShowedFullScreenContent();
            b.onAdImpression();
            if (a != null) {
                a.a(g != null ? g : new h_2("USD", 0, 0));
            }
            if (reward != null) {
                reward.run();
            }
            b.onAdDismissedFullScreenContent();
        });
    }
}
