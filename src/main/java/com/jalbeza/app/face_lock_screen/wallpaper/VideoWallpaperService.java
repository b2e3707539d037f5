/*
 * Runs the video live wallpaper: onCreateApplication calls the parent setup, builds a c
 * configuration with its h and j flags set, and passes it with a new WallpaperListener to
 * initialize. The nested listener is an OpenGLWallpaper implementing a0 that forwards offset
 * changes to onOffsetChange and does nothing on preview-state changes and icon drops.
 */
package com.jalbeza.app.face_lock_screen.wallpaper;

import com.jalbeza.app.face_lock_screen.Const;
import com.jalbeza.lw.opengllw.OpenGLWallpaper;

import i.a.a.q.a.a0;
import i.a.a.q.a.c;
import i.a.a.q.a.r;

public class VideoWallpaperService extends r implements Const {

    @Override
    public void onCreateApplication() {
        super.onCreateApplication();
        c config = new c();
        config.h = true;
        config.j = true;
        initialize(new WallpaperListener(), config);
    }

    public static class WallpaperListener extends OpenGLWallpaper implements a0 {

        @Override
        public void offsetChange(float xOffset, float yOffset, float xOffsetStep,
                                 float yOffsetStep, int xPixelOffset,
                                 int yPixelOffset) {
            super.onOffsetChange(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
        }

        @Override
        public void previewStateChange(boolean isPreview) {}

        @Override
        public void iconDropped(int x, int y) {}
    }
}
