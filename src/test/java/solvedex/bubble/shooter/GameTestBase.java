/*
 * Gives each test a freshly launched AppActivity and clears the log, so that logs(tag) returns
 * only what the test itself caused. The static helpers are shared with GameSession: idle runs
 * posted main-looper work, and admobBanner finds the AdMob banner by its position beside the
 * native container.
 */
package solvedex.bubble.shooter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Brings the game up from the manifest, as the launcher does, then forgets the start's log lines. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    /**
     * The store address ShareAndRateHelper builds for this package; PlayerTest compares the
     * started store intent with it.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=solvedex.bubble.shooter";

    ActivityController<AppActivity> controller;
    AppActivity activity;

    @Before
    public void startGame() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        ShadowLog.clear();
    }

    static void idle() {
        // Runs every task already due on the main looper; callbacks posted by the ad SDK classes
        // arrive only after this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the stand-in of that tag logged since the start. */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    static AdView admobBanner() {
        // Found by position as child 1 of the overlay that holds the native container, the layout
        // that LaunchTest checks.
        return (AdView) ((ViewGroup) AppActivity.nativeAdContainer.getParent()).getChildAt(1);
    }
}
