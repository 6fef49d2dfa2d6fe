package solvedex.bubble.shooter;

import android.app.Application;

import com.facebook.a.g;
import com.facebook.j;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        j.a(getApplicationContext());
        g.a(this);
        EventTracker.getInstance().init(this);
        RemoteConfigHelper.initRemoteConfig();
    }
}
