package com.example.search;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.example.search.databinding.ActivitySearchBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import q3.SearchResultAdapter;
import s3.SearchItem;

/**
 * The search page: a search field and the installed apps whose label contains the typed text
 * (case ignored), in label order. While the field is empty it shows the recently used apps that the Launcher
 * handed over (recentApps) instead of results.
 */
public class SearchActivity extends Activity {
    public static final String EXTRA_SHOW_KEYBOARD = "extra_show_keyboard";
    public static final String EXTRA_VOICE = "extra_voice";

    /** Flattened component names of the recently used apps, newest first (set by the Launcher). */
    public static final ArrayList<String> recentApps = new ArrayList<>();

    public ActivitySearchBinding binding;
    public Context context;
    public Context mContext;
    public SearchResultAdapter adapter;
    private final ArrayList<SearchItem> allApps = new ArrayList<>();

    /** Opens the search page; showKeyboard focuses the field, voice asks for voice input first. */
    public static void startSearch(Context context, boolean showKeyboard, boolean voice) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(EXTRA_SHOW_KEYBOARD, showKeyboard);
        intent.putExtra(EXTRA_VOICE, voice);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mContext = this;
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadApps();
        adapter = new SearchResultAdapter(this);
        binding.resultList.setLayoutManager(new GridLayoutManager(this, 4));
        binding.resultList.setAdapter(adapter);
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        binding.clearButton.setOnClickListener(new app.launcher.ui.ClickRouter(this, 11));
        showRecentApps();
        search("");
        // The hot words and the top sites, read from their files (a missing file hides the row).
        androidx.recyclerview.widget.RecyclerView sites = (androidx.recyclerview.widget.RecyclerView) binding.topSitesContainer;
        sites.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        sites.setAdapter(topSitesAdapter);
        new app.background.BackgroundTask(new app.search.HotWordLoader(this), 23).run();
        new app.dispatch.DispatchRunnable(topSitesAdapter.helper, 18).run();
        Intent intent = getIntent();
        if (intent.getBooleanExtra(EXTRA_SHOW_KEYBOARD, false)) {
            binding.searchEdit.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        if (intent.getBooleanExtra(EXTRA_VOICE, false) && savedInstanceState == null) {
            Intent voice = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            voice.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            if (voice.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(voice, 2);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> words = data.getStringArrayListExtra("android.speech.extra.RESULTS");
            if (words != null && !words.isEmpty()) {
                binding.searchEdit.setText(words.get(0));
            }
        }
    }

    private void loadApps() {
        PackageManager pm = getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = pm.queryIntentActivities(main, 0);
        for (ResolveInfo ri : infos) {
            ComponentName cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(cn);
            allApps.add(new SearchItem(ri.loadLabel(pm), ri.loadIcon(pm), cn.getPackageName(), launch));
        }
        Collections.sort(allApps, (a, b) -> String.valueOf(a.title).compareToIgnoreCase(String.valueOf(b.title)));
    }

    /** The apps whose label contains the query; an empty query shows the recent apps instead. */
    public final void search(String query) {
        String q = query == null ? "" : query.trim().toLowerCase(Locale.getDefault());
        if (q.isEmpty()) {
            binding.historyLayout.setVisibility(View.VISIBLE);
            binding.hotLayout.setVisibility(View.VISIBLE);
            binding.resultLayout.setVisibility(View.GONE);
            adapter.setItems(new ArrayList<>());
            return;
        }
        ArrayList<SearchItem> found = new ArrayList<>();
        for (SearchItem item : allApps) {
            if (item.title != null && item.title.toString().toLowerCase(Locale.getDefault()).contains(q)) {
                found.add(item);
            }
        }
        adapter.setItems(found);
        binding.historyLayout.setVisibility(View.GONE);
        binding.hotLayout.setVisibility(View.GONE);
        binding.resultLayout.setVisibility(View.VISIBLE);
        binding.resultEmpty.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showRecentApps() {
        binding.historyContainer.removeAllViews();
        for (String name : recentApps) {
            ComponentName cn = ComponentName.unflattenFromString(name);
            if (cn == null) {
                continue;
            }
            for (final SearchItem item : allApps) {
                if (cn.equals(item.intent.getComponent())) {
                    ImageView icon = new ImageView(this);
                    icon.setImageDrawable(item.icon);
                    icon.setContentDescription(item.title);
                    icon.setOnClickListener(v -> startActivity(new Intent(item.intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
                    binding.historyContainer.addView(icon);
                    break;
                }
            }
        }
    }

    /** Read by ClickDispatcher (kind 14) before it opens the card manager. */
    public static boolean sEnabled;

    /** The names of the cards that the search page shows, as the card manager gets them (extra "list"). */
    public ArrayList<String> cardList = new ArrayList<>();

    /** The websites of the search home page's site list (app.info.SiteInfo), in the list's order. */
    public ArrayList<app.info.SiteInfo> siteList = new ArrayList<>();

    /** The adapter of the top-sites list, which DispatchRunnable kind 18 hands siteList. */
    public final app.search.SearchPageAdapter topSitesAdapter = new app.search.SearchPageAdapter(new searchtask.TopSitesLoader(this));

    /** The hot words read from HotWord.txt (app.background.BackgroundTask kind 23). */
    public ArrayList<com.example.search.model.HotWordInfo> hotWords = new ArrayList<>();

    /** Lists hotWords by title in the hot-word row; tapping one searches it. */
    public final void showHotWords() {
        binding.hotWordContainer.removeAllViews();
        for (final com.example.search.model.HotWordInfo word : hotWords) {
            android.widget.TextView view = new android.widget.TextView(this);
            view.setText(word.title);
            view.setOnClickListener(v -> binding.searchEdit.setText(word.title));
            binding.hotWordContainer.addView(view);
        }
    }
}
