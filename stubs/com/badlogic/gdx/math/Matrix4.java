package com.badlogic.gdx.math;

/**
 * Stand-in for the game engine's Matrix4: sixteen values, column major.
 */
public class Matrix4 {
    public final float[] val = new float[16];
}
