package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.m_2;

import i.a.a.FileHandle;

/**
 * Stand-in for the game engine's ShaderProgram (obfuscated as "p"). There is no GPU to compile
 * on: the program keeps its sources and every uniform call does nothing.
 */
public class p {
    /** pedantic */
    public static boolean s = true;

    private final String vertexShader;
    private final String fragmentShader;

    public p(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    public p(FileHandle vertexShader, FileHandle fragmentShader) {
        this(vertexShader.o(), fragmentShader.o());
    }

    /** isCompiled */
    public boolean K() {
        return vertexShader != null && fragmentShader != null;
    }

    /** getLog */
    public String G() {
        return "";
    }

    /** begin */
    public void r() {}

    /** end */
    public void z() {}

    /** getUniformLocation */
    public int I(String name) {
        return -1;
    }

    /** setUniformMatrix */
    public void O(String name, Matrix4 matrix) {}

    /** setUniformf */
    public void R(String name, float value) {}

    /** setUniformf */
    public void U(String name, m_2 value) {}

    /** setUniformf */
    public void Q(int location, float value) {}

    /** setUniformi */
    public void V(int location, int value) {}

    public void dispose() {}
}
