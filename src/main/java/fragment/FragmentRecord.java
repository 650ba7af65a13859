package fragment;

import androidx.fragment.app.Fragment;

/** The fragment that a callback was made for; printed in the callback's toString. */
public final class FragmentRecord {
    public final Fragment fragment;

    public FragmentRecord(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String toString() {
        return String.valueOf(fragment);
    }
}
