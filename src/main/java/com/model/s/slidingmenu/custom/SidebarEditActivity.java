package com.model.s.slidingmenu.custom;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dispatch.ClickDispatcher;
import app.dispatch.DispatchClickListener;
import app.sidebar.SidebarEditAdapter;
import app.sidebar.SidebarMoreAdapter;

/**
 * Sidebar editor: the cards shown on the sidebar page, in order (removable), and the cards that
 * can be added. Done stores the list in sidebar_pref_name/sidebar_list_cfg and has the page
 * rebuilt (DispatchClickListener kind 18); back leaves without saving (ClickDispatcher kind 14).
 * Extra "isDark" gives the dark rows.
 *
 * The click handlers name the two lists and their adapters differently (hiddenItems/addedItems/
 * sidebarItems and shownItems; addedAdapter/hiddenAdapter and moreAdapter/shownAdapter): those
 * fields hold the same two lists and adapters.
 */
public class SidebarEditActivity extends AppCompatActivity {
    /** Read by callers before they start the editor; it only makes sure the class is loaded. */
    public static boolean initMarker;

    /** The cards that setupWidgets of the sidebar page knows. */
    public static final List<String> ALL_ITEMS = Arrays.asList("recent", "weather", "calendar", "clock", "news");

    public boolean darkMode;
    public final ArrayList<String> selectedItems = new ArrayList<>();
    public final ArrayList<String> moreItems = new ArrayList<>();
    public final ArrayList<String> addedItems = selectedItems;
    public final ArrayList<String> sidebarItems = selectedItems;
    public final ArrayList<String> hiddenItems = selectedItems;
    public final ArrayList<String> shownItems = moreItems;

    public SidebarEditAdapter addedAdapter;
    public SidebarEditAdapter hiddenAdapter;
    public SidebarMoreAdapter moreAdapter;
    public SidebarMoreAdapter shownAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        darkMode = getIntent().getBooleanExtra("isDark", false);
        setContentView(R.layout.sidebar_edit_activity);

        String raw = getSharedPreferences("sidebar_pref_name", Context.MODE_PRIVATE)
                .getString("sidebar_list_cfg", getString(R.string.sidebar_list_cfg));
        for (String item : raw.split(";")) {
            if (!item.isEmpty() && !selectedItems.contains(item)) selectedItems.add(item);
        }
        for (String item : ALL_ITEMS) {
            if (!selectedItems.contains(item)) moreItems.add(item);
        }

        addedAdapter = hiddenAdapter = new SidebarEditAdapter(this);
        moreAdapter = shownAdapter = new SidebarMoreAdapter(this);
        RecyclerView selected = findViewById(R.id.sidebar_selected_list);
        selected.setLayoutManager(new LinearLayoutManager(this));
        selected.setAdapter(addedAdapter);
        RecyclerView more = findViewById(R.id.sidebar_more_list);
        more.setLayoutManager(new LinearLayoutManager(this));
        more.setAdapter(moreAdapter);

        View back = findViewById(R.id.sidebar_edit_back);
        back.setOnClickListener(new ClickDispatcher(this, 14));
        View done = findViewById(R.id.sidebar_edit_done);
        done.setOnClickListener(new DispatchClickListener(this, 18));
        if (darkMode) {
            findViewById(R.id.sidebar_edit_root).setBackgroundColor(0xFF000000);
        }
    }
}
