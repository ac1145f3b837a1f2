// Stand-in for the Google Mobile Ads SDK's entry point: initialisation completes at once, on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    public static void a(Context context, f4.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new f4.b_2()));
    }
}
