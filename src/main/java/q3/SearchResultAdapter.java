/*
 * Shows SearchItem rows in a RecyclerView. setItems replaces the whole list, onCreateViewHolder
 * inflates a row, and onBindViewHolder fills its icon and title and wires the tap and long press.
 * A tap starts a copy of the item's intent in a new task and shows a toast if no activity handles
 * it or the start is refused. A long press opens the action popup only when the adapter's context
 * is the search activity.
 */
package q3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.List;

import s3.SearchItem;

/** The matching apps on the search page; a tap starts the app. */
public final class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.Holder> {
    public final Context context;
    private final ArrayList<SearchItem> items = new ArrayList<>();

    public SearchResultAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clearing first makes this a replacement rather than an append. A null list throws from
     * addAll. Every row is redrawn because any position may have changed.
     */
    public void setItems(List<SearchItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public SearchItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final SearchItem item = items.get(position);
        holder.title.setText(item.title);
        holder.icon.setImageDrawable(item.icon);
        holder.itemView.setOnClickListener(v -> {
            // Copying the intent keeps the flag off the stored item.intent, so repeated taps don't
            // pile changes onto it. NEW_TASK lets the start work from a context that isn't an
            // activity.
            Intent intent = new Intent(item.intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                v.getContext().startActivity(intent);
            } catch (ActivityNotFoundException | SecurityException e) {
                Toast.makeText(context, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            }
        });
        // The listener returns whatever showActions returns; false leaves the long press
        // unconsumed.
        holder.itemView.setOnLongClickListener(v -> showActions(v, item));
    }

    /**
     * A long press on a result opens the app's action popup (QuickActionPopup): send to desktop
     * (100), locate on desktop (103), app info (101) and uninstall (102), which a1.ActionHolder
     * carries out.
     */
    private boolean showActions(View v, SearchItem item) {
        // The popup needs the search activity as its host. Any other context gets no popup, and
        // the long press is left unconsumed.
        if (!(context instanceof com.example.search.SearchActivity)) return false;
        com.example.search.SearchActivity activity = (com.example.search.SearchActivity) context;
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        // The anchor is the row's bounds on screen. For example, a 200x80 view at (40, 300) gives
        // Rect(40, 300, 240, 380).
        android.graphics.Rect anchor = new android.graphics.Rect(loc[0], loc[1], loc[0] + v.getWidth(), loc[1] + v.getHeight());
        a1.ActionHolder actions = new a1.ActionHolder(0, item, activity, this, false);
        app.ticker.QuickActionPopup popup = new app.ticker.QuickActionPopup(activity, anchor, v, actions::onMenuItemSelected);
        popup.addItem(100, android.R.drawable.ic_menu_add, R.string.search_action_send_to_desktop);
        popup.addItem(103, android.R.drawable.ic_menu_mylocation, R.string.search_action_locate);
        popup.addItem(101, android.R.drawable.ic_menu_info_details, R.string.search_action_app_info);
        popup.addItem(102, android.R.drawable.ic_menu_delete, R.string.search_action_uninstall);
        popup.show();
        return true;
    }

    /**
     * The icon and title views are looked up once per inflated row and reused on every bind.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.search_result_icon);
            title = view.findViewById(R.id.search_result_title);
        }
    }
}
