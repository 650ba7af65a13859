package app.iconpack;

import java.util.Comparator;

/**
 * Orders hue anchors (0..359) by their distance round the colour wheel from hue, nearest first;
 * IconPackLoader uses it to pick the upon image whose colour is nearest the icon's.
 */
public final class CalendarGridAdapter implements Comparator<Integer> {
    public final int hue;
    public final int kind;

    public CalendarGridAdapter(int hue, int kind) {
        this.hue = hue;
        this.kind = kind;
    }

    static int distance(int a, int b) {
        int d = Math.abs(a - b) % 360;
        return Math.min(d, 360 - d);
    }

    @Override
    public int compare(Integer a, Integer b) {
        return Integer.compare(distance(a, hue), distance(b, hue));
    }
}
