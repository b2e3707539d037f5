package com.badlogic.gdx.math;

/**
 * Stand-in for the game engine's Circle (obfuscated as "b"): centre a, b and radius c.
 */
public class b {
    public float a, b, c;

    /** contains */
    public boolean a(float x, float y) {
        float dx = this.a - x;
        float dy = this.b - y;
        return dx * dx + dy * dy <= c * c;
    }
}
