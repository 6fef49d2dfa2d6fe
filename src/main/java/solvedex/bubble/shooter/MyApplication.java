/*
 * Runs at process start, before any activity. It initializes the Facebook SDK and app event
 * logging, EventTracker, and the remote config defaults that AppActivity reads its ad ids from.
 */
package solvedex.bubble.shooter;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        EventTracker.getInstance().init(this);
        RemoteConfigHelper.initRemoteConfig();
    }
}
