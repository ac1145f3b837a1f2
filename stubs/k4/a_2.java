// Stand-in for the Google Mobile Ads SDK's interstitial ad.
package k4;

import android.app.Activity;
import android.content.Context;

public class a_2 extends z3.j_2 {
    public static void b(Context context, String unitId, z3.e_2 request, b_2 callback) {
        i(context, unitId, callback, a_2::new);
    }

    public void c(z3.k_2 callback) {
        b = callback;
    }

    public void e(z3.p_2 listener) {
        a = listener;
    }

    public void f(Activity activity) {
        j(activity, null);
    }
}
