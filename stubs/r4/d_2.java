// Stand-in for the Google Mobile Ads SDK's rewarded ad load callback.
package r4;

public abstract class d_2 extends z3.d_2<c_2> {
}
