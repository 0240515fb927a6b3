// Stand-in for the AdMob ad listener (c.b.b.b.a.b_2): every callback is empty until overridden.
package c.b.b.b.a;

public abstract class b_2 {
    // the ad was closed
    public void a() {
    }

    // the ad failed to load
    public void a(int errorCode) {
    }

    // the ad was loaded
    public void d() {
    }
}
