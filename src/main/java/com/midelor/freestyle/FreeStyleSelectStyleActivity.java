package com.midelor.freestyle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lib.request.NodeBean;
import com.lib.request.Request;
import com.midelor.freestyle.bean.FreeStyleItemBean;

import java.util.ArrayList;

import app.freestyle.FreeStyleListener;
import app.freestyle.NodeRequestCallback;
import imageloader.config.DispatchAdapter;

/**
 * The free style widget's style list: the templates of the free style node list (the same list
 * the compose widgets' sheet reads), filtered by FreeStyleFilter. A tap hands the position and
 * the template back as this screen's result (extras "extra_select_position", "item_name") through
 * DispatchAdapter, and closes the screen. Started for a widget being added (start: its new id) or
 * for one whose style changes (startSelect: its saved style).
 */
public class FreeStyleSelectStyleActivity extends AppCompatActivity implements FreeStyleListener {
    public static final String STYLE_ROOT = "https://files.example/clowwck/";
    public static final String STYLE_CACHE_KEY = "free_style_cfg";
    public static final String STYLE_PATH = "cmn-freestyle333";
    public static final String EXTRA_WIDGET_ID = "extra_widget_id";
    public static final String EXTRA_STYLE = "extra_style";
    public static final String EXTRA_ICON_SIZE = "extra_icon_size";
    public static final int REQUEST_SELECT_STYLE = 1301;

    public final ArrayList<FreeStyleItemBean> styles = new ArrayList<>();
    public RecyclerView list;
    public int widgetId = -1;

    /** For a free style widget being added with the id widgetId. */
    public static void start(Context context, int widgetId, int iconSize) {
        open(context, new Intent(context, FreeStyleSelectStyleActivity.class)
                .putExtra(EXTRA_WIDGET_ID, widgetId).putExtra(EXTRA_ICON_SIZE, iconSize));
    }

    /** For a free style widget whose saved style (JSON, or null) is to be changed. */
    public static void startSelect(Context context, String style, int iconSize) {
        open(context, new Intent(context, FreeStyleSelectStyleActivity.class)
                .putExtra(EXTRA_STYLE, style).putExtra(EXTRA_ICON_SIZE, iconSize));
    }

    private static void open(Context context, Intent intent) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_SELECT_STYLE);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        widgetId = getIntent().getIntExtra(EXTRA_WIDGET_ID, -1);
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new StyleAdapter());
        setContentView(list);
        Request.Companion.requestData(this, STYLE_ROOT, STYLE_CACHE_KEY, STYLE_PATH,
                new NodeRequestCallback(this, 0), new TypeToken<NodeBean<FreeStyleItemBean>>() { }.getType());
    }

    @Override
    public void onFiltered(ArrayList<FreeStyleItemBean> items) {
        runOnUiThread(() -> {
            styles.clear();
            styles.addAll(items);
            list.getAdapter().notifyDataSetChanged();
        });
    }

    /** One row per template, its name; a tap picks it. */
    final class StyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FreeStyleItemBean item = styles.get(position);
            ((TextView) holder.itemView).setText(item.getName());
            holder.itemView.setOnClickListener(v -> new DispatchAdapter(FreeStyleSelectStyleActivity.this, 0)
                    .onStyleSelected(holder.getBindingAdapterPosition(), item));
        }

        @Override
        public int getItemCount() {
            return styles.size();
        }
    }
}
