/*
 * Starts the launcher activity under Robolectric, sizes an orthographic camera, then builds and
 * renders every animation of the four backgrounds from its atlas. Nothing is asserted: the test
 * fails only if loading an atlas, building an animation or rendering it throws. The batch passed
 * to render draws nothing, so only the animation's own logic runs.
 */
package com.jalbeza.lw.opengllw;

import static com.jalbeza.app.face_lock_screen.TestSupport.idle;

import android.content.Intent;

import com.jalbeza.app.face_lock_screen.activities.AndroidLauncher;
import com.jalbeza.lw.opengllw.camera.OrthoCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BackAnimationTest {

    @Test
    public void everyAnimationOfEveryBackgroundHasTheFramesItsTimingNeeds() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildActivity(AndroidLauncher.class, new Intent()).setup();
        idle(100);
        OrthoCamera camera = new OrthoCamera();
        camera.resize();

        List<List<String>> backgrounds = Arrays.asList(Assets.back1Types, Assets.back2Types, Assets.back3Types, Assets.back4Types);
        // Animation counts per background, in the same order as the lists above: background 1 has
        // 7 (indexes 0 to 6) and background 4 has 6.
        int[] animations = {7, 8, 10, 6};
        for (int background = 1; background <= 4; background++) {
            List<String> types = backgrounds.get(background - 1);
            for (int animation = 0; animation < animations[background - 1]; animation++) {
                // Each animation's atlas is picked from its background's type list by the
                // animation index, and the background number is 1-based, unlike the list index.
                new BackAnimation(animation, Assets.getTextureAtlas(types, animation), camera, background).render(new com.badlogic.gdx.graphics.g2d.l_2());
            }
        }
    }
}
