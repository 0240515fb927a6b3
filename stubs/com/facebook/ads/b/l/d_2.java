// Stand-in for the Facebook Audience Network error log (com.facebook.ads.b.l.d_2): writes a report
// to the log with its exception and params.
package com.facebook.ads.b.l;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class d_2 {
    public static void a(Exception exception, Context context, Map<String, String> params) {
        Log.e("FBAudienceNetwork", "SDK error report " + params, exception);
    }
}
