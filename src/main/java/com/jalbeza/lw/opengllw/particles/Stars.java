/*
 * Moves one animated star across the viewport in the same way as Particle, but draws frames from a
 * texture atlas and speeds up when a touch lands inside its bounds. The constructor adds every
 * atlas region to a FrameAnimation as a frame. It takes one region's size, divided by sizeDivider,
 * as the star's bounds, and records the starting speed and dir. update advances the animation and
 * the position. Once the star leaves the viewport by more than its size, it wraps to the opposite
 * edge and restores the saved speed and dir, which undoes any speed-up from blow.
 */
package com.jalbeza.lw.opengllw.particles;

import com.badlogic.gdx.graphics.g2d.m_2;
import com.badlogic.gdx.graphics.g2d.n_2;
import com.badlogic.gdx.math.g;
import com.badlogic.gdx.math.l_2;
import com.jalbeza.lw.opengllw.Const;
import com.jalbeza.lw.opengllw.FrameAnimation;
import com.jalbeza.lw.opengllw.camera.OrthoCamera;
import com.jalbeza.lw.opengllw.tools.Tools;

public class Stars implements Const {

	private int speed;
	private int initSpeed;
	private int initDir;
	private int dir;
	private l_2 rectangle;
	private float x;
	private float y;
	private float bWidth;
	private float bHeight;
	private float sizeDivider;
	private float rotation;
	private float elapsedTime;
	private int texturePos;
	private FrameAnimation animation;
	private m_2 textureAtlas;
	private m_2 starAtlas;
	private OrthoCamera orthoCamera;

	private boolean touch;
	/**
	 * Time of the latest blow call, in milliseconds.
	 */
	private long updateTime;
	/**
	 * Time of the latest blow that hit the star; it starts at 0, so the first blow is never
	 * blocked.
	 */
	private long currentUpdate;
	private static final int BlowInterval = 3000;

	public Stars(int speed, float sizeDivider, m_2 atlas, OrthoCamera orthoCamera,
			String prefs) {

		this.orthoCamera = orthoCamera;

		textureAtlas = atlas;

		this.speed = speed * Tools.getRandomNegativePositive();

		this.sizeDivider = sizeDivider;

		rectangle = new l_2();

		x = g.h(0, orthoCamera.viewportWidth);
		y = g.h(0, orthoCamera.viewportHeight);

		dir = speed * Tools.getRandomNegativePositive();

		// Only this region's size sets the bounds and the drawn size, although every region
		// becomes a frame.
		texturePos = g.j(0, textureAtlas.s().b - 1);

		animation = new FrameAnimation();

		for (n_2 region : textureAtlas.s()) {
			animation.addFrame(region, 0.2f);
		}

		// For example, a region 64 units wide with sizeDivider 2 gives bWidth 32.
		bWidth = textureAtlas.s().get(texturePos).e / sizeDivider;
		bHeight = textureAtlas.s().get(texturePos).f / sizeDivider;

		initSpeed = this.speed;
		// Saved before initialize replaces a zero, so a later wrap restores the unadjusted value.
		initDir = this.dir;

		initialize();
	}

	private void initialize() {
		if (speed == 0)
			speed++;

		if (dir == 0)
			dir--;
	}

	public void blow(float x, float y) {
		// A star can be sped up again only after the interval has passed
		updateTime = System.currentTimeMillis();
		// Only a hit sets currentUpdate, so misses start no cooldown; a second hit 2000 ms after
		// the first returns here, while one 3500 ms later goes through.
		if (updateTime - currentUpdate <= BlowInterval)
			return;

		touch = true;

		rectangle.b(this.x, this.y, bWidth, bHeight);

		if (rectangle.a(x, y)) {

			// Each hit after the interval triples again, so a speed of 2 becomes 6 and then 18
			// until a wrap resets it.
			speed *= 3;
			dir *= 3;
			currentUpdate = System.currentTimeMillis();
		}
	}

	public void dispose() {
		textureAtlas.dispose();
	}

	public void render(com.badlogic.gdx.graphics.g2d.l_2 batch) {
		// getRegionWidth() / 2 is integer division before the float division, so a width of 65
		// gives 32 and then 64 with sizeDivider 0.5.
		animation.render(batch, this.x, this.y,
				textureAtlas.s().get(texturePos).getRegionWidth() / 2
						/ sizeDivider,
				textureAtlas.s().get(texturePos).getRegionHeight() / 2
						/ sizeDivider,
				textureAtlas.s().get(texturePos).getRegionWidth()
						/ sizeDivider,
				textureAtlas.s().get(texturePos).getRegionHeight()
						/ sizeDivider, 1, 1, rotation);
	}

	public void update() {
		// The same value is also added to elapsedTime at the end of update.
		animation.update(i.a.a.g.b.g());

		x += dir;
		y -= speed;

		// Every wrap picks a new x for vertical exits and drops any tripled speed.
		if (y < -bHeight) {
			y = orthoCamera.viewportHeight;
			x = g.h(0, orthoCamera.viewportWidth);
			touch = false;

			speed = initSpeed;
			dir = initDir;
		}

		if (y > orthoCamera.viewportHeight + bHeight) {
			y = -bHeight;
			x = g.h(0, orthoCamera.viewportWidth);
			touch = false;

			speed = initSpeed;
			dir = initDir;
		}

		// Horizontal wraps keep y, but they also restore the initial speed and dir.
		if (x < -bWidth) {
			x = orthoCamera.viewportWidth;
			touch = false;

			speed = initSpeed;
			dir = initDir;
		}

		if (x > orthoCamera.viewportWidth + bWidth) {
			x = -bWidth;
			touch = false;

			speed = initSpeed;
			dir = initDir;
		}

		elapsedTime += i.a.a.g.b.g();
	}
}
