// Stand-in for the Facebook Audience Network ad controller (com.facebook.ads.b.d.n): the ad's
// handler g (none here, so null) and its state holder d.
package com.facebook.ads.b.d;

public class n {
    public j g;
    public final b_2 d = new b_2();
}
