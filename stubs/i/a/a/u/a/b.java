package i.a.a.u.a;

/**
 * Stand-in for the game engine's scene graph Actor (obfuscated as "b"): a base class with no
 * behaviour the project uses.
 */
public class b {
}
