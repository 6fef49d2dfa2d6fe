// Stand-in for AppsFlyer's start: sends nothing (no network here); writes one log line.
package com.appsflyer;

import android.app.Application;
import android.util.Log;

public class j {
    private static final j instance = new j();

    public static j a() {
        return instance;
    }

    /** Starts tracking the application with the developer key. */
    public void a(Application application, String devKey) {
        Log.i("AppsFlyer", "start " + application.getPackageName() + " " + devKey);
    }
}
