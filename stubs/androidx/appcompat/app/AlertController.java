// Stand-in for the AndroidX alert controller: only its params (AlertController.a_2), which the
// dialog builder b.a.a.n.a_2 fills and b.a.a.n is built from.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    public static class a_2 {
        public Context a;
        public CharSequence title;
        public CharSequence message;
        /** Positive button text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        /** Negative button text and listener. */
        public CharSequence l;
        public DialogInterface.OnClickListener n;
        /** Neutral button text and listener. */
        public CharSequence o;
        public DialogInterface.OnClickListener q;
        /** Cancelable. */
        public boolean r = true;
        /** Custom view, and the layout id of one (unused while z is set). */
        public View z;
        public int y;
        /** Custom view spacing flag; no spacing is kept, so the view is used as given. */
        public boolean E;

        /**
         * Keeps only the context; AndroidX's params also get a LayoutInflater from it.
         */
        public a_2(Context context) {
            a = context;
        }
    }
}
