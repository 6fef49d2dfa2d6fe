package solvedex.bubble.shooter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class RemoteConfigHelper {

    public static void initRemoteConfig() {
        final com.google.firebase.b.a_2 firebaseRemoteConfig = com.google.firebase.b.a_2.a();
        if (firebaseRemoteConfig != null) {
            firebaseRemoteConfig.a(R.xml.remote_config_defaults);
        }
    }

    /**
     * The fetch is asynchronous. Getters called right after this still return the values held
     * before the fetch completes.
     */
    static void fetchRemoteConfig() {
        if (com.google.firebase.b.a_2.a() != null) {
            com.google.firebase.b.a_2.a().a(3600L).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        com.google.firebase.b.a_2.a().b();
                        EventTracker.getInstance().trackNormal("RemoteConfig_FetchSucceeded");
                    } else {
                        EventTracker.getInstance().trackNormal("RemoteConfig_FetchFailed");
                    }
                }
            });
        }
    }

    /**
     * Returns the value stored under the key with no fallback here. Callers pass it straight to
     * the ad SDKs as a placement ID.
     */
    static String getHomeBannerId() {
        return com.google.firebase.b.a_2.a().a("fb_home_banner");
    }

    static String getPauseNativeId() {
        return com.google.firebase.b.a_2.a().a("fb_pause_native");
    }

    static String getPassInterstitialId() {
        return com.google.firebase.b.a_2.a().a("fb_pass_interstitial");
    }
}
