/*
 * Plays a one-off splash at a fixed point: the constructor builds a sequence with a 0.1 step from
 * textureAtlas.s(), and each render call advances elapsedTime before drawing the entry for that
 * time. isAnimationFinished reads the same clock. The draw point is x less half, and y less a
 * quarter, of the first entry's e and f values.
 */
package com.jalbeza.lw.opengllw.bubbles;

import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.graphics.g2d.l_2;
import com.badlogic.gdx.graphics.g2d.m_2;
import com.badlogic.gdx.graphics.g2d.n_2;
import com.jalbeza.lw.opengllw.Const;

import i.a.a.g;
import i.a.a.u.a.b;

public class BubbleSplash extends b implements Const {

    private static final int SplashBlue = 0;
    private static final int SplashGreen = 1;
    private static final int SplashOrange = 2;
    private static final int SplashPink = 3;
    private static final int SplashRed = 4;
    private static final int SplashYellow = 5;

    private float elapsedTime = 0f;
    private float x, y;
    private a animation;
    private m_2 textureAtlas;


    public BubbleSplash(int bubbleType, float x, float y, boolean complete) {

        this.x = x;
        this.y = y;

        animation = new a<n_2>(0.1f,
                        textureAtlas.s());
    }

    public boolean isAnimationFinished() {

        // Only render advances elapsedTime, so this result cannot change between render calls.
        return animation.d(elapsedTime);
    }

    public void render(l_2 batch) {

        elapsedTime += g.b.g();
        batch.u((n_2) animation.b(elapsedTime, false),
                x - textureAtlas.s().get(0).e / 2,
                y - textureAtlas.s().get(0).f / 4);
    }
}
