// Stand-in for the Facebook Audience Network environment data provider (com.facebook.ads.b.o.a_2):
// field a is the Context com.facebook.ads.b.o.f reads the environment from.
package com.facebook.ads.b.o;

import android.content.Context;

public class a_2 {
    public final Context a;

    public a_2(Context context) {
        this.a = context;
    }
}
