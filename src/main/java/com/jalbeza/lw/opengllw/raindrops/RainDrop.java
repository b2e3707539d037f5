/*
 * Models one falling drop or trail segment: each update adds its velocity to its position and adds
 * a per-drop random rate to its weight. Drops and trail segments form a chain through parent and
 * lastChild, and dispose unlinks both sides. draw either places the whole sprite centred on the
 * position or, for a trail segment that has a parent, stretches a one-pixel strip of the texture
 * between this segment and its parent.
 */
package com.jalbeza.lw.opengllw.raindrops;

import com.badlogic.gdx.graphics.g2d.k_2;
import com.badlogic.gdx.graphics.g2d.l_2;
import com.badlogic.gdx.math.m_2;

import i.a.a.a;
import i.a.a.g;
import i.a.a.o.e;
import i.a.a.s.n_2;

public class RainDrop {

	public static m_2 GRAVITY = new m_2(0f, -0.1f);

	public static float FLUID_THICKNESS_FACTOR = 0.95f;
	public long decaytime;
	public RainDrop lastChild;
	public RainDrop parent;

	private m_2 position;
	private m_2 velocity;
	private float weight;
	private float radius;
	/**
	 * Field initialisers run before the constructor body, so radius and radius2 both start at
	 * g.b.a() times 70. Only radius is later doubled on desktop and randomly scaled.
	 */
	private float radius2 = radius = g.b.a() * 70f;

	private boolean isTrail;
	public boolean dead = false;

	public float targetalpha = 1f;
	public float despawnRadius = 1f;

	public float phase;
	public float phaseAlterationSpeed;
	public float verticalSpeedScale;
	private float weightGainRate;
	private long spawntime;

	private k_2 sprite;
	private float[] vertices;

	public RainDrop(e ast) {
		this(ast, false);
	}

	public RainDrop(e ast, boolean isTrail) {
		this.isTrail = isTrail;
		this.phase = com.badlogic.gdx.math.g.h(0f, (float) Math.PI * 2f);
		this.phaseAlterationSpeed = com.badlogic.gdx.math.g.h(0.3f, 1f);
		this.verticalSpeedScale = com.badlogic.gdx.math.g.h(0.7f, 1.3f);
		this.weightGainRate = com.badlogic.gdx.math.g.h(0.001f, 0.01f);
		spawntime = System.currentTimeMillis();
		if (!isTrail) {
			sprite = new k_2(ast.w("raindrops/ball.png", n_2.class));
		} else {
			// trails use a one pixel high strip from the middle of the texture
			n_2 texture = ast.w("raindrops/ball.png", n_2.class);
			sprite = new k_2(texture, 0, texture.F() / 2, texture.I(), 1);
		}
		vertices = sprite.getVertices();
		if (g.a.getType() == a.a_2.Desktop) {
			radius *= 2f;
		}

		setWeight(0);
		// This runs after the desktop doubling, so a desktop drop ends between 1 and 3 times its
		// base radius. For example, a base of 10 gives 10 to 30.
		radius *= com.badlogic.gdx.math.g.h(0.5f, 1.5f);
		setPosition(new m_2(0, 0));
		setVelocity(new m_2(0, 0));
	}

	public void addVelocity(float x, float y) {
		velocity.a += x;
		velocity.b += y;
	}

	/**
	 * A neighbour's link is cleared only while it still points back here, so a neighbour already
	 * relinked to another segment keeps its new link.
	 */
	public void dispose() {
		if (parent != null) {
			if (parent.lastChild == this) {
				parent.lastChild = null;
			}
		}
		if (lastChild != null) {
			if (lastChild.parent == this) {
				lastChild.parent = null;
			}
		}
		parent = null;
		lastChild = null;
	}

	public void draw(l_2 batch) {
		if (isTrail && parent != null) {
			// Slots 5/6 and 10/11 take this segment's x edges, one radius wide, at its y. Slots
			// 0/1 and 15/16 take the parent's edges, so the strip tapers from this width to the
			// parent's.
			vertices[5] = position.a - radius * 0.5f;
			vertices[10] = position.a + radius * 0.5f;
			vertices[11] = vertices[6] = position.b;

			vertices[16] = parent.getPosition().b;
			vertices[1] = parent.getPosition().b;
			vertices[15] = parent.getPosition().a + parent.getRadius() * 0.5f;
			vertices[0] = parent.getPosition().a - parent.getRadius() * 0.5f;
		} else {
			sprite.setPosition(position.a - radius / 2f, position.b - radius / 2f);
		}
		sprite.draw(batch);
	}

	public m_2 getPosition() {
		return position;
	}

	public float getRadius() {
		return radius;
	}

	public float getRadiusY() {
		return radius2;
	}

	public long getSpawnTime() {
		return spawntime;
	}

	public m_2 getVelocity() {
		return velocity;
	}

	public float getWeight() {
		return weight;
	}

	public float getWeightGainRate() {
		return weightGainRate;
	}

	public void scaleVelocity(float x, float y) {
		velocity.a *= x;
		velocity.b *= y;
	}

	public void setPosition(float x, float y) {
		position.a = x;
		position.b = y;
	}

	public void setPosition(m_2 p) {
		position = p;
	}

	/**
	 * Unlike the two-argument overload, this also resizes the sprite and sets both radii.
	 */
	public void setRadius(float f) {
		sprite.setSize(f, f);
		this.radius = radius2 = f;
	}

	public void setRadius(float x, float y) {
		radius = x;
		radius2 = y;
	}

	public void setVelocity(float x, float y) {
		velocity.a = x;
		velocity.b = y;
	}

	public void setVelocity(m_2 v) {
		velocity = v;
	}

	public void setWeight(float f) {
		weight = f;
	}

	public void update() {
		weight += weightGainRate;

		position.b += velocity.b;
		position.a += velocity.a;
	}

}
