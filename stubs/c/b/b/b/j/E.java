package c.b.b.b.j;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for the Play services task implementation (c.b.b.b.j.E): finished through
 * {@link #b(Object)} or {@link #a(Exception)}, then runs its listeners on their executors.
 */
public class E<T> extends h<T> {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    /** Finishes the task successfully with the result. */
    public void b(T value) {
        finish(value, null);
    }

    /** Finishes the task with a failure. */
    public void a(Exception failure) {
        finish(null, failure);
    }

    private void finish(T value, Exception failure) {
        List<Runnable> pending;
        synchronized (this) {
            complete = true;
            result = value;
            exception = failure;
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : pending) {
            listener.run();
        }
    }

    @Override
    public synchronized boolean d() {
        return complete && exception == null;
    }

    @Override
    public synchronized T b() {
        // Returns null for an unfinished or failed task, whereas the Play services Task.getResult
        // throws IllegalStateException before completion and RuntimeExecutionException after a
        // failure.
        return result;
    }

    @Override
    public h<T> a(Executor executor, c_2<T> listener) {
        Runnable dispatch = () -> executor.execute(() -> listener.a(this));
        synchronized (this) {
            if (!complete) {
                listeners.add(dispatch);
                return this;
            }
        }
        dispatch.run();
        return this;
    }

    @Override
    public h<T> a(Activity activity, c_2<T> listener) {
        // Not tied to the activity's lifecycle here, whereas Play services removes Activity-scoped
        // listeners when the activity stops.
        return a(j.a, listener);
    }

    @Override
    public <R> h<R> b(Executor executor, a<T, h<R>> continuation) {
        E<R> next = new E<>();
        a(executor, task -> {
            try {
                follow(continuation.a(task), next);
            } catch (Exception failure) {
                next.a(failure);
            }
        });
        return next;
    }

    @Override
    public <R> h<R> a(Executor executor, g<T, R> continuation) {
        E<R> next = new E<>();
        a(executor, task -> {
            if (!task.d()) {
                next.a(exception);
                return;
            }
            try {
                follow(continuation.a(task.b()), next);
            } catch (Exception failure) {
                next.a(failure);
            }
        });
        return next;
    }

    /** Finishes {@code next} the way {@code source} finishes. */
    private static <R> void follow(h<R> source, E<R> next) {
        source.a(Runnable::run, task -> {
            if (task.d()) {
                next.b(task.b());
            } else {
                next.a(((E<R>) task).exception);
            }
        });
    }
}
