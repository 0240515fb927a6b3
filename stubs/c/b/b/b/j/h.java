package c.b.b.b.j;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Play services task (c.b.b.b.j.h): the result of work that finishes later.
 * {@link E} is the implementation.
 */
public abstract class h<T> {
    /** Whether the task finished successfully. */
    public abstract boolean d();

    /** The result of a finished task (null when it failed). */
    public abstract T b();

    /** Adds a completion listener run on the executor; at once (through it) if already finished. */
    public abstract h<T> a(Executor executor, c_2<T> listener);

    /** Adds a completion listener run on the main thread. */
    public abstract h<T> a(Activity activity, c_2<T> listener);

    /** Continues with the task the continuation returns, whether this task succeeded or not. */
    public abstract <R> h<R> b(Executor executor, a<T, h<R>> continuation);

    /** Continues on success with the task the continuation returns; a failure passes through. */
    public abstract <R> h<R> a(Executor executor, g<T, R> continuation);
}
