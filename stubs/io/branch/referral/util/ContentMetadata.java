// Stand-in for the Branch SDK's content metadata.
package io.branch.referral.util;

import org.json.JSONObject;

public class ContentMetadata {
    final JSONObject json;

    public ContentMetadata(JSONObject json) {
        this.json = json;
    }

    public JSONObject convertToJson() {
        return json;
    }
}
