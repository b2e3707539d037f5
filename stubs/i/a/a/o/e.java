package i.a.a.o;

import com.badlogic.gdx.graphics.g2d.m_2;
import com.badlogic.gdx.utils.GdxRuntimeException;

import i.a.a.g;
import i.a.a.s.n_2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the game engine's AssetManager (obfuscated as "e"): queues textures and texture
 * atlases by path and loads them from the application's assets; a missing file throws.
 */
public class e {
    private final Map<String, Class<?>> queue = new LinkedHashMap<>();
    private final Map<String, Object> loaded = new LinkedHashMap<>();

    /** isLoaded */
    public boolean G(String path) {
        return loaded.containsKey(path);
    }

    /** load: queues the asset unless it is loaded or queued already */
    public void H(String path, Class<?> type) {
        if (!loaded.containsKey(path)) {
            queue.put(path, type);
        }
    }

    /** load with loader parameters; the texture parameters change nothing here */
    public void I(String path, Class<?> type, i.a.a.o.g.p.b parameters) {
        H(path, type);
    }

    /** finishLoading */
    public void t() {
        P();
    }

    /** finishLoadingAsset */
    public void u(String path) {
        Class<?> type = queue.remove(path);
        if (type != null) {
            loaded.put(path, load(path, type));
        }
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T v(String path) {
        Object asset = loaded.get(path);
        if (asset == null) {
            throw new GdxRuntimeException("Asset not loaded: " + path);
        }
        return (T) asset;
    }

    /** get, by type */
    public <T> T w(String path, Class<T> type) {
        return type.cast(v(path));
    }

    /** update: loads every queued asset; true once nothing is left to load */
    public boolean P() {
        while (!queue.isEmpty()) {
            u(queue.keySet().iterator().next());
        }
        return true;
    }

    public void dispose() {
        for (Object asset : loaded.values()) {
            if (asset instanceof n_2) {
                ((n_2) asset).dispose();
            } else if (asset instanceof m_2) {
                ((m_2) asset).dispose();
            }
        }
        loaded.clear();
        queue.clear();
    }

    private Object load(String path, Class<?> type) {
        if (type == n_2.class) {
            return new n_2(g.e.a(path));
        }
        if (type == m_2.class) {
            return new m_2(g.e.a(path));
        }
        throw new GdxRuntimeException("No loader for " + type.getName());
    }
}
