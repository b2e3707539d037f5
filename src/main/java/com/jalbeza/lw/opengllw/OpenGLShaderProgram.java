/*
 * Draws a full-screen shader effect. create builds a mesh with position and color attributes and
 * loads the shader pair named by the constructor argument. render queues two triangles that cover
 * the whole area, and flush sends them together with the time, resolution and mouse uniforms.
 * touchDown stores the latest touch point, which the next flush passes as mouse. create must run
 * before render or dispose, because it allocates mesh, shader and cam.
 */
package com.jalbeza.lw.opengllw;

import android.opengl.GLES20;

import com.badlogic.gdx.graphics.glutils.p;
import com.badlogic.gdx.math.m_2;
import com.badlogic.gdx.utils.GdxRuntimeException;

import i.a.a.b;
import i.a.a.g;
import i.a.a.k_2;
import i.a.a.s.j_2;
import i.a.a.s.r;

public class OpenGLShaderProgram extends b implements k_2, Const {

    public static final int POSITION_COMPONENTS = 2;
    public static final int COLOR_COMPONENTS = 4;
    public static final int NUM_COMPONENTS = POSITION_COMPONENTS + COLOR_COMPONENTS;

    /**
     * Room for two triangles, which is 6 vertices or 36 floats in verts, exactly what one render
     * call queues.
     */
    public static final int MAX_TRIS = 2;
    public static final int MAX_VERTS = 3 * MAX_TRIS;

    j_2 mesh;
    p shader;
    i.a.a.s.k_2 cam;

    float elapsedTime = 0.0f;
    int screenX = 0;
    int screenY = 0;

    String shaderName;

    public OpenGLShaderProgram(String shaderName_) {
        shaderName = shaderName_;
    }

    protected static p createMeshShader(final String shaderName_) {
        p.s = false;
        // A name of "water" loads shaders/water.vert and shaders/water.frag.
        p program = new p(g.e.a("shaders/" + shaderName_ + ".vert").o(), g.e.a("shaders/" + shaderName_ + ".frag").o());
        // The log is read before the K() check so that the thrown GdxRuntimeException can carry
        // it; a failed program is never returned.
        final String log = program.G();
        if (!program.K()) {
            g.a.log(TAG, "Failed to compile shader: " + program.G());
            throw new GdxRuntimeException(log);
        }

        return program;
    }

    @Override
    public void create() {
        g.d.d(this);
        mesh = new j_2(true, MAX_VERTS, 0, new r(1, POSITION_COMPONENTS, "a_position"), new r(2, COLOR_COMPONENTS, "a_color"));
        shader = OpenGLShaderProgram.createMeshShader(shaderName);
        cam = new i.a.a.s.k_2();

    }

    @Override
    public void dispose() {
        mesh.dispose();
        shader.dispose();
    }


    private float verts[] = new float[MAX_VERTS * NUM_COMPONENTS];
    private int idx = 0;

    void drawTriangle(float x, float y, float width, float height, i.a.a.s.b col) {
        // Each call writes 18 floats and the array holds 36, so this check, made before writing,
        // flushes on every third call without overrunning.
        if (idx == verts.length)
            flush();

        // x, y
        verts[idx++] = x;
        verts[idx++] = y;
        // r, g, b, a
        verts[idx++] = col.a;
        verts[idx++] = col.b;
        verts[idx++] = col.c;
        verts[idx++] = col.d;

        // x, y
        verts[idx++] = x;
        verts[idx++] = y + height;
        // r, g, b, a
        verts[idx++] = col.a;
        verts[idx++] = col.b;
        verts[idx++] = col.c;
        verts[idx++] = col.d;

        // x, y
        verts[idx++] = x + width;
        verts[idx++] = y;
        // r, g, b, a
        verts[idx++] = col.a;
        verts[idx++] = col.b;
        verts[idx++] = col.c;
        verts[idx++] = col.d;
    }

    void flush() {
        if (idx == 0)
            return;

        mesh.H(verts);

        g.f.n0(false);
        g.f.d(GLES20.GL_BLEND);
        g.f.Q(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        // After two triangles idx is 36, which gives 36 / 6 = 6 vertices.
        int numVerts = idx / NUM_COMPONENTS;

        // The projection is rebuilt from the current width and height on every flush, which is why
        // resize can stay empty.
        cam.setToOrtho(false, g.b.getWidth(), g.b.getHeight());

        shader.r();
        shader.O("u_projTrans", cam.combined);

        // time grows by g.b.g() on each flush and is never reset.
        elapsedTime += g.b.g();
        shader.R("time", elapsedTime);
        shader.U("resolution", new m_2(g.b.getWidth(), g.b.getHeight()));
        shader.U("mouse", new m_2(screenX, screenY));
        mesh.E(shader, GLES20.GL_TRIANGLES, 0, numVerts);
        shader.z();
        g.f.n0(true);
        idx = 0;
    }

    @Override
    public void render() {
        g.g.J(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        drawTriangle(0, 0, g.b.getWidth(), g.b.getHeight(), i.a.a.s.b.E);
        // With a negative size this triangle has corners (w,h), (w,0) and (0,h); together with the
        // first triangle's (0,0), (0,h) and (w,0), it covers the whole w by h rectangle.
        drawTriangle(g.b.getWidth(), g.b.getHeight(), -g.b.getWidth(), -g.b.getHeight(), i.a.a.s.b.E);

        flush();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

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
        g.a.log(TAG, "Test: " + screenX + " - " + screenY);
        // These coordinates reach the shader only at the next flush, as the mouse uniform.
        this.screenX = screenX;
        this.screenY = screenY;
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
