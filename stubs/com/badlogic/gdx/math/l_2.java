package com.badlogic.gdx.math;

/**
 * Stand-in for the game engine's Rectangle (obfuscated as "l_2").
 */
public class l_2 {
    public float x, y, width, height;

    /** set */
    public l_2 b(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }

    /** contains */
    public boolean a(float x, float y) {
        return this.x <= x && this.x + width >= x && this.y <= y && this.y + height >= y;
    }
}
