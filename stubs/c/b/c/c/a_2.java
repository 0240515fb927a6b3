package c.b.c.c;

/**
 * Stand-in for the Firebase component container (c.b.c.c.a_2): hands out the component of a type.
 */
public interface a_2 {
    <T> T a(Class<T> type);
}
