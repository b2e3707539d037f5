/*
 * Builds a background animation from one texture atlas and draws it over the whole camera
 * viewport. The constructor picks which atlas entries become frames, and the time value passed
 * with each, from the pair of type and typeFor, then marks the animation non-repeating. After
 * that, each update advances it by i.a.a.g.b.g() and render draws it at 0,0 sized to the viewport.
 * Callers poll isAnimationDone and call dispose, which disposes the atlas given to the
 * constructor.
 */
package com.jalbeza.lw.opengllw;

import com.badlogic.gdx.graphics.g2d.m_2;
import com.badlogic.gdx.graphics.g2d.n_2;
import com.badlogic.gdx.math.g;
import com.badlogic.gdx.math.l_2;
import com.jalbeza.lw.opengllw.camera.OrthoCamera;

/**
 * this class plays a non-repeating frame animation over the whole background
 *
 */

public class BackAnimation implements Const {

    private FrameAnimation animation;
    private OrthoCamera orthoCamera;
    private m_2 textureAtlas;
    private float sizeDivider;
    private m_2 starAtlas;
    private float x;
    private float y;
    private float bWidth;
    private float bHeight;
    private l_2 rectangle;
    private float rotation;
    private int initDir;
    private int speed;
    private int initSpeed;
    private int dir;
    private int texturePos;
    private boolean touch;
    private long currentUpdate;
    private long updateTime;
    private float elapsedTime;
    private final static int BlowInterval = 3000;
    float time;
    /**
     * type selects one of four frame tables and typeFor a case within it; only one block below
     * runs since type holds one value, and a type outside 1 to 4 adds no frames. The fixed cases
     * read entries by index, so they need an atlas with at least three entries, or five for type 4
     * with typeFor 4.
     */
    public BackAnimation(int typeFor, m_2 atlas, OrthoCamera camera,
                         int type) {
        orthoCamera = camera;
        textureAtlas = atlas;
        x = g.h(0, orthoCamera.viewportWidth);
        y = g.h(0, orthoCamera.viewportHeight);
        // randomly choose texture
        texturePos = g.j(0, atlas.s().b - 1);
        animation = new FrameAnimation();
        // For type 1, typeFor 4 and 5 use only the first three entries with times 0.1, 0.5 and
        // 0.1, and typeFor 6 raises the middle one to 1; any other typeFor adds every entry with
        // one shared time.
        if (type == 1) {
            switch (typeFor) {
                case 4:
                case 5:
                    animation.addFrame(atlas.s().get(0), 0.1f);
                    animation.addFrame(atlas.s().get(1), 0.5f);
                    animation.addFrame(atlas.s().get(2), 0.1f);
                    break;
                case 6:
                    animation.addFrame(atlas.s().get(0), 0.1f);
                    animation.addFrame(atlas.s().get(1), 1f);
                    animation.addFrame(atlas.s().get(2), 0.1f);
                    break;
                default:
                    // typeFor 2 and 3 give every frame 0.2 and the rest 0.1, so a ten-entry atlas
                    // with typeFor 2 adds ten frames of 0.2 each.
                    if (typeFor == 2 || typeFor == 3) {
                        time = 0.2f;
                    } else
                        time = 0.1f;
                    for (n_2 texture : atlas.s()) {
                        animation.addFrame(texture, time);
                    }
            }
        }

        // Type 2 uses the three-entry pattern for typeFor 2, 3 and 4, 0.2 for typeFor 1 and 2.0
        // for typeFor 5 to 7, so typeFor 6 with eight entries adds eight frames of 2.0.
        if (type == 2) {
            switch (typeFor) {
                case 2:
                case 3:
                    animation.addFrame(atlas.s().get(0), 0.1f);
                    animation.addFrame(atlas.s().get(1), 0.5f);
                    animation.addFrame(atlas.s().get(2), 0.1f);
                    break;
                case 4:
                    animation.addFrame(atlas.s().get(0), 0.1f);
                    animation.addFrame(atlas.s().get(1), 1f);
                    animation.addFrame(atlas.s().get(2), 0.1f);
                    break;
                default:
                    if (typeFor == 1) {
                        time = 0.2f;
                    } else if (typeFor == 5 ||typeFor == 6 ||typeFor == 7) {
                        time = 2.0f;
                    } else
                        time = 0.1f;
                    for (n_2 texture : atlas.s()) {
                        animation.addFrame(texture, time);
                    }
            }
        }

        // Type 3 keeps the three-entry pattern but inverts it for typeFor 2 as 0.5, 0.2, 0.5; its
        // default gives 0.2 to typeFor 0 and 1 and 2.0 to typeFor 6 to 9.
        if (type == 3) {
            switch (typeFor) {
                case 4:
                case 5:
                    animation.addFrame(atlas.s().get(0), 0.1f);
                    animation.addFrame(atlas.s().get(1), 0.5f);
                    animation.addFrame(atlas.s().get(2), 0.1f);
                    break;
                case 3:
                    animation.addFrame(atlas.s().get(0), 0.1f);
                    animation.addFrame(atlas.s().get(1), 1f);
                    animation.addFrame(atlas.s().get(2), 0.1f);
                    break;
                case 2:
                    animation.addFrame(atlas.s().get(0), 0.5f);
                    animation.addFrame(atlas.s().get(1), 0.2f);
                    animation.addFrame(atlas.s().get(2), 0.5f);
                    break;
                default:
                    if (typeFor == 0 || typeFor == 1) {
                        time = 0.2f;
                    } else if (typeFor == 6 || typeFor == 7 || typeFor == 8 || typeFor == 9) {
                        time = 2.0f;
                    } else
                        time = 0.1f;
                    for (n_2 texture : atlas.s()) {
                        animation.addFrame(texture, time);
                    }
            }
        }
        // Type 4 with typeFor 4 is the only case that reads five entries, indices 0 to 4, giving
        // the third 1 and the others 0.1.
        if (type == 4) {
            switch (typeFor) {
                case 2:
                case 3:
                    animation.addFrame(atlas.s().get(0), 0.1f);
                    animation.addFrame(atlas.s().get(1), 0.5f);
                    animation.addFrame(atlas.s().get(2), 0.1f);
                    break;
                case 5:
                    animation.addFrame(atlas.s().get(0), 0.1f);
                    animation.addFrame(atlas.s().get(1), 1f);
                    animation.addFrame(atlas.s().get(2), 0.1f);
                    break;
                case 4:
                    animation.addFrame(atlas.s().get(0), 0.1f);
                    animation.addFrame(atlas.s().get(1), 0.1f);
                    animation.addFrame(atlas.s().get(2), 1f);
                    animation.addFrame(atlas.s().get(3), 0.1f);
                    animation.addFrame(atlas.s().get(4), 0.1f);
                    break;
                default:
                    if (typeFor == 1) {
                        time = 0.2f;
                    } else
                        time = 0.1f;
                    for (n_2 texture : atlas.s()) {
                        animation.addFrame(texture, time);
                    }
            }
        }

        initialize();
    }


    private void initialize() {
        // Applied after all frames are added, for every type, including one that added none.
        animation.setRepeat(false);

    }

    /**
     * The atlas was passed in rather than created here, so disposing it affects any other holder
     * of the same atlas object.
     */
    public void dispose() {
        textureAtlas.dispose();
    }

    public boolean isAnimationDone() {
        return animation.isAnimationDone();
    }

    /**
     * Passes 0,0 and the viewport's width and height, so the full camera view is given as the
     * frame's bounds whatever the atlas entry's own size.
     */
    public void render(com.badlogic.gdx.graphics.g2d.l_2 batch) {
        animation.render(batch, 0, 0, orthoCamera.viewportWidth, orthoCamera.viewportHeight);
    }

    public void update() {
        // The same value from i.a.a.g.b.g() advances the animation and is added to elapsedTime.
        animation.update(i.a.a.g.b.g());
        // store animations time in elapse time
        elapsedTime += i.a.a.g.b.g();

    }
}
