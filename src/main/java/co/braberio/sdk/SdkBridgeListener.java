package co.braberio.sdk;

/**
 * Set by the host through SdkBridge.setSdkBridgeListener; gets ad revenue and attribution.
 */
public interface SdkBridgeListener {
    void onAdShow(AdType adType, String currencyCode, double value, AdValuePrecisionType precisionType);

    void setAttribution(String attributionJson);
}
