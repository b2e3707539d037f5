package i.a.a.s;

/**
 * Stand-in for the game engine's Pixmap (obfuscated as "l_2"), for its pixel formats only.
 */
public class l_2 {

    /** Format */
    public enum c { RGBA8888 }
}
