package d0;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The icon-pack section of the picker: its packs by group, one tab and page per group, and the pack
 * in use. The loaded list is shown by MultiCallback.updateOptions, which refills tabTitles and
 * optionsByTab; long-press refreshes are posted on handler (the main thread).
 */
public class IconPackOptions {
    /** The manager that tells which pack is in use. */
    public final Object manager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The group names, in the order their tabs are shown. */
    public final ArrayList<String> tabTitles = new ArrayList<>();
    /** Each group's rows (a header first, when the group has one), by group name. */
    public final Map<String, Object> optionsByTab = new LinkedHashMap<>();
    /** The package names of the listed packs, in row order. */
    public final ArrayList<String> packageNames = new ArrayList<>();
    public IconPackItem selectedOption;
    public RecyclerView.Adapter<?> adapter;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    public IconPackOptions(Object manager) {
        this.manager = manager;
    }
}
