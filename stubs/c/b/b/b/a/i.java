// Stand-in for the AdMob initialiser (c.b.b.b.a.i): there is no ad server here, so initialising
// keeps the app id and nothing more.
package c.b.b.b.a;

import android.content.Context;

public class i {
    private static String appId;

    public static void a(Context context, String appId) {
        i.appId = appId;
    }
}
