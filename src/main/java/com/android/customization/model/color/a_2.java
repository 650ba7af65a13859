package com.android.customization.model.color;

/** A video frame size in pixels: a is the width, b the height. */
public class a_2 {
    public final int a;
    public final int b;

    public a_2(int width, int height) {
        this.a = width;
        this.b = height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof a_2 && ((a_2) o).a == a && ((a_2) o).b == b;
    }

    @Override
    public int hashCode() {
        return a * 31 + b;
    }

    @Override
    public String toString() {
        return a + "x" + b;
    }
}
