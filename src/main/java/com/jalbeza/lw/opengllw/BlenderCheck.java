package com.jalbeza.lw.opengllw;

/**
 * Blending check for debugging the scene's layers; only declared as a field of the scene.
 */
public class BlenderCheck {
}
