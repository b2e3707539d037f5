package i.a.a.s;

import com.badlogic.gdx.graphics.glutils.p;

/**
 * Stand-in for the game engine's Mesh (obfuscated as "j_2"): it keeps its vertices; rendering
 * draws nothing.
 */
public class j_2 {
    private float[] vertices = new float[0];

    public j_2(boolean isStatic, int maxVertices, int maxIndices, r... attributes) {
    }

    /** setVertices */
    public j_2 H(float[] vertices) {
        this.vertices = vertices.clone();
        return this;
    }

    /** render */
    public void E(p shader, int primitiveType, int offset, int count) {}

    public void dispose() {}
}
