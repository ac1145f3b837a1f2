// Stand-in for the User Messaging Platform's form error.
package h6;

public class c_2 {
    final int code;
    final String message;

    c_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "code " + code + ": " + message;
    }
}
