/*
 * Holds the wallpaper's shared constants: preference key strings with their default values, the
 * size, speed and quantity words those defaults use, file paths for pendants, zippers, backgrounds
 * and four sets of animation packs, feature flags, battery and charging timing values, and a few
 * values computed at run time. Classes that implement the interface, such as the shader and sprite
 * classes below, use these names without the Const prefix. Most members are compile-time
 * constants. The two screen ratios, OFFSET and prefs are instead computed once, when the interface
 * is first initialized, from g.b, Tools and g.a.
 */
package com.jalbeza.lw.opengllw;

import com.jalbeza.lw.opengllw.tools.Tools;

import i.a.a.g;
import i.a.a.n_2;

/**
 * Every field of an interface is implicitly public, static and final, so none of these values can
 * be reassigned at run time. The String, boolean and int literals are compile-time constants that
 * javac copies into each class that reads them, so such a class must be recompiled after a value
 * here changes.
 */
@SuppressWarnings("unused")
public interface Const {

    /**
     * Debug Tag
     */
    public static final String TAG = "winter_lock_screen";

    /**
     * This variable is used to change scrolling autoscroll affect.
     */
    public static final boolean GLOBAL_AUTOSCROLL_DISABLED = true;

    /**
     * This variable is used to hide/show user settings.
     */
    public static final boolean GLOBAL_SNOW_DISABLED         = true;
    /**
     * Like the autoscroll flag above, all of these are true, and because they are constants their
     * values are fixed inside each class that tests them.
     */
    public static final boolean GLOBAL_RAIN_DISABLED         = true;
    public static final boolean GLOBAL_PARTICLE_DISABLED     = true;
    public static final boolean GLOBAL_SCROLLING_DISABLED    = true;
    public static final boolean GLOBAL_CHARGING_SCREEN_DISABLED = true;

    public static final boolean GLOBAL_BALLOONS_DISABLED = true;
    public static final boolean GLOBAL_BUBBLES_DISABLED = true;
    public static final boolean GLOBAL_BUTTERFLIES_DISABLED = true;
    public static final boolean GLOBAL_LEAVES_DISABLED = true;
    public static final boolean GLOBAL_PETALS_DISABLED = true;
    public static final boolean GLOBAL_STARS_DISABLED = true;

    public static final boolean BLENDER_DEBUG_MODE = false;

    /**
     * These are the shared size and quantity words. Every Size, Quantity and RainDensity default
     * below, and the particle size and quantity defaults, refer to Medium rather than repeating
     * the literal, so they all hold "medium".
     */
    public static final String  Small  = "small";
    public static final String  Medium = "medium";
    public static final String  Large  = "large";

    public static final String  PrefsScreen        = "prefs_screen";

    public static final String  PrefsWaterEffect        = "prefs_water";
    public static final boolean PrefsWaterEffectDefaultValue = false;

    public static final String  PrefsParticleEffect        = "prefs_particle";
    public static final String  PrefsParticleSpeed         = "prefs_particle_speed";
    /**
     * Const.Normal is a compile-time constant declared further down, so this field still holds
     * "normal"; the speed defaults below use the same qualified form.
     */
    public static final String  PrefsParticleSpeedDefaultValue = Const.Normal;
    public static final String  PrefsParticleSize          = "prefs_particle_size";
    public static final String  PrefsParticleSizeDefaultValue  = Medium;
    public static final String  PrefsParticleQuantity      = "prefs_particle_quantity";
    public static final String  PrefsParticleQuantityDefaultValue  = Medium;

    /**
     * The snow default further down is the String "None", while the rain default is the boolean
     * false, so code reading these two keys has to treat them as different types.
     */
    public static final String PrefsSnow                = "prefs_snow";
    public static final String PrefsSnowEmitter         = "prefs_snow_emitter";
    public static final String PrefsSnowQuantity        = "prefs_snow_quantity";
    public static final String PrefsSnowSize            = "prefs_snow_size";
    public static final String PrefsSnowSpeed           = "prefs_snow_speed";
    public static final String PrefsRain                = "prefs_rain";
    public static final String PrefsRainDensity         = "prefs_rain_density";
    public static final String PrefsRainSpeed           = "prefs_rain_speed";
    public static final String PrefsRainSize            = "prefs_rain_size";

    public static final boolean PrefsSoundDefaultValue  = true;

    public static final String PrefsBubbles = "prefs_bubbles";
    public static final String PrefsBalloons = "prefs_balloons";
    public static final String PrefsButterflies = "prefs_butterflies";
    public static final String PrefsLeaves = "prefs_leaves";
    public static final String PrefsPetals = "prefs_petals";
    public static final String PrefsStars = "prefs_stars";

    /**
     * All six decoration defaults spell out "None" again instead of referring to NoneDefaultValue,
     * so changing one does not change the others.
     */
    public static final String PrefsBubblesDefaultValue = "None";
    public static final String PrefsBalloonsDefaultValue = "None";
    public static final String PrefsButterfliesDefaultValue = "None";
    public static final String PrefsLeavesDefaultValue = "None";
    public static final String PrefsPetalsDefaultValue = "None";
    public static final String PrefsStarsDefaultValue = "None";

    public static final String PrefsBubblesQuantity = "prefs_bubbles_quantity";
    public static final String PrefsBalloonsQuantity = "prefs_balloons_quantity";
    public static final String PrefsButterfliesQuantity = "prefs_butterflies_quantity";
    public static final String PrefsLeavesQuantity = "prefs_leaves_quantity";
    public static final String PrefsPetalsQuantity = "prefs_petals_quantity";
    public static final String PrefsStarsQuantity = "prefs_stars_quantity";

    public static final String PrefsSnowSizeDefaultValue = Medium;
    public static final String PrefsBubblesSizeDefaultValue = Medium;
    public static final String PrefsBalloonsSizeDefaultValue = Medium;
    public static final String PrefsButterfliesSizeDefaultValue = Medium;
    public static final String PrefsLeavesSizeDefaultValue = Medium;
    public static final String PrefsPetalsSizeDefaultValue = Medium;
    public static final String PrefsStarsSizeDefaultValue = Medium;
    public static final String PrefsRainSizeDefaultValue = Medium;

    public static final String PrefsSnowQuantityDefaultValue = Medium;
    public static final String PrefsBubblesQuantityDefaultValue = Medium;
    public static final String PrefsBalloonsQuantityDefaultValue = Medium;
    public static final String PrefsButterfliesQuantityDefaultValue = Medium;
    public static final String PrefsLeavesQuantityDefaultValue = Medium;
    public static final String PrefsPetalsQuantityDefaultValue = Medium;
    public static final String PrefsStarsQuantityDefaultValue = Medium;

    /**
     * Every speed default, rain and snow included, resolves to "normal"; Fast and Slow are the
     * only other speed words defined.
     */
    public static final String PrefsSnowSpeedDefaultValue = Const.Normal;
    public static final String PrefsBubblesSpeedDefaultValue = Const.Normal;
    public static final String PrefsBalloonsSpeedDefaultValue = Const.Normal;
    public static final String PrefsButterfliesSpeedDefaultValue = Const.Normal;
    public static final String PrefsLeavesSpeedDefaultValue = Const.Normal;
    public static final String PrefsPetalsSpeedDefaultValue = Const.Normal;
    public static final String PrefsStarsSpeedDefaultValue = Const.Normal;
    public static final String PrefsRainSpeedDefaultValue = Const.Normal;

    public static final String PrefsBubblesSize = "prefs_bubbles_size";
    public static final String PrefsBalloonsSize = "prefs_balloons_size";
    public static final String PrefsButterfliesSize = "prefs_butterflies_size";
    public static final String PrefsLeavesSize = "prefs_leaves_size";
    public static final String PrefsPetalsSize = "prefs_petals_size";
    public static final String PrefsStarsSize = "prefs_stars_size";

    public static final String PrefsBubblesSpeed = "prefs_bubbles_speed";
    public static final String PrefsBalloonsSpeed = "prefs_balloons_speed";
    public static final String PrefsButterfliesSpeed = "prefs_butterflies_speed";
    public static final String PrefsLeavesSpeed = "prefs_leaves_speed";
    public static final String PrefsPetalsSpeed = "prefs_petals_speed";
    public static final String PrefsStarsSpeed = "prefs_stars_speed";

    public static final String PrefsSnowDefaultValue = "None";
    public static final boolean PrefsSnowEmitterDefaultValue = false;
    public static final boolean PrefsRainDefaultValue = false;

    public static final String PrefsRainDensityDefaultValue = Medium;

    public static final String PrefsSetChargingScreen = "prefs_set_charging_screen";
    public static final String PrefsSetLockScreen = "prefs_set_lock_screen";

    public static final String PrefsPendants            = "prefs_pendants";
    /**
     * The defaults that are file paths are relative names under pendants/, zippers/ and
     * backgrounds/; the keyboard default is a bare name with no folder or extension.
     */
    public static final String PrefsPendantsDefaultValue= "pendants/pendant39.png";

    public static final String PrefsZippers             = "prefs_zippers";
    /**
     * This boolean pairs with the PrefsIsZippers key declared further down, not with PrefsZippers,
     * whose default is the zipper image path.
     */
    public static final boolean PrefsIsZippersDefaultValue = true;
    public static final String PrefsZippersDefaultValue = "zippers/zipper01.png";

    public static final String PrefsIsKeyboards         = "prefs_is_keyboards";
    public static final boolean PrefsIsKeyboardsDefaultValue = false;

    public static final String PrefsKeyboards           = "prefs_keyboards";
    public static final String PrefsKeyboardsDefaultValue = "keyboard01";

    public static final String PrefsSelectBackground = "prefs_background";
    public static final String PrefsSelectBackgroundDefaultValue = "backgrounds/background_1.jpg";

    public static final String Fast = "fast";
    public static final String Normal = "normal";
    public static final String Slow = "slow";

    public static final String PrefsIsZippers           = "prefs_is_zippers";

    /**
     * The default "turned off" differs from PrefsScrollingAuto, so the default value never matches
     * the "auto" value.
     */
    public static final String PrefsScrolling           = "prefs_scrolling";
    public static final String PrefsScrollingAuto       = "auto";
    public static final String PrefsScrollingDefaultValue = "turned off";



    /**
     * Animation pack paths grouped by folder: anim1 holds types 1 to 7, anim2 holds 1 to 8, anim3
     * holds 1 to 10 and anim4 holds 1 to 6, each named typeN.pack.
     */
    public static final String Back1Anim1 = "anim1/type1.pack";
    public static final String Back1Anim2 = "anim1/type2.pack";
    public static final String Back1Anim3 = "anim1/type3.pack";
    public static final String Back1Anim4 = "anim1/type4.pack";
    public static final String Back1Anim5 = "anim1/type5.pack";
    public static final String Back1Anim6 = "anim1/type6.pack";
    public static final String Back1Anim7 = "anim1/type7.pack";

    public static final String Back2Anim1 = "anim2/type1.pack";
    public static final String Back2Anim2 = "anim2/type2.pack";
    public static final String Back2Anim3 = "anim2/type3.pack";
    public static final String Back2Anim4 = "anim2/type4.pack";
    public static final String Back2Anim5 = "anim2/type5.pack";
    public static final String Back2Anim6 = "anim2/type6.pack";
    public static final String Back2Anim7 = "anim2/type7.pack";
    public static final String Back2Anim8 = "anim2/type8.pack";

    public static final String Back3Anim1 = "anim3/type1.pack";
    public static final String Back3Anim2 = "anim3/type2.pack";
    public static final String Back3Anim3 = "anim3/type3.pack";
    public static final String Back3Anim4 = "anim3/type4.pack";
    public static final String Back3Anim5 = "anim3/type5.pack";
    public static final String Back3Anim6 = "anim3/type6.pack";
    public static final String Back3Anim7 = "anim3/type7.pack";
    public static final String Back3Anim8 = "anim3/type8.pack";
    public static final String Back3Anim9 = "anim3/type9.pack";
    public static final String Back3Anim10 = "anim3/type10.pack";

    public static final String Back4Anim1 = "anim4/type1.pack";
    public static final String Back4Anim2 = "anim4/type2.pack";
    public static final String Back4Anim3 = "anim4/type3.pack";
    public static final String Back4Anim4 = "anim4/type4.pack";
    public static final String Back4Anim5 = "anim4/type5.pack";
    public static final String Back4Anim6 = "anim4/type6.pack";

    public static final String PrefsClickButtonScreenOff = "click_button_screen_off";

    public static final String PrefsButtonPreview       = "prefs_button_preview";

    public static final String PrefsPIN = "prefs_pin";
    public static final String PrefsPINDefaultValue = "";

    public static final String IS_LOCKED = "is_locked";

    public static final boolean PrefsLockScreenDefaultValue = false;
    public static final boolean PrefsChargingScreenDefaultValue  = true;

    public static final String PrefsGyroscope            = "gyroscope";


    public static final String NoneDefaultValue = "None";

    /**
     * Many and Few widen the quantity words beyond Small, Medium and Large, but no default here
     * uses them.
     */
    public static final String Many = "many";
    public static final String Few = "few";

    public static final String PrefsIsSound = "prefs_is_sound";

    /**
     * Scale factors from the 720 by 1280 reference size to what g.b.getWidth() and getHeight()
     * return. The float cast avoids integer division, so a width of 1080 gives 1080 / 720f = 1.5
     * rather than 1. WIDTH and HEIGHT are declared below, but they are constants, so here they
     * already hold 720 and 1280.
     */
    final public static float ScreenWidthRatio = g.b.getWidth() / (float) Const.WIDTH;
    final public static float ScreenHeightRatio = g.b.getHeight() / (float) Const.HEIGHT;
    /**
     * Static initializers run in textual order, so this Tools call runs after both ratios above
     * have been set.
     */
    final public static float OFFSET = Tools.getScreenTextureRatioOffset();

    public static final int WIDTH = 720;
    public static final int HEIGHT = 1280;

    /**
     * Although it is written without final, this interface field is final, so the handle for
     * "wallpaper-prefs" is fetched once, during initialization.
     */
    public static n_2 prefs = g.a.getPreferences("wallpaper-prefs");

    public static final int valueOfFullBattery = 100;
    /**
     * 1800000 ms is 30 minutes, the same span as updateTimerTaskToFinishCharging below, while
     * updateTimerTaskTextBatteryScreenBox's 30000 ms is 30 seconds.
     */
    public static final int valueOfTimeChargedMillisecond = 1800000;
    public static final int valueOfNumberOfRecharges = 3;
    public static final int valueOfNumberOfTookAllMeasurements = 10;

    public static final int valueOfBatteryToFinishCharging = 100;

    public static final int updateTimerTaskTextBatteryScreenBox = 30000;
    public static final int updateTimerTaskToFinishCharging = 1800000;

    /**
     * The USB figure is twice the AC one; isAC and isUSB hold the matching labels "AC" and "USB".
     */
    public static final int minToChargeOnePercentAC = 1;
    public static final int minToChargeOnePercentUSB = 2;

    public static final String isAC = "AC";
    public static final String isUSB = "USB";

}
