package com.jalbeza.lw.opengllw.particles;

import com.badlogic.gdx.graphics.g2d.h_2;

/**
 * The emitter CustomParticleEffect creates: the engine's particle emitter.
 */
public class CustomParticleEmmitter extends h_2 {
}
