/*
 * Simulates one falling sprite. The constructor starts it with y between one and two viewport
 * heights and with speed bounds of the given value and twice it. Each update adds dir to x,
 * subtracts speed from y, turns the sprite by dir and then positions it. Leaving at the bottom
 * restores the starting dir and speed; leaving at a side wraps x to the other side. blow and touch
 * only change speed and dir, and later update calls carry that out.
 */
package com.jalbeza.lw.opengllw.leaves;

import com.badlogic.gdx.graphics.g2d.k_2;
import com.badlogic.gdx.graphics.g2d.l_2;
import com.badlogic.gdx.graphics.g2d.m_2;
import com.badlogic.gdx.math.b;
import com.badlogic.gdx.math.g;
import com.jalbeza.lw.opengllw.Const;
import com.jalbeza.lw.opengllw.camera.OrthoCamera;
import com.jalbeza.lw.opengllw.tools.Tools;

public class Leaf implements Const {
    /**
     * Milliseconds that must pass after a boost that lands before touch tests again; after a boost
     * at time t, a touch at t+2000 is ignored and one at t+3500 is tested.
     */
    private static final int TouchInterval = 3000;
    private b circle;
    private k_2 sprite;
    private float dir;
    private float initDir;
    private float speed;
    private float initSpeed;
    private float minSpeed;
    private float maxSpeed = 0f;
    private float x;
    private float y;
    private m_2.b texture;
    private long current;
    private int updateDuration = 100;

    private int minUpdateDuration = 2000;
    private int maxUpdateDuration = 5000;
    private OrthoCamera orthoCamera;
    private boolean touch;

    private long currentUpdate;
    private long updateTime;


    public Leaf(int speed, float scale, m_2.b texture, OrthoCamera orthoCamera) {
        circle = new b();
        this.orthoCamera = orthoCamera;
        circle.c = orthoCamera.viewportWidth * 0.25f;
        this.texture = texture;

        float viewportWidth = orthoCamera.viewportWidth;
        float viewportHeight = orthoCamera.viewportHeight;

        x = g.h(0.0f, viewportWidth);
        y = g.h(viewportHeight, viewportHeight * 2.0f);

        // A speed of 2 gives bounds 2 and 4, and blow takes its new speeds from these same bounds.
        minSpeed = speed;
        maxSpeed = speed * 2;
        this.speed = g.h(minSpeed, maxSpeed);

        current = System.currentTimeMillis();

        sprite = new k_2(this.texture);

        // Dividing by scale shrinks the sprite: scale 2 gives half the texture size and 1 keeps
        // it.
        sprite.setSize(sprite.getWidth() / scale, sprite.getHeight() / scale);

        float origin = g.h(scale * 1.0f, scale * 3.0f);
        sprite.setOrigin(sprite.getWidth() / origin, sprite.getHeight() / origin);

        initDir = Tools.getRandomNegativePositive();
        dir = initDir;
        // update restores initDir and initSpeed on respawn, and blow multiplies them together to
        // get its new dir.
        initSpeed = this.speed;
    }


    private void rotate(float deg) {
        sprite.setRotation(sprite.getRotation() - deg);
    }

    public void blow(float x, float y) {
        circle.a = x;
        circle.b = y;

        float sx = sprite.getX();
        float sy = sprite.getY();

        // When the point shares sx or sy exactly, none of the four flags is true and only
        // updateDuration changes.
        if (circle.a(sx, sy)) {
            boolean nw = x < sx && y > sy;
            boolean sw = x < sx && y < sy;
            boolean ne = x > sx && y > sy;
            boolean se = x > sx && y < sy;

            // Point (100, 200) with the sprite at (150, 120) makes nw true: speed turns negative,
            // so y grows under update's subtraction, and dir becomes |initDir| times initSpeed, so
            // x grows as well.
            if (nw) {
                speed = -g.h(minSpeed, maxSpeed);
                dir = Math.abs(initDir) * initSpeed;
            }
            if (sw) {
                speed = g.h(minSpeed, maxSpeed);
                dir = Math.abs(initDir) * initSpeed;
            }
            if (ne) {
                speed = -g.h(minSpeed, maxSpeed);
                dir = (-Math.abs(initDir)) * initSpeed;
            }
            if (se) {
                speed = g.h(minSpeed, maxSpeed);
                dir = (-Math.abs(initDir)) * initSpeed;
            }
            updateDuration = 10000;
        }
    }

    public void dispose() {
        texture.getTexture().dispose();
    }

    public void render(l_2 sb) {
        sprite.draw(sb);
    }

    public void resize(){
        orthoCamera.update();
    }

    public void setDirection(int dir) {
        this.dir = dir;
        updateDuration = 1000;
    }

    public void touch(float x, float y) {

        updateTime = System.currentTimeMillis();
        // currentUpdate starts at 0, so the first touch passes; only a boost that lands resets it,
        // so touches that miss do not restart the wait.
        if (updateTime - currentUpdate > TouchInterval) {
            touch = true;

            circle.a = x;
            circle.b = y;

            float sx = sprite.getX();
            float sy = sprite.getY();

            if (circle.a(sx, sy )) {
                // Repeated boosts compound by 1.8 each, reset only when the leaf respawns at the
                // bottom or comes back over the top.
                speed = speed * 1.8f;
                dir = dir * 1.8f;
                currentUpdate = System.currentTimeMillis();
            }
        }
    }

    public void update() {
        System.currentTimeMillis();

        // The y checks below read the sprite, which still holds the previous frame's position
        // until setPosition runs at the end.
        x += dir;
        y -= speed;

        if (sprite.getY() < 0.0f - sprite.getHeight() * 1.5f) {
            y = orthoCamera.viewportHeight + g.h(0.0f, sprite.getHeight() * 2.0f);
            x = g.h(0.0f, orthoCamera.viewportWidth);

            dir = initDir;
            speed = initSpeed;

            touch = false;
        }

        // A leaf blown up past the top falls again, as after a respawn.
        if (speed < 0 && sprite.getY() > orthoCamera.viewportHeight + sprite.getHeight() * 1.5f) {
            dir = initDir;
            speed = initSpeed;
        }

        // Horizontal wrapping tests x itself: leaving left puts x at the viewport width, and
        // leaving right puts it 1.5 sprite widths below zero.
        if (x < (0.0f - sprite.getWidth() * 1.5f)) {
            x = orthoCamera.viewportWidth;
            updateDuration = 100;
            touch = false;
        }

        if (x > orthoCamera.viewportWidth + sprite.getWidth() * 1.5f) {
            x = 0.0f - sprite.getWidth() * 1.5f;
            updateDuration = 100;
            touch = false;
        }

        // dir is both the horizontal step and the number of degrees turned on each call.
        rotate(dir);
        sprite.setPosition(x, y);
    }

}
