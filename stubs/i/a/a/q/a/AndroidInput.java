package i.a.a.q.a;

import android.view.KeyEvent;
import android.view.MotionEvent;

import i.a.a.i_2;
import i.a.a.k_2;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the game engine's Android input: turns touches into touchDown, touchDragged and
 * touchUp, and keys into keyDown and keyUp, for the input processor. Sensors are not read.
 */
public class AndroidInput implements i_2 {
    private final Set<Integer> pressed = new HashSet<>();
    private k_2 processor;
    private boolean catchBack;

    boolean onTouch(MotionEvent event) {
        if (processor == null) {
            return false;
        }
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                processor.touchDown((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    processor.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                processor.touchUp((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
                break;
            default:
                return false;
        }
        return true;
    }

    boolean onKey(KeyEvent event) {
        int code = event.getKeyCode();
        // No keyTyped is ever sent here, unlike libGDX, which also passes the key's character on
        // to the processor.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            pressed.add(code);
            if (processor != null) {
                processor.keyDown(code);
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            pressed.remove(code);
            if (processor != null) {
                processor.keyUp(code);
            }
        }
        return code == KeyEvent.KEYCODE_BACK && catchBack;
    }

    @Override
    public void d(k_2 processor) {
        this.processor = processor;
    }

    @Override
    public void c(boolean catchBack) {
        this.catchBack = catchBack;
    }

    @Override
    public boolean g(b peripheral) {
        return false;
    }

    @Override
    public float f() {
        return 0;
    }

    @Override
    public boolean b(int key) {
        // ANY_KEY (-1) never enters the set, so it gives false here, unlike libGDX, where it means
        // any key is down.
        return pressed.contains(key);
    }

    @Override
    public float a() {
        return 0;
    }

    @Override
    public float i() {
        return 0;
    }

    @Override
    public int h() {
        // Always 0 here; libGDX gives the display's rotation in degrees.
        return 0;
    }

    @Override
    public a e() {
        return a.Portrait;
    }
}
