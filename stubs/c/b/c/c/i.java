package c.b.c.c;

/**
 * Stand-in for the Firebase component factory (c.b.c.c.i): builds a component from what the
 * container hands out.
 */
public interface i {
    Object a(a_2 container);
}
