package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.a;

import i.a.a.FileHandle;

/**
 * Stand-in for the game engine's ParticleEffect (obfuscated as "g"): reads its effect file and
 * holds one emitter, made by newEmitter. It draws nothing, so an effect is complete at once.
 */
public class g {
    private final a<h_2> emitters = new a<>();

    protected h_2 newEmitter() {
        return new h_2();
    }

    /** load */
    public void t(FileHandle effectFile, FileHandle imagesDir) {
        effectFile.o();
        h_2 emitter = newEmitter();
        emitters.a(emitter);
    }

    /** setPosition */
    public void A(float x, float y) {
        for (h_2 emitter : emitters) {
            emitter.setPosition(x, y);
        }
    }

    /** getEmitters */
    public a<h_2> r() {
        return emitters;
    }

    /** start */
    public void B() {}

    /** isComplete */
    public boolean s() {
        return true;
    }

    /** draw, after moving the effect on by delta seconds */
    public void h(l_2 batch, float delta) {}

    public void dispose() {}
}
