// Stand-in for the data of an AdMob ad request (the type of c.b.b.b.a.d_2's field a, which the
// interstitial's loader takes). The app sets nothing on a request, so it holds nothing.
package c.b.b.b.a;

public class AdRequestData {
}
