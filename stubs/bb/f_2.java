// Stand-in for the Branch SDK's error: a() is its message.
package bb;

public class f_2 {
    final String message;

    f_2(String message) {
        this.message = message;
    }

    public String a() {
        return message;
    }
}
