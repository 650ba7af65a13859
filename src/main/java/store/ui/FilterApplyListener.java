/*
 * Applies the four filter groups of a popup to the activity when the apply button is clicked. For
 * each group, choosing all clears the stored index, a null choice keeps the earlier index, and any
 * other choice replaces it. The four stored indexes are then mapped through the activity's tag
 * lists into selectedTags. After that it refreshes the adapter, shows or hides the filter bar,
 * posts message 6 to the activity handler and dismisses the popup.
 */
package store.ui;

import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.util.FlowLayout;

import java.util.ArrayList;

public final class FilterApplyListener implements View.OnClickListener {
    public final NewThemeTabActivity activity;
    public final FlowLayout firstFlow;
    public final FlowLayout secondFlow;
    public final FlowLayout thirdFlow;
    public final FlowLayout fourthFlow;
    public final PopupWindow popup;

    public FilterApplyListener(NewThemeTabActivity activity, FlowLayout firstFlow, FlowLayout secondFlow, FlowLayout thirdFlow, FlowLayout fourthFlow, PopupWindow popup) {
        this.activity = activity;
        this.firstFlow = firstFlow;
        this.secondFlow = secondFlow;
        this.thirdFlow = thirdFlow;
        this.fourthFlow = fourthFlow;
        this.popup = popup;
    }

    public final void onClick(View view) {
        FlowLayout flowLayout = this.firstFlow;
        String str = flowLayout.text;
        FlowLayout flowLayout2 = this.secondFlow;
        String str2 = flowLayout2.text;
        FlowLayout flowLayout3 = this.thirdFlow;
        String str3 = flowLayout3.text;
        FlowLayout flowLayout4 = this.fourthFlow;
        String str4 = flowLayout4.text;
        // allSelected wins even when text holds an index, so selectedStyle becomes null; with
        // allSelected false and text null, the earlier selectedStyle is kept unchanged.
        if (flowLayout.allSelected) {
            str = null;
        } else if (str == null) {
            str = this.activity.selectedStyle;
        }
        NewThemeTabActivity activity = this.activity;
        activity.selectedStyle = str;
        if (flowLayout2.allSelected) {
            str2 = null;
        } else if (str2 == null) {
            str2 = activity.selectedShape;
        }
        // Same rule as the style group: all clears, null keeps the earlier shape, anything else
        // replaces it.
        activity.selectedShape = str2;
        if (flowLayout3.allSelected) {
            str3 = null;
        } else if (str3 == null) {
            str3 = activity.selectedColor;
        }
        activity.selectedColor = str3;
        if (flowLayout4.allSelected) {
            str4 = null;
        } else if (str4 == null) {
            str4 = activity.selectedLife;
        }
        activity.selectedLife = str4;
        // Rebuilds selectedTags from the stored indexes. Each index must be a numeric string
        // within its option list, or Integer.valueOf or get throws.
        activity.selectedTags.clear();
        // Tags are gathered in a fixed order (style, shape, color, life) before one addAll, so
        // selectedTags keeps that order.
        ArrayList<String> list = new ArrayList<>();
        if (activity.selectedStyle != null) {
            list.add((String) activity.styleTags.get(Integer.valueOf(activity.selectedStyle).intValue()));
        }
        if (activity.selectedShape != null) {
            list.add((String) activity.shapeTags.get(Integer.valueOf(activity.selectedShape).intValue()));
        }
        if (activity.selectedColor != null) {
            list.add((String) activity.colorTags.get(Integer.valueOf(activity.selectedColor).intValue()));
        }
        if (activity.selectedLife != null) {
            list.add((String) activity.lifeTags.get(Integer.valueOf(activity.selectedLife).intValue()));
        }
        activity.selectedTags.addAll(list);
        // The adapter may not exist yet, so the refresh is skipped when it is null.
        RecyclerView.Adapter adapter = activity.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The bar shows only when at least one group still holds a non-null index.
        if (activity.selectedTags.size() > 0) {
            activity.filterBar.setVisibility(View.VISIBLE);
        } else {
            activity.filterBar.setVisibility(View.GONE);
        }
        Message message = Message.obtain();
        message.what = 6;
        activity.handler.sendMessage(message);
        // Dismissal comes last, after all activity state is updated and the message is queued.
        this.popup.dismiss();
    }
}
