package com.badlogic.gdx.graphics.glutils;

import i.a.a.s.l_2;
import i.a.a.s.n_2;

/**
 * Stand-in for the game engine's FrameBuffer (obfuscated as "c"): a colour buffer texture of the
 * given size; binding it draws nothing.
 */
public class c {
    private final n_2 colorBuffer;

    public c(l_2.c format, int width, int height, boolean hasDepth) {
        colorBuffer = new n_2(width, height);
    }

    /** getColorBufferTexture */
    public n_2 A() {
        return colorBuffer;
    }

    /** begin */
    public void s() {}

    /** end */
    public void y() {}

    public void dispose() {}
}
