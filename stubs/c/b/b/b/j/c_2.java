package c.b.b.b.j;

/**
 * Stand-in for the Play services task completion listener (c.b.b.b.j.c_2): hears a task once it
 * has finished, successfully or not.
 */
public interface c_2<T> {
    void a(h<T> task);
}
