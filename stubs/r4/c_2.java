// Stand-in for the Google Mobile Ads SDK's rewarded ad.
package r4;

import android.app.Activity;
import android.content.Context;

public class c_2 extends z3.j_2 {
    public static void b(Context context, String unitId, z3.e_2 request, d_2 callback) {
        i(context, unitId, callback, c_2::new);
    }

    public void c(z3.k_2 callback) {
        b = callback;
    }

    public void d(z3.p_2 listener) {
        a = listener;
    }

    public void e(Activity activity, z3.s_2 listener) {
        j(activity, () -> listener.onUserEarnedReward(new b_2()));
    }
}
