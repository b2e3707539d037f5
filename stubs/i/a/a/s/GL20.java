package i.a.a.s;

/**
 * Stand-in for the game engine's GL interface. There is no GPU here: every call does nothing.
 */
public class GL20 {
    /** glClearColor */
    public void c(float red, float green, float blue, float alpha) {}

    /** glClear */
    public void J(int mask) {}

    /** glDepthMask */
    public void n0(boolean flag) {}

    /** glEnable */
    public void d(int cap) {}

    /** glBlendFunc */
    public void Q(int sfactor, int dfactor) {}

    /** glActiveTexture */
    public void k(int texture) {}
}
