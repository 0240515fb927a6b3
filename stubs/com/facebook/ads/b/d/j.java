// Stand-in for a Facebook Audience Network ad handler (com.facebook.ads.b.d.j): c says it is
// ready to show.
package com.facebook.ads.b.d;

public class j {
    public boolean c;
}
