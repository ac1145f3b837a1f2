// Stand-in for the Facebook SDK's exception.
package i2;

public class r_2 extends RuntimeException {
    public r_2(String message) {
        super(message);
    }
}
