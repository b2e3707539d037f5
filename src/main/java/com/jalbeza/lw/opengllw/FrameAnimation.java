/*
 * Plays a list of images in sequence, each held for its own number of seconds. addFrame builds the
 * list, update counts down the current frame's time and then advances, wraps or stops, and the
 * render overloads draw whichever frame is current. At least one frame must be added before update
 * or render, because both rely on activeFrame and the list.
 */
package com.jalbeza.lw.opengllw;

import com.badlogic.gdx.graphics.g2d.l_2;
import com.badlogic.gdx.graphics.g2d.n_2;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class FrameAnimation {

    private class Frame {
        n_2 image;
        float length;
    }

    /**
     * repeat starts true, so a new animation loops until setRepeat(false) is called.
     */
    boolean done, repeat = true;
    int index;
    float time;
    Frame activeFrame;
    ArrayList<Frame> frames = new ArrayList<Frame>();

    /**
     * Appends a frame shown for the given time in seconds.
     */
    public void addFrame(n_2 image_, float length_) {
        Frame f = new Frame();
        f.image = image_;
        f.length = length_;
        // Only the first frame becomes current and loads its length into the countdown; later
        // frames are just appended.
        if (frames.size() == 0) {
            index = 0;
            activeFrame = f;
            time = length_;
        }
        // Adding a frame clears done, so a finished non-repeating animation moves on to the new
        // frame during a later update.
        done = false;
        frames.add(f);
    }

    public boolean isAnimationDone() {
        return done;
    }

    /**
     * Draw the animation.
     */
    public void render(l_2 spriteBatch, float x, float y) {
        spriteBatch.u(activeFrame.image, x, y);
    }

    /**
     * Sets whether the animation should repeat.
     */
    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    /**
     * Advances the animation by the given time in seconds.
     */
    public void update(float deltaTime) {
        if (done)
            return;
        // A call advances at most one frame and drops any leftover time: with 0.1 s frames and a
        // 0.25 s step, time reaches -0.15, the next frame starts, and its countdown resets to 0.1.
        time -= deltaTime;
        if (time <= 0) {
            if (index == frames.size() - 1) {
                if (repeat)
                    index = 0;
                else
                    done = true;
            } else
                index += 1;
            // When done has just been set, index still points at the last frame, so the last image
            // stays current.
            activeFrame = frames.get(index);
            time = activeFrame.length;
        }
    }

    /**
     * Render an animation at the given position & dimension.
     */
    public void render(l_2 spriteBatch, float x, float y, float width,
                       float height) {
        spriteBatch.v(activeFrame.image, x, y, width, height);
    }

    public void render(l_2 spriteBatch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
        spriteBatch.w(activeFrame.image, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
    }


}
