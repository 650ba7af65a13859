package app.iconpack;

import androidx.lifecycle.MutableLiveData;

/**
 * The icon-pack section of the picker (d0.IconPackOptions), with the state that tells its screen
 * that the chosen pack changed.
 */
public class IconPackOptions extends d0.IconPackOptions {
    /** What the section's screen watches. */
    public static class State {
        private final MutableLiveData<Boolean> changed = new MutableLiveData<>(Boolean.FALSE);

        /** Set to true when another pack was chosen. */
        public MutableLiveData<Boolean> getChanged() {
            return changed;
        }
    }

    public final State state = new State();

    public IconPackOptions(Object manager) {
        super(manager);
    }
}
