package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for the game engine's ParticleEmitter (obfuscated as "h_2"): a position and the
 * value ranges the project sets. It emits and draws nothing, and has no sprite.
 */
public class h_2 {

    /** A value range: low, and high from high to highMax. */
    public static class ScaledNumericValue {
        private float low, high, highMax;

        public void setLow(float low) {
            this.low = low;
        }

        public void setHigh(float high) {
            this.high = high;
            this.highMax = high;
        }

        public float getHighMax() {
            return highMax;
        }

        public void setHighMax(float highMax) {
            this.highMax = highMax;
        }
    }

    private final ScaledNumericValue spawnWidth = new ScaledNumericValue();
    private final ScaledNumericValue life = new ScaledNumericValue();
    private final ScaledNumericValue angle = new ScaledNumericValue();
    private final ScaledNumericValue velocity = new ScaledNumericValue();
    private final ScaledNumericValue scale = new ScaledNumericValue();
    private k_2 sprite;
    private float x, y;

    /** getSpawnWidth */
    public ScaledNumericValue i() {
        return spawnWidth;
    }

    public ScaledNumericValue getLife() {
        return life;
    }

    public ScaledNumericValue getAngle() {
        return angle;
    }

    public ScaledNumericValue getVelocity() {
        return velocity;
    }

    public ScaledNumericValue getScale() {
        return scale;
    }

    public k_2 getSprite() {
        return sprite;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
