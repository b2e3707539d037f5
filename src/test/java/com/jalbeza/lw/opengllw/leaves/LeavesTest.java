/*
 * Before each test, starts the launcher activity under Robolectric and sizes a camera. One test
 * lets a leaf fall, blows it, and checks that it is back below twice the viewport height within
 * 3000 updates. The other checks that building a leaves-and-petals manager leaves the value under
 * the key it is given untouched.
 */
package com.jalbeza.lw.opengllw.leaves;

import static com.jalbeza.app.face_lock_screen.TestSupport.idle;
import static com.jalbeza.app.face_lock_screen.TestSupport.prefs;
import static org.junit.Assert.*;

import android.content.Intent;

import com.badlogic.gdx.graphics.g2d.k_2;
import com.jalbeza.app.face_lock_screen.activities.AndroidLauncher;
import com.jalbeza.lw.opengllw.Assets;
import com.jalbeza.lw.opengllw.camera.OrthoCamera;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class LeavesTest {

    private OrthoCamera camera;

    @Before
    public void setUp() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildActivity(AndroidLauncher.class, new Intent()).setup();
        idle(100);
        camera = new OrthoCamera();
        camera.resize();
    }

    @Test
    public void aLeafBlownUpOffTheScreenComesBack() throws Exception {
        Leaf leaf = new Leaf(2, 1f, Assets.getTextureAtlas(Assets.back1Types, 0).s().get(0), camera);
        // The sprite field is private, so reflection reads it; the test then watches the same
        // object the leaf moves.
        Field spriteField = Leaf.class.getDeclaredField("sprite");
        spriteField.setAccessible(true);
        k_2 sprite = (k_2) spriteField.get(leaf);
        // Updates until the sprite's y is at or below half the viewport height, so the blow starts
        // from a known place.
        do {
            leaf.update();
        } while (sprite.getY() > camera.viewportHeight / 2);

        // The blow's point sits 1 to the left of and 1 above the sprite's position.
        leaf.blow(sprite.getX() - 1, sprite.getY() + 1);
        for (int i = 0; i < 3000; i++) {
            leaf.update();
        }
        // After 3000 updates, a y still at or above twice the viewport height fails the test.
        assertTrue(sprite.getY() < camera.viewportHeight * 2);
    }

    @Test
    public void aManagerKeepsTheChoiceStoredUnderItsOwnKey() {
        // Random is stored under prefs_leaves and prefs_petals is cleared; after the manager is
        // built with prefs_leaves as its key, the value must still be Random.
        prefs().edit().putString("prefs_leaves", "Random").remove("prefs_petals").commit();
        new LeavesPetalsManager(camera, "medium", "normal", "medium", "prefs_leaves");
        assertEquals("Random", prefs().getString("prefs_leaves", null));
    }
}
