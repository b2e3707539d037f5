package i.a.a.q.a;

/**
 * Stand-in for the game engine's AndroidWallpaperListener (obfuscated as "a0").
 */
public interface a0 {
    void offsetChange(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
                      int xPixelOffset, int yPixelOffset);

    void previewStateChange(boolean isPreview);

    void iconDropped(int x, int y);
}
