// Stand-in for the Branch SDK. The session reads the opened link itself: title from $og_title, canonical
// id from $canonical_identifier, metadata from the values named with neither $ nor ~, channel from
// ~channel, control params from the $ values. A key must start with key_live_ or key_test_.
package bb;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class c_2 {
    private static String branchKey;

    public static void t() {
        Log.v("c_2", "logging on");
    }

    public static void v(boolean isTestMode) {
        Log.v("c_2", "test mode " + isTestMode);
    }

    public static void C(Context context, String key) {
        branchKey = key;
    }

    public static g_2 i0(Activity activity) {
        return new g_2();
    }

    public interface f_2 {
        void onInitFinished(ab.a_2 buo, db.e_2 linkProperties, bb.f_2 error);
    }

    public static class g_2 {
        private f_2 listener;
        private Uri link;

        public g_2 d(f_2 listener) {
            this.listener = listener;
            return this;
        }

        public g_2 e(Uri link) {
            this.link = link;
            return this;
        }

        public void b() {
            String key = branchKey;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (key == null || !(key.startsWith("key_live_") || key.startsWith("key_test_"))) {
                    listener.onInitFinished(null, null, new bb.f_2("Invalid Branch key " + key));
                } else if (link == null) {
                    listener.onInitFinished(null, null, null);
                } else {
                    try {
                        JSONObject metadata = new JSONObject();
                        HashMap<String, String> controlParams = new HashMap<>();
                        for (String name : link.getQueryParameterNames()) {
                            String value = link.getQueryParameter(name);
                            if (name.startsWith("$")) {
                                controlParams.put(name, value);
                            } else if (!name.startsWith("~")) {
                                metadata.put(name, value);
                            }
                        }
                        listener.onInitFinished(new ab.a_2(link.getQueryParameter("$og_title"), link.getQueryParameter("$canonical_identifier"), new ab.b_2(metadata)),
                                new db.e_2(link.getQueryParameter("~channel"), controlParams), null);
                    } catch (JSONException e) {
                        listener.onInitFinished(null, null, new bb.f_2(e.getMessage()));
                    }
                }
            });
        }
    }
}
