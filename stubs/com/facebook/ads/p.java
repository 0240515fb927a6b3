// Stand-in for the Facebook Audience Network interstitial listener (com.facebook.ads.p).
package com.facebook.ads;

public interface p {
    // loaded
    void a(a_2 ad);

    // failed
    void a(a_2 ad, b_2 error);

    // clicked
    void b(a_2 ad);

    // impression logged
    void c(a_2 ad);

    // displayed
    void d(a_2 ad);

    // dismissed
    void e(a_2 ad);
}
