// Stand-in for AdColony: an interstitial video; showing it shows nothing and reports it opened and closed.
package com.adcolony.sdk;

public class AdColonyInterstitial {
    private final AdColonyInterstitialListener listener;
    private boolean used;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    /** False once shown or destroyed. */
    public boolean show() {
        if (used) return false;
        used = true;
        listener.onOpened(this);
        listener.onClosed(this);
        return true;
    }

    public void destroy() {
        used = true;
    }
}
