// Stand-in for Facebook Audience Network: an interstitial listener, told also when it shows and is dismissed.
package com.facebook.ads;

public interface j extends d {
    void c(a_2 ad);

    void d(a_2 ad);
}
