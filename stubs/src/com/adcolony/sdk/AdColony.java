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

public class AdColony {
    private static final Set<String> zones = new HashSet<>();

    public static void configure(Activity activity, String appId, String... zoneIds) {
        zones.clear();
        if (!TextUtils.isEmpty(appId)) zones.addAll(Arrays.asList(zoneIds));
    }

    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        requestInterstitial(zoneId, listener, null);
    }

    /** options: the ad options; none are read here. */
    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener, Object options) {
        // Fills a configured zone from a posted callback with no network request and ignores
        // options, unlike AdColony, which fetches an ad from its servers.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!TextUtils.isEmpty(zoneId) && zones.contains(zoneId)) {
                listener.onRequestFilled(new AdColonyInterstitial(listener));
            }
            else listener.onRequestNotFilled(new AdColonyZone());
        });
    }
}
