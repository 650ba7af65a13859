package fragment;

import androidx.fragment.app.Fragment;

/** A fragment with the lifecycle state it was in when a callback was made; printed in its toString. */
public final class FragmentState {
    public final Fragment fragment;
    public final int state;

    public FragmentState(Fragment fragment, int state) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public String toString() {
        return fragment + " state=" + state;
    }
}
