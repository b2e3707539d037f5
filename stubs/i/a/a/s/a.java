package i.a.a.s;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.n_2;

import i.a.a.g;

/**
 * Stand-in for the game engine's Camera (obfuscated as "a"): a camera looking down the z axis,
 * turned about it by {@link #rotate}.
 */
public abstract class a {
    public final n_2 position = new n_2();
    public final Matrix4 combined = new Matrix4();
    public float near = 1;
    public float far = 100;
    public float viewportWidth;
    public float viewportHeight;
    /** Rotation about the view axis, in degrees. */
    protected float angle;

    public abstract void update();

    public void translate(float x, float y, float z) {
        position.a += x;
        position.b += y;
        position.c += z;
    }

    /** Rotates about the given axis; only the view axis (0, 0, 1) turns this camera. */
    public void rotate(float degrees, float axisX, float axisY, float axisZ) {
        if (axisX == 0 && axisY == 0 && axisZ != 0) {
            angle += Math.signum(axisZ) * degrees;
        }
    }

    /** The view's half extents in world units. */
    protected abstract float halfWidth();

    protected abstract float halfHeight();

    /**
     * Turns a point on the screen (origin top left, y down, z 0 near to 1 far) into world
     * coordinates, in place.
     */
    public n_2 unproject(n_2 screen) {
        float ndcX = 2f * screen.a / g.b.getWidth() - 1f;
        float ndcY = 2f * (g.b.getHeight() - screen.b - 1) / g.b.getHeight() - 1f;
        float dx = ndcX * halfWidth();
        float dy = ndcY * halfHeight();
        double radians = Math.toRadians(angle);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float depth = near + screen.c * (far - near);
        screen.q(position.a + dx * cos - dy * sin, position.b + dx * sin + dy * cos, position.c - depth);
        return screen;
    }
}
