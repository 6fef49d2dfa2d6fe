// Stand-in for the Facebook SDK's start-up: nothing to set up here (no network); writes one log line.
package com.facebook;

import android.content.Context;
import android.util.Log;

public class FacebookSdk {
    /**
     * Only logs a line, unlike the real SDK's initialization.
     */
    public static void sdkInitialize(Context context) {
        Log.i("Facebook", "sdkInitialize " + context.getPackageName());
    }
}
