// Stand-in for Google Mobile Ads' banner: a plain green view of its size, filled from a posted callback
// (no network here); a tap on it reports the ad opened and closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(0xFF2E7D32);
        // A tap reports opened and closed at once; the real banner reports closed only when the
        // user comes back from the opened ad.
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdOpened();
                listener.onAdClosed();
            }
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            // 1: invalid request
            if (TextUtils.isEmpty(adUnitId)) listener.onAdFailedToLoad(1);
            else listener.onAdLoaded();
        });
    }

    public void destroy() {
        listener = null;
    }
}
