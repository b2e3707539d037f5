/*
 * Moves one animated sprite over the camera viewport, adding speed to y and dir to x on each
 * update. While blow is false, update derives both values from rotation. Rotation is nudged within
 * 20–70 or 290–340 and stepped back when outside those bands. Below 90 it gives a negative dir,
 * and above 270 a positive one. Crossing the top edge sends the sprite back to the bottom.
 * Crossing a side edge resets rotation toward the other side. A blow that hits the sprite triples
 * speed and dir until an edge is crossed.
 */
package com.jalbeza.lw.opengllw.butterflies;

import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.graphics.g2d.m_2;
import com.badlogic.gdx.graphics.g2d.n_2;
import com.badlogic.gdx.math.g;
import com.badlogic.gdx.math.l_2;
import com.jalbeza.lw.opengllw.camera.OrthoCamera;
import com.jalbeza.lw.opengllw.tools.Tools;

public class Butterfly {

    private static final float LimitRatio = 5f;
    private static final int BlowInterval = 3000;
    private a animation;
    private boolean blow;
    private float bHeight;
    private float bWidth;
    private float dir;
    private float elapsedTime;
    private long currentUpdate;
    private l_2 rectangle;
    private long updateTime;
    private long updateRotation;
    private float rotationMultiplier;
    private float speed;
    private float sizeDivider;
    private float initSpeed;
    private float initDir;
    private float rotation;
    private float speedMultiplier;
    private OrthoCamera orthoCamera;
    private m_2 textureAtlas;
    private float x, y;

    public Butterfly(float speedParam, float sizeDividerParam, m_2 textureParam, OrthoCamera orthoCameraParam) {

        orthoCamera = orthoCameraParam;
        textureAtlas = textureParam;

        rectangle = new l_2();

        speed = speedParam;
        sizeDivider = sizeDividerParam;

        animation = new a<n_2>(0.1f,
                textureAtlas.s());

        // Sizes come from the first atlas entry and are used for drawing, hit testing and edge
        // limits.
        bWidth = textureAtlas.s().get(0).e;
        bHeight = textureAtlas.s().get(0).f;

        x = g.h(0, orthoCamera.viewportWidth);
        y = g.h(0, orthoCamera.viewportHeight);

        speed = g.h(speedParam, speedParam * 2f);
        dir = (speed * Tools.getRandomNegativePositive()) / 2f;

        initSpeed = speed;
        initDir = (g.h(speedParam, speedParam * 2f) * Tools.getRandomNegativePositive()) / 4f;

        rotation = g.k()?
            (float) g.j(290, 340):
            (float) g.j(20, 70);
        // Keeps the unscaled parameter because update recomputes speed and dir from rotation times
        // this. The values set above therefore last only until the first update without a blow.
        speedMultiplier = speedParam;
        updateRotation = g.j(1000, 3000);
        rotationMultiplier = g.h(-0.5f, 0.5f);
    }

    private void changeRotationMultiplier() {

        rotationMultiplier = g.h(-0.5f, 0.5f);
    }

    private void decreaseDir() {

        if(dir > -Math.abs(initDir * LimitRatio) &&
                dir < Math.abs(initDir * LimitRatio)) {
            dir += 0.009f * dir;
        }
    }

    private void decreaseSpeed() {

        if(speed > initSpeed / 2f)
            speed -= 0.009f * speed;
    }

    private float getFacingAngle() {

        double correction = 0;

        if(speed > 0 && dir < 0)
            correction = Math.atan2((y + bHeight), x + (bWidth / 2f));
        else if(speed > 0 && dir > 0)
            correction = Math.atan2(-(y + bHeight), x + (bWidth / 2f));

        // radians to degrees
        correction *= 57.29577951308232;

        if(correction < 0)
            correction = 360d - (-correction);

        return (float) correction;
    }

    private void increaseDir() {

        if(dir > -Math.abs(initDir * LimitRatio) &&
                dir < Math.abs(initDir * LimitRatio)) {
            dir += 0.009f * dir;
        }
    }

    private void increaseSpeed() {

        if(speed < initSpeed * 2f)
            speed += 0.009f * speed;
    }

    public void blow(float tX, float tY) {

        // Set even when the touch misses, so any blow call pauses rotation steering until the
        // sprite crosses an edge.
        blow = true;

        updateTime = System.currentTimeMillis();

        // currentUpdate starts at 0, so the first call passes; the interval restarts only on a
        // hit.
        if(updateTime - currentUpdate > BlowInterval) {

            rectangle.b(x, y, bWidth, bHeight);

            if(rectangle.a(tX, tY)) {
                // For example, speed 1 and dir -0.5 become 3 and -1.5, and blow keeps update from
                // overwriting them.
                speed *= 3f;
                dir *= 3f;

                currentUpdate = System.currentTimeMillis();
            }
        }
    }

    public void dispose() {

        textureAtlas.dispose();
    }

    public void render(com.badlogic.gdx.graphics.g2d.l_2 batch) {

        // With bWidth 100 and sizeDivider 1.25, this passes 40 as the half width and 80 as the
        // full width.
        batch.w((n_2) animation.b(elapsedTime, true),
                x, y,
                bWidth / 2f / sizeDivider,
                bHeight / 2f / sizeDivider,
                bWidth / sizeDivider,
                bHeight / sizeDivider,
                1f, 1f, rotation);
    }

    public void resize(int width, int height) {}

    public void update() {

        y += speed;
        x += dir;

        // Going past the top by more than bHeight sends the sprite back to the bottom with a new x
        // and rotation. Clearing blow lets rotation steering resume.
        if(y > orthoCamera.viewportHeight + bHeight) {
            blow = false;
            y = g.h(-(bHeight * 2f), -bHeight);
            x = g.h(0, orthoCamera.viewportWidth);
            rotation = g.k() ?
                    (float) g.j(290, 340) :
                    (float) g.j(20, 70);
            changeRotationMultiplier();
        }
        if(x < -(bWidth * 1.5f)) {
            blow = false;
            // These arguments match the band where update gives a positive dir, turning the sprite
            // back to the right.
            rotation = (float) g.j(290, 340);
            changeRotationMultiplier();
        }
        if(x > orthoCamera.viewportWidth + bWidth * 0.5f) {
            blow = false;
            // These arguments match the band where update gives a negative dir, turning the sprite
            // back to the left.
            rotation = (float) g.j(20, 70);
            changeRotationMultiplier();
        }

        if(!blow) {
            if(rotation > 20 && rotation < 70) {
                rotation += rotationMultiplier;
            }
            else if(rotation > 290 && rotation < 340) {
                rotation += rotationMultiplier;
            }
            else {
                // Outside both bands, rotation is stepped back by three times the multiplier and a
                // new multiplier is drawn.
                rotation -= rotationMultiplier * 3f;
                changeRotationMultiplier();
            }

            // For example, with speedMultiplier 1, rotation 45 gives dir -1 and speed (90-45)/45 =
            // 1. Rotation 315 gives dir 1 and speed (360-315)/45 = 1.
            if(rotation < 90)
                dir = -(rotation / 45f) * speedMultiplier;

            if(rotation > 270)
                dir = ((360f - rotation) / 45f) * speedMultiplier;

            if(dir < 0)
                speed = ((90f - rotation) / 45f) * speedMultiplier;
            else
                speed = ((360f - rotation) / 45f) * speedMultiplier;
        }

        // render picks its frame from this clock, so frames advance only when update runs.
        elapsedTime += i.a.a.g.b.g();
    }
}
