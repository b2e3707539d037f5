/*
 * Drives the lock-screen activity under Robolectric and checks its results: the stored is_locked
 * flag, the overlay window found through TestSupport, and whether the activity is finishing after
 * a drag, the back key or the permission round trip. lockScreen builds the activity with the
 * preview extra and idles 100 ms, so work posted during setup, such as adding the overlay, has run
 * before a test inspects it.
 */
package com.jalbeza.app.face_lock_screen.activities;

import static com.jalbeza.app.face_lock_screen.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.jalbeza.lw.opengllw.Assets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    @Before
    public void setUp() {
        // Each test begins with overlay permission granted; the permission test turns it off
        // itself.
        ShadowSettings.setCanDrawOverlays(true);
    }

    private static ActivityController<AndroidLauncher> lockScreen(boolean preview) {
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class,
                new Intent().putExtra(AndroidLauncher.IS_PREVIEW, preview)).setup();
        idle(100);
        return controller;
    }

    @Test
    public void pullingThePendantToTheLowestFifthUnlocks() {
        // Background 3 and sound on are stored before the activity starts, so the assets below
        // match that choice and the drag can log its sound.
        prefs().edit().putString("prefs_background", "backgrounds/background_3.jpg").putBoolean("prefs_is_sound", true).commit();
        Activity activity = lockScreen(false).get();

        assertTrue(prefs().getBoolean("is_locked", false));
        assertTrue(Assets.assetManager.G("backgrounds/background_3.jpg"));
        assertTrue(Assets.assetManager.G("anim3/type10.pack"));
        // The pack of another background is not loaded; only the chosen background's animation is.
        assertFalse(Assets.assetManager.G("anim1/type1.pack"));
        assertTrue(Assets.assetManager.G("zippers/zipper01.png"));
        assertTrue(Assets.assetManager.G("pendants/pendant39.png"));

        View scene = sceneView();
        // The finger goes down near the top in the middle, moves to half the height and lifts at
        // nine tenths, which lies inside the lowest fifth (below 0.8 of the height).
        drag(scene, scene.getWidth() / 2f, 2, scene.getWidth() / 2f, scene.getHeight() * 0.5f, scene.getWidth() / 2f, scene.getHeight() * 0.9f);
        assertTrue(logged("Sound", "loop sounds/sound01.mp3"));
        // One simulated second lets the work that follows the release run before the unlocked
        // state is checked.
        idle(1000);

        assertFalse(prefs().getBoolean("is_locked", true));
        assertNull(overlay());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void itsWindowIsFullScreenAndTurnsTheScreenOn() {
        WindowManager.LayoutParams window = lockScreen(false).get().getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, window.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON, window.flags & WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        assertEquals(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED, window.flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }

    @Test
    public void lettingGoAboveTheLowestFifthSpringsBack() {
        Activity activity = lockScreen(false).get();
        View scene = sceneView();
        // Released at 0.7 of the height, which is above the 0.8 line where the lowest fifth
        // begins.
        drag(scene, scene.getWidth() / 2f, 2, scene.getWidth() / 2f, scene.getHeight() * 0.7f);
        idle(1000);

        // Letting go outside the lowest fifth logs a stop of the sound but never a loop.
        assertFalse(logged("Sound", "loop sounds/sound01.mp3"));
        assertTrue(logged("Sound", "stop sounds/sound01.mp3"));
        assertTrue(prefs().getBoolean("is_locked", false));
        assertNotNull(overlay());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backEndsOnlyAPreview() {
        Activity preview = lockScreen(true).get();
        // The key is sent to the scene view, the overlay's first child, rather than to the
        // activity.
        sceneView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(1500);
        assertTrue(preview.isFinishing());
        assertFalse(prefs().getBoolean("is_locked", true));
        assertNull(overlay());

        // Outside preview the same key is ignored: the lock screen stays open and the flag stays
        // set.
        Activity locked = lockScreen(false).get();
        sceneView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(1500);
        assertFalse(locked.isFinishing());
        assertTrue(prefs().getBoolean("is_locked", false));
    }

    @Test
    public void withoutTheOverlayPermissionItAsksForItFirst() {
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<AndroidLauncher> controller = lockScreen(false);
        ShadowActivity.IntentForResult request = shadowOf(controller.get()).getNextStartedActivityForResult();

        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        assertEquals("package:com.jalbeza.app.face_lock_screen", request.intent.getDataString());
        // 5463 is the request code the permission page is opened with; the menu screen's test
        // expects the same value.
        assertEquals(5463, request.requestCode);
        assertNull(overlay());

        ShadowSettings.setCanDrawOverlays(true);
        // The pause, result and resume sequence mirrors the return from the settings page; because
        // the permission is granted again by then, the overlay is added and the screen locks.
        controller.pause();
        shadowOf(controller.get()).receiveResult(request.intent, Activity.RESULT_OK, null);
        controller.resume();
        idle(100);
        assertNotNull(overlay());
        assertTrue(prefs().getBoolean("is_locked", false));
    }
}
