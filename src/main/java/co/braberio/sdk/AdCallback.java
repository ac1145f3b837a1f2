package co.braberio.sdk;

/**
 * Passed to AdManager.showAd; told how the show ended.
 */
public interface AdCallback {
    void onAdShowResult(boolean isShown);
}
