/*
 * Runnable posted by InterstitialLoadCallback after a failed load; running it starts a fresh
 * interstitial load.
 */
package co.braberio.sdk;

class RetryInterstitialLoad implements Runnable {

    final InterstitialLoadCallback loadCallback;

    RetryInterstitialLoad(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void run() {
        loadCallback.adManager.loadInterstitialAd();
    }
}
