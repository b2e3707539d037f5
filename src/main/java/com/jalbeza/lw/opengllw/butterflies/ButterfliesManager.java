/*
 * Keeps a list of butterflies whose count, speed and size divider come from three preference
 * strings. The constructor reads the stored type names, maps the strings to numbers, queues the
 * type assets with Assets.load and sets isLoading. The list stays empty until a render call finds
 * Assets.assetManager.P() true; that call fills the list once and clears the flag. update, render
 * and blow are passed on to each butterfly, and dispose disposes each one and empties the list.
 */
package com.jalbeza.lw.opengllw.butterflies;

import com.badlogic.gdx.graphics.g2d.l_2;
import com.badlogic.gdx.graphics.g2d.m_2;
import com.badlogic.gdx.math.g;
import com.jalbeza.lw.opengllw.Assets;
import com.jalbeza.lw.opengllw.Const;
import com.jalbeza.lw.opengllw.camera.OrthoCamera;
import com.jalbeza.lw.opengllw.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class ButterfliesManager implements Const {

    private List<Butterfly> butterflies = new ArrayList<Butterfly>();
    private List<String> types;
    private OrthoCamera orthoCamera;
    private boolean isLoading;
    private int quantityPrefs;
    private float sizeDividerPrefs;
    private float speedPrefs;

    public ButterfliesManager(OrthoCamera orthoCamera, String quantity, String speed, String size) {

        this.orthoCamera = orthoCamera;

        // The same list drives both the asset load and the index lookup in
        // getButterflyTextureAtlas, so their order must match.
        types = Tools.getTypesStoredValues("prefs_butterflies");
        initializeSettings(quantity, speed, size);

        Assets.load(types, "prefs_butterflies");
        isLoading = true;
    }

    private m_2 getButterflyTextureAtlas(int i) {
        return Assets.getTextureAtlas(types,
                "prefs_butterflies", i);
    }

    private void initializeButterflies() {
        // Fills up to quantityPrefs; an unmatched quantity string leaves it at zero and nothing is
        // added.
        while(butterflies.size() < quantityPrefs) {
            int butterfly = g.j(0, types.size() - 1);
            butterflies.add(new Butterfly(speedPrefs, sizeDividerPrefs, getButterflyTextureAtlas(butterfly), orthoCamera));
        }
    }

    /**
     * A string outside the listed cases leaves its field at the default of zero.
     */
    private void initializeSettings(String quantity, String speed, String size) {

        switch(quantity) {
            case "few":
                quantityPrefs = 5;
                break;
            case "medium":
                quantityPrefs = 10;
                break;
            case "many":
                quantityPrefs = 20;
        }

        switch(speed) {
            case "slow":
                speedPrefs = 0.5f;
                break;
            case "normal":
                speedPrefs = 1f;
                break;
            case "fast":
                speedPrefs = 2f;
        }

        // Butterfly divides its draw size by this value, so "large" (0.75) turns a 100-wide frame
        // into about 133 and "small" (1.25) into 80.
        switch(size) {
            case "small":
                sizeDividerPrefs = 1.25f;
                break;
            case "medium":
                sizeDividerPrefs = 1f;
                break;
            case "large":
                sizeDividerPrefs = 0.75f;
        }
    }

    public void blow(float tX, float tY) {
        for(Butterfly butterfly: butterflies)
            butterfly.blow(tX, tY);
    }

    public void dispose() {
        for(Butterfly butterfly: butterflies)
            butterfly.dispose();
        // isLoading is already false by this point, so later render calls do not refill the list.
        butterflies.clear();
    }

    public void render(l_2 batch) {

        // Drawing comes before the loading check, so butterflies created in this call are first
        // drawn on the next one.
        if(butterflies.size() > 0)
            for(Butterfly butterfly: butterflies)
                butterfly.render(batch);

        if(isLoading && Assets.assetManager.P()) {
            initializeButterflies();
            isLoading = false;
        }
    }

    public void update() {
        for(Butterfly butterfly: butterflies)
            butterfly.update();
    }
}
