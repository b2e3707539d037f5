/*
 * Checks the live wallpaper from its manifest entry through to its engine. The wallpaper info
 * resolved for this package must name this service and the settings activity. An engine given a
 * 480 by 800 surface and made visible must load the stored background with its animation pack and
 * the zipper, and it logs the offsets it is handed.
 */
package com.jalbeza.app.face_lock_screen.wallpaper;

import static com.jalbeza.app.face_lock_screen.TestSupport.*;
import static org.junit.Assert.*;

import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;

import com.jalbeza.lw.opengllw.Assets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoWallpaperServiceTest {

    @Test
    public void theManifestDeclaresItAsALiveWallpaperWithTheSettingsScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // GET_META_DATA is needed because WallpaperInfo reads the service's wallpaper metadata
        // from the resolved entry.
        ResolveInfo resolved = app.getPackageManager().resolveService(
                new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.getPackageName()), PackageManager.GET_META_DATA);
        WallpaperInfo wallpaper = new WallpaperInfo(app, resolved);
        assertEquals(VideoWallpaperService.class.getName(), wallpaper.getServiceName());
        assertEquals(WallpaperPreferenceActivity.class.getName(), wallpaper.getSettingsActivity());
    }

    @Test
    public void itsEngineRendersTheLockScreenSceneAndTakesOffsetChanges() {
        prefs().edit().putString("prefs_background", "backgrounds/background_2.jpg").commit();
        VideoWallpaperService service = Robolectric.setupService(VideoWallpaperService.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 480, 800);
        engine.onVisibilityChanged(true);
        idle(100);

        assertTrue(Assets.assetManager.G("backgrounds/background_2.jpg"));
        assertTrue(Assets.assetManager.G("anim2/type8.pack"));
        assertTrue(Assets.assetManager.G("zippers/zipper01.png"));

        // Only the x and y offsets, 0.5 and 0.0, appear in the logged line; the steps and pixel
        // offsets do not.
        engine.onOffsetsChanged(0.5f, 0f, 0.25f, 0f, -240, 0);
        assertTrue(logged("LiveWallpaper", "offsetChange 0.5, 0.0"));
        engine.onDestroy();
    }
}
