package app.iconpack;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import java.io.File;
import java.util.ArrayList;

import app.util3.LauncherUtils;

/**
 * The icon-pack picker's page: a four-column grid of the packs (IconPack2Option: the four built-in
 * ones, then the server's) and, under it, a row of dots (R.id.indicator), one per eight packs. The
 * list and the dots are filled from outside (app.task.TaskRunnable kind 20); configs names the pack
 * folders already present in the studio's config folder, which are chosen without a download.
 */
public class IconPackPreviewPage extends LinearLayout {
    public final ArrayList<Object> items = new ArrayList<>();
    public final ArrayList<String> configs = new ArrayList<>();
    public final IconPackAdapter adapter;
    public final RecyclerView recyclerView;
    public final LinearLayout indicatorContainer;

    public IconPackPreviewPage(Context context) {
        super(context);
        setOrientation(VERTICAL);
        String[] present = new File(LauncherUtils.getIconConfigDir(context)).list();
        if (present != null) {
            for (String name : present) configs.add(name);
        }
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new IconPackAdapter(context, this);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        indicatorContainer = new LinearLayout(context);
        LinearLayout indicator = new LinearLayout(context);
        indicator.setId(R.id.indicator);
        indicatorContainer.addView(indicator);
        addView(indicatorContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
