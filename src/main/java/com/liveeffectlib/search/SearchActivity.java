package com.liveeffectlib.search;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.liveeffectlib.wallpaper.WallpaperItem;
import com.liveeffectlib.wallpaper.WallpaperRecyclerView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Searches the live wallpapers that the store screens have loaded (searchItems, which they fill and
 * clear; cachedWallpapers is the same list) by name or label. It opens with the keyword in "key_word"
 * ("is_tab" when a keyword tag was tapped); each keyword searched goes to the front of keywordList.
 */
public class SearchActivity extends Activity {
    public static final ArrayList<Object> searchItems = new ArrayList<>();
    public static final ArrayList<Object> cachedWallpapers = searchItems;
    /** Keywords searched, most recent first, without repeats. */
    public static final ArrayList<String> keywordList = new ArrayList<>();

    private EditText searchInput;
    private WallpaperRecyclerView resultList;
    private boolean isTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTab = getIntent().getBooleanExtra("is_tab", false);
        searchInput = new EditText(this);
        searchInput.setSingleLine(true);
        resultList = new WallpaperRecyclerView(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(searchInput, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(resultList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        String keyword = getIntent().getStringExtra("key_word");
        if (!TextUtils.isEmpty(keyword)) {
            searchInput.setText(keyword);
            rememberKeyword(keyword);
        }
        search(keyword);
        searchInput.addTextChangedListener(new TextWatcher() {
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
    }

    /** Shows the wallpapers whose name or label holds keyword, ignoring case; all of them for none. */
    private void search(String keyword) {
        String needle = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        ArrayList<Object> matches = new ArrayList<>();
        for (Object entry : searchItems) {
            if (!(entry instanceof WallpaperItem)) {
                continue;
            }
            WallpaperItem item = (WallpaperItem) entry;
            if (needle.isEmpty() || contains(item.name, needle) || contains(item.label, needle)) {
                matches.add(item);
            }
        }
        resultList.setWallpapers(matches);
    }

    private static boolean contains(String text, String needle) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(needle);
    }

    private static void rememberKeyword(String keyword) {
        keywordList.remove(keyword);
        keywordList.add(0, keyword);
    }
}
