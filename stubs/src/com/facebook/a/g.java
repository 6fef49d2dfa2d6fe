// Stand-in for Facebook app events' app activation: sends nothing (no network here); writes one log line.
package com.facebook.a;

import android.app.Application;
import android.util.Log;

public class g {
    public static void a(Application application) {
        Log.i("Facebook", "activateApp " + application.getPackageName());
    }
}
