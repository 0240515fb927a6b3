// Stand-in for the AdMob ad request (c.b.b.b.a.d_2), built by its nested builder a_2.
package c.b.b.b.a;

public class d_2 {
    public final AdRequestData a = new AdRequestData();

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
