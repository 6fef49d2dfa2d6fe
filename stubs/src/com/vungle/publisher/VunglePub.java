// Stand-in for Vungle: after init with an app id one blank video is playable (no network here); playing it
// shows nothing and runs its callbacks at once; pause and resume write a log line.
package com.vungle.publisher;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class VunglePub {
    private static final VunglePub instance = new VunglePub();

    private EventListener[] listeners = {};
    private boolean playable;

    public static VunglePub getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
        playable = !TextUtils.isEmpty(appId);
    }

    public void setEventListeners(EventListener... listeners) {
        this.listeners = listeners;
    }

    public boolean isAdPlayable() {
        return playable;
    }

    public void playAd() {
        if (!playable) return;
        playable = false;
        // Callbacks run at once inside playAd here; the real SDK plays a video and calls them as
        // it goes.
        for (EventListener listener : listeners) {
            listener.onAdStart();
            listener.onVideoView(true, 0, 0);
            listener.onAdEnd(true, false);
        }
    }

    public void onPause() {
        Log.i("Vungle", "onPause");
    }

    public void onResume() {
        Log.i("Vungle", "onResume");
    }
}
