/*
 * Wraps the engine's particle effect so that new emitters are CustomParticleEmmitter instances.
 * Every other public method only forwards its arguments to one inherited method and returns that
 * method's result, which gives callers readable names for loading, placing, starting, checking and
 * drawing the effect.
 */
package com.jalbeza.lw.opengllw.particles;

import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.graphics.g2d.h_2;
import com.badlogic.gdx.graphics.g2d.l_2;
import com.badlogic.gdx.utils.a;

import i.a.a.FileHandle;

/**
 * The engine's particle effect whose emitters are CustomParticleEmmitter.
 */
public class CustomParticleEffect extends g {

    @Override
    protected h_2 newEmitter() {
        return new CustomParticleEmmitter();
    }

    public void load(FileHandle effectFile, FileHandle imagesDir) {
        t(effectFile, imagesDir);
    }

    public void setPosition(float x, float y) {
        A(x, y);
    }

    public a<h_2> getEmitters() {
        return r();
    }

    public void start() {
        B();
    }

    public boolean isComplete() {
        return s();
    }

    public void draw(l_2 batch, float delta) {
        h(batch, delta);
    }
}
