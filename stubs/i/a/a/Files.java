package i.a.a;

/**
 * Stand-in for the game engine's Files interface.
 */
public interface Files {
    /** internal: a file among the application's assets */
    FileHandle a(String path);
}
