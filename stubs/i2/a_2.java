// Stand-in for the Facebook SDK's access token: d() the current one or null, n() token, o() user id,
// p() expired (60 days after it was issued).
package i2;

public class a_2 {
    public static a_2 c;

    final String token;
    final String userId;
    final long expires = System.currentTimeMillis() + 60L * 24 * 60 * 60 * 1000;

    public a_2(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public static a_2 d() {
        return c;
    }

    public String n() {
        return token;
    }

    public String o() {
        return userId;
    }

    public boolean p() {
        return System.currentTimeMillis() >= expires;
    }
}
