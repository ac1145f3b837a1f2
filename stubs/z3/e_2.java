// Stand-in for the Google Mobile Ads SDK's ad request and its builder.
package z3;

import android.content.Context;

public class e_2 {
    // The stand-in network serves test ads only, so every device is a test device.
    public boolean a(Context context) {
        return true;
    }

    public static class a_2 {
        public e_2 c() {
            return new e_2();
        }
    }
}
