// Stand-in for Firebase's app: keeps the context that the other Firebase stand-ins read from.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static Context applicationContext;

    public static void initializeApp(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /**
     * Static here, unlike the real instance method.
     */
    public static Context getApplicationContext() {
        return applicationContext;
    }
}
