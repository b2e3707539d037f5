package com.badlogic.gdx.math;

import java.util.Random;

/**
 * Stand-in for the game engine's MathUtils (obfuscated as "g").
 */
public final class g {
    private static final Random random = new Random();

    private g() {}

    /** random float from start to end */
    public static float h(float start, float end) {
        return start + random.nextFloat() * (end - start);
    }

    /** random int from start to end, both included */
    public static int j(int start, int end) {
        return start + random.nextInt(end - start + 1);
    }

    /** randomBoolean */
    public static boolean k() {
        return random.nextBoolean();
    }

    /** clamp */
    public static float a(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }
}
