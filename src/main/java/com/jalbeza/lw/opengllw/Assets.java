/*
 * Holds shared asset state for the animations in static fields: an asset manager of type e, lists
 * of atlas paths per animation kind, two mask paths and status flags. init must run first, since
 * it fills the four background path lists and creates the manager that the loading methods
 * dereference. load only hands paths to H, while getTexture and the getTextureAtlas overloads
 * check G, queue and finish a missing path themselves, then return what w or v gives. The prefsFor
 * overloads treat a list containing "Random" as a request for the whole matching named list.
 */
package com.jalbeza.lw.opengllw;

import com.badlogic.gdx.graphics.g2d.m_2;
import com.badlogic.gdx.math.g;

import i.a.a.o.e;
import i.a.a.s.n_2;

import java.util.ArrayList;
import java.util.List;

/**
 * this class is used for loading and holding the assets related to animations.
 *
 */

public class Assets implements Const {

    /**
     * Null until init runs, and every method except dispose dereferences it without a check.
     */
    public static e assetManager;
    public static String zipperMask;
    public static String pendantMask;

    public static boolean isChargingScreen;
    public static boolean screenLockWasLaunched;
    public static boolean isChargingConnected;
    public static boolean chargingScreenCanBeShow;
    public static boolean isBatterBoxShow;
    public static List<String> leavesTypes;
    public static List<String> petalsTypes;
    public static List<String> bubblesTypes;
    public static List<String> balloonsTypes;
    public static List<String> butterfliesTypes;
    public static List<String> snowTypes;
    public static List<String> starsTypes;
    public static List<String> back1Types;
    public static List<String> back2Types;
    public static List<String> back3Types;
    public static List<String> back4Types;

    static {
        // The lists are created here, empty, so init can add to them; in this class only
        // back1Types to back4Types receive paths.
        leavesTypes = new ArrayList<>();
        petalsTypes = new ArrayList<>();
        bubblesTypes = new ArrayList<>();
        balloonsTypes = new ArrayList<>();
        butterfliesTypes = new ArrayList<>();
        snowTypes = new ArrayList<>();
        starsTypes = new ArrayList<>();
        back1Types = new ArrayList<>();
        back2Types = new ArrayList<>();
        back3Types = new ArrayList<>();
        back4Types = new ArrayList<>();
        zipperMask = "zippers/mask.png";
        pendantMask = "pendants/pendant.png";
    }

    /**
     * The null check makes dispose a no-op when init has not run.
     */
    public static void dispose() {
        if (assetManager != null)
            assetManager.dispose();
    }

    // load texture
    public static n_2 getTexture(String path) {
        // A missing texture path is passed to H, then t is called before w; the atlas overloads
        // call u with the path instead of t.
        if (!assetManager.G(path)) {
            assetManager.H(path, n_2.class);
            assetManager.t();
        }
        return assetManager.w(path, n_2.class);
    }

    // load atlas
    public static m_2 getTextureAtlas(List<String> source, String prefsFor, int pos) {

        int random = g.j(0, source.size() - 1);
        // A list containing "Random" switches to the named list chosen by prefsFor and indexes it
        // with g.j over 0 to that list's size minus one, so pos is ignored.
        if (source.contains("Random")) {
            switch (prefsFor) {
                //load leaves
                case "prefs_leaves":
                    random = g.j(0, leavesTypes.size() - 1);
                    return assetManager.v(leavesTypes.get(random));

                // load petals
                case "prefs_petals":
                    random = g.j(0, petalsTypes.size() - 1);
                    return assetManager.v(petalsTypes.get(random));

                // load bubbles
                case "prefs_bubbles":
                    random = g.j(0, bubblesTypes.size() - 1);
                    return assetManager.v(bubblesTypes.get(random));

                // load balloons
                case "prefs_balloons":
                    random = g.j(0, balloonsTypes.size() - 1);
                    return assetManager.v(balloonsTypes.get(random));

                // load butterflies
                case "prefs_butterflies":
                    random = g.j(0, butterfliesTypes.size() - 1);
                    return assetManager.v(butterfliesTypes.get(random));

                // load snow
                case "prefs_snow":
                    random = g.j(0, snowTypes.size() - 1);
                    return assetManager.v(snowTypes.get(random));
            }
        } else {
            // Unlike the overloads below, this branch skips the G, H and u steps and passes the
            // path at pos straight to v.
            return assetManager.v(source.get(pos));
        }
        // Reached only when the list contains "Random" and prefsFor matches none of the six keys,
        // for example "prefs_stars", which yields null.
        return null;
    }


    /**
     * pos indexes source directly, so it must lie in 0 to size minus one; after init,
     * getTextureAtlas(back3Types, 9) uses "anim3/type10.pack".
     */
    public static m_2 getTextureAtlas(List<String> source, int pos) {
        // if atlas isn't loaded yet
        if (!assetManager.G(source.get(pos))) {
            // add atlas to the loading queue
            assetManager.H(source.get(pos), m_2.class);
            // finish loading atlas
            assetManager.u(source.get(pos));
        }
        return assetManager.v(source.get(pos));
    }

    // load atlas
    public static m_2 getTextureAtlas(String source) {
        // if atlas isn't loaded yet
        if (!assetManager.G(source)) {
            // add atlas to the loading queue
            assetManager.H(source, m_2.class);
            // finish loading atlas
            assetManager.u(source);
        }
        return assetManager.v(source);
    }

    // fill the atlas path lists and create the asset manager
    public static void init() {
        // Index k holds type k+1, giving lists of 7, 8, 10 and 6 paths. Each call inserts the
        // paths again ahead of those already present, so a second call leaves every list with
        // duplicates and replaces assetManager.
        back1Types.add(0, "anim1/type1.pack");
        back1Types.add(1, "anim1/type2.pack");
        back1Types.add(2, "anim1/type3.pack");
        back1Types.add(3, "anim1/type4.pack");
        back1Types.add(4, "anim1/type5.pack");
        back1Types.add(5, "anim1/type6.pack");
        back1Types.add(6, "anim1/type7.pack");

        back2Types.add(0, "anim2/type1.pack");
        back2Types.add(1, "anim2/type2.pack");
        back2Types.add(2, "anim2/type3.pack");
        back2Types.add(3, "anim2/type4.pack");
        back2Types.add(4, "anim2/type5.pack");
        back2Types.add(5, "anim2/type6.pack");
        back2Types.add(6, "anim2/type7.pack");
        back2Types.add(7, "anim2/type8.pack");

        back3Types.add(0, "anim3/type1.pack");
        back3Types.add(1, "anim3/type2.pack");
        back3Types.add(2, "anim3/type3.pack");
        back3Types.add(3, "anim3/type4.pack");
        back3Types.add(4, "anim3/type5.pack");
        back3Types.add(5, "anim3/type6.pack");
        back3Types.add(6, "anim3/type7.pack");
        back3Types.add(7, "anim3/type8.pack");
        back3Types.add(8, "anim3/type9.pack");
        back3Types.add(9, "anim3/type10.pack");

        back4Types.add(0, "anim4/type1.pack");
        back4Types.add(1, "anim4/type2.pack");
        back4Types.add(2, "anim4/type3.pack");
        back4Types.add(3, "anim4/type4.pack");
        back4Types.add(4, "anim4/type5.pack");
        back4Types.add(5, "anim4/type6.pack");

        // The manager is created only after the lists are filled, and t is called on it once right
        // away.
        assetManager = new e();
        assetManager.t();
    }

    /**
     * Only passes the path to H; unlike the getTextureAtlas overloads, it calls neither t nor u
     * afterwards.
     */
    public static void load(String source) {
        assetManager.H(source, m_2.class);
    }

    public static void load(List<String> source, String prefsFor) {
        // With "Random" in the list, every path of the list named by prefsFor is queued and the
        // given list's own entries are not; an unmatched key such as "prefs_stars" queues nothing.
        if (source.contains("Random")) {
            switch (prefsFor) {
                case "prefs_leaves":
                    for (String type : leavesTypes) load(type);
                    break;

                case "prefs_petals":
                    for (String type : petalsTypes) load(type);
                    break;

                case "prefs_bubbles":
                    for (String type : bubblesTypes) load(type);
                    break;

                case "prefs_balloons":
                    for (String type : balloonsTypes) load(type);
                    break;

                case "prefs_butterflies":
                    for (String type : butterfliesTypes) load(type);
                    break;

                case "prefs_snow":
                    for (String type : snowTypes) load(type);
                    break;

                default:
                    break;
            }
        } else {
            // Without "Random", every path in source is queued in order, duplicates included.
            for (String path : source)
                load(path);
        }
    }
}
