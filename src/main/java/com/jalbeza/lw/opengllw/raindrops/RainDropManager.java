/*
 * Runs the drop animation each frame. render scrolls the backdrop offset, then spawns and moves
 * drops, drops a trail segment behind every drop heavy enough to move, and shrinks and removes old
 * segments. It draws the particle rain, drops and trails between fbo.s() and fbo.y(), then draws
 * fbo.A() across the screen through postFXShader. The constructor fills the static settings first.
 * create then builds the camera, assets, fbo and shader, and initializeRainParticle runs last
 * because it reads the camera width.
 */
package com.jalbeza.lw.opengllw.raindrops;

import android.opengl.GLES20;

import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.graphics.g2d.l_2;
import com.badlogic.gdx.graphics.glutils.c;
import com.badlogic.gdx.math.h_2;
import com.badlogic.gdx.math.m_2;
import com.jalbeza.lw.opengllw.Const;
import com.jalbeza.lw.opengllw.camera.OrthoCamera;
import com.jalbeza.lw.opengllw.tools.Tools;

import i.a.a.n_2;
import i.a.a.o.e;
import i.a.a.o.g.p;
import i.a.a.s.b;

import java.util.Iterator;
import java.util.LinkedList;

public class RainDropManager implements Const {

	public static boolean CONFIG_CHANGED = false;
	private static final float DEFAULT_FLOW_SPEED = 0.075f;
	public static final float DROPLET_AMPLITUDE = 0.1f;
	/**
	 * These settings are static and each constructor overwrites them, so every manager uses the
	 * values from the latest one built.
	 */
	private static int DROPLET_COUNT = 10;
	private static float DROPLET_DESPAWN_PIXEL_RADIUS = 1.0f;
	private static final float DROPLET_DESPAWN_RADIUS = 0.025f;
	public static float DROPLET_FLOW_SPEED;
	public static final float DROPLET_FLOW_VARIATION = 0.000f;
	private static int DROPLET_SIZE = 6;
	private static final float DROPLET_WEIGHT_THRESHOLD = 0.3f;
	public static int RENDER_QUALITY = 1;
	private static final float SkySpeed = 0.5f;
	private h_2 accelTransformMatrix;
	private e assetManager;
	private String backgroundAsset;
	public OrthoCamera camera;
	private p.b defaulttextureParams;
	private float displayRatio;
	private c fbo;
	private com.badlogic.gdx.graphics.g2d.h_2 particleEmitter;
	private com.badlogic.gdx.graphics.glutils.p postFXShader;
	private n_2 prefs;
	private int shaderHLocation;
	private int shaderTextureLocation;
	private int shaderWLocation;
	private float amplitudeScale = 1.0f;
	private float bgratio = 1.0f;
	private float bgscalex = 1.0f;
	private float bgscaley = 1.0f;
	private float currentBgX = 0.0f;
	private LinkedList<RainDrop> droplets = new LinkedList<RainDrop>();
	private LinkedList<RainDrop> trails = new LinkedList<RainDrop>();
	public float xPos = 0.0f;
	private g particleEffect = new g();
	private l_2 batch;
	public i.a.a.s.n_2 backdropTexture;
	private boolean isAutoScrollEnabled;

	public RainDropManager(i.a.a.s.n_2 backdropTexture, l_2 batch, String dropLetCount, String dropletSpeed,
			String dropletSize, boolean isAutoScrollEnabled) {
		this.batch = batch;
		this.backdropTexture = backdropTexture;
		this.isAutoScrollEnabled = isAutoScrollEnabled;
		initializeSettings(dropLetCount, dropletSpeed, dropletSize);
		create();
		initializeRainParticle();
	}

	private void autoScrollBackground() {
		if (isAutoScrollEnabled) {
			xPos -= SkySpeed;
			// The wrap point is the width of one copy drawn in render. With width 1000 and an
			// OFFSET of 1.5, xPos resets at -1500, which takes 3000 frames at 0.5 per frame.
			if (xPos <= -(camera.viewportWidth * OFFSET)) {
				xPos = 0.0f;
			}
		}
	}

	private void clear() {
		if (postFXShader != null) {
			postFXShader.dispose();
		}
		if (droplets != null) {
			droplets.clear();
		}
		if (trails != null) {
			trails.clear();
		}
	}

	private void init() {
		RENDER_QUALITY = 2;
		DROPLET_DESPAWN_PIXEL_RADIUS = 0.025f * Tools.oneCMX();
		updateAnimConstants();
		backdropTexture.x(i.a.a.s.n_2.b.Linear, i.a.a.s.n_2.b.Linear);
		resetXpos();
		if (fbo != null) {
			fbo.dispose();
		}
		// fbo is a fixed 512 by 512 whatever the viewport size, and render stretches it over the
		// screen.
		fbo = new c(i.a.a.s.l_2.c.RGBA8888, 512, 512, false);
		fbo.A().x(i.a.a.s.n_2.b.Linear, i.a.a.s.n_2.b.Linear);
		scaleBackdrop();
		prepare();
	}

	private void initCamera() {
		camera = new OrthoCamera();
		camera.resize();
		// Centring the camera on half the viewport makes world coordinates run from 0 to the
		// viewport size, which the spawn ranges and the draw rectangles in render rely on.
		camera.position.q(camera.viewportWidth / 2f, camera.viewportHeight / 2f, 0f);
		camera.update();
	}

	private void initializeRainParticle() {
		particleEffect.t(i.a.a.g.e.a("effects/raineffect.p"), i.a.a.g.e.a("effects"));
		particleEmitter = (com.badlogic.gdx.graphics.g2d.h_2) particleEffect.r().first();
		particleEffect.A(0, i.a.a.g.b.getHeight());
		particleEmitter.i().setHigh(camera.viewportWidth * OFFSET);
		particleEffect.B();
	}

	private void initializeSettings(String dropLetCount, String dropletSpeed, String dropletSize) {
		// Speed starts at 0.075 of Tools.oneCMX(), and the speed setting multiplies it by a random
		// factor. If oneCMX is 160, the base of 12 becomes 6 to 9 for "normal".
		DROPLET_FLOW_SPEED = DEFAULT_FLOW_SPEED * Tools.oneCMX();
		// An unrecognised value keeps the defaults.
		switch (dropLetCount) {
		case "small":
			DROPLET_COUNT = 15;
			break;
		case "medium":
			DROPLET_COUNT = 20;
			break;
		case "large":
			DROPLET_COUNT = 25;
			break;
		}
		// amplitudeScale is drawn separately from the same range. An unrecognised speed leaves the
		// speed unscaled and amplitudeScale at 1.
		switch (dropletSpeed) {
		case "slow":
			DROPLET_FLOW_SPEED *= Tools.Rnd(0.25f, 0.5f);
			amplitudeScale = Tools.Rnd(0.25f, 0.5f);
			break;
		case "normal":
			DROPLET_FLOW_SPEED *= Tools.Rnd(0.5f, 0.75f);
			amplitudeScale = Tools.Rnd(0.5f, 0.75f);
			break;
		case "fast":
			DROPLET_FLOW_SPEED *= Tools.Rnd(1f, 1.5f);
			amplitudeScale = Tools.Rnd(1f, 1.5f);
			break;
		}
		// An unrecognised size keeps the current static value, which is 6 unless an earlier
		// constructor changed it.
		switch (dropletSize) {
		case "small":
			DROPLET_SIZE = 3;
			return;
		case "medium":
			DROPLET_SIZE = 5;
			return;
		case "large":
			DROPLET_SIZE = 7;
			return;
		}
	}

	private void loadAssets() {
		defaulttextureParams = new p.b();
		defaulttextureParams.c_3 = true;
		defaulttextureParams.g = defaulttextureParams.f = i.a.a.s.n_2.b.Linear;
		assetManager.I("raindrops/ball.png", i.a.a.s.n_2.class, defaulttextureParams);
		assetManager.t();
	}

	private void prepare() {
		// clear disposes any earlier shader before this one replaces it, and it empties both drop
		// lists.
		clear();
		postFXShader = new com.badlogic.gdx.graphics.glutils.p(i.a.a.g.e.a("raindrops/base.vert"),
				i.a.a.g.e.a("raindrops/" + getSelectedShader() + ".frag"));
		if (!postFXShader.K()) {
			throw new RuntimeException("Shader error: " + postFXShader.G());
		}
		shaderTextureLocation = postFXShader.I("u_backdrop");
		shaderWLocation = postFXShader.I("u_width");
		shaderHLocation = postFXShader.I("u_height");
		com.badlogic.gdx.graphics.glutils.p.s = false;
	}

	private void resetXpos() {
		if (isAutoScrollEnabled) {
			xPos = 0.0f;
		} else {
			// Without auto-scroll, xPos = (w - w*OFFSET)/2, where w is backdropTexture.I(). With w
			// at 2000 and OFFSET at 1.5, that gives -500.
			xPos = (backdropTexture.I() - (backdropTexture.I() * OFFSET)) / 2.0f;
		}
	}

	private void scaleBackdrop() {
		if (backdropTexture != null) {
			// When bgratio exceeds displayRatio, bgscalex becomes displayRatio/bgratio; for
			// example, 2.0 against 0.5 gives 0.25. bgscaley is set to bgratio/displayRatio
			// whenever a texture exists, which is 4.0 here.
			bgratio = (float) backdropTexture.I() / backdropTexture.F();
			bgscalex = 1.0f;
			bgscaley = 1.0f;
			if (bgratio > displayRatio) {
				bgscalex = displayRatio / bgratio;
			}
			bgscaley = bgratio / displayRatio;
		}
	}

	private RainDrop spawnStaticDroplet(RainDrop source) {
		// The segment starts at 0.9 of the source radius, at a fresh copy of the source position,
		// so it stays put while the drop moves on.
		RainDrop rd = new RainDrop(assetManager, true);
		rd.setRadius(0.9f * source.getRadius());
		rd.setPosition(new m_2(source.getPosition().a, source.getPosition().b));
		trails.add(rd);
		return rd;
	}

	private void updateGravity() {
		RainDrop.GRAVITY.a = i.a.a.g.d.a();
		RainDrop.GRAVITY.b = i.a.a.g.d.i();
		RainDrop.GRAVITY.b(accelTransformMatrix);
		RainDrop.GRAVITY.c();
		RainDrop.GRAVITY.d(0.01f);
	}

	private void updateMetaBalls() {
		// At most one drop is added per frame, so a count of 20 takes 20 frames to fill after
		// start or after removals.
		if (droplets.size() < DROPLET_COUNT) {
			RainDrop rd = new RainDrop(assetManager);
			// The radius is random between half and all of DROPLET_SIZE, then multiplied by 0.1 of
			// Tools.oneCMX(). Size 5 with oneCMX at 160 gives 40 to 80.
			rd.setRadius(com.badlogic.gdx.math.g.h(0.5f * DROPLET_SIZE, DROPLET_SIZE));
			rd.setRadius(rd.getRadius() * Tools.oneCMX() * DROPLET_AMPLITUDE);
			rd.setPosition(com.badlogic.gdx.math.g.h(0.0f, camera.viewportWidth),
					com.badlogic.gdx.math.g.h(0.0f, camera.viewportHeight));
			droplets.add(rd);
		}
		Iterator<RainDrop> it = droplets.iterator();
		while (it.hasNext()) {
			RainDrop rr = it.next();
			// Only drops past 0.01 weight move. Each such frame gives them a new sideways wobble
			// and downward speed and appends a trail segment.
			if (rr.getWeight() > 0.01f) {
				float yspeed = (-DROPLET_FLOW_SPEED) * rr.verticalSpeedScale;
				float ph = (float) Math.sin(rr.phase) * Tools.oneCMX()
						* com.badlogic.gdx.math.g.h(0, 0.1f) * amplitudeScale * rr.phaseAlterationSpeed;
				// The step is random from -0.628 to 1.257 radians and averages about +0.314, so
				// the wobble phase drifts forward.
				rr.phase += com.badlogic.gdx.math.g.h(-0.62831855f, 1.2566371f);
				rr.setVelocity(ph, yspeed);
				RainDrop spawnedTrail = spawnStaticDroplet(rr);
				// The previous newest segment is re-parented to the new one, so parents run drop,
				// newest segment, then older segments, and draw stretches each segment toward its
				// parent.
				spawnedTrail.parent = rr;
				if (rr.lastChild != null)
					rr.lastChild.parent = spawnedTrail;
				rr.lastChild = spawnedTrail;

				spawnedTrail.despawnRadius = DROPLET_DESPAWN_PIXEL_RADIUS;
			}
			rr.update();
			// A drop is marked dead once its centre is more than one radius below y 0.
			if (rr.getPosition().b < (-rr.getRadius())) {
				rr.dead = true;
			}
		}
		for (int i = 0; i < droplets.size(); i++) {
			if (droplets.get(i).dead) {
				droplets.get(i).dispose();
				droplets.remove(i);
			}
		}
		it = trails.iterator();
		while (it.hasNext()) {
			RainDrop rr = it.next();

			// shrink trail pixels
			if (rr.getRadius() > rr.despawnRadius) {
				// Each frame keeps 90 to 100% of the radius until it reaches despawnRadius. From
				// 40 at an average of 0.95, it takes about 45 frames to reach 4.
				rr.setRadius(rr.getRadius() * com.badlogic.gdx.math.g.h(0.9f, 1f));
				if (rr.decaytime == 0)
					rr.targetalpha = 1 - (DROPLET_DESPAWN_PIXEL_RADIUS / rr.getRadius());
			}

			rr.update();

			// remove old or gone out
			if (rr.getRadius() <= rr.despawnRadius && rr.decaytime == 0) {
				rr.dispose();
				it.remove();
			} else if (rr.decaytime > 0) {
				if (System.currentTimeMillis() > rr.decaytime) {
					rr.dispose();
					it.remove();
				}
			}
		}
	}

	public void create() {
		accelTransformMatrix = new h_2();
		accelTransformMatrix.a();
		assetManager = new e();
		prefs = i.a.a.g.a.getPreferences("allprefs");
		initCamera();
		loadAssets();
		init();
	}

	public void dispose() {
		if (fbo != null) {
			fbo.dispose();
		}
		if (backdropTexture != null) {
			backdropTexture.dispose();
		}
		if (particleEffect != null) {
			particleEffect.dispose();
		}
		clear();
		if (assetManager != null) {
			assetManager.dispose();
		}
	}

	public int getScreenTextureSize() {
		int s_x = (int) camera.viewportWidth;
		int s_y = (int) camera.viewportHeight;
		// This returns the smallest power of two at least as large as the longer viewport side,
		// checking up to 4096. A 1080x1920 viewport gives 2048, and anything above 4096 falls back
		// to 512.
		int s = s_x < s_y ? s_y : s_x;
		for (int i = 0; i < 13; i++) {
			if (Math.pow(2, i) >= s) {
				return (int) Math.pow(2, i);
			}
		}
		return 512;
	}

	public void rain(l_2 batch, float delta) {
		if (!particleEffect.s()) {
			particleEffect.h(batch, delta);
		}
	}

	public void render() {
		autoScrollBackground();
		updateMetaBalls();
		// The particle rain, drops and trails are drawn between fbo.s() and fbo.y(), before the
		// screen pass.
		fbo.s();
		i.a.a.g.f.J(GLES20.GL_COLOR_BUFFER_BIT);
		batch.D(camera.combined);
		batch.E(null);
		batch.h();
		rain(batch, i.a.a.g.b.g());
		Iterator<RainDrop> it = droplets.iterator();
		while (it.hasNext()) {
			it.next().draw(batch);
		}
		it = trails.iterator();
		while (it.hasNext()) {
			it.next().draw(batch);
		}
		batch.y();
		fbo.y();
		batch.C(b.e);
		i.a.a.g.f.J(GLES20.GL_COLOR_BUFFER_BIT);
		batch.D(camera.combined);
		batch.h();
		batch.E(postFXShader);
		backdropTexture.h(1);
		postFXShader.V(shaderTextureLocation, 1);
		postFXShader.Q(shaderWLocation, 1.0f);
		postFXShader.Q(shaderHLocation, 1.0f);
		i.a.a.g.g.k(GLES20.GL_TEXTURE0);
		// A negative height from the top edge draws fbo.A() flipped vertically, one scaled
		// viewport width wide starting at xPos. With auto-scroll, a second copy follows right
		// after it, so the screen stays covered until xPos wraps.
		batch.t(fbo.A(), xPos, camera.viewportHeight, camera.viewportWidth * OFFSET, -camera.viewportHeight);
		if (isAutoScrollEnabled) {
			batch.t(fbo.A(), xPos + (camera.viewportWidth * OFFSET), camera.viewportHeight, camera.viewportWidth
					* OFFSET, -camera.viewportHeight);
		}
		batch.E(null);
		batch.y();
	}

	public void resize(int width, int height, i.a.a.s.n_2 bgTexture) {
		if (camera != null) {
			camera.viewportWidth = width;
			camera.viewportHeight = height;
			camera.position.q(camera.viewportWidth / 2f, camera.viewportHeight / 2f, 0f);
			camera.update();
		}
		if (i.a.a.g.d.h() == 90) {
			accelTransformMatrix.e(90f);
		} else if (i.a.a.g.d.h() == 270) {
			accelTransformMatrix.e(270f);
		} else {
			accelTransformMatrix.a();
		}
		if (i.a.a.g.d.e() == i.a.a.i_2.a.Landscape) {
			accelTransformMatrix.c(90);
		}
		backdropTexture = bgTexture;
		resetXpos();
		// scaleBackdrop runs after this line, so the scales use the new width-to-height ratio;
		// 1080x1920 gives 0.5625.
		displayRatio = (float) width / height;
		updateAnimConstants();
		scaleBackdrop();
	}

	private String getSelectedShader() {
		return "fluid";
	}

	private void updateAnimConstants() {
	}

	public void onOffsetChange(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
	}

	public void pause() {
	}

	public void resume() {
	}

}
