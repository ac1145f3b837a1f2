// Stand-in for the Google Mobile Ads SDK's rewarded ad.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    public static void load(Context context, String unitId, AdRequest request, RewardedAdLoadCallback callback) {
        // The request is ignored here, unlike the Mobile Ads SDK, which sends it with the load.
        loadAd(context, unitId, callback, RewardedAd::new);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        showAd(activity, () -> listener.onUserEarnedReward(new RewardItem()));
    }
}
