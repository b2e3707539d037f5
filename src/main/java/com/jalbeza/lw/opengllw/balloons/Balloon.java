/*
 * Moves one sprite across an OrthoCamera viewport. The constructor sizes it by dividing its atlas
 * region by sizeDivider and sets its starting x, y and speed from g.h. Each update adds speed to y
 * and dir to x, and once the sprite passes the top it re-enters through the bottom range. A touch
 * inside the bounds passed to blow triples speed until the next wrap restores initSpeed.
 */
package com.jalbeza.lw.opengllw.balloons;

import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.graphics.g2d.m_2;
import com.badlogic.gdx.math.g;
import com.badlogic.gdx.math.l_2;
import com.jalbeza.lw.opengllw.camera.OrthoCamera;

public class Balloon {
	
	/**
	 * Compared against the difference of two System.currentTimeMillis() readings, so accepted
	 * blows are at least 3000 milliseconds apart.
	 */
	private static final int BlowInterval = 3000;
	private static final float LimitRatio = 5.0f;
	
	/**
	 * currentUpdate starts at 0, so the first touch always passes the interval test in blow.
	 */
	private long updateTime, currentUpdate, updateRotation;
	private final float initSpeed, initDir;
	private float x, y, dir;
	private float bWidth, bHeight; // Balloon dimension
	private float elapsedTime, speedMultiplier;
	private float speed, rotation, rotationMultiplier;
	private float sizeDivider;
	private int texturePos;
	private m_2 textureAtlas;
	private a<m_2.b> animation;
	private boolean blow;
	private l_2 rectangle;
	
	private OrthoCamera orthoCamera;

	public long creationTime;

	/** Construct a balloon */
	public Balloon(float speed, float sizeDivider, m_2 textureAtlas, OrthoCamera orthoCamera) {
		
		this.orthoCamera = orthoCamera;
		this.textureAtlas = textureAtlas;
		rectangle = new l_2();
		creationTime = System.currentTimeMillis();
		this.speed = speed;
		this.sizeDivider = sizeDivider;

		texturePos = g.j(0, textureAtlas.s().b-1);
        animation = new a<m_2.b>(0.1f, textureAtlas.s().get(texturePos));
		
		bWidth = textureAtlas.s().get(texturePos).e / sizeDivider;
		bHeight = textureAtlas.s().get(texturePos).f / sizeDivider;
		
		x = g.h(0, orthoCamera.viewportWidth);
		y = g.h(-orthoCamera.viewportHeight, -bHeight);
		
		// The argument is replaced by g.h(speed, speed * 2), and that value is kept as initSpeed
		// for update to restore. speedMultiplier keeps the raw argument.
		this.speed = g.h(speed, speed * 2);
		dir = 0.0f;
		
		initSpeed = this.speed;
		initDir = 0f;
		
		rotation = 0.0f;
		
		speedMultiplier = speed;
	}
	
	/** Add a touch to blow the balloon **/
    public void blow(float x, float y) {
    	blow = true;
    	updateTime = System.currentTimeMillis();
    	if (updateTime - currentUpdate > BlowInterval) {
	    	rectangle.b(this.x, this.y, bWidth, bHeight);
	
	        if (rectangle.a(x, y)) {
	            speed *= 3;
	            this.dir *= 3;
	            
                // The timestamp is refreshed only on a hit inside the bounds, so touches that miss
                // do not restart the window.
                currentUpdate = System.currentTimeMillis();
	        }
    	}
    }
	
	/** Call when the app is closing */
	public void dispose() {
		textureAtlas.dispose();
	}

	/** Return the rectangle used as bounds **/
	public l_2 getRectangle() {
		rectangle.b(x, y, bWidth, bHeight);
		return rectangle;
	}

	/** Render the balloon */
	public void render(com.badlogic.gdx.graphics.g2d.l_2 batch) {
		batch.w(animation.b(elapsedTime, true), x, y, textureAtlas.s().get(texturePos).getRegionWidth()/2/sizeDivider, textureAtlas.s().get(texturePos).getRegionHeight()/2/sizeDivider,
				textureAtlas.s().get(texturePos).getRegionWidth()/sizeDivider, textureAtlas.s().get(texturePos).getRegionHeight()/sizeDivider, 1, 1, rotation);
	}

	/** Recalculate the projection matrix **/
	public void resize() {
		orthoCamera.update();
	}
	
	/** Update the balloon */
	public void update() {

		// Update Y position
		y += speed;
		
		// Update X position
		x += dir;

		// Check if reach the top limit
		if (y > orthoCamera.viewportHeight + bHeight) {
			// Passing the top by a full height clears blow and resets speed to initSpeed, which
			// undoes any tripling from blow, then sets new x and y.
			blow = false;
			y = g.h(-bHeight * 2, -bHeight);
			x = g.h(0, orthoCamera.viewportWidth);
			speed = initSpeed;
		}
		
		// Check if reach the left limit
		if (x < -(bWidth * 1.5f)) {
			// Side exits only clear blow and rotation. x is left unchanged, so only the top check
			// brings the balloon back.
			blow = false;
			rotation = 0.0f;
		}

		// Check if reach the right limit
		if (x > orthoCamera.viewportWidth + bWidth * 0.5f) {
			blow = false;
			rotation = 0.0f;
		}
		
	    elapsedTime += i.a.a.g.b.g();
	}
}
