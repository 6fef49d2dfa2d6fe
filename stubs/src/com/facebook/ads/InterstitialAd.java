// Stand-in for Facebook Audience Network's interstitial: filled from a posted callback (no network here);
// showing it shows nothing but a log line and reports it shown and dismissed; once shown it holds no ad until
// loaded again.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            loaded = !TextUtils.isEmpty(placementId);
            if (loaded) listener.onAdLoaded(this);
            else listener.onError(this, new AdError());
        });
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }

    /**
     * Opens no screen: logs a line and reports displayed then dismissed at once, unlike the real
     * interstitial's full-screen ad.
     */
    public void show() {
        if (!loaded) return;
        loaded = false;
        Log.i("Facebook", "interstitial " + placementId + " shown");
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }
}
