package c.b.c.j;

import android.content.Context;

import c.b.b.b.g.f.Za;
import c.b.b.b.g.f.ib;
import c.b.b.b.g.f.mb;
import c.b.b.b.g.f.nb;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Stand-in for the Firebase remote-config component (c.b.c.j.g), built by {@link q}: makes and
 * keeps the one {@link a_2}.
 */
public class g {
    private final Context context;
    private a_2 remoteConfig;

    public g(Context context, c.b.c.d_2 app, FirebaseInstanceId instanceId, c.b.c.a.a.a_2.b abTesting,
            c.b.c.b.a.a_2 analytics) {
        this.context = context;
    }

    /** The remote config, made on first use. */
    public synchronized a_2 a() {
        if (remoteConfig == null) {
            nb settings = new nb(context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE));
            Za fetched = new Za(context, "remote_config_fetched");
            Za activated = new Za(context, "remote_config_activated");
            Za defaults = new Za(context, "remote_config_defaults");
            ib fetchHandler = new ib(c.b.b.b.j.j.a, fetched, settings);
            remoteConfig = new a_2(context, c.b.b.b.j.j.a, defaults, fetchHandler, new mb(activated, defaults), settings);
        }
        return remoteConfig;
    }
}
