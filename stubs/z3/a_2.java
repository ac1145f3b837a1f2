// Stand-in for the Google Mobile Ads SDK's ad error.
package z3;

public class a_2 {
    final int code;
    final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "code " + code + ": " + message;
    }
}
