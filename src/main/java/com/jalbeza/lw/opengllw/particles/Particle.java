/*
 * Moves one particle effect across the camera viewport. The constructor places it and loads an
 * effect file. The first emitter of that effect gets new life, angle and velocity values, and its
 * scale is divided by sizeDivider. Each update shifts the position by dir horizontally and by
 * minus speed vertically, and wraps it to the opposite edge once it leaves the viewport by more
 * than the sprite size. When the check against circle passes, blow sets the signs of speed and dir
 * so that later updates carry the emitter away from the given point. render only draws; update
 * must be called for the particle to move.
 */
package com.jalbeza.lw.opengllw.particles;

import com.badlogic.gdx.graphics.g2d.l_2;
import com.badlogic.gdx.math.b;
import com.badlogic.gdx.math.g;
import com.jalbeza.lw.opengllw.Const;
import com.jalbeza.lw.opengllw.camera.OrthoCamera;
import com.jalbeza.lw.opengllw.tools.Tools;

public class Particle implements Const {

	/**
	 * Vertical step per update, subtracted from y, so a positive value lowers y.
	 */
	private int speed;
	/**
	 * Horizontal step per update, added to x.
	 */
	private int dir;
	private b circle;
	private float x;
	private float y;
	private float sizeDivider;
	private CustomParticleEffect particleEffect;
	private CustomParticleEmmitter particleEmitter;
	private OrthoCamera orthoCamera;

	public Particle(int speed, float sizeDivider, OrthoCamera orthoCamera) {

		this.orthoCamera = orthoCamera;

		circle = new b();

		this.speed = speed * Tools.getRandomNegativePositive();

		this.sizeDivider = sizeDivider;

		x = g.h(0, orthoCamera.viewportWidth);
		y = g.h(0, orthoCamera.viewportHeight);

		// Derived from the constructor argument, not from this.speed, so its sign is drawn
		// separately from the vertical one.
		dir = speed * Tools.getRandomNegativePositive();

		initialize();
	}

	private void initialize() {
		// A zero step would keep the particle still on that axis, so speed becomes 1 and dir
		// becomes -1.
		if (speed == 0)
			speed++;

		if (dir == 0)
			dir--;

		particleEffect = new CustomParticleEffect();
		particleEffect.load(i.a.a.g.e.a("effects/particle.p"),
				i.a.a.g.e.a("effects"));
		particleEffect.setPosition(x, y);

		// The cast needs the loaded effect's first emitter to be a CustomParticleEmmitter, or it
		// throws ClassCastException.
		particleEmitter = (CustomParticleEmmitter) particleEffect.getEmitters()
				.get(0);
		particleEmitter.getLife().setHigh(g.j(1000, 10000));
		particleEmitter.getLife().setLow(g.j(1000, 10000));
		particleEmitter.getAngle().setHigh(g.j(300, 360));
		particleEmitter.getVelocity().setHigh(g.j(50, 100));

		float auxBoundaries = particleEffect.getEmitters().get(0).getScale()
				.getHighMax();
		// For example, a high max of 2 with sizeDivider 0.5 ("large") becomes 4, and with 2
		// ("small") it becomes 1.
		auxBoundaries = auxBoundaries / sizeDivider;
		particleEmitter.getScale().setHighMax(auxBoundaries);

		particleEffect.start();
	}

	public void blow(float x, float y) {
		circle.a = x;
		circle.b = y;
		circle.c = orthoCamera.viewportWidth * 0.5f;

		float auxX = particleEmitter.getX();
		float auxY = particleEmitter.getY();

		// Push the particle away from the touch point, depending on its quadrant
		if (circle.a(auxX, auxY)) {
			// A point level with the emitter on either axis matches no quadrant and leaves speed
			// and dir unchanged.
			boolean upLeft = (x < auxX && y > auxY);
			boolean botLeft = (x < auxX && y < auxY);
			boolean upRight = (x > auxX && y > auxY);
			boolean botRight = (x > auxX && y < auxY);

			if (upLeft) {
				// The point is left of and above the emitter, so positive dir raises x and
				// positive speed lowers y, both away from it.
				speed = Math.abs(speed);
				dir = Math.abs(dir);
			}

			if (botLeft) {
				speed = -Math.abs(speed);
				dir = Math.abs(dir);
			}

			if (upRight) {
				speed = Math.abs(speed);
				dir = -Math.abs(dir);
			}

			if (botRight) {
				speed = -Math.abs(speed);
				dir = -Math.abs(dir);
			}
		}
	}

	public void dispose() {
		if (particleEffect != null)
			particleEffect.dispose();
	}

	public void render(l_2 batch, float deltatime) {
		particleEffect.draw(batch, deltatime);
	}

	public void update() {
		x += dir;
		y -= speed;

		// Leaving past the bottom re-enters at the top with a new x, and leaving past the top
		// re-enters at the bottom.
		if (y < -particleEmitter.getSprite().getHeight()) {
			y = orthoCamera.viewportHeight;
			x = g.h(0, orthoCamera.viewportWidth);
		}

		if (y > orthoCamera.viewportHeight
				+ particleEmitter.getSprite().getHeight()) {
			y = -particleEmitter.getSprite().getHeight();
			x = g.h(0, orthoCamera.viewportWidth);
		}

		// Horizontal wraps keep y and only move x to the opposite side.
		if (x < -particleEmitter.getSprite().getWidth())
			x = orthoCamera.viewportWidth;

		if (x > orthoCamera.viewportWidth
				+ particleEmitter.getSprite().getWidth())
			x = -particleEmitter.getSprite().getWidth();

		// Only the emitter is repositioned; the effect's own position is set once in initialize.
		particleEmitter.setPosition(x, y);
	}
}
