/*
 * Fills a four-per-row suggestions grid from items, showing each AppItem's icon and title. Label
 * color comes from darkText at bind time, so a color change needs notifyDataSetChanged to take
 * effect, as SuggestionsWidget.setDarkText does. Each row's click is handled by a
 * WidgetClickListener that gets the bound position and this adapter.
 */
package app.sidebar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.List;

public final class SuggestionsAdapter extends RecyclerView.Adapter {
    /**
     * Assigned from outside and may be null. Every entry must be an AppItem, because
     * onBindViewHolder casts it.
     */
    public ArrayList items;
    public final Context context;
    public final Animation fadeIn;
    public final LayoutInflater inflater;
    public boolean darkText;

    public SuggestionsAdapter(Context context, boolean textColor) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        fadeIn = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        this.darkText = textColor;
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        // A null list counts as empty, so the grid shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedLayout = inflater.inflate(R.layout.sidebar_suggestions_item, parent, false);
        SuggestionViewHolder holder = new SuggestionViewHolder(inflatedLayout);
        holder.icon = (ImageView) inflatedLayout.findViewById(R.id.icon_suggestion);
        holder.label = (TextView) inflatedLayout.findViewById(R.id.name_suggestion);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuggestionViewHolder vh = (SuggestionViewHolder) holder;
        vh.icon.setImageDrawable(((AppItem) items.get(position)).icon);
        vh.label.setText(((AppItem) items.get(position)).title);
       // When darkText is true the labels are black, otherwise white.
       if (darkText){
           vh.label.setTextColor(Color.BLACK);
       }else {
           vh.label.setTextColor(Color.WHITE);
       }
        vh.itemView.setOnClickListener(new WidgetClickListener(position, 0, this));
    }
}
