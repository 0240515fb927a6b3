package c.b.b.b.j;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Play services task executors (c.b.b.b.j.j): {@code a} runs work on the main
 * thread by posting it to the main looper.
 */
public final class j {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);

    private j() {
    }
}
