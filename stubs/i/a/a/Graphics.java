package i.a.a;

/**
 * Stand-in for the game engine's Graphics interface: the size of the drawing surface, the time
 * between frames and the display's density.
 */
public interface Graphics {
    int getWidth();

    int getHeight();

    /** getDeltaTime, in seconds */
    float g();

    /** getDensity */
    float a();

    /** getPpcX, pixels per centimetre */
    float f();

    /** getPpcY, pixels per centimetre */
    float c();
}
