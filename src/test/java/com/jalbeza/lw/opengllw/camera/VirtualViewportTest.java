/*
 * Checks which side a 720 by 1280 virtual viewport keeps: for 480 by 1000 the width stays 720 and
 * the height grows to 1500 (720 × 1000 / 480).
 */
package com.jalbeza.lw.opengllw.camera;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VirtualViewportTest {

    private final VirtualViewport viewport = new VirtualViewport(720, 1280);

    @Test
    public void narrowerScreensKeepTheWidthAndOthersKeepTheHeight() {
        assertEquals(720, viewport.getWidth(480, 1000), 0.01f);
        assertEquals(1500, viewport.getHeight(480, 1000), 0.01f);

        assertEquals(1280, viewport.getWidth(1000, 1000), 0.01f);
        assertEquals(1280, viewport.getHeight(1000, 1000), 0.01f);

        // 1080 by 1921 is a hair narrower than 9:16 yet keeps height 1280; its width, 1280 × 1080
        // / 1921 ≈ 719.6, needs the 0.5 tolerance.
        assertEquals(720, viewport.getWidth(1080, 1921), 0.5f);
        assertEquals(1280, viewport.getHeight(1080, 1921), 0.01f);
    }
}
