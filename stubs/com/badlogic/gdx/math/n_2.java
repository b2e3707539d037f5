package com.badlogic.gdx.math;

/**
 * Stand-in for the game engine's Vector3 (obfuscated as "n_2"): x, y and z in a, b and c.
 */
public class n_2 {
    public float a, b, c;

    public n_2() {}

    public n_2(float x, float y, float z) {
        q(x, y, z);
    }

    /** set */
    public n_2 q(float x, float y, float z) {
        a = x;
        b = y;
        c = z;
        return this;
    }
}
