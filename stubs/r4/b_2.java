// Stand-in for the Google Mobile Ads SDK's reward item.
package r4;

public class b_2 {
}
