package i.a.a.s;

/**
 * Stand-in for the game engine's FPSLogger (obfuscated as "f"); the project only declares a
 * field of this type.
 */
public class f {
}
