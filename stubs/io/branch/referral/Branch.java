// Stand-in for the Branch SDK. The session reads the opened link itself: title from $og_title, canonical
// id from $canonical_identifier, metadata from the values named with neither $ nor ~, channel from
// ~channel, control params from the $ values. A key must start with key_live_ or key_test_.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class Branch {
    private static String branchKey;

    public static void enableLogging() {
        Log.v("Branch", "logging on");
    }

    public static void expectDelayedSessionInitialization(boolean expectDelayedInit) {
        Log.v("Branch", "delayed session initialization " + expectDelayedInit);
    }

    /**
     * Only stores the key in this stub; the Branch SDK's method returns its Branch instance.
     */
    public static void getAutoInstance(Context context, String key) {
        branchKey = key;
    }

    /**
     * The activity is ignored here.
     */
    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder();
    }

    public interface BranchUniversalReferralInitListener {
        void onInitFinished(BranchUniversalObject buo, LinkProperties linkProperties, BranchError error);
    }

    public static class InitSessionBuilder {
        private BranchUniversalReferralInitListener listener;
        private Uri link;

        public InitSessionBuilder withCallback(BranchUniversalReferralInitListener listener) {
            this.listener = listener;
            return this;
        }

        public InitSessionBuilder withData(Uri link) {
            this.link = link;
            return this;
        }

        public void init() {
            String key = branchKey;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (key == null || !(key.startsWith("key_live_") || key.startsWith("key_test_"))) {
                    listener.onInitFinished(null, null, new BranchError("Invalid Branch key " + key));
                } else if (link == null) {
                    listener.onInitFinished(null, null, null);
                } else {
                    // Link data is read from the link's own query here, whereas the Branch SDK
                    // resolves it through its servers.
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
                        listener.onInitFinished(new BranchUniversalObject(link.getQueryParameter("$og_title"), link.getQueryParameter("$canonical_identifier"), new ContentMetadata(metadata)),
                                new LinkProperties(link.getQueryParameter("~channel"), controlParams), null);
                    } catch (JSONException e) {
                        listener.onInitFinished(null, null, new BranchError(e.getMessage()));
                    }
                }
            });
        }
    }
}
