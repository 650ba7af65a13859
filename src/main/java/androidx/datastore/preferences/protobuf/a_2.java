package androidx.datastore.preferences.protobuf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Layout helper of the program (the package name is a renamed one, not AndroidX DataStore's). */
public final class a_2 {
    private a_2() {
    }

    /** Inflates layoutRes with the context of from, into root (attached only when attach is true). */
    public static View h(View from, int layoutRes, ViewGroup root, boolean attach) {
        return LayoutInflater.from(from.getContext()).inflate(layoutRes, root, attach);
    }
}
