package co.braberio.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.example.host.ExampleActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * A plain activity of the example host (its package and strings) and the host's recorder.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTestBase {

    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final ExampleActivity.Host host = new ExampleActivity.Host();

    /**
     * The example host under another package name, so none of its strings are found.
     */
    public static class Stranger extends Activity {
        @Override
        public String getPackageName() {
            return "no.such.host";
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    static long logs(String tag, String start) {
        return logs(tag).stream().filter(msg -> msg.startsWith(start)).count();
    }
}
