/*
 * Sets up an effect object with the path effects/snoweffect.p and the camera's viewport size. The
 * constructor stores the camera before initEffects, because initEffects reads the camera's width
 * and height. resize disposes the effect and reruns initEffects, so the current viewport is read
 * again. render draws only while s() returns false.
 */
package com.jalbeza.lw.opengllw.snow;

import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.graphics.g2d.h_2;
import com.badlogic.gdx.graphics.g2d.l_2;
import com.jalbeza.lw.opengllw.camera.OrthoCamera;

public class SnowParticleManager {

	// PARTICLES EFFECTS
	private g particleEffect = new g();
	private OrthoCamera camera;
	
	public SnowParticleManager(OrthoCamera camera) {
		this.camera = camera;
		initEffects();
	}
	
	private void initEffects() {

		particleEffect.t(i.a.a.g.e.a("effects/snoweffect.p"), i.a.a.g.e.a("effects"));
		// The point passed is the viewport's horizontal centre and top edge: for a 480x800
		// viewport it is (240, 800).
		particleEffect.A(camera.viewportWidth/2, camera.viewportHeight);
		for (h_2 emitter : particleEffect.r()) {
			emitter.i().setHigh(camera.viewportWidth);
		}
		particleEffect.B();
	}

	public void dispose() {
		if(particleEffect!=null) particleEffect.dispose();
	}

	public void render(l_2 spriteBatch) {
		if(!particleEffect.s()){
			particleEffect.h(spriteBatch, i.a.a.g.b.g());
		}
	}

	public void touch(float x, float y) {

	}

	/**
	 * Re-reads viewport size; the effect's textures are released, then it is reloaded and restarted
	 * from scratch.
	 */
	public void resize() {
		particleEffect.dispose();
		initEffects();
	}
	
}
