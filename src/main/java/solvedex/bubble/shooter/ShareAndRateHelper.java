/*
 * Builds the game's two store actions: a plain-text share that carries the store address, and a
 * rate prompt whose positive answer is kept in private preferences. showRateDialog's "Rate now"
 * button writes the flag that shouldShowRate reads, so the two work as a pair. The store address
 * is derived from the running package name, so it follows whatever package the app runs under.
 */
package solvedex.bubble.shooter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Shares the game and asks the player to rate it in the store. Once the player has chosen
 * "Rate now", shouldShowRate stays false.
 */
class ShareAndRateHelper {
    /**
     * Preferences file and key that hold the rated flag; both showRateDialog and shouldShowRate
     * must use the same pair.
     */
    private static final String PREFS_NAME = "rate";
    private static final String KEY_RATED = "rated";

    /**
     * Built from the running package name; for solvedex.bubble.shooter this gives exactly the
     * address that GameTestBase.STORE expects.
     */
    private static String getStoreAddress(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    /**
     * Offers the title as subject, and the description followed by the store address as text, to
     * a share chooser.
     */
    public static void shareApp(Activity activity, String title, String description) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The text is the description, one space, then the store address, so an empty description
        // still leaves a leading space.
        intent.putExtra(Intent.EXTRA_TEXT, description + " " + getStoreAddress(activity));
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * "Rate now" records that the player rated, then opens the store address. "Later" only closes
     * the dialog.
     */
    public static void showRateDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Rate " + activity.getString(R.string.app_name))
                .setMessage("Enjoying the game? Please take a moment to rate it.")
                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is written before the store is opened, so it stays set even if
                        // startActivity throws. apply updates the in-memory preferences at once,
                        // so a shouldShowRate call right after this already returns false.
                        activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                                .putBoolean(KEY_RATED, true).apply();
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(getStoreAddress(activity))));
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }

    // True until the player has chosen "Rate now"
    public static boolean shouldShowRate(Context context) {
        // A missing key reads as false, so a fresh install starts with the prompt on; nothing in
        // this class ever sets the flag back.
        return !context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_RATED, false);
    }
}
