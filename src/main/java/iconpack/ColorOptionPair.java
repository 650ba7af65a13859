package iconpack;

import java.util.ArrayList;
import java.util.List;

/** The colours an icon set offers for the light and the dark look of a widget. */
public final class ColorOptionPair {
    public final ArrayList<Integer> light = new ArrayList<>();
    public final ArrayList<Integer> dark = new ArrayList<>();

    public ColorOptionPair(List<Integer> light, List<Integer> dark) {
        if (light != null) this.light.addAll(light);
        if (dark != null) this.dark.addAll(dark);
    }
}
