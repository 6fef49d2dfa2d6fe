// Stand-in for Facebook app events: sends nothing (no network here); each call writes one log line.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {
    private static final String TAG = "Facebook";

    public static void activateApp(Application application) {
        Log.i(TAG, "activateApp " + application.getPackageName());
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static void setUserID(String userId) {
        Log.i(TAG, "setUserID " + userId);
    }

    /** callback: told when the server took the properties; none here. */
    public static void updateUserProperties(Bundle properties, Object callback) {
        Log.i(TAG, "updateUserProperties " + properties);
    }

    public void logEvent(String eventName) {
        Log.i(TAG, eventName);
    }

    public void logPurchase(BigDecimal amount, Currency currency, Bundle parameters) {
        Log.i(TAG, "purchase " + amount + " " + currency + " " + parameters);
    }
}
