// Stand-in for the Google Mobile Ads SDK's load error: 1 invalid request, 2 network error.
package z3;

public class l_2 extends a_2 {
    public l_2(int code, String message) {
        super(code, message);
    }
}
