// Stand-in for Facebook Audience Network: a banner size, its height in dp.
package com.facebook.ads;

public class f {
    public static final f c = new f(50);

    final int height;

    private f(int height) {
        this.height = height;
    }
}
