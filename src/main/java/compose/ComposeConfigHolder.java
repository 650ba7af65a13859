package compose;

import java.util.ArrayList;

/** The compose widget style configurations under the name the widget host and theme apply use. */
public final class ComposeConfigHolder {
    /** The same list as widgetconfig.ComposeConfigHolder's. */
    public static final ArrayList configs = widgetconfig.ComposeConfigHolder.configs;

    private ComposeConfigHolder() {
    }
}
