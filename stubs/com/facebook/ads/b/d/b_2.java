// Stand-in for the Facebook Audience Network ad state holder (com.facebook.ads.b.d.b_2): field b_4
// is the ad's state.
package com.facebook.ads.b.d;

public class b_2 {
    public enum a_2 {
        CREATED,
        LOADED,
        DESTROYED
    }

    public a_2 b_4 = a_2.CREATED;
}
