package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for the game engine's TextureRegion (obfuscated as "n_2"): a rectangle of a texture,
 * in pixels.
 */
public class n_2 {
    private i.a.a.s.n_2 texture;
    private int regionX, regionY, regionWidth, regionHeight;

    public n_2() {}

    public n_2(i.a.a.s.n_2 texture) {
        this(texture, 0, 0, texture.I(), texture.F());
    }

    public n_2(i.a.a.s.n_2 texture, int x, int y, int width, int height) {
        this.texture = texture;
        setRegion(x, y, width, height);
    }

    /**
     * Only the pixel rectangle is stored; the engine's TextureRegion also works out the u and v
     * texture coordinates here.
     */
    protected void setRegion(int x, int y, int width, int height) {
        regionX = x;
        regionY = y;
        regionWidth = width;
        regionHeight = height;
    }

    public int getRegionX() {
        return regionX;
    }

    public int getRegionY() {
        return regionY;
    }

    public int getRegionWidth() {
        return regionWidth;
    }

    public int getRegionHeight() {
        return regionHeight;
    }

    public i.a.a.s.n_2 getTexture() {
        return texture;
    }

    public void setTexture(i.a.a.s.n_2 texture) {
        this.texture = texture;
    }
}
