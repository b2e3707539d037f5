package i.a.a;

import i.a.a.s.GL20;

/**
 * Stand-in for the game engine's global access point (obfuscated as "g"): the current
 * application, graphics, audio, input, files and GL, set by the Android backend in i.a.a.q.a.
 */
public class g {
    public static a a;
    public static Graphics b;
    public static Audio c;
    public static i_2 d;
    public static Files e;
    public static GL20 f;
    public static GL20 g;
}
