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

    /**
     * For each of the four groups: "all" clears the filter (null), no pick keeps the previous
     * index, and otherwise the picked text becomes the new index.
     */
    public final void onClick(View view) {
        FlowLayout flowLayout = this.firstFlow;
        String str = flowLayout.text;
        FlowLayout flowLayout2 = this.secondFlow;
        String str2 = flowLayout2.text;
        FlowLayout flowLayout3 = this.thirdFlow;
        String str3 = flowLayout3.text;
        FlowLayout flowLayout4 = this.fourthFlow;
        String str4 = flowLayout4.text;
        if (flowLayout.allSelected) {
            str = null;
        } else if (str == null) {
            str = this.activity.filterIndex1;
        }
        NewThemeTabActivity activity = this.activity;
        activity.filterIndex1 = str;
        if (flowLayout2.allSelected) {
            str2 = null;
        } else if (str2 == null) {
            str2 = activity.filterIndex2;
        }
        activity.filterIndex2 = str2;
        if (flowLayout3.allSelected) {
            str3 = null;
        } else if (str3 == null) {
            str3 = activity.filterIndex3;
        }
        activity.filterIndex3 = str3;
        if (flowLayout4.allSelected) {
            str4 = null;
        } else if (str4 == null) {
            str4 = activity.filterIndex4;
        }
        activity.filterIndex4 = str4;
        // Rebuilds selectedFilters from the stored indexes. Each index must be a numeric string
        // within its option list, or Integer.valueOf or get throws.
        activity.selectedFilters.clear();
        ArrayList<String> list = new ArrayList<>();
        if (activity.filterIndex1 != null) {
            list.add((String) activity.filterOptions1.get(Integer.valueOf(activity.filterIndex1).intValue()));
        }
        if (activity.filterIndex2 != null) {
            list.add((String) activity.filterOptions2.get(Integer.valueOf(activity.filterIndex2).intValue()));
        }
        if (activity.filterIndex3 != null) {
            list.add((String) activity.filterOptions3.get(Integer.valueOf(activity.filterIndex3).intValue()));
        }
        if (activity.filterIndex4 != null) {
            list.add((String) activity.filterOptions4.get(Integer.valueOf(activity.filterIndex4).intValue()));
        }
        activity.selectedFilters.addAll(list);
        RecyclerView.Adapter adapter = activity.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The filter bar is shown only while at least one filter is active.
        if (activity.selectedFilters.size() > 0) {
            activity.filterBar.setVisibility(View.VISIBLE);
        } else {
            activity.filterBar.setVisibility(View.GONE);
        }
        // All filter state is written before the handler message and before the popup closes.
        Message obtain = Message.obtain();
        obtain.what = 6;
        activity.handler.sendMessage(obtain);
        this.popup.dismiss();
    }
}
