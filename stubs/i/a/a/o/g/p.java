package i.a.a.o.g;

import i.a.a.s.n_2;

/**
 * Stand-in for the game engine's TextureLoader (obfuscated as "p"), for its parameters only.
 */
public class p {

    /** TextureParameter: mipmaps and filters for a texture to load. */
    public static class b {
        public boolean c_3;
        public n_2.b f;
        public n_2.b g;
    }
}
