package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.a;

import i.a.a.FileHandle;

/**
 * Stand-in for the game engine's TextureAtlas (obfuscated as "m_2"): reads the engine's text
 * atlas format, pages (an image file and its settings) each followed by its regions (a name and
 * indented "key: value" lines, of which xy and size place the region on the page).
 */
public class m_2 {
    private final a<b> regions = new a<>();
    private final a<i.a.a.s.n_2> pages = new a<>();

    /** AtlasRegion: a named region of a page; e and f are its width and height. */
    public static class b extends n_2 {
        public String name;
        public int e, f;

        b(i.a.a.s.n_2 page, String name, int x, int y, int width, int height) {
            super(page, x, y, width, height);
            this.name = name;
            e = width;
            f = height;
        }
    }

    public m_2(FileHandle packFile) {
        String[] lines = packFile.o().split("\r?\n");
        i.a.a.s.n_2 page = null;
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if (line.trim().isEmpty()) {
                page = null;
            } else if (page == null) {
                page = new i.a.a.s.n_2(packFile.sibling(line.trim()));
                pages.a(page);
                while (i + 1 < lines.length && lines[i + 1].contains(":")) {
                    i++;
                }
            } else {
                int[] xy = {0, 0};
                int[] size = {0, 0};
                while (i + 1 < lines.length && lines[i + 1].startsWith(" ")) {
                    String[] pair = lines[++i].trim().split(":", 2);
                    if (pair[0].equals("xy")) {
                        xy = values(pair[1]);
                    } else if (pair[0].equals("size")) {
                        size = values(pair[1]);
                    }
                }
                regions.a(new b(page, line.trim(), xy[0], xy[1], size[0], size[1]));
            }
        }
        if (regions.b == 0) {
            throw new GdxRuntimeException("No regions in atlas: " + packFile.path());
        }
    }

    private static int[] values(String text) {
        String[] parts = text.split(",");
        return new int[] {Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
    }

    /** getRegions */
    public a<b> s() {
        return regions;
    }

    public void dispose() {
        for (i.a.a.s.n_2 page : pages) {
            page.dispose();
        }
    }
}
