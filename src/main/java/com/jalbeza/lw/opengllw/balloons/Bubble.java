/*
 * Moves one sprite up an OrthoCamera viewport, in the same way Balloon does, and adds a second
 * reaction to touches chosen by id. Bubbles with id below 4 switch to a splash animation when
 * touched. Bubbles with id 4 or more triple their speed instead. update advances x and y, and a
 * wrap at the top clears both reactions. render draws either the splash or the looping bubble
 * frames, depending on hit.
 */
package com.jalbeza.lw.opengllw.balloons;

import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.graphics.g2d.m_2;
import com.badlogic.gdx.graphics.g2d.n_2;
import com.badlogic.gdx.math.g;
import com.badlogic.gdx.math.l_2;
import com.jalbeza.lw.opengllw.Const;
import com.jalbeza.lw.opengllw.camera.OrthoCamera;

public class Bubble implements Const {
	
	private static final int BlowInterval = 3000;
	private static final float LimitRatio = 5.0f;
	
	private long updateTime, currentUpdate, updateRotation;
	private final float initSpeed, initDir;
	private float x, y, dir;
	private float bWidth, bHeight; // Bubble dimension
	private float elapsedTime, speedMultiplier;
	private float speed, rotation, rotationMultiplier;
	private float sizeDivider;
	private int texturePos;
	private m_2 textureAtlas;
    private a<n_2> animation;
	private l_2 rectangle;
	
	private OrthoCamera orthoCamera;

	public long creationTime;
	
	private int texturePosSplash;
    
	/**
	 * splash and splashAtlas replace the bubble animation in render while hit is true.
	 * texturePosSplash picks which region sizes that splash.
	 */
	private a<n_2> splash; 
	private boolean hit, loopingAnimation;
	private m_2 splashAtlas;
	private int id;
	private boolean touch;

	/** Construct a bubble */
	public Bubble(float speed, float sizeDivider, m_2 textureAtlas, OrthoCamera orthoCamera, int id) {
		
		this.orthoCamera = orthoCamera;
		this.textureAtlas = textureAtlas;
		rectangle = new l_2();
		this.id = id;
		creationTime = System.currentTimeMillis();
		this.speed = speed;
		this.sizeDivider = sizeDivider;

		texturePos = 0;
		texturePosSplash = g.j(0, splashAtlas.s().b-1);
		animation = new a<n_2>(0.2f, textureAtlas.s());
        
		bWidth = textureAtlas.s().get(0).e / sizeDivider;
		bHeight = textureAtlas.s().get(0).f / sizeDivider;
		
		x = g.h(0, orthoCamera.viewportWidth);
		y = g.h(-orthoCamera.viewportHeight, -bHeight);
		
		this.speed = g.h(speed, speed * 2);
		
		dir = 0.0f;
		
		initSpeed = this.speed;
		initDir = 0f;
		
		rotation = 0.0f;
		
		speedMultiplier = speed;
		
		loopingAnimation = true;
	    splash = new a<com.badlogic.gdx.graphics.g2d.n_2>(0.1f, splashAtlas.s());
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
	
	public void hit(float x, float y) {
		
		// Id decides the path. Bubbles with id below 4 restart elapsedTime at 0 so the splash is
		// timed from the touch. hit then blocks more hits until update clears it.
		if (!hit && this.id < 4) {
			
			rectangle.b(this.x, this.y, bWidth, bHeight);
			
			if (rectangle.a(x, y)) {
	            elapsedTime = 0;
	            hit = true;
			}
		}
		
		// Bubbles with id above 3 triple speed once. touch stays set until update clears it, so
		// repeated touches do not compound the speed.
		if (!touch && this.id > 3) {
			
			rectangle.b(this.x, this.y, bWidth, bHeight);
			
			if (rectangle.a(x, y)) {
				
				speed *= 3;
	            this.dir *= 3;
	            
	            touch = true;
			}
		}
  	}
	
	/**
	 * Places the bubble the same way the constructor does and clears hit, but unlike the wrap in
	 * update it leaves touch and speed unchanged.
	 */
	private void moveToBottom() {
		x = g.h(0, orthoCamera.viewportWidth);
		y = g.h(-orthoCamera.viewportHeight, -bHeight);
		hit = false;
	}

	/** Render the bubble, or its splash once hit */
	public void render(com.badlogic.gdx.graphics.g2d.l_2 batch) {
		if (hit) {			
			// The splash is offset by a quarter of the unscaled region size and drawn at the size
			// divided by sizeDivider. animation.b gets false here and true for the bubble.
			batch.v(splash.b(elapsedTime, false), x - splashAtlas.s().get(texturePosSplash).getRegionWidth()/4,
					y - splashAtlas.s().get(texturePosSplash).getRegionHeight()/4,
					splashAtlas.s().get(texturePosSplash).getRegionWidth()/sizeDivider,
					splashAtlas.s().get(texturePosSplash).getRegionHeight()/sizeDivider);
		} else {
			batch.w(animation.b(elapsedTime, true), x, y, textureAtlas.s().get(texturePos).getRegionWidth()/2/sizeDivider, textureAtlas.s().get(texturePos).getRegionHeight()/2/sizeDivider,
					textureAtlas.s().get(texturePos).getRegionWidth()/sizeDivider, textureAtlas.s().get(texturePos).getRegionHeight()/sizeDivider, 1, 1, rotation);
		}
	}

	/** Recalculate the projection matrix **/
	public void resize() {
		orthoCamera.update();
	}
	
	/** Update the bubble */
	public void update() {

		// Update Y position
		y += speed;
		
		// Update X position
		x += dir;

		// Check if reach the top limit
		if (y > orthoCamera.viewportHeight + bHeight) {
			// Wrapping at the top clears hit and touch and restores initSpeed, which ends a splash
			// and undoes a tripled speed together.
			hit = false;
			touch = false;
			y = g.h(-bHeight * 2, -bHeight);
			x = g.h(0, orthoCamera.viewportWidth);
			speed = initSpeed;	
		}
		
		// Check if reach the left limit
		if (x < -(bWidth * 1.5f)) {
			// Side exits clear both flags and rotation but leave x and y, so only the top check
			// repositions the bubble.
			hit = false;
			touch = false;
			rotation = 0.0f;
		}

		// Check if reach the right limit
		if (x > orthoCamera.viewportWidth + bWidth * 0.5f) {
			hit = false;
			touch = false;
			rotation = 0.0f;
		}
		
	    // elapsedTime grows on every update. Because hit resets it to 0, the splash frames are
	    // counted from the moment of the touch.
	    elapsedTime += i.a.a.g.b.g();
	}
}
