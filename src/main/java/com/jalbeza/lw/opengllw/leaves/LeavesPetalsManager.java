/*
 * Builds and drives the leaves for one stored preference key. The constructor turns the quantity,
 * speed and size strings into numbers and starts loading the atlases for the stored types. render
 * draws the current leaves. While loading is pending, render also checks Assets.assetManager on
 * each call and fills the list once the check returns true. Until then, update, touchSnow and
 * blowLeaves run over an empty list.
 */
package com.jalbeza.lw.opengllw.leaves;

import com.badlogic.gdx.graphics.g2d.l_2;
import com.badlogic.gdx.graphics.g2d.m_2;
import com.badlogic.gdx.math.g;
import com.jalbeza.lw.opengllw.Assets;
import com.jalbeza.lw.opengllw.Const;
import com.jalbeza.lw.opengllw.camera.OrthoCamera;
import com.jalbeza.lw.opengllw.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class LeavesPetalsManager implements Const {

    private float sizeDividerPrefs;
    private int speedPrefs;
    private int quantityPrefs;
    private List<Leaf> leaves = new ArrayList<>();
    private OrthoCamera orthoCamera;
    private List<String> types;
    private boolean isLoading;
    private String prefs;


    public LeavesPetalsManager(OrthoCamera orthoCamera, String quantity, String animSpeed, String petalDimension, String whichLeaf) {

        this.orthoCamera = orthoCamera;
        prefs = whichLeaf;

        String theseLeaves;

        // the shared preferences store from Const is shadowed by the prefs field
        theseLeaves = Const.prefs.getString(whichLeaf, "None");
        // A missing key reads back as "None", and that value is then written and flushed so later
        // reads find it stored.
        if (theseLeaves.trim().equals("None")) {
            Const.prefs.a(whichLeaf, "None");
            Const.prefs.flush();
        }

        types = Tools.getTypesStoredValues(whichLeaf);
        initializeSettings(quantity, animSpeed, petalDimension);
        Assets.load(types, whichLeaf);
        isLoading = true;
    }

    private m_2.b getLeafTexture(int which) {
        m_2 atlas = Assets.getTextureAtlas(types, prefs, which);
        int index = g.j(0, atlas.s().b - 1);
        return atlas.s().get(index);
    }

    private void initializeLeaves() {

        // The loop tops the list up to quantityPrefs, so leaves that are already present are kept
        // and only the shortfall is added.
        while (leaves.size() < quantityPrefs) {
            int which = g.j(0, types.size() - 1);
            Leaf leaf = new Leaf(speedPrefs, sizeDividerPrefs, getLeafTexture(which), orthoCamera);
            leaves.add(leaf);
        }
    }

    /**
     * A switch on a null String throws NullPointerException, so all three arguments must be
     * non-null; an unmatched value leaves its field at 0, and a quantityPrefs of 0 creates no
     * leaves.
     */
    private void initializeSettings(String quantity, String animSpeed, String petalDimension) {
        switch (quantity) {
            case "few":
                quantityPrefs = 10;
                // Keys containing prefs_snow get 18, 34 or 50 items instead of 10, 20 or 30.
                if (prefs.contains("prefs_snow"))
                    quantityPrefs = 18;
                break;
            case "medium":
                quantityPrefs = 20;
                if (prefs.contains("prefs_snow"))
                    quantityPrefs = 34;
                break;
            case "many":
                quantityPrefs = 30;
                if (prefs.contains("prefs_snow"))
                    quantityPrefs = 50;
                break;
        }

        switch (animSpeed) {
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

        // Each leaf divides its texture size by this value, so small gives half size and large the
        // native size.
        switch (petalDimension) {
            case "small":
                sizeDividerPrefs = 2;
                break;
            case "medium":
                sizeDividerPrefs = 1.5f;
                break;
            case "large":
                sizeDividerPrefs = 1;
                break;
        }

    }

    public void blowLeaves(float x, float y) {
        for (Leaf leaf : leaves)
            leaf.blow(x, y);
    }

    public void dispose() {
        for (Leaf leaf : leaves)
            leaf.dispose();
        // After clearing, render refills the list only if loading is still pending.
        leaves.clear();
    }

    public void render(l_2 batch) {
        if (leaves.size() > 0) {
            for (Leaf leaf : leaves)
                leaf.render(batch);
        }


        if (isLoading)
            if (Assets.assetManager.P()) {
                initializeLeaves();
                isLoading = false;
            }
    }

    /**
     * Each leaf keeps its own 3000 ms wait, so a leaf boosted recently ignores this call while the
     * others still react.
     */
    public void touchSnow(float x, float y) {
        for (Leaf leaf : leaves) {
            leaf.touch(x, y);
        }
    }

    public void update() {
        for (Leaf leaf : leaves)
            leaf.update();
    }
}
