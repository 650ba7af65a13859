/*
 * Lists selectable apps in a RecyclerView. Each row shows an AppInfo2's icon and label and a
 * checked or unchecked mark taken from its selected flag. A click goes to a ClickHandler built
 * from the adapter, the item and the holder. A null items list shows as empty. inflater and
 * recyclerView must be set before rows are created, since the cell size comes from recyclerView's
 * measured width.
 */
package app.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.MultiCallback;
import app.imageselector.ClickHandler;
import collator.AppInfo2;

import com.model.s10.launcher.R;

import java.util.ArrayList;

public final class AppSelectAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    public LayoutInflater inflater;
    public MultiCallback listener;
    public RecyclerView recyclerView;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        AppInfo2 appInfo = (AppInfo2) this.items.get(position);
        appViewHolder.check.setImageResource(appInfo.selected ? R.drawable.app_check : R.drawable.app_uncheck);
        appViewHolder.icon.setImageDrawable(appInfo.icon);
        appViewHolder.label.setText(appInfo.label);
        // A fresh listener on each bind keeps a recycled view tied to the item it now shows.
        appViewHolder.itemView.setOnClickListener(new ClickHandler(this, 2, appInfo, appViewHolder));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent without attaching gives the root layout params from
        // viewGroup, which are then rewritten to the square size.
        View view = this.inflater.inflate(R.layout.app_select_apps_item, viewGroup, false);
        AppViewHolder appViewHolder = new AppViewHolder(view);
        appViewHolder.check = (ImageView) view.findViewById(R.id.app_select_item_check);
        appViewHolder.icon = (ImageView) view.findViewById(R.id.app_select_item_iv);
        appViewHolder.label = (TextView) view.findViewById(R.id.app_select_item_tv);
        // four items per row, square cells
        int measuredWidth = this.recyclerView.getMeasuredWidth() / 4;
        // With a measured width of 1080, each cell is 270 by 270; a width of 0, before layout,
        // gives zero-sized cells.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = measuredWidth;
        layoutParams.width = measuredWidth;
        // The cell measures to exactly that square.
        view.measure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY));
        return appViewHolder;
    }
}
