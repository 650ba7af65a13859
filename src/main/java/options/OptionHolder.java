package options;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.callbacks.Option;

/**
 * Holds the option group that one option view belongs to; a click on an option hands it to the
 * group's listeners (ActionClickListener kind 2), after checking that the group offers it.
 */
public final class OptionHolder {
    public final Group group;

    public OptionHolder(Group group) {
        this.group = group;
    }

    /** Told when an option of the group is picked. */
    public interface OnOptionSelectedListener {
        void onOptionSelected(Option option);
    }

    /** The options offered together and the listeners told when one is picked. */
    public static final class Group {
        public final List<Option> options;
        public final Set<OnOptionSelectedListener> listeners = new HashSet<>();

        public Group(List<? extends Option> options) {
            this.options = new ArrayList<>(options);
        }
    }
}
