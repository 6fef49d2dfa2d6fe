// Stand-in for AdColony: the listener of an ad request and of the ad it brings.
package com.adcolony.sdk;

public abstract class h {
    /** Filled. */
    public abstract void a(g ad);

    /** Not filled. */
    public void a(r zone) {
    }

    /** Opened. */
    public void b(g ad) {
    }

    /** Closed. */
    public void c(g ad) {
    }

    /** Expiring. */
    public void d(g ad) {
    }

    public void e(g ad) {
    }

    /** Clicked. */
    public void f(g ad) {
    }
}
