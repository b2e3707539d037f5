package i.a.a;

/**
 * Stand-in for the game engine's Audio interface.
 */
public interface Audio {
    /** newSound */
    i.a.a.p.b a(FileHandle file);
}
