package i.a.a.s;

/**
 * Stand-in for the game engine's Color (obfuscated as "b"): red, green, blue and alpha in a, b,
 * c and d.
 */
public class b {
    public static final b e = new b(1, 1, 1, 1);
    public static final b E = new b(1, 0, 0, 1);

    public float a, b, c, d;

    public b(float r, float g, float b, float a) {
        this.a = r;
        this.b = g;
        this.c = b;
        this.d = a;
    }
}
