// Stand-in for Facebook Audience Network's banner: a plain blue 320 dp wide view, filled from a posted callback
// (no network here); a tap on it reports a click.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

public class g extends FrameLayout implements a_2 {
    private final String placementId;
    private d listener;

    public g(Context context, String placementId, f size) {
        super(context);
        this.placementId = placementId;
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (320 * density));
        setMinimumHeight((int) (size.height * density));
        setBackgroundColor(0xFF1565C0);
        setOnClickListener(v -> {
            if (listener != null) listener.b(this);
        });
    }

    public void setAdListener(d listener) {
        this.listener = listener;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (TextUtils.isEmpty(placementId)) listener.a(this, new c());
            else listener.a(this);
        });
    }

    /** Destroys the banner. */
    public void b() {
        listener = null;
    }
}
