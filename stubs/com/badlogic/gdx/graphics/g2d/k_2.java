package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.l_2;

/**
 * Stand-in for the game engine's Sprite (obfuscated as "k_2"): a texture region with a position,
 * size, origin, scale and rotation. Drawing draws nothing.
 */
public class k_2 extends n_2 {
    private float x, y, width, height, originX, originY, rotation;
    private float scaleX = 1, scaleY = 1;
    private final l_2 bounds = new l_2();
    private final float[] vertices = new float[20];

    public k_2(i.a.a.s.n_2 texture) {
        this(texture, 0, 0, texture.I(), texture.F());
    }

    public k_2(i.a.a.s.n_2 texture, int srcX, int srcY, int srcWidth, int srcHeight) {
        super(texture, srcX, srcY, srcWidth, srcHeight);
        setSize(Math.abs(srcWidth), Math.abs(srcHeight));
        setOriginCenter();
    }

    public k_2(n_2 region) {
        this(region.getTexture(), region.getRegionX(), region.getRegionY(), region.getRegionWidth(), region.getRegionHeight());
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    public void setOriginCenter() {
        setOrigin(width / 2, height / 2);
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public float getRotation() {
        return rotation;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /**
     * The corners scaled and rotated about the origin, five floats a corner (x, y, colour, u, v)
     * from the bottom left, anticlockwise.
     */
    public float[] getVertices() {
        float[] cornersX = {-originX, -originX, width - originX, width - originX};
        float[] cornersY = {-originY, height - originY, height - originY, -originY};
        double radians = Math.toRadians(rotation);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        for (int i = 0; i < 4; i++) {
            float cx = cornersX[i] * scaleX;
            float cy = cornersY[i] * scaleY;
            // Only x and y of each corner are written; colour, u and v stay 0 here, while the
            // engine's Sprite fills them from its colour and region.
            vertices[i * 5] = x + originX + cx * cos - cy * sin;
            vertices[i * 5 + 1] = y + originY + cx * sin + cy * cos;
        }
        return vertices;
    }

    /** The smallest upright rectangle holding the scaled and rotated sprite. */
    public l_2 getBoundingRectangle() {
        float[] v = getVertices();
        float minX = v[0], maxX = v[0], minY = v[1], maxY = v[1];
        for (int i = 5; i < 20; i += 5) {
            minX = Math.min(minX, v[i]);
            maxX = Math.max(maxX, v[i]);
            minY = Math.min(minY, v[i + 1]);
            maxY = Math.max(maxY, v[i + 1]);
        }
        return bounds.b(minX, minY, maxX - minX, maxY - minY);
    }

    /**
     * Draws nothing, unlike the engine's Sprite, which sends its vertices to the batch.
     */
    public void draw(com.badlogic.gdx.graphics.g2d.l_2 batch) {}
}
