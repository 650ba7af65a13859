package app.iconpack;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.iconpack.IconPack2Option;
import com.model.s10.launcher.R;

import java.util.ArrayList;

/**
 * A page of the icon-pack picker: the packs (items: the four built-in ones, then those of the
 * server's list; app.task.TaskRunnable kind 20 fills it) in a grid of four columns, eight to a
 * screen, and under it one indicator dot per eight packs (indicatorContainer, id indicator). A tap
 * goes to app.decorator.ItemClickListener kind 2, which selects the pack, after downloading it when
 * its configs are not on the device; the packs' configs are looked up under configs.
 */
public class IconPackPreviewPage extends LinearLayout {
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
}
