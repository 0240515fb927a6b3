// Stand-in for the AndroidX multidex application (b.r.b_2): a plain framework Application.
package b.r;

import android.app.Application;

public class b_2 extends Application {
}
