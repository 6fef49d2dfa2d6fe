// Stand-in for AppsFlyer: the names of in-app events.
package com.appsflyer;

public class AFInAppEventType {
    public static final String PURCHASE = "af_purchase";
}
