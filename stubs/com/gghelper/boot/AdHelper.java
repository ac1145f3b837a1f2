// Stand-in for an outside ad helper. It has no ads to serve here: each call logs that and returns.
package com.gghelper.boot;

import android.util.Log;

import co.braberio.sdk.AdCallback;
import co.braberio.sdk.AdListener;

public class AdHelper {
    public static AdListener adListener;
    public static AdCallback adReward;

    public static void loadInter() {
        Log.v("AdHelper", "loadInter: no ads here");
    }

    public static void showInter() {
        Log.v("AdHelper", "showInter: no ads here");
    }

    public static void showReward() {
        Log.v("AdHelper", "showReward: no ads here");
    }
}
