package c.b.b.b.j;

/**
 * Stand-in for the Play services task continuation (c.b.b.b.j.a): receives the finished task,
 * successful or not, and returns what the next task continues with.
 */
public interface a<T, R> {
    R a(h<T> task) throws Exception;
}
