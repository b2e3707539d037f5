package i.a.a;

/**
 * Stand-in for the game engine's ApplicationAdapter (obfuscated as "b"): an application listener
 * whose callbacks do nothing until overridden.
 */
public abstract class b {
    public void create() {}

    public void resize(int width, int height) {}

    public void render() {}

    public void pause() {}

    public void resume() {}

    public void dispose() {}
}
