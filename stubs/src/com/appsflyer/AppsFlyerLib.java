// Stand-in for AppsFlyer's start and event tracking: sends nothing (no network here); each call writes one log
// line.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    /** Starts tracking the application with the developer key. */
    public void startTracking(Application application, String devKey) {
        Log.i("AppsFlyer", "start " + application.getPackageName() + " " + devKey);
    }

    /**
     * Only writes a log line, unlike AppsFlyer, which sends the event to its servers.
     */
    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i("AppsFlyer", eventName + " " + eventValues);
    }
}
