// Stand-in for the Branch SDK's content metadata: b() is it as JSON.
package ab;

import org.json.JSONObject;

public class b_2 {
    final JSONObject json;

    public b_2(JSONObject json) {
        this.json = json;
    }

    public JSONObject b() {
        return json;
    }
}
