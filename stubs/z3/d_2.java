// Stand-in for the Google Mobile Ads SDK's load callback, shared by both ad formats.
package z3;

public abstract class d_2<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(l_2 loadAdError) {
    }
}
