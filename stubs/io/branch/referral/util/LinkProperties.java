// Stand-in for the Branch SDK's link properties.
package io.branch.referral.util;

import java.util.HashMap;

public class LinkProperties {
    final String channel;
    final HashMap<String, String> controlParams;

    /**
     * The Branch library instead fills link properties through setters.
     */
    public LinkProperties(String channel, HashMap<String, String> controlParams) {
        this.channel = channel;
        this.controlParams = controlParams;
    }

    public String getChannel() {
        return channel;
    }

    public HashMap<String, String> getControlParams() {
        return controlParams;
    }
}
