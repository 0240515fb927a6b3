// Stand-in for AndroidX multidex (b.r.a_2). Installing secondary dex files has nothing to do here:
// everything is on a single class path.
package b.r;

import android.content.Context;

public class a_2 {

    public static void b(Context context) {
    }
}
