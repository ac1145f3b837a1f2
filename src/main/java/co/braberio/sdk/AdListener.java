package co.braberio.sdk;

/**
 * Set by the host through AdManager.setAdListener; told when the user earned a reward.
 */
public interface AdListener {
    void onReward();
}
