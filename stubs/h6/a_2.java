// Stand-in for the User Messaging Platform's consent form: shown, the user gives consent and dismisses it.
package h6;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class a_2 {
    public void a(Activity activity, a_3 listener) {
        Log.i("h6.a_2", "consent form shown");
        new Handler(Looper.getMainLooper()).post(() -> {
            b_2.c(activity).edit().putInt("status", 3).apply();
            listener.onConsentFormDismissed(null);
        });
    }

    public interface a_3 {
        void onConsentFormDismissed(c_2 formError);
    }
}
