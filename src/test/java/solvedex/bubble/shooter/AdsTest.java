/*
 * Checks AppActivity's ad placements: the home banner's switch between AdMob and the Facebook
 * fallback, the pause native ads with their shared close button, the level-pass interstitial, the
 * rotation of rewarded videos, and the lifecycle calls. Each test starts from the freshly launched
 * activity of GameTestBase with an empty log and drives AppActivity's static entry points. It then
 * runs idle so that posted ad callbacks land, and compares view visibility or the log lines the
 * SDK classes wrote.
 */
package solvedex.bubble.shooter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AdsTest extends GameTestBase {
    @Test
    public void closeHomeBannerHidesBothAndShowHomeBannerBringsBackOnlyAdMob() {
        AppActivity.closeHomeBanner();
        idle();
        assertEquals(View.INVISIBLE, admobBanner().getVisibility());
        assertEquals(View.INVISIBLE, AppActivity.facebookBannerAd.getVisibility());

        AppActivity.showHomeBanner();
        idle();
        assertEquals(View.VISIBLE, admobBanner().getVisibility());
        assertEquals(View.INVISIBLE, AppActivity.facebookBannerAd.getVisibility());
    }

    @Test
    public void facebookBannerShowsWhenTheAdMobBannerClosesOrFailsToLoad() {
        AppActivity.closeHomeBanner();
        // Closing first and then showing again puts the screen in a known state: AdMob visible and
        // Facebook hidden.
        AppActivity.showHomeBanner();
        idle();
        // The test expects a click on the AdMob banner to hide it and bring up the Facebook banner
        // in its place.
        admobBanner().performClick();
        assertEquals(View.INVISIBLE, admobBanner().getVisibility());
        assertEquals(View.VISIBLE, AppActivity.facebookBannerAd.getVisibility());

        AppActivity.closeHomeBanner();
        idle();
        // An empty ad unit id makes the reload fail, and the test expects that failure to show the
        // Facebook banner as well.
        admobBanner().setAdUnitId("");
        admobBanner().loadAd(new AdRequest.Builder().build());
        idle();
        assertEquals(View.VISIBLE, AppActivity.facebookBannerAd.getVisibility());
    }

    @Test
    public void pauseNativeShowsTheAdsUnderOneCloseButtonThatRemovesThem() {
        AppActivity.showPauseNative();
        // Called twice so that each call is seen to add one ad: two ads plus the close button make
        // three children, with the button last at index 2.
        AppActivity.showPauseNative();
        idle();
        RelativeLayout container = AppActivity.nativeAdContainer;
        assertEquals(3, container.getChildCount());
        assertSame(AppActivity.closeButton, container.getChildAt(2));
        assertTrue(AppActivity.closeButton.isShown());

        // A single click removes both ads and the button itself, with no idle needed.
        AppActivity.closeButton.performClick();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void levelPassInterstitialShowsOnceLoaded() {
        AppActivity.loadPassInterstitialAd();
        idle();
        // Exactly one show line: the interstitial is shown once idle has run the posted load
        // callback, and not twice.
        assertEquals(asList("interstitial fb-pass-interstitial shown"), logs("Facebook"));
    }

    @Test
    public void videosInTheLevelListAddALifeThroughAddLife() {
        assertVideosPlayInOrderAddingLivesThrough("levelListScene", "addLife videoClosed");
    }

    @Test
    public void videosInAnyOtherSceneAddALifeThroughAddLifeGameScene() {
        assertVideosPlayInOrderAddingLivesThrough("gameScene", "addLifeGameScene videoClosedGameScene");
    }

    private void assertVideosPlayInOrderAddingLivesThrough(String scene, String life) {
        // Four requests against three networks: AdMob, Vungle and AdColony each play one video and
        // the fourth finds none ready. That gives 3 success toasts plus 1 "no videos" toast, 4 in
        // all, with the "no videos" toast last.
        for (int i = 0; i < 4; i++) {
            AppActivity.playVideoAd(scene);
        }
        idle();
        assertTrue(ShadowToast.showedToast("Congratulations!You have got a life. Play now."));
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("Sorry，no available videos now.", ShadowToast.getTextOfLatestToast());

        // Once closed, the AdMob and AdColony videos load their next one.
        AppActivity.playVideoAd(scene);
        // Only AdMob and AdColony have a next video ready, so these two calls play them in that
        // order and Vungle is not tried again.
        AppActivity.playVideoAd(scene);
        idle();
        assertEquals(asList("playAdmobVideo {af_level=1}", "playVungleVideo {af_level=1}",
                "playAdColonyVideo {af_level=1}", "playAdmobVideo {af_level=1}",
                "playAdColonyVideo {af_level=1}"), logs("AppsFlyer"));
        // Five videos played in all (3 in the first round, 2 in the second), and each one adds one
        // life through the pair of JniHelper calls that the scene selects.
        assertEquals(asList(life, life, life, life, life), logs("JniHelper"));
    }

    @Test
    public void pauseAndResumeReachVungleAndTheTrackerAndDestroyReleasesTheAds() {
        // The test expects Vungle to receive onPause then onResume in that order, and Facebook to
        // log exactly one line, "AppActivity", for the pair.
        controller.pause().resume();
        assertEquals(asList("onPause", "onResume"), logs("Vungle"));
        assertEquals(asList("AppActivity"), logs("Facebook"));

        // After destroy, the AdColony video refuses to show and clicks on either banner report
        // nothing to AppsFlyer, so destroy has to detach every ad.
        controller.pause().stop().destroy();
        assertFalse(AppActivity.adColonyAd.show());
        AppActivity.facebookBannerAd.performClick();
        admobBanner().performClick();
        assertEquals(asList(), logs("AppsFlyer"));
    }
}
