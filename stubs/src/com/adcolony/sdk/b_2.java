// Stand-in for AdColony: configure records the zones; a request for a configured zone is filled with one blank
// video from a posted callback (no network here), any other is not filled.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class b_2 {
    private static final Set<String> zones = new HashSet<>();

    /** Configures the app with its zones. */
    public static void a(Activity activity, String appId, String... zoneIds) {
        zones.clear();
        if (!TextUtils.isEmpty(appId)) zones.addAll(Arrays.asList(zoneIds));
    }

    /** Requests an ad for the zone. */
    public static void a(String zoneId, h listener) {
        a(zoneId, listener, null);
    }

    /** options: the ad options; none are read here. */
    public static void a(String zoneId, h listener, Object options) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!TextUtils.isEmpty(zoneId) && zones.contains(zoneId)) listener.a(new g(listener));
            else listener.a(new r());
        });
    }
}
