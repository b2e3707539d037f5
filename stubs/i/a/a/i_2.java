package i.a.a;

/**
 * Stand-in for the game engine's Input interface (obfuscated as "i_2"); the Android backend
 * implements it in i.a.a.q.a.AndroidInput.
 */
public interface i_2 {

    /** Device orientation. */
    enum a { Landscape, Portrait }

    /** Optional input peripherals. */
    enum b { Compass }

    /** setInputProcessor */
    void d(k_2 processor);

    /** setCatchBackKey */
    void c(boolean catchBack);

    /** isPeripheralAvailable */
    boolean g(b peripheral);

    /** getRoll, in degrees */
    float f();

    /** isKeyPressed */
    boolean b(int key);

    /** getAccelerometerX */
    float a();

    /** getAccelerometerY */
    float i();

    /** getRotation, in degrees */
    int h();

    /** getNativeOrientation */
    a e();
}
