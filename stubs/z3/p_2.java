// Stand-in for the Google Mobile Ads SDK's paid-event listener.
package z3;

public interface p_2 {
    void a(h_2 adValue);
}
