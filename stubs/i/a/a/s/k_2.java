/*
 * Imitates an orthographic camera, writing only its combined matrix.
 */
package i.a.a.s;

/**
 * Stand-in for the game engine's OrthographicCamera (obfuscated as "k_2").
 */
public class k_2 extends a {
    public float zoom = 1;

    public k_2() {
        near = 0;
    }

    public k_2(float viewportWidth, float viewportHeight) {
        this();
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        update();
    }

    /**
     * yDown is ignored here, unlike libGDX, which flips the up and direction vectors when it is
     * true.
     */
    public void setToOrtho(boolean yDown, float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        position.q(zoom * viewportWidth / 2f, zoom * viewportHeight / 2f, 0);
        update();
    }

    @Override
    protected float halfWidth() {
        return zoom * viewportWidth / 2f;
    }

    @Override
    protected float halfHeight() {
        return zoom * viewportHeight / 2f;
    }

    /** Projection times view: the orthographic box around the position, turned by the angle. */
    @Override
    public void update() {
        double radians = Math.toRadians(-angle);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float sx = 1f / halfWidth();
        float sy = 1f / halfHeight();
        float sz = -2f / (far - near);
        float tx = -(cos * position.a - sin * position.b);
        float ty = -(sin * position.a + cos * position.b);
        float[] m = combined.val;
        java.util.Arrays.fill(m, 0);
        m[0] = sx * cos;
        m[4] = -sx * sin;
        m[12] = sx * tx;
        m[1] = sy * sin;
        m[5] = sy * cos;
        m[13] = sy * ty;
        m[10] = sz;
        m[14] = sz * -position.c - (far + near) / (far - near);
        m[15] = 1;
    }
}
