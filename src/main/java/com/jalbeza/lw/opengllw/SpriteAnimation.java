/*
 * Shows one background image stretched over a 100 by 100 world and lets polled keys pan, zoom and
 * rotate a camera over it. create sets up the sprite, a camera 30 units wide and the batch. Each
 * render first applies input through handleInput, which keeps zoom and position within bounds. It
 * then updates the camera, loads the camera's combined matrix into the batch and draws the sprite.
 */
package com.jalbeza.lw.opengllw;

import android.opengl.GLES20;

import com.badlogic.gdx.graphics.g2d.l_2;

import i.a.a.b;
import i.a.a.g;
import i.a.a.k_2;

public class SpriteAnimation extends b implements k_2, Const {

    private com.badlogic.gdx.graphics.g2d.k_2 mapSprite;
    private i.a.a.s.k_2 cam;
    private float rotationSpeed;
    l_2 batch;

    static final int WORLD_WIDTH = 100;
    static final int WORLD_HEIGHT = 100;

    /**
     * This runs once per render, so each held key changes the camera by a fixed step per frame:
     * 0.02 of zoom, 3 units of movement, or rotationSpeed of rotation.
     */
    private void handleInput() {

        // A
        if (g.d.b(29)) {
            cam.zoom += 0.02;
        }
        // Q
        if (g.d.b(45)) {
            cam.zoom -= 0.02;
        }

        // LEFT
        if (g.d.b(21)) {
            cam.translate(-3, 0, 0);
        }
        // RIGHT
        if (g.d.b(22)) {
            cam.translate(3, 0, 0);
        }
        // DOWN
        if (g.d.b(20)) {
            cam.translate(0, -3, 0);
        }

        // UP
        if (g.d.b(19)) {
            cam.translate(0, 3, 0);
        }

        // W
        if (g.d.b(51)) {
            cam.rotate(-rotationSpeed, 0, 0, 1);
        }

        // E
        if (g.d.b(33)) {
            cam.rotate(rotationSpeed, 0, 0, 1);
        }

        // The upper bound, 100 / viewportWidth, is about 3.33 for the 30-unit width, which is the
        // zoom at which the effective width of 30 * 3.33 equals the 100-unit world. This literal
        // 100, and the ones below, match WORLD_WIDTH and WORLD_HEIGHT and must change with them.
        cam.zoom = com.badlogic.gdx.math.g.a(cam.zoom, 0.1f, 100 / cam.viewportWidth);

        // Computed from the clamped zoom, so the bounds below never invert.
        float effectiveViewportWidth = cam.viewportWidth * cam.zoom;
        float effectiveViewportHeight = cam.viewportHeight * cam.zoom;
        // At zoom 1 the effective width is 30, so the bounds passed for x are 15 and 85, which
        // keeps the view's edges at 0 and 100.
        cam.position.a = com.badlogic.gdx.math.g.a(cam.position.a, effectiveViewportWidth / 2f, 100 - effectiveViewportWidth / 2f);
        cam.position.b = com.badlogic.gdx.math.g.a(cam.position.b, effectiveViewportHeight / 2f, 100 - effectiveViewportHeight / 2f);
    }


    @Override
    public void create() {

        rotationSpeed = 0.5f;

        i.a.a.s.n_2 backgroundTexture = new i.a.a.s.n_2("background-aqua.jpg");
        mapSprite = new com.badlogic.gdx.graphics.g2d.k_2(backgroundTexture);
        mapSprite.setPosition(0, 0);
        mapSprite.setSize(WORLD_WIDTH, WORLD_HEIGHT);

        float w = g.b.getWidth();
        float h = g.b.getHeight();

        // The height follows the screen's aspect ratio: on a 720 by 1280 screen it is 30 * 1280 /
        // 720, about 53.3 units.
        cam = new i.a.a.s.k_2(30f, 30f * (h / w));
        // Half the viewport is the lowest position the bounds in handleInput allow at zoom 1, so
        // the view starts at the world's lower-left corner.
        cam.position.q(cam.viewportWidth / 2f, cam.viewportHeight / 2f, 0);
        cam.update();

        batch = new l_2();
    }

    @Override
    public void resize(int width, int height) {
        cam.viewportWidth = 30f;
        // Because 30f comes first, the whole expression is evaluated in float rather than integer
        // arithmetic; zoom is left as it was.
        cam.viewportHeight = 30f * height / width;
        cam.update();
    }

    @Override
    public void render() {

        handleInput();

        cam.update();

        batch.D(cam.combined);

        g.f.J(GLES20.GL_COLOR_BUFFER_BIT);

        batch.h();
        mapSprite.draw(batch);

        batch.y();

    }

    @Override
    public void dispose() {
        // The texture was created in create and is reached only through the sprite, since no field
        // keeps it.
        mapSprite.getTexture().dispose();
        batch.dispose();
    }

    @Override
    public boolean keyDown(int keycode) {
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
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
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
}
