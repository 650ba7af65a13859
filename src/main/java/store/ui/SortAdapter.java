/*
 * Supplies the rows of a single-choice list: the row count follows values, and each row is
 * inflated once and then reused. On each bind, a row's title comes from labels at the same
 * position, and its check mark is on only where values at that position equals selectedValue. The
 * inflater's Context comes from context(), which reads it from the builder or takes host directly,
 * according to kind.
 */
package store.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s10.launcher.R;

/**
 * The rows of a sort dialog: one per value, labelled from labels, the row whose value equals
 * selectedValue checked. kind 0: host is the dialog's MaterialAlertDialogBuilder; any other kind:
 * host is the Context.
 */
public final class SortAdapter extends BaseAdapter {
    public final Object host;
    public final int[] values;
    public final int selectedValue;
    public final String[] labels;
    public final int kind;

    /**
     * values and labels are read at the same positions, so labels needs at least as many entries
     * as values, since getCount counts values.
     */
    public SortAdapter(Object host, int[] values, int selectedValue, String[] labels, int kind) {
        this.host = host;
        this.values = values;
        this.selectedValue = selectedValue;
        this.labels = labels;
        this.kind = kind;
    }

    /**
     * A kind that does not match host's actual type fails with a ClassCastException on the first
     * inflate.
     */
    private Context context() {
        return kind == 0 ? ((MaterialAlertDialogBuilder) host).getContext() : (Context) host;
    }

    @Override
    public int getCount() {
        return values.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is kept as it is; only its text and check state are rebound below, so a
        // reused row cannot keep an old check.
        if (view == null) {
            view = LayoutInflater.from(context()).inflate(R.layout.theme_sort_item_layout, parent, false);
        }
        ((TextView) view.findViewById(R.id.titleId)).setText(labels[position]);
        ((CheckedTextView) view.findViewById(R.id.checkboxId)).setChecked(values[position] == selectedValue);
        return view;
    }
}
