/*
 * Singleton factory that builds a g from five dependencies taken from the container, among them
 * its Context, FirebaseInstanceId and the entry fetched for "frc".
 */
package c.b.c.j;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

public final class q implements c.b.c.c.i {
    public static final c.b.c.c.i a = new q();

    @Override
    public final Object a(c.b.c.c.a_2 container) {
        return new g(container.a(Context.class), container.a(c.b.c.d_2.class), container.a(FirebaseInstanceId.class), container.a(c.b.c.a.a.a_2.class).a("frc"), container.a(c.b.c.b.a.a_2.class));
    }
}
