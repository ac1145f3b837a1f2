// Stand-in for the Google Mobile Ads SDK's initialisation status.
package f4;

public class b_2 {
}
