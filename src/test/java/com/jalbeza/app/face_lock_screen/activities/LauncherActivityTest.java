/*
 * Checks the menu and promoted-apps screens: which activity each button starts, that without
 * overlay permission Start opens the system permission page before the settings, and that the
 * promoted list shows and closes. nextStarted reads and consumes the next recorded start, so
 * successive calls see successive starts.
 */
package com.jalbeza.app.face_lock_screen.activities;

import static com.jalbeza.app.face_lock_screen.TestSupport.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import com.jalbeza.app.face_lock_screen.R;
import com.jalbeza.app.face_lock_screen.wallpaper.WallpaperPreferenceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theMenuOpensThePromotedAppsAndStartOpensTheSettings() {
        ShadowSettings.setCanDrawOverlays(true);
        LauncherActivity menu = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idle(100);
        // The banner area is GONE on this menu.
        assertEquals(View.GONE, menu.findViewById(R.id.bannerContainer).getVisibility());

        menu.findViewById(R.id.textViewRecommendedAppsHelper).performClick();
        assertEquals(CrosspromoActivity.class.getName(), nextStarted(menu));

        menu.findViewById(R.id.buttonStart).performClick();
        // Idling lets any work that Start posts run before the started activity is read.
        idle(100);
        assertEquals(WallpaperPreferenceActivity.class.getName(), nextStarted(menu));
    }

    @Test
    public void startWithoutTheOverlayPermissionOpensThePermissionPageFirst() {
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        controller.get().findViewById(R.id.buttonStart).performClick();
        idle(100);
        ShadowActivity.IntentForResult request = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        assertEquals("package:com.jalbeza.app.face_lock_screen", request.intent.getDataString());
        assertEquals(5463, request.requestCode);
        // The permission request is recorded both as a start-for-result and as a plain start; the
        // null check after it shows that nothing else, the settings in particular, was started
        // before the permission came back.
        assertEquals(request.intent, shadowOf(controller.get()).getNextStartedActivity());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        ShadowSettings.setCanDrawOverlays(true);
        controller.pause();
        // Returning from the permission page with permission now granted sends the menu on to the
        // settings screen.
        shadowOf(controller.get()).receiveResult(request.intent, Activity.RESULT_OK, null);
        controller.resume();
        assertEquals(WallpaperPreferenceActivity.class.getName(), nextStarted(controller.get()));
    }

    @Test
    public void thePromotedAppsScreenShowsItsListAndCloses() {
        CrosspromoActivity promoted = Robolectric.buildActivity(CrosspromoActivity.class).setup().get();
        ListView list = promoted.findViewById(R.id.listViewFreeApps);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The list is shown even though it holds no entries.
        assertEquals(0, list.getCount());

        promoted.findViewById(R.id.buttonCloseAds).performClick();
        assertTrue(promoted.isFinishing());
    }
}
