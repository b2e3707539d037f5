package com.badlogic.gdx.math;

/**
 * Stand-in for the game engine's Matrix3 (obfuscated as "h_2"), column major.
 */
public class h_2 {
    public final float[] val = new float[9];

    public h_2() {
        a();
    }

    /** idt */
    public h_2 a() {
        java.util.Arrays.fill(val, 0);
        val[0] = val[4] = val[8] = 1;
        return this;
    }

    /** setToRotation, in degrees */
    public h_2 e(float degrees) {
        a();
        double radians = Math.toRadians(degrees);
        val[0] = (float) Math.cos(radians);
        val[1] = (float) Math.sin(radians);
        val[3] = -val[1];
        val[4] = val[0];
        return this;
    }

    /** rotate: this matrix times a rotation, in degrees */
    public h_2 c(float degrees) {
        float[] r = new h_2().e(degrees).val;
        float[] m = val.clone();
        for (int col = 0; col < 3; col++) {
            for (int row = 0; row < 3; row++) {
                val[col * 3 + row] = m[row] * r[col * 3] + m[3 + row] * r[col * 3 + 1] + m[6 + row] * r[col * 3 + 2];
            }
        }
        return this;
    }
}
