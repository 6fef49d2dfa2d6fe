// Stand-in for AdColony: an interstitial video; showing it shows nothing and reports it opened and closed.
package com.adcolony.sdk;

public class g {
    private final h listener;
    private boolean used;

    g(h listener) {
        this.listener = listener;
    }

    /** Shows; false once shown or destroyed. */
    public boolean a() {
        if (used) return false;
        used = true;
        listener.b(this);
        listener.c(this);
        return true;
    }

    /** Destroys. */
    public void c() {
        used = true;
    }
}
