/*
 * Sends game analytics to three services: Firebase Analytics, Facebook app events and AppsFlyer.
 * One eagerly created instance holds the Firebase and Facebook handles and the Context that init
 * stores. init must run first: Firebase and Facebook calls are skipped while their handles are
 * null, but AppsFlyer calls run unguarded and use the stored context, which stays null until init
 * ends. init gives both Firebase and Facebook a persistent random user id and a distribution
 * channel. Each Firebase and Facebook call sits in its own try/catch, so one failing does not stop
 * the next.
 */
package solvedex.bubble.shooter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class EventTracker {
    /**
     * Built when the class loads, so getInstance needs no lazy check and the same object is
     * returned every time.
     */
    private static EventTracker instance = new EventTracker();
    /**
     * Assigned only as the last step of init; every AppsFlyer call passes this value.
     */
    private Context context;
    private FirebaseAnalytics firebaseAnalytics;
    private AppEventsLogger facebookLogger;

    private EventTracker() {
    }

    public static synchronized EventTracker getInstance() {
        return instance;
    }


    // Reads the "channel" meta-data of the application, falling back to "googleplay"
    private String getChannel(Context context) {
        String channel = null;

        try {

            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("channel");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Covers a missing or empty "channel" entry as well as a failed package lookup, so callers
        // get a non-empty value.
        if (TextUtils.isEmpty(channel)) {
            channel = "googleplay";
        }
        return channel;
    }

    private String getOrCreateUid(Context context) {
        // The private "uid" file holds a single "uid" key; the empty default marks a first launch,
        // which generates a random UUID. apply saves it asynchronously while the new id is
        // returned at once, and later launches read back the same id.
        SharedPreferences sp = context.getSharedPreferences("uid", Context.MODE_PRIVATE);
        String uid = sp.getString("uid", "");
        if (TextUtils.isEmpty(uid)) {
            uid = UUID.randomUUID().toString();
            //write to local file
            SharedPreferences.Editor e = sp.edit();
            e.putString("uid", uid);
            e.apply();
        }
        return uid;
    }

    /**
     * Each service is set only if its handle exists; the Facebook user id is set through a static
     * call, gated by the logger field.
     */
    private void setUserId(String userId) {
        if (firebaseAnalytics != null) {
            try {
                firebaseAnalytics.setUserId(userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (facebookLogger != null) {
            try {
                AppEventsLogger.setUserID(userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Firebase stores the channel as a user property, and Facebook receives it in a property
     * bundle.
     */
    private void setChannel(String channel) {
        if (firebaseAnalytics != null) {
            try {
                firebaseAnalytics.setUserProperty("channel", channel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (facebookLogger != null) {
            try {
                Bundle params = new Bundle();
                params.putString("channel", channel);
                AppEventsLogger.updateUserProperties(params, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Every service is told the amount is in USD whatever currencyType says. currencyType goes out
     * as Firebase "origin", Facebook "source" and AppsFlyer content type, and purchaseType reaches
     * only AppsFlyer. Example: trackPurchase(0.99, "gems", "pack1") logs ecommerce_purchase with
     * value 0.99 and origin gems, a Facebook purchase of 0.99 USD, and an AppsFlyer PURCHASE with
     * revenue 0.99 and content id pack1.
     */
    public void trackPurchase(double price, String currencyType, String purchaseType) {
        if (firebaseAnalytics != null) {
            try {
                Bundle params = new Bundle();
                params.putDouble("value", price);
                params.putString("currency", "USD");
                params.putString("origin", currencyType);

                firebaseAnalytics.logEvent("ecommerce_purchase", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (facebookLogger != null) {
            try {
                Bundle purchaseData = new Bundle();
                purchaseData.putString("source", currencyType);
                facebookLogger.logPurchase(BigDecimal.valueOf(price), Currency.getInstance("USD"), purchaseData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Unlike the two calls above, this AppsFlyer call has no try/catch, so its exceptions
        // reach the caller.
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put(AFInAppEventParameterName.REVENUE, price);
        eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, currencyType);
        eventValue.put(AFInAppEventParameterName.CONTENT_ID, purchaseType);
        eventValue.put(AFInAppEventParameterName.CURRENCY, "USD");
        AppsFlyerLib.getInstance().trackEvent(context, AFInAppEventType.PURCHASE, eventValue);
    }

    public void init(Context context) {
        // Firebase is initialized before its analytics instance is fetched. Both handles are
        // created before setUserId and setChannel, because those skip any service whose handle is
        // null.
        FirebaseApp.initializeApp(context);
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        facebookLogger = AppEventsLogger.newLogger(context);
        setUserId(getOrCreateUid(context));
        setChannel(getChannel(context));
        this.context = context;
    }

    //normal event
    void trackNormal(String type) {
        // Firebase gets an event named by type with item name "Normal", and Facebook gets the bare
        // name; AppsFlyer is not called.
        if (firebaseAnalytics != null) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Normal");
                firebaseAnalytics.logEvent(type, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (facebookLogger != null) {
            try {
                facebookLogger.logEvent(type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Logs an event carrying a count of 1
    public void trackCount(String type) {
        // Works like trackNormal, but the Firebase bundle carries a value instead of an item name;
        // AppsFlyer is not called.
        if (firebaseAnalytics != null) {
            try {
                Bundle bundle = new Bundle();
                bundle.putLong(FirebaseAnalytics.Param.VALUE, 1);
                firebaseAnalytics.logEvent(type, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (facebookLogger != null) {
            try {
                facebookLogger.logEvent(type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void trackButtonClick(String name) {
        // Always 1 and sent only to AppsFlyer.
        int level = 1;
        if (firebaseAnalytics != null) {
            try {
                Bundle bundle = new Bundle();
                // Every button shares the event name select_content with the fixed item id c0001;
                // the button shows only in the content type, so name "Play" gives "ButtonPlay".
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "c0001");
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Click Button");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Button" + name);
                firebaseAnalytics.logEvent("select_content", bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (facebookLogger != null) {
            try {
                // Facebook uses a hyphen, so "Play" becomes "Button-Play", while AppsFlyer below
                // gets "ButtonPlay".
                facebookLogger.logEvent("Button-" + name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put(AFInAppEventParameterName.LEVEL, level);
        AppsFlyerLib.getInstance().trackEvent(context, "Button" + name, map);
    }

    /**
     * Works like trackButtonClick, with item id c0002 and the raw name used for all three
     * services.
     */
    public void trackEvent(String name) {
        int level = 1;
        if (firebaseAnalytics != null) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "c0002");
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Event");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, name);
                firebaseAnalytics.logEvent("select_content", bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (facebookLogger != null) {
            try {
                facebookLogger.logEvent(name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put(AFInAppEventParameterName.LEVEL, level);
        AppsFlyerLib.getInstance().trackEvent(context, name, map);
    }
}
