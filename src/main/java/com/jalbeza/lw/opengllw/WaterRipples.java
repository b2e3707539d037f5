package com.jalbeza.lw.opengllw;

import com.badlogic.gdx.math.n_2;

import i.a.a.s.a;

/**
 * Water surface over the background: a grid of heights, CellSuggestedDimension screen pixels a
 * cell, scrolled sideways by posx. A touch, when the effect is on, raises the cell under it.
 */
public class WaterRipples {

    public static final int CellSuggestedDimension = 16;
    private static final float TouchHeight = 1f;

    public float posx;
    private float posy;
    private float z;
    private final float[][] heights;

    public WaterRipples(float z, float x, float y, short width, short height, i.a.a.s.n_2 texture) {
        this.z = z;
        this.posx = x;
        this.posy = y;
        heights = new float[width][height];
    }

    public void touchScreen(a camera, int x, int y, boolean enabled) {
        if (!enabled) {
            return;
        }
        n_2 point = camera.unproject(new n_2(x, y, 0));
        int column = (int) (point.a - posx);
        int row = (int) (point.b - posy);
        if (column >= 0 && column < heights.length && row >= 0 && row < heights[column].length) {
            heights[column][row] = TouchHeight;
        }
    }

    public void updateZ(float z) {
        this.z = z;
    }
}
