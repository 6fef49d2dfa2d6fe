/*
 * Wraps Firebase Remote Config. Defaults are installed at application start and AppActivity starts
 * a fetch at launch. The getters return the currently active Facebook placement ids for the home
 * banner, the pause native ad and the pass interstitial.
 */
package solvedex.bubble.shooter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

class RemoteConfigHelper {

    public static void initRemoteConfig() {
        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        if (firebaseRemoteConfig != null) {
            firebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);
        }
    }

    static void fetchRemoteConfig() {
        if (FirebaseRemoteConfig.getInstance() != null) {
            // The argument is the cache expiration in seconds, so a fetch within an hour of the
            // last one is answered from the cache instead of the server.
            FirebaseRemoteConfig.getInstance().fetch(3600L).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        // Fetched values take effect only once activated. Ids read before this
                        // point come from the defaults or from an earlier activation.
                        FirebaseRemoteConfig.getInstance().activateFetched();
                        EventTracker.getInstance().trackNormal("RemoteConfig_FetchSucceeded");
                    } else {
                        EventTracker.getInstance().trackNormal("RemoteConfig_FetchFailed");
                    }
                }
            });
        }
    }

    static String getHomeBannerId() {
        return FirebaseRemoteConfig.getInstance().getString("fb_home_banner");
    }

    static String getPauseNativeId() {
        return FirebaseRemoteConfig.getInstance().getString("fb_pause_native");
    }

    static String getPassInterstitialId() {
        return FirebaseRemoteConfig.getInstance().getString("fb_pass_interstitial");
    }
}
