// Stand-in for Facebook Audience Network's native-ad view maker: a plain orange view of the given height;
// a tap on it reports a click to the native ad's listener.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NativeAdView {
    public enum Type {
        HEIGHT_300(300);

        final int height;

        Type(int height) {
            this.height = height;
        }
    }

    /**
     * Draws a plain orange view instead of the ad's content and reports taps to the ad's listener
     * itself.
     */
    public static View render(Context context, NativeAd ad, Type type) {
        View view = new View(context);
        float density = context.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (type.height * density)));
        view.setBackgroundColor(0xFFEF6C00);
        view.setOnClickListener(v -> ad.listener.onAdClicked(ad));
        return view;
    }
}
