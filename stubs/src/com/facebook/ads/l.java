// Stand-in for Facebook Audience Network's native ad: filled from a posted callback (no network here).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class l implements a_2 {
    private final String placementId;
    d listener;

    public l(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void a(d listener) {
        this.listener = listener;
    }

    /** Loads. */
    public void b() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) listener.a(this, new c());
            else listener.a(this);
        });
    }
}
