package i.a.a.q.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import i.a.a.Audio;
import i.a.a.FileHandle;
import i.a.a.Files;
import i.a.a.Graphics;
import i.a.a.b;
import i.a.a.g;
import i.a.a.s.GL20;

/**
 * Stand-in for the game engine's Android graphics, audio and files: it drives an application
 * listener on the main looper as the engine's render thread would. The listener is created once
 * the surface has a size, resized on each size change, rendered about every 16 ms while resumed,
 * paused, resumed and disposed.
 */
public class AndroidBackend implements Graphics, Audio, Files {
    private static final long FRAME_MILLIS = 16;

    final b listener;
    final AndroidInput input = new AndroidInput();
    private final Context context;
    private final GL20 gl = new GL20();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            delta = (now - lastFrame) / 1000f;
            lastFrame = now;
            // render runs here on the main thread, where libGDX calls it on its own GL thread;
            // frames come about 16 ms apart plus the time render itself takes, with no vsync
            // pacing.
            listener.render();
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };
    private int width;
    private int height;
    private boolean created;
    private boolean resumed;
    private long lastFrame;
    private float delta;

    AndroidBackend(Context context, b listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Makes this backend and the given application the ones the engine's statics point at. */
    void makeCurrent(i.a.a.a application) {
        g.a = application;
        g.b = this;
        g.c = this;
        g.d = input;
        g.e = this;
        g.f = gl;
        g.g = gl;
    }

    void sizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
        if (!created) {
            created = true;
            listener.create();
        }
        listener.resize(width, height);
        startFrames();
    }

    void resume() {
        resumed = true;
        if (created) {
            listener.resume();
            startFrames();
        }
    }

    void pause() {
        resumed = false;
        handler.removeCallbacks(frame);
        if (created) {
            listener.pause();
        }
    }

    void dispose() {
        pause();
        if (created) {
            created = false;
            listener.dispose();
        }
    }

    private void startFrames() {
        if (resumed && created) {
            handler.removeCallbacks(frame);
            lastFrame = SystemClock.uptimeMillis();
            handler.postDelayed(frame, FRAME_MILLIS);
        }
    }

    private DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public float g() {
        return delta;
    }

    @Override
    public float a() {
        return metrics().density;
    }

    @Override
    public float f() {
        return metrics().xdpi / 2.54f;
    }

    @Override
    public float c() {
        return metrics().ydpi / 2.54f;
    }

    @Override
    public i.a.a.p.b a(FileHandle file) {
        return new i.a.a.p.b(file);
    }

    @Override
    public FileHandle a(String path) {
        return new FileHandle(context.getAssets(), path);
    }
}
