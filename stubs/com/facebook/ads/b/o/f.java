// Stand-in for the Facebook Audience Network environment data (com.facebook.ads.b.o.f): the
// package name and OS version, as a map an error report adds to.
package com.facebook.ads.b.o;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class f {
    public static Map<String, String> b(Context context) {
        Map<String, String> data = new HashMap<>();
        data.put("package_name", context.getPackageName());
        data.put("os_version", Build.VERSION.RELEASE);
        data.put("os_api_level", String.valueOf(Build.VERSION.SDK_INT));
        return data;
    }
}
