package i.a.a.q.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import i.a.a.b;

/**
 * Stand-in for the game engine's AndroidApplication (obfuscated as "a"): an activity that runs
 * an application listener in the view that initializeForView returns.
 */
public class a extends Activity implements i.a.a.a {
    private AndroidBackend backend;
    private int logLevel = 2;

    /**
     * The config is ignored here, whereas libGDX builds its surface from it, such as its colour
     * and depth bits.
     */
    public View initializeForView(b listener, c config) {
        backend = new AndroidBackend(this, listener);
        backend.makeCurrent(this);
        return new GameView(this, backend);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (backend != null) {
            backend.makeCurrent(this);
            backend.resume();
        }
    }

    @Override
    protected void onPause() {
        if (backend != null) {
            if (isFinishing()) {
                backend.dispose();
            } else {
                backend.pause();
            }
        }
        super.onPause();
    }

    @Override
    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public void log(String tag, String message) {
        if (logLevel >= 2) {
            Log.i(tag, message);
        }
    }

    /** Ends the activity, on the main looper. */
    @Override
    public void exit() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    public Context getContext() {
        return this;
    }
}
