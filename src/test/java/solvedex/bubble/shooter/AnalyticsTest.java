/*
 * Checks what AppActivity, EventTracker and RemoteConfigHelper report to the analytics services,
 * reading the log lines their SDK classes write. It covers a button click under three naming
 * schemes, an ad click reported as a purchase of 0.1 USD, the user id kept in the "uid"
 * preferences, and the default placement ids together with the fetch report.
 */
package solvedex.bubble.shooter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.UUID;

public class AnalyticsTest extends GameTestBase {
    @Test
    public void buttonClickReachesTheThreeServicesUnderTheirNames() {
        AppActivity.LogButtonClick("Play");
        // One click, three spellings: content_type=ButtonPlay to Firebase, Button-Play to
        // Facebook, and ButtonPlay with af_level 1 to AppsFlyer.
        assertTrue(logs("FirebaseAnalytics").get(0).contains("content_type=ButtonPlay"));
        assertEquals(asList("Button-Play"), logs("Facebook"));
        assertEquals(asList("ButtonPlay {af_level=1}"), logs("AppsFlyer"));
    }

    @Test
    public void adClickIsReportedAsAPurchaseOfATenthWithItsSourceCode() {
        AppActivity.facebookBannerAd.performClick();
        // Index 1 is checked because the purchase is the second line the click logs to each
        // service; the source names the ad that was tapped.
        assertEquals("purchase 0.1 USD Bundle[{source=clickFacebookAdViewAd}]", logs("Facebook").get(1));
        String purchase = logs("AppsFlyer").get(1);
        assertTrue(purchase.startsWith("af_purchase "));
        assertTrue(purchase.contains("af_revenue=0.1") && purchase.contains("af_content_id=011"));
    }

    @Test
    public void userIdIsKeptForTheNextStartAndAnEmptyOneIsReplaced() {
        SharedPreferences stored = activity.getSharedPreferences("uid", Context.MODE_PRIVATE);
        String uid = stored.getString("uid", "");
        // The launch already stored an id, so a second init must reuse it rather than make a new
        // one.
        EventTracker.getInstance().init(activity.getApplication());
        assertEquals(asList("setUserId " + uid, "setUserProperty channel=googleplay"), logs("FirebaseAnalytics"));

        // commit writes synchronously, so the next init is sure to see the empty id.
        stored.edit().putString("uid", "").commit();
        ShadowLog.clear();
        EventTracker.getInstance().init(activity.getApplication());
        uid = stored.getString("uid", "");
        // Throws, and so fails the test, unless the replacement id parses as a UUID.
        UUID.fromString(uid);
        assertEquals("setUserId " + uid, logs("FirebaseAnalytics").get(0));
    }

    @Test
    public void placementIdsComeFromTheDefaultsAndACompletedFetchIsReported() {
        assertEquals("fb-home-banner", RemoteConfigHelper.getHomeBannerId());
        assertEquals("fb-pause-native", RemoteConfigHelper.getPauseNativeId());
        assertEquals("fb-pass-interstitial", RemoteConfigHelper.getPassInterstitialId());

        // Even with only the default values present, the fetch is expected to complete and be
        // reported once to Facebook after idle.
        RemoteConfigHelper.fetchRemoteConfig();
        idle();
        assertEquals(asList("RemoteConfig_FetchSucceeded"), logs("Facebook"));
    }
}
