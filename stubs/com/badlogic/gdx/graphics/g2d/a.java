package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the game engine's Animation (obfuscated as "a"): key frames shown for the same
 * time each.
 */
public class a<T> {
    private final float frameDuration;
    private final List<T> keyFrames = new ArrayList<>();

    @SafeVarargs
    public a(float frameDuration, T... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames.addAll(Arrays.asList(keyFrames));
    }

    public a(float frameDuration, com.badlogic.gdx.utils.a<? extends T> keyFrames) {
        this.frameDuration = frameDuration;
        for (T frame : keyFrames) {
            this.keyFrames.add(frame);
        }
    }

    private int frameNumber(float stateTime) {
        return (int) (stateTime / frameDuration);
    }

    /** getKeyFrame: looping starts over after the last frame, else the last frame stays */
    public T b(float stateTime, boolean looping) {
        int frame = frameNumber(stateTime);
        int last = keyFrames.size() - 1;
        return keyFrames.get(looping ? frame % keyFrames.size() : Math.min(frame, last));
    }

    /** isAnimationFinished */
    public boolean d(float stateTime) {
        return frameNumber(stateTime) > keyFrames.size() - 1;
    }
}
