package app.iconpack;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.iconpack.IconPack2Option;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.request.JsonResult;
import com.lib.request.NodeBean;
import com.lib.request.Request;
import com.model.s10.launcher.R;

import app.task.TaskRunnable;
import d0.IconPackListener;

import java.util.ArrayList;

/**
 * A page of the icon-pack picker: the packs (items: the four built-in ones, then those of the
 * server's list; app.task.TaskRunnable kind 20 fills it) in a grid of four columns, eight to a
 * screen, and under it one indicator dot per eight packs (indicatorContainer, id indicator). A tap
 * goes to app.decorator.ItemClickListener kind 2, which selects the pack, after downloading it when
 * its configs are not on the device; the packs' configs are looked up under configs. load asks
 * the server for its list (Request.requestIconPack), whose nodes fill the page.
 */
public class IconPackPreviewPage extends LinearLayout implements IconPackListener, app.callbacks.ColorOptionsHolder {
    public final ArrayList<IconPack2Option> items = new ArrayList<>();
    public final IconPackAdapter adapter;
    public final RecyclerView listView;
    public final LinearLayout indicatorContainer;
    /** The context under whose folders the packs' configs are stored. */
    public final Context configs;
    /** The pack chosen last, or null. */
    public IconPack2Option selectedOption;

    public IconPackPreviewPage(Context context) {
        super(context);
        setOrientation(VERTICAL);
        configs = context;
        listView = new RecyclerView(context);
        listView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new IconPackAdapter(this);
        listView.setAdapter(adapter);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setId(R.id.indicator);
        addView(indicatorContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Asks for the server's colour packs (cached under color_iconpack.json); the list fills this page. */
    public void load() {
        Request.Companion.requestIconPack(getContext(), "color_iconpack.json", this);
    }

    /** The list's nodes (each a pack) go to TaskRunnable kind 20 on the main thread, after the built-in packs. */
    @Override
    public void onLoaded(String json) {
        JsonResult<NodeBean<IconPack2Option>> result = new Gson().fromJson(json, TypeToken.getParameterized(JsonResult.class,
                TypeToken.getParameterized(NodeBean.class, IconPack2Option.class).getType()).getType());
        ArrayList<NodeBean<IconPack2Option>> nodes = result.getNodes() != null ? result.getNodes() : new ArrayList<>();
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 20, new ArrayList<IconPack2Option>(), nodes));
    }

    /** Without the server's list the built-in packs are shown alone. */
    @Override
    public void onError() {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 20, new ArrayList<IconPack2Option>(), new ArrayList<NodeBean<IconPack2Option>>()));
    }

    /** The chosen pack is applied: the grid is drawn again. */
    @Override
    public void onSuccess() {
        adapter.notifyDataSetChanged();
    }

    /** The chosen pack could not be applied (TaskRunnable kind 19 has logged why). */
    @Override
    public void onError(Throwable throwable) {
    }
}
