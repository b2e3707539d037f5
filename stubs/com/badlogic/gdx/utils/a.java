package com.badlogic.gdx.utils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Stand-in for the game engine's Array (obfuscated as "a"): a growable ordered list whose size
 * is the public field b.
 */
public class a<T> implements Iterable<T> {
    private Object[] items = new Object[16];
    public int b;

    /** add */
    public void a(T value) {
        if (b == items.length) {
            items = Arrays.copyOf(items, b * 2);
        }
        items[b++] = value;
    }

    @SuppressWarnings("unchecked")
    public T get(int index) {
        if (index >= b) {
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b);
        }
        return (T) items[index];
    }

    public T first() {
        if (b == 0) {
            throw new IllegalStateException("Array is empty.");
        }
        return get(0);
    }

    @Override
    public Iterator<T> iterator() {
        // Each call gives a fresh iterator, so nested loops work and remove is unsupported; the
        // engine's Array reuses cached iterators.
        return new Iterator<T>() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < b;
            }

            @Override
            public T next() {
                if (index >= b) {
                    throw new NoSuchElementException();
                }
                return get(index++);
            }
        };
    }
}
