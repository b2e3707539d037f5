package i.a.a.q.a;

import android.content.Context;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import i.a.a.b;

/**
 * Stand-in for the game engine's AndroidLiveWallpaperService (obfuscated as "r"): it calls
 * onCreateApplication once, and each engine runs the listener given to initialize as the
 * Android application stand-in does.
 */
public class r extends WallpaperService {
    private b listener;

    public void onCreateApplication() {}

    public void initialize(b listener, c config) {
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        onCreateApplication();
    }

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    /** An engine that runs the listener: the live wallpaper's application. */
    public class WallpaperEngine extends Engine implements i.a.a.a {
        private final AndroidBackend backend = new AndroidBackend(r.this, listener);

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            backend.makeCurrent(this);
            backend.sizeChanged(width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
                backend.makeCurrent(this);
                backend.resume();
            } else {
                backend.pause();
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            backend.input.onTouch(event);
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
                                     int xPixelOffset, int yPixelOffset) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
            if (listener instanceof a0) {
                ((a0) listener).offsetChange(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
                log("LiveWallpaper", "offsetChange " + xOffset + ", " + yOffset);
            }
        }

        @Override
        public void onDestroy() {
            backend.dispose();
            super.onDestroy();
        }

        @Override
        public void setLogLevel(int logLevel) {}

        @Override
        public void log(String tag, String message) {
            Log.i(tag, message);
        }

        /** A wallpaper has nothing to end. */
        @Override
        public void exit() {}

        @Override
        public Context getContext() {
            return r.this;
        }
    }
}
