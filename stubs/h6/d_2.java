// Stand-in for the User Messaging Platform's entry point: the form loads when the device has a network.
package h6;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class d_2 {
    public static h6.b_2 b(Context context) {
        return new h6.b_2(context);
    }

    public static void a(Context context, b_2 success, a_2 failure) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean isOnline = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isOnline) {
                success.onConsentFormLoadSuccess(new h6.a_2());
            } else {
                failure.onConsentFormLoadFailure(new c_2(2, "No network"));
            }
        });
    }

    public interface b_2 {
        void onConsentFormLoadSuccess(h6.a_2 consentForm);
    }

    public interface a_2 {
        void onConsentFormLoadFailure(c_2 formError);
    }
}
