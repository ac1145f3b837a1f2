/*
 * Checks when BranchManager hands a link's attribution to the host through SdkBridge. It does so
 * once for a fresh install even if init runs twice, and never without a link or when the host's
 * key is not found. For an old install it does so only if the stored "branch_lucky" value is true.
 * The install age is set through the package manager's firstInstallTime.
 */
package co.braberio.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class BranchManagerTest extends HostTestBase {

    static final String LINK = "https://example.app.link/a?$og_title=Sale&campaign=winter&~channel=facebook";
    /**
     * Only the campaign from the link and the platform name are expected in the attribution; the
     * other link parameters are left out.
     */
    static final String ATTRIBUTION = "attribution {\"campaign\":\"winter\",\"AttributionPlatform\":\"branch\"}";

    @Before
    public void setUp() {
        SdkBridge.getInstance().setSdkBridgeListener(host);
    }

    /**
     * Moves the install time back by the given hours, then opens the activity with a VIEW intent
     * whose data is null when no link is given.
     */
    static <T extends Activity> T open(Class<T> type, String link, int installedHoursAgo) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.example.host").firstInstallTime =
                System.currentTimeMillis() - installedHoursAgo * 60L * 60 * 1000;
        return Robolectric.buildActivity(type, new Intent(Intent.ACTION_VIEW, link == null ? null : Uri.parse(link))).setup().get();
    }

    @Test
    public void freshInstallHandsTheLinkToTheHostOnce() {
        BranchManager branch = new BranchManager();
        branch.init(open(Activity.class, LINK, 0));
        idle();
        branch.init(open(Activity.class, LINK, 0));
        idle();
        assertEquals(List.of(ATTRIBUTION), host.got);
    }

    @Test
    public void noLinkOrNoKeyGivesNothing() {
        new BranchManager().init(open(Activity.class, null, 0));
        // Stranger's package name hides the host's strings, so only this init logs the missing-ID
        // line; the link-less init logs nothing of it.
        new BranchManager().init(open(Stranger.class, LINK, 0));
        idle();
        assertEquals(1, logs("BranchManager", "Branch not load due to missing ID"));
        assertEquals(List.of(), host.got);
    }

    @Test
    public void oldInstallStartsOnlyWhenTheStoredDrawIsLucky() {
        for (boolean isLucky : new boolean[] {false, true}) {
            // 27 * 24 + 12 = 660 hours, an install 27.5 days old.
            Activity old = open(Activity.class, LINK, 27 * 24 + 12);
            // The draw is written synchronously before init so BranchManager reads it; of the two
            // runs, only the lucky one yields attribution.
            old.getPreferences(Activity.MODE_PRIVATE).edit().putBoolean("branch_lucky", isLucky).commit();
            new BranchManager().init(old);
            idle();
        }
        assertEquals(List.of(ATTRIBUTION), host.got);
    }
}
