// Stand-in for Facebook Audience Network's interstitial: filled from a posted callback (no network here);
// showing it shows nothing but a log line and reports it shown and dismissed; once shown it holds no ad until
// loaded again.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class i implements a_2 {
    private final String placementId;
    private j listener;
    private boolean loaded;

    public i(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void a(j listener) {
        this.listener = listener;
    }

    /** Loads. */
    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            loaded = !TextUtils.isEmpty(placementId);
            if (loaded) listener.a(this);
            else listener.a(this, new c());
        });
    }

    /** Destroys. */
    public void b() {
        loaded = false;
        listener = null;
    }

    /** Shows. */
    public void c() {
        if (!loaded) return;
        loaded = false;
        Log.i("Facebook", "interstitial " + placementId + " shown");
        listener.c(this);
        listener.d(this);
    }
}
