package app.iconpack;

import java.util.Comparator;

/**
 * Orders hue anchors (0..359) by their distance round the colour wheel from hue, nearest first;
 * IconPackLoader uses it to pick the back whose colour is nearest the icon's.
 */
public final class ScheduleLayoutManager implements Comparator<Integer> {
    public final int hue;
    public final int kind;

    public ScheduleLayoutManager(int hue, int kind) {
        this.hue = hue;
        this.kind = kind;
    }

    @Override
    public int compare(Integer a, Integer b) {
        return Integer.compare(CalendarGridAdapter.distance(a, hue), CalendarGridAdapter.distance(b, hue));
    }
}
