/*
 * Renders a layered animated scene. The layers are a background image, a background animation that
 * is replaced each time it finishes, and optional effects such as leaves, petals, butterflies,
 * bubbles, particles, stars, snow and rain. A zipper, a pendant and a mask are drawn on top,
 * shifted vertically by zipperMargin. create calls loadPrefs before initializeEffects, because
 * loadPrefs sets types, backgroundNumber and backgroundAsset, which the animation and textures are
 * built from. Each render pass draws the enabled layers in a fixed order and switches blend
 * factors between groups. The touch handlers share xTouchDown, yTouchDown, isPendantTouched and
 * zipperMargin: dragging the pendant moves the overlay, and releasing it low enough sets isEnding,
 * which stops all scene drawing and calls showInterstitialEnd. reloadAllEffects rebuilds the scene
 * when the stored settings flag is set.
 */
package com.jalbeza.lw.opengllw;

import android.opengl.GLES20;
import android.view.KeyEvent;

import com.badlogic.gdx.graphics.g2d.l_2;
import com.badlogic.gdx.graphics.g2d.m_2;
import com.badlogic.gdx.math.n_2;
import com.jalbeza.lw.opengllw.balloons.BubbleBallonsManager;
import com.jalbeza.lw.opengllw.butterflies.ButterfliesManager;
import com.jalbeza.lw.opengllw.camera.OrthoCamera;
import com.jalbeza.lw.opengllw.keyboards.KeyboardManager;
import com.jalbeza.lw.opengllw.leaves.LeavesPetalsManager;
import com.jalbeza.lw.opengllw.particles.ParticlesManager;
import com.jalbeza.lw.opengllw.raindrops.RainDropManager;
import com.jalbeza.lw.opengllw.snow.SnowParticleManager;

import i.a.a.b;
import i.a.a.g;
import i.a.a.i_2;
import i.a.a.k_2;
import i.a.a.s.a;
import i.a.a.s.f;

import java.util.List;

/**
 * Each effect has its own enabled flag, manager field and quantity, speed and size strings.
 * loadPrefs fills all of them from prefs.
 */
public class OpenGLWallpaper extends b implements k_2, Const {

    private BlenderCheck blenderCheck;

    /**
     * Amount subtracted from waterRipples.posx on every autoScrollBackground call.
     */
    private static final float SkySpeed = 0.05f;
    /**
     * Grid camera built by resetCamera for the water ripples. It is null when either screen side
     * is under 200. It is separate from orthoCamera, which places sprites and unprojects touches.
     */
    private a camera;
    private WaterRipples waterRipples, waterRipples2;
    /**
     * All three scrolling flags come from the single prefs_scrolling string compared against
     * different values, so at most one of them is true at a time.
     */
    private boolean onTouchScrollEfectEnabled, waterEffectEnabled,
            autoScrollEnabled, gyroscopeEffectEnabled;
    private boolean petalsEffectEnabled;
    private LeavesPetalsManager petalsManager;
    /**
     * These quantity, speed and size strings are passed unchanged to the manager constructors. The
     * defaults are "medium" for quantity and size and "normal" for speed.
     */
    private String petalsQuantity;
    private String petalsSpeed;
    private String petalsSize;
    private String leavesQuantity;
    private String leavesSpeed;
    private String leavesSize;

    private String particleSpeed;
    private String particleQuantity;
    private String particleSize;
    private String bubblesQuantity;
    private String bubblesSpeed;
    private String bubblesSize;
    private String balloonsQuantity;
    private String balloonsSpeed;
    private String balloonsSize;
    private String butterfliesQuantity;
    private String butterfliesSpeed;
    private String butterfliesSize;

    private KeyboardManager keyboardManager;
    private String keyboardNumber;
    private String rainDensity;
    private String rainSpeed;
    private String rainSize;
    private String starsQuantity;
    private String starsSpeed;
    private String starsSize;
    private String snowQuantity;
    private String snowSpeed;
    private String snowSize;

    private boolean leavesEffectEnabled;
    private LeavesPetalsManager leavesManager;
    private boolean particleEffectEnabled;
    private ParticlesManager particlesManager;
    private boolean bubblesEffectEnabled;
    private BubbleBallonsManager bubblesManager;
    private boolean balloonsEffectEnabled;
    private BubbleBallonsManager balloonsManager;
    private boolean butterfliesEffectEnabled;
    private ButterfliesManager butterfliesManager;
    private BackAnimation backAnimation;
    private boolean rainDropEffectEnabled;
    private RainDropManager rainDropManager;
    private boolean starsEffectEnabled;
    private ParticlesManager starsManager;
    private boolean snowEffectEnabled;
    private LeavesPetalsManager snowManager;
    private SnowParticleManager snowParticleManager;
    /**
     * The initial false is overwritten from prefs_snow_emitter in loadPrefs.
     */
    private boolean snowEmitterEffectEnabled = false;

    /**
     * Half of the grid camera's viewport width. resetCamera sets it and uses it as the first
     * coordinate of both the camera position and gridCentre.
     */
    private float cameraX;
    float cameraXShift = 1.4f;
    private n_2 gridCentre = new n_2();
    private l_2 spriteBatch;

    /**
     * Raw screen coordinates of the last pointer-0 touchDown. touchDragged measures drag direction
     * against this fixed anchor rather than against the previous drag point, and touchUp compares
     * against it to detect a tap.
     */
    int xTouchDown;
    int yTouchDown = 0;
    private f fpsLogger;
    private i.a.a.s.n_2 texture;
    private String backgroundAsset;
    private float time = 0.1f;
    /**
     * Millisecond timestamp. The background animation is drawn only once more than 2000 ms have
     * passed since it; it is reset in create and whenever an animation finishes.
     */
    long pause;
    private boolean canShowStickezz;
    private boolean isPreview;

    private GameEventListener gameEventListener;
    private int screenHeight;
    private int screenWidth;
    /**
     * Set in create and cleared after render first finds Assets.assetManager.P() true, so
     * loaAssets runs once per create.
     */
    private boolean isLoading;

    private i.a.a.p.b mSoundZipper;
    private m_2 textureAtlas;
    private com.badlogic.gdx.graphics.g2d.n_2 textureRegionBackground;
    private com.badlogic.gdx.graphics.g2d.n_2 textureRegionMask;
    private com.badlogic.gdx.graphics.g2d.n_2 textureRegionZipper;
    private com.badlogic.gdx.graphics.g2d.n_2 textureRegionPendant;
    /**
     * A value from 1 to 4 matching the chosen background file. render uses it to pick the bounds
     * for the next animation index. It stays at its previous value if the pref matches none of the
     * four files.
     */
    private int backgroundNumber = 1;
    /**
     * Asset type list of the chosen background, handed to Assets.load and Assets.getTextureAtlas.
     */
    private List<String> types;
    /**
     * Set when touchDown lands inside spritePendant's bounding rectangle. While it is set,
     * touchDragged moves zipperMargin; touchUp clears it.
     */
    private boolean isPendantTouched = false;
    /**
     * Rest offset of the zipper, pendant and mask: minus 17 percent of the zipper region height.
     * zipperMargin is the current offset, and the drag code never lets it exceed this start value.
     */
    private int zipperMarginStart;
    private int zipperMargin;
    private com.badlogic.gdx.graphics.g2d.k_2 spritePendant;
    private OrthoCamera orthoCamera;
    /**
     * Once true, render skips every scene layer. Both the pendant release in touchUp and
     * showInterstitialEnd set it.
     */
    private boolean isEnding = false;

    /**
     * gameEventListener may be null; each use of it is null-checked. isPreview changes how the
     * back key and the ending are handled.
     */
    public OpenGLWallpaper(GameEventListener gameEventListener,
                           boolean isPreview) {
        this.gameEventListener = gameEventListener;
        this.isPreview = isPreview;
    }

    /**
     * Leaves gameEventListener null and isPreview false. In that case showInterstitialEnd skips
     * every listener call and goes straight to g.a.exit().
     */
    public OpenGLWallpaper() {
    }

    @Override
    public void create() {

        // Assets must be initialised first, because loadPrefs reads the background type lists from
        // it and initializeEffects loads every texture through it.
        Assets.init();

        g.a.setLogLevel(3);
        g.d.d(this);
        g.d.c(true);

        // orthoCamera is resized before its viewport is read, because screenWidth and screenHeight
        // size the background and position the overlay and pendant.
        orthoCamera = new OrthoCamera();
        orthoCamera.resize();

        screenWidth = (int) orthoCamera.viewportWidth;
        screenHeight = (int) orthoCamera.viewportHeight;

        isManagerStarted = false;

        // loadPrefs runs before initializeEffects, and spriteBatch is created before it too,
        // because RainDropManager receives spriteBatch in its constructor.
        loadPrefs();
        spriteBatch = new l_2();
        isLoading = true;

        // Starting pause now makes the first background animation wait 2 seconds.
        pause = System.currentTimeMillis();
        initializeEffects();

        // This sound is played when the pendant is touched and prefs_is_sound is true, and stopped
        // when the finger lifts.
        mSoundZipper = g.c.a(g.e.a("sounds/sound01.mp3"));

        canShowStickezz = true;

        // is_locked is flushed so it persists; showInterstitialEnd writes false back.
        Const.prefs.b("is_locked", true);
        Const.prefs.flush();

    }

    private boolean isManagerStarted;

    /**
     * Reads every setting into fields. The string-valued effects count as enabled when their
     * trimmed value is not "None"; particles, rain, stars and the snow emitter use boolean prefs
     * instead.
     */
    private void loadPrefs() {

        waterEffectEnabled = prefs.getBoolean("prefs_water", false);
        onTouchScrollEfectEnabled = prefs.getString("prefs_scrolling", "turned off").equals("turned off");
        autoScrollEnabled = prefs.getString("prefs_scrolling", "turned off").equals("auto");
        gyroscopeEffectEnabled = prefs.getString("prefs_scrolling", "turned off").equals("gyroscope");

        // trim makes a stored value such as "None " still count as off.
        petalsEffectEnabled = !prefs.getString("prefs_petals", "None").trim().equals("None");
        petalsQuantity = prefs.getString("prefs_petals_quantity", "medium");
        petalsSize = prefs.getString("prefs_petals_size", "medium");
        petalsSpeed = prefs.getString("prefs_petals_speed", "normal");

        leavesEffectEnabled = !prefs.getString("prefs_leaves", "None").trim().equals("None");
        leavesQuantity = prefs.getString("prefs_leaves_quantity", "medium");
        leavesSize = prefs.getString("prefs_leaves_size", "medium");
        leavesSpeed = prefs.getString("prefs_leaves_speed", "normal");

        // particle
        particleEffectEnabled = prefs.getBoolean("prefs_particle");
        particleSpeed = prefs.getString("prefs_particle_speed", "normal");
        particleQuantity = prefs.getString("prefs_particle_quantity", "medium");

        particleSize = prefs.getString("prefs_particle_size", "medium");

        // butterflies
        butterfliesEffectEnabled = !prefs.getString("prefs_butterflies", "None").trim().equals("None");
        butterfliesQuantity = prefs.getString("prefs_butterflies_quantity", "medium");
        butterfliesSize = prefs.getString("prefs_butterflies_size", "medium");
        butterfliesSpeed = prefs.getString("prefs_butterflies_speed", "normal");

        // rain
        rainDropEffectEnabled = prefs.getBoolean("prefs_rain", false);
        rainDensity = prefs.getString("prefs_rain_density", "medium");
        rainSpeed = prefs.getString("prefs_rain_speed", "normal");
        rainSize = prefs.getString("prefs_rain_size", "medium");

        // stars
        starsEffectEnabled = prefs.getBoolean("prefs_stars");
        starsQuantity = prefs.getString("prefs_stars_quantity", "medium");
        starsSpeed = prefs.getString("prefs_stars_speed", "normal");
        starsSize = prefs.getString("prefs_stars_size", "medium");

        //snow
        snowEffectEnabled = !prefs.getString("prefs_snow", "None").trim().equals("None");
        snowQuantity = prefs.getString("prefs_snow_quantity", "medium");
        snowSize = prefs.getString("prefs_snow_size", "medium");
        snowSpeed = prefs.getString("prefs_snow_speed", "normal");

        // bubbles
        bubblesEffectEnabled = !prefs.getString("prefs_bubbles", "None").trim().equals("None");
        bubblesQuantity = prefs.getString("prefs_bubbles_quantity", "medium");
        bubblesSpeed = prefs.getString("prefs_bubbles_speed", "normal");
        bubblesSize = prefs.getString("prefs_bubbles_size", "medium");

        snowEmitterEffectEnabled = prefs.getBoolean("prefs_snow_emitter");
        // The four branches below compare the same pref against the known files. Any other value
        // leaves types and backgroundNumber unchanged, which on the first call means types stays
        // null and backgroundNumber stays 1.
        backgroundAsset = prefs.getString("prefs_background",
                "backgrounds/background_1.jpg");


        if (prefs.getString("prefs_background",
                "backgrounds/background_1.jpg").equals(
                "backgrounds/background_1.jpg")) {
            types = Assets.back1Types;
            backgroundNumber = 1;
        }

        if (prefs.getString("prefs_background",
                "backgrounds/background_1.jpg").equals(
                "backgrounds/background_2.jpg")) {
            types = Assets.back2Types;
            backgroundNumber = 2;
        }

        if (prefs.getString("prefs_background",
                "backgrounds/background_1.jpg").equals(
                "backgrounds/background_3.jpg")) {
            types = Assets.back3Types;
            backgroundNumber = 3;
        }

        if (prefs.getString("prefs_background",
                "backgrounds/background_1.jpg").equals(
                "backgrounds/background_4.jpg")) {
            types = Assets.back4Types;
            backgroundNumber = 4;
        }
    }

    /**
     * Called once from render, when isLoading is set and the asset manager check passes.
     */
    private void loaAssets() {
        Assets.load(types, "");
    }


    /**
     * Clears both ripple surfaces first, so a screen too small for resetCamera leaves none.
     */
    private void launchWaterRiple(int width, int height) {
        waterRipples2 = waterRipples = null;
        n_2 actScreenSize = resetCamera(width, height);
        if (actScreenSize == null)
            return;
        // initialX centres the OFFSET-widened surface in the viewport: with viewportWidth 40 and
        // OFFSET 1.5, (40 - 60) / 2 = -10.
        short ripplesPixelSize = (short) (actScreenSize.a * Const.OFFSET);
        float initialX = (camera.viewportWidth - camera.viewportWidth
                * Const.OFFSET)
                / 2;
        // With auto scroll, the first surface starts at 0 and the second one widened viewport
        // width to its right, matching the positions autoScrollBackground keeps.
        if (autoScrollEnabled) {
            waterRipples2 = new WaterRipples(actScreenSize.c,
                    camera.viewportWidth * Const.OFFSET, 0f, ripplesPixelSize,
                    (short) actScreenSize.b, texture);
            initialX = 0f;
        }
        waterRipples = new WaterRipples(actScreenSize.c, initialX, 0f,
                ripplesPixelSize, (short) actScreenSize.b, texture);
    }

    // WALLPAPER PROPERTIES
    public void onOffsetChange(
            // xOffset: number of pixels the wallpaper should be
            // scrolled per page.
            float xOffset,
            // yOffset: number of pixels the wallpaper should be
            // scrolled per page.
            float yOffset,
            // xOffsetStep: if paging is enabled, what fraction to
            // scroll for each page selection.
            float xOffsetStep,
            // yOffsetStep: if paging is enabled, what fraction to
            // scroll for each page selection.
            float yOffsetStep, int xPixelOffset, int yPixelOffset) {
    }

    // Builds the grid camera for the ripples; returns its size and depth, or null for small screens
    private n_2 resetCamera(int width, int height) {
        // Cleared first, so the small-screen path returns null and leaves camera null.
        camera = null;
        if (width >= 200 && height >= 200) {
            // Only the width is widened by OFFSET, and the short casts truncate. For example,
            // width 1080 with a cell dimension of 20 and OFFSET 1.5 gives 81 columns; height 1920
            // gives 96 rows.
            short scrWidth = (short) ((float) width / WaterRipples.CellSuggestedDimension * Const.OFFSET);
            short scrHeigth = (short) ((float) height / WaterRipples.CellSuggestedDimension);
            camera = new i.a.a.s.k_2(scrWidth, scrHeigth);
            ((i.a.a.s.k_2) camera).zoom = 1;
            cameraX = camera.viewportWidth / 2f;
            camera.position.q(cameraX, camera.viewportHeight / 2f, 0);
            // Subtracts near plus a fifth of the near-to-far span from position.c. With near 1 and
            // far 11, zGrid is position.c - 3.
            final float zGrid = camera.position.c - (camera.near + (camera.far - camera.near) / 5f);
            gridCentre.q(cameraX, camera.viewportHeight / 2f, zGrid);
            // update must follow the position change so the camera reflects the new placement.
            camera.update();
            return new n_2(scrWidth, scrHeigth, zGrid);
        }
        return null;
    }


    /**
     * Each release is null-checked because managers exist only for effects that were enabled.
     * Fields are not nulled here; reloadAllEffects nulls the ones it needs rebuilt. Assets.dispose
     * runs last, after every user of its textures.
     */
    @Override
    public void dispose() {
        g.a.log("winter_lock_screen", "Disposing assets..");

        if (rainDropManager != null) {
            rainDropManager.dispose();
        }
        if (butterfliesManager != null) {
            butterfliesManager.dispose();
        }
        if (leavesManager != null) {
            leavesManager.dispose();
        }
        if (petalsManager != null) {
            petalsManager.dispose();
        }
        if (balloonsManager != null) {
            balloonsManager.dispose();
        }
        if (bubblesManager != null) {
            bubblesManager.dispose();
        }
        if (particlesManager != null) {
            particlesManager.dispose();
        }
        if (starsManager != null) {
            starsManager.dispose();
        }
        if (snowManager != null) {
            snowManager.dispose();
        }

        if (snowParticleManager != null) {
            snowParticleManager.dispose();
        }
        if (backAnimation != null) {
            backAnimation.dispose();
        }
        if (mSoundZipper != null) {
            mSoundZipper.dispose();
        }
        if (spriteBatch != null) {
            spriteBatch.dispose();
        }

        Assets.dispose();
    }

    /**
     * Managers are created only when their effect is enabled and the field is still null, so a
     * repeated call keeps existing ones. rainDropManager is rebuilt on every call while rain is
     * enabled.
     */
    private void initializeEffects() {

        final int width = g.b.getWidth();
        final int height = g.b.getHeight();

        // getTexture does not store its result itself, so it is cached here.
        texture = getTexture();

        if (leavesEffectEnabled && leavesManager == null) {
            leavesManager = new LeavesPetalsManager(orthoCamera, leavesQuantity,
                    leavesSpeed, leavesSize, "prefs_leaves");
        }
        if (petalsEffectEnabled && petalsManager == null) {
            petalsManager = new LeavesPetalsManager(orthoCamera, petalsQuantity,
                    petalsSpeed, petalsSize, "prefs_petals");
        }

        if (backAnimation == null) {
            // The first animation always uses index 0; render picks later ones.
            backAnimation = new BackAnimation(0, getTextureAtlas(0, types), orthoCamera, backgroundNumber);
        }

        if (butterfliesEffectEnabled && butterfliesManager == null) {
            butterfliesManager = new ButterfliesManager(orthoCamera,
                    butterfliesQuantity, butterfliesSpeed, butterfliesSize);
        }

        if (rainDropEffectEnabled) {
            rainDropManager = new RainDropManager(getTexture(), spriteBatch,
                    rainDensity, rainSpeed, rainSize, autoScrollEnabled);
        }

        // The regions are rebuilt from the current prefs on each call. The zipper and pendant fall
        // back to the default files when no choice is stored.
        textureRegionBackground = new com.badlogic.gdx.graphics.g2d.n_2(Assets.getTexture(backgroundAsset));
        textureRegionZipper = new com.badlogic.gdx.graphics.g2d.n_2(Assets.getTexture(prefs.getString("prefs_zippers", "zippers/zipper01.png")));
        textureRegionPendant = new com.badlogic.gdx.graphics.g2d.n_2(Assets.getTexture(prefs.getString("prefs_pendants", "pendants/pendant39.png")));
        textureRegionMask = new com.badlogic.gdx.graphics.g2d.n_2(Assets.getTexture("zippers/mask1.png"));
        // For example, a zipper region height of 1000 gives -(int) 170.0 = -170, so the overlay
        // starts shifted by 170.
        zipperMarginStart = -(int) (textureRegionZipper.getRegionHeight() * 0.17);

        zipperMargin = zipperMarginStart;

        // The sprite takes the size of the pendantMask texture and is centred horizontally at
        // screenHeight minus its height. Its texture is then cleared; the only later use is its
        // bounding rectangle in touchDown.
        spritePendant = new com.badlogic.gdx.graphics.g2d.k_2(Assets.getTexture(Assets.pendantMask));
        spritePendant.setPosition(screenWidth / 2 - spritePendant.getWidth() / 2, (int) (screenHeight - spritePendant.getHeight()));
        spritePendant.setTexture(null);
        // Resizing at the end passes a current texture to the rain manager.
        resize(width, height);

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        g.a.log("jazda", " resume ");
    }

    /**
     * Returns the cached texture unless the cache is null, backgroundAsset is null, or the stored
     * background pref differs from backgroundAsset. In that case it updates backgroundAsset and
     * loads the file through Assets.
     */
    private i.a.a.s.n_2 getTexture() {
        if (texture == null
                || backgroundAsset == null
                || (backgroundAsset != null && !backgroundAsset.equals(prefs.getString("prefs_background", "backgrounds/background_1.jpg")))) {
            backgroundAsset = prefs.getString("prefs_background", "backgrounds/background_1.jpg");
            return Assets.getTexture(backgroundAsset);
        }
        return texture;
    }



    private m_2 getTextureAtlas(int positionX, List<String> types) {
        return Assets.getTextureAtlas(types, positionX);
    }

    /**
     * The first surface drifts left by SkySpeed each call and wraps to 0. For example, with
     * viewportWidth 40 and OFFSET 1.5, it wraps at -(39.5 * 1.5) = -59.25, which takes about 1185
     * calls. The second surface is then placed 59.25 to its right so the two abut.
     */
    private void autoScrollBackground() {

        // Auto-advance the background
        if (autoScrollEnabled) {
            if (waterRipples != null && waterRipples2 != null) {
                waterRipples.touchScreen(camera, xTouchDown, yTouchDown, false);
                waterRipples.posx -= SkySpeed;
                if (waterRipples.posx <= -((camera.viewportWidth - 0.5f) * OFFSET))
                    waterRipples.posx = 0;
                waterRipples2.touchScreen(camera, xTouchDown, yTouchDown, false);
                waterRipples2.posx = waterRipples.posx
                        + (camera.viewportWidth - 0.5f) * OFFSET;
            }
        }

    }

    // Scrolls the background following the compass
    private void rollBackground(boolean rollEnabled) {
        // With rain enabled, only rainDropManager.xPos moves, in steps of 5, and the method
        // returns before the ripples are touched. With imageWidth 1080 and OFFSET 1.5, mov is
        // -540, so xPos decreases only while above -535 and increases only while below -5.
        // Readings between -5 and 5 move nothing.
        if (rollEnabled && g.d.g(i_2.b.Compass)) {
            if (rainDropEffectEnabled && rainDropManager != null) {
                float imageWidth = rainDropManager.camera.viewportWidth;
                float mov = imageWidth - (OFFSET * imageWidth);
                if (g.d.f() < -5.0f && rainDropManager.xPos > mov + 5.0f) {
                    rainDropManager.xPos -= 5.0f;
                }
                if (g.d.f() > 5.0f && rainDropManager.xPos < -5.0f) {
                    rainDropManager.xPos += 5.0f;
                }
                return;
            }

            // The ripple path steps posx by 0.1 and uses a floored mov as its lower limit.
            float imageWidth = camera.viewportWidth;
            double mov = Math.floor(imageWidth - (OFFSET * imageWidth));
            if (waterRipples != null)
                waterRipples.touchScreen(camera, xTouchDown, yTouchDown, false);
            if (g.d.f() < -5.0f && waterRipples.posx > mov + 1.0) {
                waterRipples.posx -= 0.1f;
            }
            if (g.d.f() > 5.0f && waterRipples.posx < -0.5f) {
                waterRipples.posx += 0.1f;
            }
        }
    }

    /**
     * Does nothing when no listener was given.
     */
    private void showInterstitial() {
        if (gameEventListener != null) {
            gameEventListener.loadInterstitial();
        }
    }

    @Override
    public void render() {

        g.f.c(0.0f, 0.0f, 0.0f, 0.0f);
        g.f.J(GLES20.GL_COLOR_BUFFER_BIT);

        Assets.assetManager.P();

        // delta is passed only to the particle and star renderers.
        float delta = g.b.g();

        spriteBatch.D(orthoCamera.combined);

        spriteBatch.h();
        // Once isEnding is set, only the loading check and the final batch call below still run.
        if (!isEnding) {


            spriteBatch.x();
            // The factor pair source alpha and zero writes the background scaled by its alpha and
            // discards whatever was already in the buffer.
            spriteBatch.f(GLES20.GL_SRC_ALPHA, GLES20.GL_ZERO);
            spriteBatch.v(textureRegionBackground, 0.0f, 0.0f, screenWidth, screenHeight);
            spriteBatch.z();

            // Each frame draws the animation and then advances it. When it finishes, a new
            // BackAnimation is built from a freshly chosen index and pause restarts the 2-second
            // wait.
            if (backAnimation != null && System.currentTimeMillis() - pause > 2000) {

                backAnimation.render(spriteBatch);
                backAnimation.update();
                if (backAnimation.isAnimationDone()) {

                    pause = System.currentTimeMillis();

                    // The bounds passed depend on backgroundNumber: (0, 6) for 1, (0, 7) for 2,
                    // (0, 9) for 3 and (0, 5) for 4. The else branch writes 0 for the other
                    // backgrounds before the later checks replace it.
                    int animationsQuantity = 0;
                    if (backgroundNumber == 1) {
                        animationsQuantity = com.badlogic.gdx.math.g.j(0, 6);
                    } else animationsQuantity = 0;

                    if (backgroundNumber == 2) {
                        animationsQuantity = com.badlogic.gdx.math.g.j(0, 7);
                    }
                    if (backgroundNumber == 3) {
                        animationsQuantity = com.badlogic.gdx.math.g.j(0, 9);
                    }
                    if (backgroundNumber == 4) {
                        animationsQuantity = com.badlogic.gdx.math.g.j(0, 5);
                    }
                    backAnimation = new BackAnimation(animationsQuantity, getTextureAtlas(animationsQuantity, types), orthoCamera, backgroundNumber);

                }
            }
            if (bubblesEffectEnabled) {
                if (bubblesManager != null) {
                    // Source alpha with one is additive, so bubbles only brighten what is behind
                    // them.
                    spriteBatch.f(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
                    bubblesManager.render(spriteBatch);
                    bubblesManager.update();
                }
            }
            if (butterfliesEffectEnabled) {
                if (butterfliesManager != null) {
                    // One with one-minus-source-alpha expects colours already multiplied by their
                    // alpha.
                    spriteBatch.f(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                    butterfliesManager.render(spriteBatch);
                    butterfliesManager.update();
                }
            }
            // Standard alpha blending for leaves, petals, particles and balloons.
            spriteBatch.f(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            if (leavesEffectEnabled) {
                if (leavesManager != null) {
                    leavesManager.render(spriteBatch);
                    leavesManager.update();
                }
            }
            if (petalsEffectEnabled) {
                if (petalsManager != null) {
                    petalsManager.render(spriteBatch);
                    petalsManager.update();
                }
            }
            if (particleEffectEnabled) {
                if (particlesManager != null) {
                    particlesManager.render(spriteBatch, delta);
                    particlesManager.update();
                }
            }
            if (balloonsEffectEnabled) {
                if (balloonsManager != null) {
                    balloonsManager.render(spriteBatch);
                    balloonsManager.update();
                }
            }
            // Additive blending again, for stars, snow and the snow emitter.
            spriteBatch.f(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
            if (starsEffectEnabled) {
                if (starsManager != null) {
                    starsManager.render(spriteBatch, delta);
                    starsManager.update();
                }
            }
            if (snowEffectEnabled) {
                if (snowManager != null) {
                    snowManager.render(spriteBatch);
                    snowManager.update();
                }
            }
            if (snowEmitterEffectEnabled) {
                if (snowParticleManager != null) {
                    snowParticleManager.render(spriteBatch);
                }
            }
            // The zipper and pendant are drawn at full screen width with their own region heights,
            // both at zipperMargin, so they move together during a drag.
            spriteBatch.f(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            spriteBatch.v(textureRegionZipper, 0.0f, zipperMargin, screenWidth, textureRegionZipper.getRegionHeight());
            spriteBatch.z();
            spriteBatch.v(textureRegionPendant, 0.0f, zipperMargin, screenWidth, textureRegionPendant.getRegionHeight());
            spriteBatch.z();

            // Zero with one-minus-source-alpha leaves destination × (1 − mask alpha). Opaque mask
            // pixels therefore become transparent black, cutting away everything drawn beneath
            // them at the same offset.
            spriteBatch.f(GLES20.GL_ZERO, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            spriteBatch.v(textureRegionMask, 0.0f, zipperMargin, screenWidth, textureRegionMask.getRegionHeight());
            spriteBatch.s();
        }

        // This runs even while ending. It relies on types having been set by loadPrefs.
        if (isLoading && Assets.assetManager.P()) {
            g.a.log("Load assets", "");
            loaAssets();
            isLoading = false;
        }

        spriteBatch.y();

    }

    /**
     * Only the back key in preview mode does anything. Every key returns false.
     */
    @Override
    public boolean keyDown(int keyCode) {
        // called when the device's back-button is pressed
        // -or- whenever any other keys on the device is being pressed
        if (keyCode == KeyEvent.KEYCODE_BACK)
            if (isPreview) {
                showInterstitialEnd();
            }
        return false;
    }

    // GESTURE DETECTION------------------------------------------------
    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        // called when a finger (or mouse button) is touching the screen
        g.a.log("winter_lock_screen", "Size: " + g.b.getWidth() + " - " + g.b.getHeight());
        g.a.log("winter_lock_screen", "Test: " + x + " - " + y + " + ");

        // Managers and the pendant hit test use this point unprojected through orthoCamera, while
        // the ripples receive the raw x and y with the grid camera.
        n_2 origin = new n_2(x, y, 0);

        orthoCamera.unproject(origin);
        if (waterRipples != null)
            waterRipples.touchScreen(camera, x, y, waterEffectEnabled);
        if (autoScrollEnabled && waterRipples2 != null)
            waterRipples2.touchScreen(camera, x, y, waterEffectEnabled);

        // Only the first pointer records the anchor used by touchDragged and touchUp.
        if (pointer == 0) {
            xTouchDown = x;
            yTouchDown = y;
        }

        if (leavesEffectEnabled) {
            if (leavesManager != null) {
                leavesManager.blowLeaves(origin.a, origin.b);
            }
        }

        if (petalsEffectEnabled) {
            if (petalsManager != null) {
                petalsManager.blowLeaves(origin.a, origin.b);
            }
        }

        if (balloonsEffectEnabled) {
            if (balloonsManager != null) {
                balloonsManager.blowLeaves(origin.a, origin.b);
            }
        }

        if (bubblesEffectEnabled) {
            if (bubblesManager != null) {
                bubblesManager.blowLeaves(origin.a, origin.b);

            }
        }

        if (butterfliesEffectEnabled) {
            if (butterfliesManager != null) {
                butterfliesManager.blow(origin.a, origin.b);
            }
        }

        if (particleEffectEnabled) {
            if (particlesManager != null) {
                particlesManager.blowParticles(origin.a, origin.b);
                particlesManager.onTouchParticleEffect(origin.a, origin.b);
            }
        }
        if (starsEffectEnabled) {
            if (starsManager != null) {
                starsManager.touch(origin.a, origin.b);
            }
        }

        if (snowEffectEnabled) {
            if (snowManager != null) {
                snowManager.touchSnow(origin.a, origin.b);
            }
        }

        // The sound plays only when the hit test passes, prefs_is_sound is true and the sound was
        // loaded.
        if (spritePendant != null) {
            if (spritePendant.getBoundingRectangle().a(origin.a, origin.b)) {
                isPendantTouched = true;
                if (prefs.getBoolean("prefs_is_sound")) {
                    if (mSoundZipper != null) {
                        mSoundZipper.q();
                    }
                }
            }
        }

        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        // a finger (or the mouse) is dragged after a touchDown

        n_2 origin = new n_2(x, y, 0);

        orthoCamera.unproject(origin);

        // Each drag event moves xPos by 10 in the direction of x relative to the touchDown anchor.
        // With imageWidth 1080 and OFFSET 1.5, mov is -540, so xPos moves left only while above
        // -530 and right only while below -10.
        if (rainDropEffectEnabled) {
            if (rainDropManager != null && onTouchScrollEfectEnabled) {
                float imageWidth = rainDropManager.camera.viewportWidth;
                float mov = imageWidth - (imageWidth * OFFSET);

                if ((x - xTouchDown) < 0 && rainDropManager.xPos > mov + 10.0f) {
                    rainDropManager.xPos -= 10f;

                } else if ((x - xTouchDown) > 0) {
                    if (rainDropManager.xPos < -10.0f) {
                        rainDropManager.xPos += 10f;
                    }

                }
            }
        } else {
            // Without rain, the ripples are disturbed at the finger, and posx steps by 0.5 per
            // event, staying above the ceiling of mov and moving right only while below -0.5.
            if (waterRipples != null)
                waterRipples.touchScreen(camera, x, y, waterEffectEnabled);
            if (autoScrollEnabled && waterRipples2 != null)
                waterRipples2.touchScreen(camera, x, y, waterEffectEnabled);

            if (waterRipples != null) {
                if (onTouchScrollEfectEnabled) {

                    float imageWidth = camera.viewportWidth;
                    double mov = Math.ceil(imageWidth - (imageWidth * OFFSET));
                    if ((x - xTouchDown) < 0 && waterRipples.posx > mov + 0.5) {
                        waterRipples.posx -= 0.5f;

                    } else if ((x - xTouchDown) > 0) {
                        if (waterRipples.posx < -0.5f) {
                            waterRipples.posx += 0.5f;
                        }

                    }
                }
            }
        }

        if (particleEffectEnabled) {
            if (particlesManager != null) {
                particlesManager.updateEmitter(origin.a, origin.b);
            }
        }

        // The anchor is unprojected the same way as origin, so the two can be compared.
        n_2 from = new n_2(xTouchDown, yTouchDown, 0);
        orthoCamera.unproject(from);

        // drag and draggout cancel the screen height, so newMargin = start + origin.b - from.b.
        // With start -170, from.b 1800 and origin.b 1500, that is -470; a result above start, such
        // as -70, is clamped back to -170.
        if (isPendantTouched) {
            int drag = screenHeight - (int) origin.b;
            int draggout = screenHeight - (int) from.b;
            int newMargin = zipperMarginStart - drag + draggout;
            if (newMargin > zipperMarginStart) {
                newMargin = zipperMarginStart;
            }


            zipperMargin = newMargin;
        }
        return false;
    }

    /**
     * A pointer-0 release at exactly the touchDown coordinates counts as a tap. With water
     * enabled, the tap rebuilds the grid camera and updates the ripple depth.
     */
    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        // called when a finger (or mouse button) is taken off the screen
        if (pointer == 0 && xTouchDown == x) {
            if (yTouchDown == y) {
                if (waterEffectEnabled) {
                    if (waterRipples != null) {
                        n_2 newScreenSize = resetCamera(g.b.getWidth(),
                                g.b.getHeight());
                        if (newScreenSize != null) {
                            waterRipples.updateZ(newScreenSize.c);
                        }
                    }
                }
            }
        }
        n_2 origin = new n_2(x, y, 0);
        orthoCamera.unproject(origin);

        if (isPendantTouched) {

            // For example, with screenHeight 1920 the threshold is 384. A release with origin.b
            // below it drops the animation, sets isEnding and ends the scene.
            if (origin.b < screenHeight * 0.2) {
                backAnimation = null;
                isEnding = true;
                showInterstitialEnd();

                isPendantTouched = false;

            } else {
                // A release above the threshold snaps the overlay back to its rest offset.
                isPendantTouched = false;
                zipperMargin = zipperMarginStart;
            }

            if (mSoundZipper != null) {
                mSoundZipper.stop();
            }

        }
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }


    /**
     * Sets isEnding first so render stops drawing. It then persists is_locked as false and hides
     * the listener's overlay.
     */
    public void showInterstitialEnd() {

        isEnding = true;

        Const.prefs.b("is_locked", false);
        Const.prefs.flush();
        if (gameEventListener != null) {
            gameEventListener.hideStickezz();
        }

        if (gameEventListener != null) {
            // In preview the listener takes over and the method returns before removeView and
            // g.a.exit().
            if (isPreview) {
                gameEventListener.loadInterstitialWithAction(this, isPreview);
                return;
            }
        }
        if (gameEventListener != null) {
            gameEventListener.removeView();
        }

        g.a.exit();
    }

    /**
     * The flag defaults to true, so a missing key also triggers a rebuild. Once the rebuild is
     * done, the flag is written back as false.
     */
    public void reloadAllEffects() {
        if (prefs.getBoolean("didSettingsChanged", true)) {
            // dispose releases everything. The fields nulled below make initializeEffects build
            // fresh objects instead of reusing released ones.
            dispose();
            // The disposed objects are dropped, so initializeEffects builds them anew.
            leavesManager = null;
            petalsManager = null;
            butterfliesManager = null;
            backAnimation = null;
            // A null texture forces getTexture to load the background again.
            texture = null;
            mSoundZipper = g.c.a(g.e.a("sounds/sound01.mp3"));
            Assets.init();
            g.a.log("winter_lock_screen", "Reloading effects..");
            screenWidth = (int) orthoCamera.viewportWidth;
            screenHeight = (int) orthoCamera.viewportHeight;
            loadPrefs();

            // A new batch is needed because dispose released the old one.
            spriteBatch = new l_2();
            initializeEffects();
            Const.prefs.b("didSettingsChanged", false);
            Const.prefs.flush();
        }
    }

    /**
     * width and height are used only by the rain manager. orthoCamera takes its size from its own
     * resize call.
     */
    @Override
    public void resize(int width, int height) {

        orthoCamera.resize();

        if (rainDropEffectEnabled) {
            if (rainDropManager != null) {
                rainDropManager.resize(width, height, getTexture());
            }
        }
    }


}
