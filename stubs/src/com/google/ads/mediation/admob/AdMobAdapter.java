// Stand-in for AdMob's mediation adapter: only named as the key of a request's network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
