/*
 * Checks AppActivity's player-facing calls: the rate prompt by type, sharing, a toast asked for
 * from another thread, and the back key. Each step runs idle so that posted UI work is done, then
 * reads the dialogs, started intents and toasts back through Robolectric's shadows.
 */
package solvedex.bubble.shooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PlayerTest extends GameTestBase {
    @Test
    public void automaticRatePromptShowsUntilRateNowIsChosenAndOtherTypesAlways() {
        AppActivity.showRate(1);
        idle();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The positive button must open the store page for this package through ACTION_VIEW.
        assertEquals(STORE, store.getDataString());

        AppActivity.showRate(1);
        idle();
        // The same dialog is still the latest, so after "Rate now" showRate(1) opens nothing,
        // while type 2 opens a new dialog regardless.
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
        AppActivity.showRate(2);
        idle();
        assertNotSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void laterLeavesTheAutomaticRatePromptOn() {
        AppActivity.showRate(1);
        idle();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        AppActivity.showRate(1);
        idle();
        // A new dialog appears, because "Later" stores nothing and type 1 prompts again.
        assertNotSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void shareOffersTheNameAndDescriptionWithTheStoreAddressToAChooser() {
        AppActivity.startShare();
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("Bubble Shooter", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the share description, one space, then the store address.
        assertEquals(activity.getString(R.string.sharedescription) + " " + STORE,
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void toastAskedForFromAnotherThreadShows() throws InterruptedException {
        // The call comes from a non-main thread; the test expects the toast once idle runs the
        // main looper.
        Thread game = new Thread(() -> AppActivity.showToastMessage("Level 3!"));
        game.start();
        game.join();
        idle();
        assertEquals("Level 3!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyFinishesTheActivity() {
        AppActivity.onKeyBackClicked();
        // Checked without idling the looper, so the test expects the finish to happen within the
        // call itself.
        assertTrue(activity.isFinishing());
    }
}
