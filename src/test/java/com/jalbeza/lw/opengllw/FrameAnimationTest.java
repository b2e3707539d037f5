/*
 * Checks that a two-frame animation (0.1 s, then 0.5 s) played once reports done only after its
 * 0.6 s total has passed, and that a looping one never reports done.
 */
package com.jalbeza.lw.opengllw;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.n_2;

import org.junit.Test;

public class FrameAnimationTest {

    private static FrameAnimation twoFrames(boolean repeat) {
        FrameAnimation animation = new FrameAnimation();
        animation.addFrame(new n_2(), 0.1f);
        animation.addFrame(new n_2(), 0.5f);
        animation.setRepeat(repeat);
        return animation;
    }

    @Test
    public void aNonRepeatingAnimationEndsOnItsLastFrame() {
        FrameAnimation once = twoFrames(false);
        once.update(0.05f);
        once.update(0.06f);
        assertFalse(once.isAnimationDone());
        // 0.05 + 0.06 + 0.49 makes 0.60 s, which is not yet past the end; 0.02 more (0.62 s) is.
        once.update(0.49f);
        assertFalse(once.isAnimationDone());
        once.update(0.02f);
        assertTrue(once.isAnimationDone());

        FrameAnimation looping = twoFrames(true);
        // Ten updates of 0.6 s, 6 s in all, run ten full cycles.
        for (int i = 0; i < 10; i++) {
            looping.update(0.6f);
        }
        assertFalse(looping.isAnimationDone());
    }
}
