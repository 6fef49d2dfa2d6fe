/*
 * main runs play as a JUnit test so that the Robolectric runner can supply the Android framework.
 * play reads input lines and sends each one to call (reflection on AppActivity) or tap (a click on
 * a known view). After every line, report idles the main looper and prints only what changed since
 * the last report. It uses the seen counters, the last dialog and the finish flag to track this,
 * and describe turns each started intent into text.
 */
package solvedex.bubble.shooter;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * Plays the host's part from one command: brings the app up under Robolectric, then reads the native
 * game's calls from standard input, a line each ("NAME [ARG]" calls AppActivity's public static
 * method NAME, "tap X" touches what shows), and prints what a player would see after each. Its name
 * does not end in Test, so the test run leaves it alone; main runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSession {
    /**
     * Only log lines under these tags are printed, which keeps the framework's own logging out of
     * the output.
     */
    private static final List<String> STAND_IN_TAGS =
            Arrays.asList("JniHelper", "FirebaseAnalytics", "Facebook", "AppsFlyer", "Vungle", "AdMob");

    private AppActivity activity;
    /**
     * The dialog printed last; tap looks for button text only in this dialog, and only while it is
     * still showing.
     */
    private AlertDialog dialogSeen;
    /**
     * Toasts and log lines already printed; report prints only what lies beyond these counts.
     */
    private int toastsSeen;
    private int logsSeen;
    /**
     * Set once the finish has been printed, so it is printed only once.
     */
    private boolean finishSeen;

    public static void main(String[] args) {
        // Set only when the command line gave no value; false makes Robolectric instrument the
        // Android jars itself at start-up.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        // The exit code is 0 only when play ran to the end without an exception; any failure's
        // trace is printed first.
        Result result = JUnitCore.runClasses(GameSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        // setup takes the activity through create, start and resume before any input is read.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        report("The game is up. Type NAME [ARG] as the native game calls AppActivity, or tap X"
                + " (close, admob, facebook, native, or a dialog button's text).");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            // Splits at the first run of whitespace only, so the argument may contain spaces:
            // "showToastMessage Level 3!" passes "Level 3!".
            String[] words = line.trim().split("\\s+", 2);
            // A blank line gives a single empty word and is skipped without a report.
            if (words[0].isEmpty()) continue;
            String arg = words.length > 1 ? words[1] : null;
            System.out.println("> " + line.trim());
            // report prints nothing for a null message, so a call or tap that worked shows only
            // the new screen state.
            report(words[0].equals("tap") ? tap(arg) : call(words[0], arg));
        }
    }

    /** Calls AppActivity's public static method as the native game does; returns what went wrong. */
    private String call(String name, String arg) throws Exception {
        // Only methods declared in AppActivity itself are searched. The first public static method
        // with the name decides, so among overloads the one reflection happens to list first wins,
        // even if another would fit the argument.
        for (Method method : AppActivity.class.getDeclaredMethods()) {
            int modifiers = method.getModifiers();
            if (!method.getName().equals(name) || !Modifier.isPublic(modifiers) || !Modifier.isStatic(modifiers)) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            if (types.length == 0 && arg == null) {
                // An exception thrown inside the method arrives as InvocationTargetException,
                // which ends play and is printed by main.
                method.invoke(null);
            } else if (types.length == 1 && types[0] == String.class && arg != null) {
                method.invoke(null, arg);
            } else if (types.length == 1 && types[0] == int.class && arg != null && arg.matches("-?\\d{1,9}")) {
                method.invoke(null, Integer.parseInt(arg));
            } else {
                // Names only the first parameter type, so a method of two or more parameters also
                // ends here.
                return "can't read that: " + name + " takes " + (types.length == 0 ? "nothing" : types[0].getSimpleName());
            }
            return null;
        }
        return "no such method: " + name;
    }

    private String tap(String target) {
        View view = null;
        // Constant-first equalsIgnoreCase lets a null target (a bare "tap") fall through every
        // branch to "nothing to tap".
        if ("close".equalsIgnoreCase(target)) {
            view = AppActivity.closeButton;
        } else if ("admob".equalsIgnoreCase(target)) {
            view = GameTestBase.admobBanner();
        } else if ("facebook".equalsIgnoreCase(target)) {
            view = AppActivity.facebookBannerAd;
        } else if ("native".equalsIgnoreCase(target)) {
            // Keeps the last child in order that is not the close button, so with several native
            // ads the last one added is tapped.
            for (int i = 0; i < AppActivity.nativeAdContainer.getChildCount(); i++) {
                View child = AppActivity.nativeAdContainer.getChildAt(i);
                if (child != AppActivity.closeButton) view = child;
            }
        } else if (dialogSeen != null && dialogSeen.isShowing()) {
            for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                Button button = dialogSeen.getButton(which);
                if (button.getText().toString().equalsIgnoreCase(target)) view = button;
            }
        }
        // isShown needs the view and all its ancestors to be visible and attached, so a hidden
        // banner or a removed close button counts as nothing to tap.
        if (view == null || !view.isShown()) return "nothing to tap: " + target;
        view.performClick();
        return null;
    }

    private static String describe(Intent intent) {
        // A chooser carries the intent it offers in EXTRA_INTENT, so the method recurses into it:
        // a share prints as the chooser title "offering" the SEND intent with its type, subject
        // and text.
        Intent offered = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        if (offered != null) {
            return "chooser \"" + intent.getCharSequenceExtra(Intent.EXTRA_TITLE) + "\" offering " + describe(offered);
        }
        String text = intent.getAction();
        if (intent.getType() != null) text += " type " + intent.getType();
        if (intent.hasExtra(Intent.EXTRA_SUBJECT)) text += " subject \"" + intent.getStringExtra(Intent.EXTRA_SUBJECT) + "\"";
        if (intent.hasExtra(Intent.EXTRA_TEXT)) text += " text \"" + intent.getStringExtra(Intent.EXTRA_TEXT) + "\"";
        if (intent.getData() != null) text += " data " + intent.getData();
        return text;
    }

    /** Lets the main looper run, then prints what is new on the screen and what left the app. */
    private void report(String said) {
        // Idles first, so that callbacks posted by the last call, such as ad loads, run before
        // anything is read.
        GameTestBase.idle();
        if (said != null) System.out.println(said);
        // Only the latest toast text is printed, so if one step shows two toasts, only the second
        // appears.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Compared by identity, so each dialog is printed once, when it first shows, and a newer
        // dialog replaces dialogSeen.
        if (dialog != null && dialog != dialogSeen && dialog.isShowing()) {
            dialogSeen = dialog;
            System.out.println("dialog: \"" + shadowOf(dialog).getTitle() + "\" \"" + shadowOf(dialog).getMessage()
                    + "\" [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "] ["
                    + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
        }
        // getNextStartedActivity removes each intent it returns, so every started activity is
        // printed exactly once.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("started: " + describe(intent));
        }
        if (activity.isFinishing() && !finishSeen) {
            finishSeen = true;
            System.out.println("the activity finished");
        }
        // AdMob is named when both banners are visible, and "none" when neither is.
        String banner = GameTestBase.admobBanner().getVisibility() == View.VISIBLE ? "AdMob"
                : AppActivity.facebookBannerAd.getVisibility() == View.VISIBLE ? "Facebook" : "none";
        // The close button is subtracted only while it has a parent, so the count is of ads alone.
        int nativeAds = AppActivity.nativeAdContainer.getChildCount()
                - (AppActivity.closeButton.getParent() != null ? 1 : 0);
        System.out.println("screen: banner " + banner + "; native ads " + nativeAds + "; close button "
                + (AppActivity.closeButton.isShown() ? "shown" : "not shown"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // logsSeen indexes ShadowLog's whole list; this class never clears that list, so the index
        // stays in step with it.
        for (; logsSeen < logs.size(); logsSeen++) {
            ShadowLog.LogItem item = logs.get(logsSeen);
            if (STAND_IN_TAGS.contains(item.tag)) System.out.println("  log " + item.tag + ": " + item.msg);
        }
    }
}
