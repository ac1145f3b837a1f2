/*
 * Lazily created singleton that relays ad revenue and attribution to the one listener the host
 * sets. A later set replaces the earlier listener, and setting null goes back to logging only.
 * Calls made while no listener was set are not replayed once one is.
 */
package co.braberio.sdk;

import android.util.Log;

/**
 * Hands ad revenue and attribution on to the host. With no listener set, each call is only logged.
 */
public class SdkBridge {

    private static SdkBridge mInstance;

    /**
     * Taken from the runtime class, so it reads "SdkBridge" for this class.
     */
    final String LOG_TAG_NAME = this.getClass().getSimpleName();

    private SdkBridgeListener sdkBridgeListener = null;

    public static SdkBridge getInstance() {
        if (mInstance == null) {
            mInstance = new SdkBridge();
        }
        return mInstance;
    }

    public void setSdkBridgeListener(SdkBridgeListener listener) {
        sdkBridgeListener = listener;
    }

    public void onAdShow(AdType adType, String currencyCode, double value, AdValuePrecisionType precisionType) {
        if (sdkBridgeListener == null) {
            // Logged at verbose level and then discarded.
            Log.v(LOG_TAG_NAME, "onAdShow " + adType + " " + currencyCode + " " + value + " " + precisionType);
            return;
        }
        sdkBridgeListener.onAdShow(adType, currencyCode, value, precisionType);
    }

    public void setAttribution(String attributionJson) {
        if (sdkBridgeListener == null) {
            Log.v(LOG_TAG_NAME, "setAttribution " + attributionJson);
            return;
        }
        sdkBridgeListener.setAttribution(attributionJson);
    }
}
