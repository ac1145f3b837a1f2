// Stand-in for the Branch SDK's link properties: c() channel, d() control params.
package db;

import java.util.HashMap;

public class e_2 {
    final String channel;
    final HashMap<String, String> controlParams;

    public e_2(String channel, HashMap<String, String> controlParams) {
        this.channel = channel;
        this.controlParams = controlParams;
    }

    public String c() {
        return channel;
    }

    public HashMap<String, String> d() {
        return controlParams;
    }
}
