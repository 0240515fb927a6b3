// Stand-in for the AndroidX context helpers (b.g.b.a_2): a colour from the context.
package b.g.b;

import android.content.Context;

public class a_2 {

    public static int a(Context context, int id) {
        return context.getColor(id);
    }
}
