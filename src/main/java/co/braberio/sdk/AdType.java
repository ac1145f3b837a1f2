package co.braberio.sdk;

/**
 * The ad format that a revenue event came from.
 */
public enum AdType {
    Rewarded,
    Interstitial
}
