// Stand-in for the Google Mobile Ads SDK's ad request and its builder.
package com.google.android.gms.ads;

import android.content.Context;

public class AdRequest {
    // The stand-in network serves test ads only, so every device is a test device.
    public boolean isTestDevice(Context context) {
        return true;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
