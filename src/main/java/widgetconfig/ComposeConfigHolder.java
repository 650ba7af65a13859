package widgetconfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Colour options of the compose widgets: each list starts with the colour stored for a widget
 * (pref_widget_color + id), followed by the colours that go with it.
 */
public final class ComposeConfigHolder {
    public static final List<List<Integer>> colorOptions = Collections.unmodifiableList(Arrays.asList(
            Arrays.asList(0xFFFFFFFF, 0xFF000000),
            Arrays.asList(0xFF000000, 0xFFFFFFFF)));

    /** The compose widget style configurations loaded so far. */
    public static final ArrayList configs = new ArrayList();

    private ComposeConfigHolder() {
    }
}
