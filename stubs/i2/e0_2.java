// Stand-in for the Facebook SDK's settings: the two switches are kept.
package i2;

public class e0_2 {
    static boolean autoLog;
    static boolean advertiserId;

    public static void W(boolean enabled) {
        autoLog = enabled;
    }

    public static void V(boolean enabled) {
        advertiserId = enabled;
    }
}
