package i.a.a.q.a;

/**
 * Stand-in for the game engine's AndroidApplicationConfiguration (obfuscated as "c"): colour
 * bits a to d and switches t, h and j. The stand-in renders nothing, so none changes it.
 */
public class c {
    public int a = 8;
    public int b = 8;
    public int c = 8;
    public int d;
    public boolean t;
    public boolean h;
    public boolean j;
}
