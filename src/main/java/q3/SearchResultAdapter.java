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
            Intent intent = new Intent(item.intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                v.getContext().startActivity(intent);
            } catch (ActivityNotFoundException | SecurityException e) {
                Toast.makeText(context, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            }
        });
    }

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
