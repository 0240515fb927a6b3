// Stand-in for the AndroidX app-compat alert dialog (b.a.a.n) and its builder (n.a_2): a framework
// AlertDialog built from the builder's params (AlertController.a_2), which callers also set directly.
package b.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class n extends AlertDialog {

    n(Context context) {
        super(context);
    }

    public static class a_2 {
        public final AlertController.a_2 a;

        public a_2(Context context) {
            a = new AlertController.a_2(context);
        }

        /** Title. */
        public void b(int titleId) {
            a.title = a.a.getText(titleId);
        }

        /** Message. */
        public void a(int messageId) {
            a.message = a.a.getText(messageId);
        }

        /** Positive button. */
        public void b(int textId, DialogInterface.OnClickListener listener) {
            a.i = a.a.getText(textId);
            a.k = listener;
        }

        /** Negative button. */
        public void a(int textId, DialogInterface.OnClickListener listener) {
            a.l = a.a.getText(textId);
            a.n = listener;
        }

        /** Creates the dialog from the params; a button without text is not shown. */
        public n a() {
            n dialog = new n(a.a);
            dialog.setTitle(a.title);
            dialog.setMessage(a.message);
            dialog.setButton(BUTTON_POSITIVE, a.i, a.k);
            dialog.setButton(BUTTON_NEGATIVE, a.l, a.n);
            dialog.setButton(BUTTON_NEUTRAL, a.o, a.q);
            dialog.setCancelable(a.r);
            // Only a view object is set; a layout id in a.y is never inflated, whereas AndroidX's
            // builder inflates it when no view is given.
            dialog.setView(a.z);
            return dialog;
        }

        /** Creates the dialog and shows it. */
        public n b() {
            n dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
