package i.a.a.s;

/**
 * Stand-in for the game engine's VertexAttribute (obfuscated as "r").
 */
public class r {
    public final int usage;
    public final int numComponents;
    public final String alias;

    public r(int usage, int numComponents, String alias) {
        this.usage = usage;
        this.numComponents = numComponents;
        this.alias = alias;
    }
}
