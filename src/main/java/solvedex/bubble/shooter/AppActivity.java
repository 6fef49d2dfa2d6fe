/*
 * Hosts the Cocos2d-x game surface and layers AdMob, Facebook, AdColony and Vungle banner, native,
 * interstitial and rewarded video ads on top of it. onCreate runs initSdks, setupViews and
 * setupAds in that order, storing ads and views in static fields that the static entry points
 * reach later. Those entry points post numbered messages to ActivityHandler, which they find
 * through the weak instance reference, or post to videoHandler, so view and ad work runs on that
 * handler's looper. Rewarded video is tried on AdMob, then Vungle, then AdColony. Each network's
 * reward or end callback grants a life through JniHelper, chosen by currentScene.
 */
package solvedex.bubble.shooter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.appsflyer.AppsFlyerLib;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.lang.ref.WeakReference;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Set in initSdks. The static entry points reach the activity through it and do nothing while
     * it is unset or its activity has been collected.
     */
    private static WeakReference<AppActivity> instance;

    /**
     * Created along with the activity on the thread that constructs it, so messages posted by the
     * static entry points are handled on that thread's looper.
     */
    private final ActivityHandler messageHandler = new ActivityHandler(this);

    /**
     * The two banners are built in setupViews and share the bottom-center slot; visibility decides
     * which one the player sees.
     */
    private static AdView admobBannerView;
    public static com.facebook.ads.InterstitialAd facebookInterstitialAd;
    private com.facebook.ads.InterstitialAd pendingInterstitial;

    static com.facebook.ads.AdView facebookBannerAd;
    /**
     * Centered holder for the Facebook native ad. closeButton is moved into it after each load,
     * and tapping it clears the holder.
     */
    static RelativeLayout nativeAdContainer;
    static NativeAd facebookNativeAd;
    static ImageView closeButton;

    private static InterstitialAd admobInterstitial;
    private static RewardedVideoAd rewardedVideoAd;

    public static AdColonyInterstitial adColonyAd;
    /**
     * Last scene passed to playVideoAd. Reward callbacks compare it with "levelListScene" to
     * choose which JniHelper method adds the life.
     */
    static String currentScene = null;
    /**
     * True while a rewarded video request is in flight. It is read and written under lock, so
     * loadRewardedVideo does not start a second request.
     */
    private static boolean videoLoading = false;

    /**
     * Shared Vungle publisher, initialized in initVungle and given the activity's pause and resume
     * in onPause and onResume.
     */
    final static VunglePub vungle = VunglePub.getInstance();

    private final Object lock = new Object();

    public static void LogButtonClick(String buttonName) {
        EventTracker.getInstance().trackButtonClick(buttonName);
    }

    /**
     * Hides the banners rather than removing them, so both views keep their layout slot and
     * showAdmobBanner or the AdMob fail and close callbacks can bring them back.
     */
    static void hideBanners() {
        if (facebookBannerAd != null) {
            facebookBannerAd.setVisibility(View.INVISIBLE);
        }
        if (admobBannerView != null) {
            admobBannerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each call builds a new NativeAd with the pause placement id from remote config and replaces
     * the static one. Nothing is shown until onAdLoaded runs.
     */
    static void loadFacebookNativeAd(final AppActivity activity) {
        facebookNativeAd = new NativeAd(activity, RemoteConfigHelper.getPauseNativeId());
        facebookNativeAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Renders the ad with the fixed 300-high template and appends it to the centered
                // container.
                View adView = NativeAdView.render(activity, facebookNativeAd, NativeAdView.Type.HEIGHT_300);
                nativeAdContainer.addView(adView);
                // A view can have only one parent, and addView throws if it already has one, so
                // the button is detached from its earlier container before it is added again.
                if (closeButton.getParent() != null) {
                    ((ViewGroup) closeButton.getParent()).removeView(closeButton);
                }
                nativeAdContainer.addView(closeButton);
                // The button starts GONE from setupViews and becomes visible only once there is an
                // ad to close.
                closeButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {

            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                // Every network's click handler records the click twice: once as a button click,
                // and once as a 0.1 purchase tagged with its own label and code.
                EventTracker.getInstance().trackButtonClick("clickFacebookPauseNativeAd");
                EventTracker.getInstance().trackPurchase(0.1D, "clickFacebookPauseNativeAd", "007");
            }
        });
        facebookNativeAd.loadAd();
    }

    static void showAdmobBanner() {
        if (admobBannerView != null) admobBannerView.setVisibility(View.VISIBLE);
    }

    /**
     * Loads a fresh Facebook interstitial on each call and shows it as soon as it loads, so a
     * loadPassInterstitialAd request ends with the ad on screen without a separate show call.
     */
    static void loadFacebookInterstitial(AppActivity activity) {
        facebookInterstitialAd = new com.facebook.ads.InterstitialAd(activity, RemoteConfigHelper.getPassInterstitialId());
        facebookInterstitialAd.loadAd();
        facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                facebookInterstitialAd.show();
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {

            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                EventTracker.getInstance().trackButtonClick("clickFacebookAd");
                EventTracker.getInstance().trackPurchase(0.1D, "clickFacebookAd", "002");
            }

            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

            }
        });
    }

    /**
     * Posts 248, which ActivityHandler maps to hideBanners. The same look-up-then-post shape is
     * used by the other static entry points below.
     */
    public static void closeHomeBanner() {
        if (instance != null) {
            AppActivity activity = instance.get();
            if (activity != null) {
                Message msg = activity.messageHandler.obtainMessage(248);
                activity.messageHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Must run first in onCreate. It sets the instance reference and the ToastHelper context that
     * later callbacks rely on, starts the remote config fetch and AppsFlyer tracking, then starts
     * loading each video and interstitial network.
     */
    private void initSdks() {
        instance = new WeakReference<>(this);

        ToastHelper.setContext(this);

        MobileAds.initialize(this, getString(R.string.admob_app_id));

        RemoteConfigHelper.fetchRemoteConfig();
        AppsFlyerLib.getInstance().startTracking(this.getApplication(), getString(R.string.appsflyer_id));

        initAdColony();
        loadRewardedVideo();
        loadAdmobInterstitial();
        loadNativeAdmob();
        initVungle();
    }

    /**
     * Lays a RelativeLayout over the game view and places the ad views in it. setupAds depends on
     * the fields assigned here.
     */
    private void setupViews() {
        final RelativeLayout rootLayout = new RelativeLayout(this);
        final RelativeLayout.LayoutParams rootLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        final RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // addContentView adds the layout next to the existing content, so the ads float above the
        // GL surface.
        addContentView(rootLayout, rootLayoutParam);

        // The banner id is read just after fetchRemoteConfig has started. It therefore uses the
        // values active at that moment: the defaults set in MyApplication or an earlier activated
        // fetch.
        facebookBannerAd = new com.facebook.ads.AdView(this, RemoteConfigHelper.getHomeBannerId(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        rootLayout.addView(facebookBannerAd, adParams);

        admobBannerView = new AdView(this);
        admobBannerView.setAdUnitId(getString(R.string.admob_adview_unit_id));
        admobBannerView.setAdSize(AdSize.SMART_BANNER);
        // Uses the same adParams as the Facebook banner, so both sit on top of each other at the
        // bottom center.
        rootLayout.addView(admobBannerView, adParams);

        final RelativeLayout.LayoutParams nativeAdContainerParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        nativeAdContainerParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        nativeAdContainer = new RelativeLayout(this);
        rootLayout.addView(nativeAdContainer, nativeAdContainerParam);

        final RelativeLayout.LayoutParams closeBtnParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        closeBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        closeBtnParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        // Not added to any parent here; loadFacebookNativeAd attaches it. Its params place it at
        // the top right of the native container.
        closeButton = new ImageView(this);
        closeButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_cancel));
        closeButton.setVisibility(View.GONE);
        closeButton.setLayoutParams(closeBtnParams);
    }

    /**
     * Needs setupViews to have run, since it loads into facebookBannerAd and admobBannerView and
     * wires closeButton.
     */
    private void setupAds() {
        loadFacebookBanner();
        loadAdmobBanner();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the native ad and the close button together. The next showPauseNative
                // adds both again.
                nativeAdContainer.removeAllViews();
            }
        });
    }

    /**
     * Falls back to the Facebook banner: a failed load, or a closed AdMob banner, makes the
     * Facebook banner visible.
     */
    private void loadAdmobBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        admobBannerView.loadAd(adRequest);
        admobBannerView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (admobBannerView != null) admobBannerView.setVisibility(View.INVISIBLE);
                if (facebookBannerAd != null) facebookBannerAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                if (facebookBannerAd != null) facebookBannerAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                EventTracker.getInstance().trackButtonClick("clickAdmobAdViewAd");
                EventTracker.getInstance().trackPurchase(0.1D, "clickAdmobAdViewAd", "012");
            }
        });
    }

    /**
     * Requests an AdMob native ad of the app-install or content type. The listeners shown here
     * only log load, close and failure events and do not place the ad in the layout.
     */
    private void loadNativeAdmob(){
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.admob_native_unit_id))
                .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    }
                })
                .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {}
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .withAdListener(new AdListener() {

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        Log.e("AppActivity", "native admob onAdClosed");
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        Log.e("AppActivity", "native admob onAdFailedToLoad"+errorCode);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        Log.e("AppActivity", "native admob onAdLoaded");
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void loadFacebookBanner() {
        facebookBannerAd.loadAd();
        facebookBannerAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {

            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                EventTracker.getInstance().trackButtonClick("clickFacebookAdViewAd");
                EventTracker.getInstance().trackPurchase(0.1D, "clickFacebookAdViewAd", "011");
            }
        });
    }

    /**
     * Called at startup and again from onRewardedVideoAdClosed. Each call reattaches the listener,
     * then requests a new video only if none is already loading.
     */
    private void loadRewardedVideo() {
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {
                // Same scene check as in the AdColony and Vungle callbacks: levelListScene adds
                // the life through addLife, and any other scene through addLifeGameScene.
                if (currentScene.equals("levelListScene")) {
                    JniHelper.addLife("videoClosed");
                } else {
                    JniHelper.addLifeGameScene("videoClosedGameScene");
                }
                ToastHelper.showToast("Congratulations!You have got a life. Play now.");

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.e("AppActivity", "Admob onRewardedVideoAdClosed");
                // Reloads after every close so that a later playVideoAd can again try AdMob first.
                loadRewardedVideo();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                // Both load outcomes clear the flag, so a failed request does not block the next
                // loadRewardedVideo.
                synchronized (lock) {
                    videoLoading = false;
                }
                Log.e("AppActivity", "Admob onRewardedVideoAdFailedToLoad " + errorCode);
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                synchronized (lock) {
                    videoLoading = false;
                }
                Log.e("AppActivity", "Admob onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdOpened() {
                Log.e("AppActivity", "Admob onRewardedVideoAdOpened");
            }

            @Override
            public void onRewardedVideoStarted() {
                Log.e("AppActivity", "Admob onRewardedVideoStarted");
            }
        });

        // Checking and setting the flag happen under one lock, so two overlapping calls on the
        // same activity cannot both issue a request.
        synchronized (lock) {
            if (!videoLoading) {
                videoLoading = true;
                Bundle extras = new Bundle();
                // Passes a boolean extra to the AdMob adapter along with this request.
                extras.putBoolean("_noRefresh", true);
                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                rewardedVideoAd.loadAd(getString(R.string.admob_video_unit_id), adRequest);
            }
        }
    }

    /**
     * Posts 247. ActivityHandler then loads a Facebook interstitial, which shows itself once
     * loaded.
     */
    public static void loadPassInterstitialAd() {
        if (instance != null) {
            final AppActivity activity = instance.get();
            if (activity != null) {
                Message msg = activity.messageHandler.obtainMessage(247);
                activity.messageHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Configures AdColony for one zone and requests an interstitial. The filled ad is kept in
     * adColonyAd for videoHandler, and a replacement is requested after each close or expiry.
     */
    private void initAdColony() {
        final String ADCOLONY_APP_ID = getString(R.string.adcolony_app_id);
        final String ADCOLONY_ZONE_ID = getString(R.string.adcolony_zone_ids);
        AdColony.configure(this, ADCOLONY_APP_ID, ADCOLONY_ZONE_ID);
        AdColony.requestInterstitial(ADCOLONY_ZONE_ID, new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                adColonyAd = ad;
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                super.onRequestNotFilled(zone);
            }


            @Override
            public void onOpened(AdColonyInterstitial ad) {
                super.onOpened(ad);
            }

            @Override
            public void onClosed(AdColonyInterstitial ad) {
                super.onClosed(ad);

                // Grants a life on every close, using the same scene check as the AdMob reward.
                if (currentScene.equals("levelListScene")) {
                    JniHelper.addLife("videoClosed");
                } else {
                    JniHelper.addLifeGameScene("videoClosedGameScene");
                }
                ToastHelper.showToast("Congratulations!You have got a life. Play now.");
                // Reuses this listener, so when the new request fills, onRequestFilled replaces
                // adColonyAd with the new ad.
                AdColony.requestInterstitial(ADCOLONY_ZONE_ID, this, null);
            }

            // requests a new ad for the same zone
            @Override
            public void onExpiring(AdColonyInterstitial ad) {
                super.onExpiring(ad);
                AdColony.requestInterstitial(ADCOLONY_ZONE_ID, this, null);
            }

            @Override
            public void onLeftApplication(AdColonyInterstitial ad) {
                super.onLeftApplication(ad);
            }

            @Override
            public void onClicked(AdColonyInterstitial ad) {
                super.onClicked(ad);
                EventTracker.getInstance().trackButtonClick("clickAdcolonyVideoAd");
                EventTracker.getInstance().trackPurchase(0.1D, "clickAdcolonyVideoAd", "001");
            }
        });
    }

    /**
     * The interstitial is shown as soon as it has loaded, without a separate show call. Emulators
     * are registered as test devices for this request.
     */
    private void loadAdmobInterstitial() {
        admobInterstitial = new InterstitialAd(this);
        admobInterstitial.setAdUnitId(getString(R.string.admob_interstitial_unit_id));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        admobInterstitial.loadAd(adRequest);
        admobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AppActivity.admobInterstitial.show();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                EventTracker.getInstance().trackButtonClick("clickAdmobInterstitialAd");
                EventTracker.getInstance().trackPurchase(0.1D, "clickAdmobInterstitialAd", "013");
            }
        });
    }

    /**
     * Grants a life at the end of any Vungle ad, whatever wasSuccessfulView says, and records a
     * click only when the call to action was tapped.
     */
    private void initVungle() {
        vungle.init(this, getString(R.string.vungle_app_id));
        vungle.setEventListeners(new EventListener() {

            @Override
            public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
                if (currentScene.equals("levelListScene")) {
                    JniHelper.addLife("videoClosed");
                } else {
                    JniHelper.addLifeGameScene("videoClosedGameScene");
                }
                ToastHelper.showToast("Congratulations!You have got a life. Play now.");

                if (wasCallToActionClicked) {
                    EventTracker.getInstance().trackButtonClick("clickVungleVideoAd");
                    EventTracker.getInstance().trackPurchase(0.1D, "clickVungleVideoAd", "006");
                }
            }

            @Override
            public void onAdStart() {
            }

            @Override
            public void onAdUnavailable(String reason) {
            }

            @Override
            public void onAdPlayableChanged(boolean isAdPlayable) {
            }

            @Override
            public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
            }
        });
    }

    /**
     * Finishes the activity directly instead of posting a message. Does nothing if the activity is
     * gone.
     */
    public static void onKeyBackClicked() {
        if (instance != null) {
            AppActivity activity = instance.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Records the scene first, because the reward callbacks read currentScene when the video ends
     * or is rewarded.
     */
    public static void playVideoAd(String scene) {
        currentScene = scene;
        Message message = new Message();
        message.obj = "AdmobVideo";
        videoHandler.sendMessage(message);
    }

    /**
     * Created when the class is initialized, on that thread's looper. Tries the networks in a
     * fixed order: a loaded AdMob rewarded video, then a playable Vungle ad, then a held AdColony
     * ad whose show() returns true. If none plays, the player gets a toast.
     */
    static final Handler videoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (rewardedVideoAd.isLoaded()) {
                rewardedVideoAd.show();
                EventTracker.getInstance().trackEvent("playAdmobVideo");
            } else if (vungle.isAdPlayable()) {
                vungle.playAd();
                EventTracker.getInstance().trackEvent("playVungleVideo");
            } else if (adColonyAd != null && adColonyAd.show()) {
                EventTracker.getInstance().trackEvent("playAdColonyVideo");
            } else {
                ToastHelper.showToast("Sorry，no available videos now.");
            }
        }
    };

    public static void showFullScreenAd(int adp) {

    }

    /**
     * Posts 249, which makes only the AdMob banner visible. The Facebook banner stays as
     * hideBanners or the AdMob callbacks left it.
     */
    public static void showHomeBanner() {
        if (instance != null) {
            AppActivity activity = instance.get();
            if (activity != null) {
                Message msg = activity.messageHandler.obtainMessage(249);
                activity.messageHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Posts 250, which builds and loads a new Facebook native ad into the centered container.
     */
    public static void showPauseNative() {
        if (instance != null) {
            AppActivity activity = instance.get();
            if (activity != null) {
                Message msg = activity.messageHandler.obtainMessage(250);
                activity.messageHandler.sendMessage(msg);
            }
        }
    }

    /**
     * With type 1, it returns without posting when shouldShowRate is false. Every other type always
     * posts 245, which shows the rate dialog.
     */
    public static void showRate(int type) {
        if (instance != null) {
            AppActivity activity = instance.get();
            if (activity != null) {
                if(type == 1){
                     if(!ShareAndRateHelper.shouldShowRate(activity)) return;
                }
                Message msg = activity.messageHandler.obtainMessage(245);
                activity.messageHandler.sendMessage(msg);
            }
        }
    }

    public static void showToastMessage(String message) {
        ToastHelper.showToast(message);
    }

    /**
     * Posts 246. The handler passes the app name and share description strings to
     * ShareAndRateHelper.shareApp.
     */
    public static void startShare() {
        if (instance != null) {
            AppActivity activity = instance.get();
            if (activity != null) {
                Message msg = activity.messageHandler.obtainMessage(246);
                activity.messageHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Order matters: initSdks sets instance and starts remote config, setupViews builds the views,
     * and setupAds loads ads into them. Swapping the last two would leave the fields null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSdks();
        setupViews();
        setupAds();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // Builds the GL surface the engine renders into. The chooser asks for a 5-6-5 RGB color
        // buffer with no alpha bits.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // 16-bit depth and 8-bit stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    /**
     * Destroys each ad object before the framework tears the activity down. Each one is
     * null-checked because it exists only if its load path ran, for example adColonyAd only after
     * a fill.
     */
    @Override
    protected void onDestroy() {
        if (pendingInterstitial != null) {
            pendingInterstitial.destroy();
        }
        if (facebookInterstitialAd != null) {
            facebookInterstitialAd.destroy();
        }
        if (adColonyAd != null) {
            adColonyAd.destroy();
        }
        if (facebookBannerAd != null) {
            facebookBannerAd.destroy();
        }
        if (admobBannerView != null) {
            admobBannerView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Forwards pause and resume to Vungle. onResume also counts an event named after this class.
     */
    @Override
    protected void onPause() {
        super.onPause();
        vungle.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventTracker.getInstance().trackCount(this.getClass().getSimpleName());
        vungle.onResume();
    }

    /**
     * Holds the activity weakly, so queued messages do not keep a finished activity reachable, and
     * drops messages once it is gone. Maps codes to actions: 244 plays a video, 245 shows the rate
     * dialog, 246 shares, 247 loads the Facebook interstitial, 248 hides banners, 249 shows the
     * AdMob banner, and 250 loads the native ad.
     */
    private static class ActivityHandler extends Handler {
        private final WeakReference<AppActivity> activityRef;

        ActivityHandler(AppActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AppActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 244:
                        playVideoAd(null);
                        break;
                    case 247:
                        loadFacebookInterstitial(activity);
                        break;
                    case 249:
                        showAdmobBanner();
                        break;
                    case 248:
                        hideBanners();
                        break;
                    case 246:
                        ShareAndRateHelper.shareApp(activity,
                                activity.getString(R.string.app_name),
                                activity.getString(R.string.sharedescription));
                        break;
                    case 245:
                        ShareAndRateHelper.showRateDialog(activity);
                        break;
                    case 250:
                        loadFacebookNativeAd(activity);
                    default:
                        break;
                }
            }
        }
    }
}
