package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.glutils.p;
import com.badlogic.gdx.math.Matrix4;

import i.a.a.s.b;

/**
 * Stand-in for the game engine's SpriteBatch (obfuscated as "l_2"). There is no GPU here: the
 * batch draws nothing.
 */
public class l_2 {

    /** setProjectionMatrix */
    public void D(Matrix4 projection) {}

    /** begin */
    public void h() {}

    /** end */
    public void y() {}

    /** blending and flushing switches */
    public void x() {}

    public void z() {}

    public void s() {}

    /** setBlendFunction */
    public void f(int srcFunc, int dstFunc) {}

    /** setColor */
    public void C(b color) {}

    /** setShader */
    public void E(p shader) {}

    /** draw a region at its own size */
    public void u(n_2 region, float x, float y) {}

    /** draw a region stretched to the size */
    public void v(n_2 region, float x, float y, float width, float height) {}

    /** draw a region scaled and rotated about its origin */
    public void w(n_2 region, float x, float y, float originX, float originY, float width, float height,
                  float scaleX, float scaleY, float rotation) {}

    /** draw a texture stretched to the size */
    public void t(i.a.a.s.n_2 texture, float x, float y, float width, float height) {}

    public void dispose() {}
}
