/*
 * Unlike the engine's GLSurfaceView-based view, this one has no GL context or render thread.
 */
package i.a.a.q.a;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;

/**
 * Stand-in for the game engine's GL surface view: a SurfaceView that hands its size, touches
 * and keys to the backend.
 */
@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView {
    private final AndroidBackend backend;

    GameView(Context context, AndroidBackend backend) {
        super(context);
        this.backend = backend;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            backend.sizeChanged(w, h);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return backend.input.onTouch(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return backend.input.onKey(event) || super.dispatchKeyEvent(event);
    }
}
