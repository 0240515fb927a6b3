// Stand-in for a Facebook Audience Network banner size (com.facebook.ads.f): banners fill the
// width, so a size is a height in dp.
package com.facebook.ads;

public class f {
    // the 50-high banner
    public static final f b = new f(50);

    final int height;

    public f(int height) {
        this.height = height;
    }
}
