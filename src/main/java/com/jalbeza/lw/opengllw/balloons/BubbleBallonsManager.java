/*
 * Keeps the balloons and bubbles for one scene, set up from string settings. The constructor turns
 * the quantity, speed and size strings into numbers and asks Assets to load the stored types. The
 * objects themselves are created later, inside render, once the asset manager reports ready. After
 * that, touches, update, render and dispose are passed to every Balloon and Bubble in the two
 * lists.
 */
package com.jalbeza.lw.opengllw.balloons;

import com.badlogic.gdx.graphics.g2d.l_2;
import com.badlogic.gdx.graphics.g2d.m_2;
import com.badlogic.gdx.math.g;
import com.badlogic.gdx.utils.a;
import com.jalbeza.lw.opengllw.Assets;
import com.jalbeza.lw.opengllw.Const;
import com.jalbeza.lw.opengllw.bubbles.BubbleSplash;
import com.jalbeza.lw.opengllw.camera.OrthoCamera;
import com.jalbeza.lw.opengllw.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class BubbleBallonsManager implements Const {
	
	private List<Balloon> objects;
	private List<Bubble> bubbles;
    private a<BubbleSplash> splashes; 
	
	private int quantityPrefs;
	private float sizeDividerPrefs;
	private int speedPrefs;

	private OrthoCamera orthoCamera;
	
	private String quantity;
	private String speed;
	private String size;
	private String prefs;
	
	private List<String> types;
	
	private boolean isLoading;
	
	public BubbleBallonsManager(OrthoCamera orthoCamera, String quantity, String speed, String size, String type) {
		
		objects = new ArrayList<Balloon>();
		bubbles = new ArrayList<Bubble>();
		splashes = new a<BubbleSplash>();
		
		this.orthoCamera = orthoCamera;
		this.prefs = type;
		this.quantity = quantity;
		this.speed = speed;
		this.size = size;
		
		// types is used both by Assets.load and as the index range for getTextureAtlas, so both
		// must stay in step.
		types = Tools.getBubblesTypesStoredValues(type);

		initializeSettings(quantity, speed, size);
		
		Assets.load(types, type);
		
		// No objects exist yet. render builds them on the first call where isLoading is true and
		// Assets.assetManager.P() is true.
		isLoading = true;
	}
	
	private m_2 getTextureAtlas(int position) {
		return Assets.getTextureAtlas(types, prefs, position);
	}
	
	private m_2.b getTextureRegion(int position) {
		m_2 textureAtlas = Assets.getTextureAtlas(types, prefs, position);
		int p = g.j(0, textureAtlas.s().b-1);
		return textureAtlas.s().get(p);
	}
	
	private void initializeLeaves(String type) {
		// Only "prefs_balloons" and "prefs_bubbles" create anything. Any other prefs value leaves
		// both lists empty, so render and update draw and move nothing.
		switch (type) {
		case "prefs_balloons":
	        // Initialize balloons with stored values
	        while (objects.size() < quantityPrefs) {
	            // i comes from g.j over 0 and types.size()-1 and chooses which stored type's atlas
	            // this balloon receives.
	            int i = g.j(0, types.size()-1);
	            	Balloon o = new Balloon(speedPrefs, sizeDividerPrefs, getTextureAtlas(i), orthoCamera);
	            	objects.add(o);
	        }
			break;
		case "prefs_bubbles":
	        // Initialize bubbles with stored values
	        while (bubbles.size() < quantityPrefs) {
				// Settings are reapplied for each bubble so that the "random" size case recomputes
				// sizeDividerPrefs per bubble.
				initializeSettings(quantity, speed, size);
				
	            int i = g.j(0, types.size()-1);
	            String prefsMiddle = types.get(i);
	            // The id is the type's index in Assets.bubblesTypes, not i. Bubble.hit uses it to
	            // choose between the splash and the speed-up.
	            int position = Assets.bubblesTypes.indexOf(prefsMiddle);
	            	Bubble b = new Bubble(speedPrefs, sizeDividerPrefs, getTextureAtlas(i), orthoCamera, position);
	            	bubbles.add(b);
	        }
			break;
		}
	}
	
	/**
	 * Unmatched strings keep the previous value, which on the first call is the field default 0.
	 * For example "medium", "normal", "small" give 10, 2 and 2.0f.
	 */
	private void initializeSettings(String quantity, String speed, String size) {
		// Set the quantity, speed and size of the objects from the given settings
		switch (quantity) {
		case "few":
			quantityPrefs = 5;
			break;
		case "medium":
			quantityPrefs = 10;
			break;
		case "many":
			quantityPrefs = 20;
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
			sizeDividerPrefs = 2.0f;
			break;
		case "medium":
			sizeDividerPrefs = 1.5f;
			break;
		case "large":
			sizeDividerPrefs = 1.0f;
			break;
		case "random":
			sizeDividerPrefs = g.h(1.0f, 2.0f);
			break;
		}
	}
	
	/** Add a touch to blow the balloons and hit the bubbles **/
	public void blowLeaves(float x, float y) {
		for (Balloon balloon : objects) {
			// This is only a first filter. blow and hit test the point again and apply their own
			// timing and id rules.
			if (balloon.getRectangle().a(x, y)) {
				balloon.blow(x, y);
			}
		}
		for (Bubble bubble : bubbles) {
			if (bubble.getRectangle().a(x, y)) {
				bubble.hit(x, y);
			}
		}
	}
	
	/** Call when the app is closing */
	public void dispose() {
		for (Balloon balloon : objects) {
			balloon.dispose();			
		}
		for (Bubble bubble : bubbles) {
			bubble.dispose();			
		}
		// The lists are cleared after disposal. isLoading is already false by then, so later
		// render or update calls iterate nothing.
		objects.clear();
		bubbles.clear();
	}

	/** Render the balloons and bubbles, creating them once the assets are loaded */
	public void render(l_2 batch) {
		if (objects.size() > 0) {
			for (Balloon balloon : objects) {
				balloon.render(batch);
			}
		}
		if (bubbles.size() > 0) {
			for (Bubble bubble : bubbles) {
				bubble.render(batch);
			}
		}
		
		// The check runs after drawing, so new objects first appear on the render that follows
		// loading.
		if (isLoading && Assets.assetManager.P()) {
			initializeLeaves(prefs);
			
			isLoading = false;
		}
	}
	
	/** Update the balloons and bubbles **/
	public void update() {
		for (Balloon balloon : objects) {
			balloon.update();
		}
		
		for (Bubble bubble : bubbles) {
			bubble.update();
		}
	}
}
