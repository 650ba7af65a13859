package selection;

import com.liveeffectlib.BaseConfigItem;

import themeconfig.ThemeConfigItem;

/**
 * The sheet that a SelectableAdapter's list lies in: it holds the chosen option and its config,
 * and is told when the choice changes (store.ui.MultiClickListener's row tap).
 */
public abstract class SelectionSheet {
    public ThemeConfigItem selectedItem;
    public BaseConfigItem selectedConfig;

    public abstract void onSelectionChanged();
}
