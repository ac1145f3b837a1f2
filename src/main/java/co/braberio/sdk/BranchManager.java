/*
 * Starts a Branch deep-link session for the activity's intent and passes any attribution data from
 * the opening link to SdkBridge. On first run it rolls a 10 percent chance and stores it. Once the
 * app is 28 or more days past first install, only devices that won that roll still start Branch.
 * init also returns early when the branch_key string resource is absent.
 */
package co.braberio.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.util.Log;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import org.json.JSONException;
import org.json.JSONObject;

public class BranchManager {

    private static BranchManager mInstance;

    /**
     * Set only at the end of a successful init, so each early return leaves it false and a later
     * init call checks again.
     */
    private boolean isInit = false;

    final String LOG_TAG_NAME = this.getClass().getSimpleName();
    private Activity activity;
    /**
     * Preference key holding the stored roll, kept in the activity's private preferences.
     */
    final String BRANCH_LUCKY_PREF_KEY = "branch_lucky";

    public static BranchManager getInstance() {
        if (mInstance == null) {
            mInstance = new BranchManager();
        }
        return mInstance;
    }

    public void init(Activity activity) {
        if (isInit) {
            return;
        }

        // prevent branch initialize
        SharedPreferences sharedPref = activity.getPreferences(Context.MODE_PRIVATE);
        boolean isLucky;
        if (sharedPref.contains(BRANCH_LUCKY_PREF_KEY)){
            isLucky = sharedPref.getBoolean(BRANCH_LUCKY_PREF_KEY, false);
        } else {
            // first time
            SharedPreferences.Editor editor = sharedPref.edit();
            // Math.random is below 1.0, so randomNum is 0 to 99 and values 0 to 9 win: a 10
            // percent chance, reused on all later launches.
            int randomNum = (int)(Math.random() * 100);

            boolean luckyResult = false;
            if (randomNum < 10)
                luckyResult = true;

            isLucky = luckyResult;

            editor.putBoolean(BRANCH_LUCKY_PREF_KEY, luckyResult);
            editor.apply();
        }

        double maxDays = 28.0;
        double installedDays = 0.0;
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            long diffInMillis = System.currentTimeMillis() - firstInstallTime;
            // Days since first install, rounded up: 3.2 days of milliseconds becomes 4, and a few
            // hours gives 1.
            installedDays = Math.ceil(diffInMillis * 1.0 / 1000 / (60 * 60 * 24));
        } catch (Exception ex) {
            // On failure the age counts as zero, which passes the age check below.
            installedDays = 0;
            Log.v(LOG_TAG_NAME, "Branch lucky exception: " + ex.getMessage());
        }

        // Example: 30 days installed with a losing roll returns here; 30 days with a winning roll,
        // or 5 days with either roll, continues.
        if (installedDays >= maxDays && !isLucky) {
            Log.v(LOG_TAG_NAME, "Branch isLucky");
            return;
        }

        int branchKeyId = activity.getResources().getIdentifier("branch_key", "string", activity.getPackageName());
        if (branchKeyId == 0) {
            Log.e(LOG_TAG_NAME, "Branch not load due to missing ID");
            return;
        }

        this.activity = activity;

        //Instantiate Branch Auto Deep Link session builder
        //Pass in referring Activity, for activity lifecycle tracking, and Branch.BranchLinkListener to listen
        //for the user's Branch data if a Branch link was clicked

        String branchKey = activity.getResources().getString(branchKeyId);

        Log.v(LOG_TAG_NAME, "Branch init");

        Branch.enableLogging();
        Branch.expectDelayedSessionInitialization(true);
        Branch.getAutoInstance(activity.getApplicationContext(), branchKey);
        var session = Branch.sessionBuilder(activity);
        var task = session.withCallback(new Branch.BranchUniversalReferralInitListener() {
            @Override
            public void onInitFinished(BranchUniversalObject buo, LinkProperties linkProperties, BranchError error) {
                if (error != null) {
                    Log.e("BranchSDK_Tester", "branch init failed. Caused by -" + error.getMessage());
                } else {
                    Log.i("BranchSDK_Tester", "branch init complete!");
                    if (buo != null) {
                        Log.i("BranchSDK_Tester", "title " + buo.getTitle());
                        Log.i("BranchSDK_Tester", "CanonicalIdentifier " + buo.getCanonicalIdentifier());
                        Log.i("BranchSDK_Tester", "metadata " + buo.getContentMetadata().convertToJson());

                        // Adds AttributionPlatform set to branch to the link metadata before
                        // handing the JSON string to SdkBridge; reached only when init succeeded
                        // and a universal object came back.
                        JSONObject attribution = buo.getContentMetadata().convertToJson();
                        try {
                            attribution.putOpt("AttributionPlatform", "branch");
                            SdkBridge.getInstance().setAttribution(attribution.toString());

                            Log.v(LOG_TAG_NAME, attribution.toString());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (linkProperties != null) {
                        Log.i("BranchSDK_Tester", "Channel " + linkProperties.getChannel());
                        Log.i("BranchSDK_Tester", "control params " + linkProperties.getControlParams());
                    }
                }
            }
        });
        // Feeds the URI the activity was launched with into the session, then starts it.
        task.withData(activity.getIntent().getData()).init();

        isInit = true;
    }
}
