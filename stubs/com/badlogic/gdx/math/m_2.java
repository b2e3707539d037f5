package com.badlogic.gdx.math;

/**
 * Stand-in for the game engine's Vector2 (obfuscated as "m_2"): x and y in a and b.
 */
public class m_2 {
    public float a, b;

    public m_2(float x, float y) {
        a = x;
        b = y;
    }

    /** mul: this vector times the matrix */
    public m_2 b(h_2 matrix) {
        float[] m = matrix.val;
        float x = a * m[0] + b * m[3] + m[6];
        float y = a * m[1] + b * m[4] + m[7];
        a = x;
        b = y;
        return this;
    }

    /** nor: scales to length 1, unless zero */
    public m_2 c() {
        float length = (float) Math.sqrt(a * a + b * b);
        if (length != 0) {
            a /= length;
            b /= length;
        }
        return this;
    }

    /** scl */
    public m_2 d(float scalar) {
        a *= scalar;
        b *= scalar;
        return this;
    }
}
