// Stand-in for the AdMob ad size (c.b.b.b.a.e_2): a width and height in dp.
package c.b.b.b.a;

public class e_2 {
    // the 320x50 banner
    public static final e_2 a = new e_2(320, 50);

    private final int width;
    private final int height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
