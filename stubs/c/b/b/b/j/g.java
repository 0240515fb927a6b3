package c.b.b.b.j;

/**
 * Stand-in for the Play services task success continuation (c.b.b.b.j.g): turns a successful
 * task's result into the next task.
 */
public interface g<T, R> {
    h<R> a(T result) throws Exception;
}
