package i.a.a.s;

import com.badlogic.gdx.utils.GdxRuntimeException;

import i.a.a.FileHandle;
import i.a.a.g;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * Stand-in for the game engine's Texture (obfuscated as "n_2"): it uploads nothing, but knows
 * its pixel size from its image file's header.
 */
public class n_2 {

    /** TextureFilter */
    public enum b { Nearest, Linear }

    private final int width;
    private final int height;

    public n_2(String path) {
        this(g.e.a(path));
    }

    public n_2(FileHandle file) {
        try (InputStream in = file.read(); ImageInputStream image = ImageIO.createImageInputStream(in)) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(image);
            if (!readers.hasNext()) {
                throw new GdxRuntimeException("Not an image: " + file.path());
            }
            ImageReader reader = readers.next();
            reader.setInput(image);
            width = reader.getWidth(0);
            height = reader.getHeight(0);
            reader.dispose();
        } catch (IOException e) {
            throw new GdxRuntimeException("Couldn't load file: " + file.path(), e);
        }
    }

    /** A texture of the given size, as a frame buffer's colour buffer. */
    public n_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** getHeight */
    public int F() {
        return height;
    }

    /** getWidth */
    public int I() {
        return width;
    }

    /** setFilter */
    public void x(b minFilter, b magFilter) {}

    /** bind to a texture unit */
    public void h(int unit) {}

    public void dispose() {}
}
