// Stand-in for Facebook Audience Network's banner: a plain blue 320 dp wide view, filled from a posted callback
// (no network here); a tap on it reports a click.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (320 * density));
        setMinimumHeight((int) (size.height * density));
        setBackgroundColor(0xFF1565C0);
        setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(this);
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Fills from a posted callback unless the placement id is empty, with no network request,
     * unlike the real banner, which fetches an ad.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (TextUtils.isEmpty(placementId)) listener.onError(this, new AdError());
            else listener.onAdLoaded(this);
        });
    }

    public void destroy() {
        listener = null;
    }
}
