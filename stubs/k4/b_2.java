// Stand-in for the Google Mobile Ads SDK's interstitial load callback.
package k4;

public abstract class b_2 extends z3.d_2<a_2> {
}
