/*
 * Owns either Particle objects or Stars objects, chosen by the prefs string, plus one separate
 * touch effect. The constructor turns the quantity, speed and size strings into a count, a step
 * and a size divider. For stars it starts asset loading; for particles it loads and scales the
 * touch effect. No objects exist after construction: while isLoading is set, render polls
 * Assets.assetManager.P() each frame, and once it returns true it fills the matching list up to
 * quantityPrefs and clears the flag. update, blowParticles and touch then forward to the lists,
 * and dispose releases the effect and every created object.
 */
package com.jalbeza.lw.opengllw.particles;

import com.badlogic.gdx.graphics.g2d.l_2;
import com.badlogic.gdx.graphics.g2d.m_2;
import com.jalbeza.lw.opengllw.Assets;
import com.jalbeza.lw.opengllw.Const;
import com.jalbeza.lw.opengllw.camera.OrthoCamera;

import i.a.a.g;

import java.util.ArrayList;
import java.util.List;

public class ParticlesManager implements Const {

	private List<Particle> particles = new ArrayList<Particle>();
	private List<Stars> stars = new ArrayList<Stars>();
	/**
	 * Set only in stars mode; getTextureAtlas and the random atlas index depend on it.
	 */
	private List<String> types;

	/**
	 * Stays true until the objects have been created in render.
	 */
	private boolean isLoading;
	private String prefs;
	private String quantity;
	private String speed;
	private String size;

	private int quantityPrefs;
	private int speedPrefs;
	private float sizeDividerPrefs;

	private CustomParticleEffect particleEffect = new CustomParticleEffect();
	private CustomParticleEmmitter particleEmitter;
	private OrthoCamera orthoCamera;

	public ParticlesManager(OrthoCamera orthoCamera, String quantity,
			String speed, String size, String prefs) {

		this.orthoCamera = orthoCamera;

		this.prefs = prefs;
		this.quantity = quantity;
		this.speed = speed;
		this.size = size;

		// Must run before the particle branch below, because the touch effect's scale is divided
		// by sizeDividerPrefs.
		initializeSettings(quantity, speed, size);

		if (prefs.contains("prefs_stars")) {
			types = Assets.starsTypes;
			Assets.load(types, prefs);
		}

		if (prefs.contains("prefs_particle")) {
			particleEffect.load(g.e.a("effects/emitparticle.p"),
					g.e.a("effects"));
			particleEmitter = (CustomParticleEmmitter) particleEffect
					.getEmitters().first();

			float auxBoundaries = particleEmitter.getScale().getHighMax();
			auxBoundaries = auxBoundaries / sizeDividerPrefs;
			particleEmitter.getScale().setHighMax(auxBoundaries);
		}

		isLoading = true;
	}

	private m_2 getTextureAtlas(int textureNum) {
		return Assets.getTextureAtlas(types, prefs, textureNum);
	}

	private void initializeParticle() {
		// Unlike the constructor's contains checks, these cases need prefs to equal the string
		// exactly, or no objects are created.
		switch (prefs) {
		case "prefs_particle":
			while (particles.size() < quantityPrefs) {
				// Settings are recomputed for each new object, so in "random" size mode g.h is
				// called again for every particle or star.
				initializeSettings(quantity, speed, size);

				Particle particle = new Particle(speedPrefs, sizeDividerPrefs,
						orthoCamera);
				particles.add(particle);
			}
			break;
		case "prefs_stars":
			while (stars.size() < quantityPrefs) {
				initializeSettings(quantity, speed, size);

				// Index runs from 0 to types.size() - 1, one per star type.
				int randomPos = com.badlogic.gdx.math.g.j(0, types.size() - 1);
				Stars star = new Stars(speedPrefs, sizeDividerPrefs,
						getTextureAtlas(randomPos), orthoCamera, prefs);
				stars.add(star);
			}
			break;
		}
	}

	/**
	 * Strings that match no case leave the previous value, which on the first call is the field
	 * default of zero. For example, "many", "fast" and "large" give 30 objects, step 3 and divider
	 * 0.5.
	 */
	private void initializeSettings(String quantity, String speed, String size) {

		switch (quantity) {
		case "few":
			quantityPrefs = 10;
			break;
		case "medium":
			quantityPrefs = 20;
			break;
		case "many":
			quantityPrefs = 30;
			break;
		}

		switch (speed) {
		case "slow":
			speedPrefs = 1;
			break;
		case "normal":
			speedPrefs = 2;
			break;
		case "fast":
			speedPrefs = 3;
			break;
		}

		switch (size) {
		case "small":
			sizeDividerPrefs = 2;
			break;
		case "medium":
			sizeDividerPrefs = 1;
			break;
		case "large":
			sizeDividerPrefs = 0.5f;
			break;
		case "random":
			sizeDividerPrefs = com.badlogic.gdx.math.g.h(0.5f, 2);
			break;
		}

	}

	public void blowParticles(float x, float y) {
		for (Particle particle : particles) {
			particle.blow(x, y);
		}
	}

	public void dispose() {
		if (particleEffect != null)
			particleEffect.dispose();
		for (Particle particle : particles)
			particle.dispose();
		for (Stars star : stars)
			star.dispose();
	}

	/**
	 * The effect is restarted only after the previous burst completes, so touches during playback
	 * neither move nor restart it.
	 */
	public void onTouchParticleEffect(float x, float y) {
		if (particleEffect.isComplete()) {
			particleEffect.setPosition(x, y);
			particleEffect.start();
		}
	}

	public void render(l_2 batch, float deltatime) {
		// Both lists stay empty until loading has finished, so early frames draw only the touch
		// effect.
		if (particles.size() > 0)
			for (Particle particle : particles) {
				particle.render(batch, deltatime);
			}

		if (stars.size() > 0)
			for (Stars star : stars) {
				star.render(batch);
			}

		// Particles are created only once the asset manager has finished loading
		if (isLoading) {
			if (Assets.assetManager.P()) {
				initializeParticle();
				isLoading = false;
			}
		}

		if (!particleEffect.isComplete()) {
			particleEffect.draw(batch, deltatime);
		}
	}

	/**
	 * Only stars react here; particles are pushed through blowParticles instead.
	 */
	public void touch(float x, float y) {
		for (Stars star : stars) {
			star.blow(x, y);
		}

	}

	public void update() {
		for (Particle particle : particles) {
			particle.update();
		}

		for (Stars star : stars) {
			star.update();
		}
	}

	public void updateEmitter(float x, float y) {
		// This does nothing outside particle mode, where particleEmitter is never assigned.
		if(particleEmitter != null)
			particleEmitter.setPosition(x, y);
	}
}
