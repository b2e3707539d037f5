package com.jalbeza.lw.opengllw.camera;

import com.jalbeza.lw.opengllw.Const;

import i.a.a.s.k_2;

/**
 * Orthographic camera sized by a virtual viewport of Const.WIDTH by Const.HEIGHT, stretched to
 * the screen's aspect ratio.
 */
public class OrthoCamera extends k_2 {

    private final VirtualViewport virtualViewport = new VirtualViewport(Const.WIDTH, Const.HEIGHT);

    /**
     * Sets the viewport from the current screen size and centres the camera on it.
     */
    public void resize() {
        viewportWidth = virtualViewport.getWidth();
        viewportHeight = virtualViewport.getHeight();
        position.q(viewportWidth / 2f, viewportHeight / 2f, 0);
        update();
    }
}
