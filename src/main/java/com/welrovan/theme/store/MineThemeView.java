/*
 * Lists the user's themes in a two-column grid: a native entry first, then the downloaded themes
 * from the JSON theme config whose files exist in the theme directory. onCreate must run before
 * onDestroy, since it creates indexByPackage and registers a receiver for uninstall and apply
 * actions. onShow builds the adapter when needsReload is set, refresh reloads the same list in
 * place, and onThemeApplied closes the progress dialog and redraws. loadThemes is synchronized, so
 * two reloads of one view cannot interleave their clears and adds.
 */
package com.welrovan.theme.store;

import app.task.MultiActionReceiver;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.widget2.ErrorLogger;
import store.ui.ThemePreviewAdapter2;
import theme.data.ThemeDataBean;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.model.s10.launcher.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import util.CollectionUtils;
import comparator.HueComparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的主题列表
 **/
public class MineThemeView extends TabView {
  public ArrayList themes;
  public RecyclerView recyclerView;
  /**
   * After loadThemes this is always the first entry, at index 0.
   */
  public ThemeDataBean nativeTheme; // 原生主题

  public ThemePreviewAdapter2 adapter;

  public boolean needsReload = true;
  public MultiActionReceiver themeReceiver;

  public ProgressDialog progressDialog;
  public String currentPackage;
  /**
   * Maps a package name to its index in themes. Entries here are never reordered after they are
   * added, so the recorded indices stay valid.
   */
  public HashMap indexByPackage;

  public boolean pendingApply = false;
  public final Context context;

  public MineThemeView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MineThemeView(
      Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    this.context = context;

    LayoutInflater.from(context).inflate(R.layout.mine_theme_view, this, true);
  }

  public static final int DEFAULT_INDEX = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    this.recyclerView = this.findViewById(R.id.rv);

    this.indexByPackage = new HashMap();

    Context ctx = this.context;
    this.themeReceiver =
        new MultiActionReceiver(this, 13);
    try {
      IntentFilter _installFilter = new IntentFilter();
      _installFilter.addAction("uninstall_theme");
      _installFilter.addAction(ctx.getPackageName() + ".ACTION_APPLY_THEME");
      // A failed registration is only logged.
      ContextCompat.registerReceiver(ctx, this.themeReceiver, _installFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onDestroy() {
    this.needsReload = false;
    // The adapter and the themes list exist only once onShow has run.
    if (this.adapter != null) {
      this.adapter.release();
    }
    if (this.themes != null) {
      this.themes.clear();
    }
    // Precondition: onCreate has run, since indexByPackage is created there and has no null check
    // here.
    this.indexByPackage.clear();
    try {
      this.context.unregisterReceiver(this.themeReceiver);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onShow() {
    if (this.needsReload) {
      this.loadThemes();
      if (this.adapter != null) {
        this.adapter.release();
      }
      // Themes are loaded first so the new adapter gets the filled list; the old adapter is
      // released before it is replaced.
      this.adapter = new ThemePreviewAdapter2(this.context, this.themes);
      StaggeredGridLayoutManager staggeredGridLayoutManager =
          new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
      staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
      recyclerView.setLayoutManager(staggeredGridLayoutManager);
      recyclerView.setAdapter(this.adapter);
      this.needsReload = false;
    }
  }

  @Override
  public final void onHide() {
  }

  @Override
  public final void setCurrentPackage(String currentPackage) {
    this.currentPackage = currentPackage;
    if (this.currentPackage == null) {
      this.currentPackage = this.context.getPackageName();
    }
  }

  @Override
  public final void refresh() {
    // Clears and refills the same list object, then notifies the adapter if one exists.
    this.loadThemes();
    if (this.adapter != null) {
      this.adapter.notifyDataSetChanged();
    }
  }

  public final void onThemeApplied() {
    // The dialog is dismissed and the toast is shown only when a progress dialog exists; the list
    // is redrawn either way.
    if (this.progressDialog != null) {
      this.progressDialog.dismiss();
      Toast.makeText(this.context, "Theme applied, go back to desktop to use", Toast.LENGTH_SHORT)
          .show();
    }
    if (this.adapter != null) {
      this.adapter.notifyDataSetChanged();
    }
  }

  public final synchronized void loadThemes() {

    if (this.themes != null) {
      this.themes.clear();
    } else {
      this.themes = new ArrayList();
    }

    if (this.indexByPackage == null) {
      this.indexByPackage = new HashMap();
    } else {
      this.indexByPackage.clear();
    }

    String json = null;
    JSONObject jsonObject = null;
    JSONObject extra = null;
    try {
      json = ThemeConfigService.getConfigJson();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // A failed read or unparsable JSON leaves jsonObject null, so the native entry is the only one
    // listed.
    if (json != null) {
      try {
        jsonObject = new JSONObject(json);
        // Optional object that maps package names to like counts; below it is read only for the
        // native entry.
        extra = jsonObject.optJSONObject("third_party_themes");
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    // 添加原生主题
    this.nativeTheme = new ThemeDataBean();
    this.nativeTheme.themeName = this.context.getString(R.string.native_theme);
    this.nativeTheme.themePackageName = "com.oro.launcher.Native";
    // Exact match only: a bare theme name in currentPackage selects no entry here.
    this.nativeTheme.isApply = TextUtils.equals(this.nativeTheme.themePackageName, this.currentPackage);
    this.nativeTheme.isNewStyleTheme = true;
    this.nativeTheme.position = this.themes.size();

    this.indexByPackage.put(this.nativeTheme.themePackageName, this.themes.size());

    if (extra != null) {
      // optInt gives 0 when the package has no like count.
      this.nativeTheme.thirdPartyThemeLikeNum = extra.optInt(this.nativeTheme.themePackageName);
    }
    this.themes.add(this.nativeTheme);
    if (jsonObject != null) {
      ArrayList sortedJsonThemes = new ArrayList();
      try {
        // Parsing and sorting share one try. Any exception, such as from a missing themes array or
        // an item that is not an object, drops every downloaded theme, because they are added to
        // themes only after the loop.
        JSONArray themesArray = jsonObject.optJSONArray("themes");
        for (int i = 0; i < themesArray.length(); ++i) {
          JSONObject themeObject = themesArray.optJSONObject(i);
          ThemeDataBean theme = new ThemeDataBean();
          theme.themeName = themeObject.optString("theme_name");
          String filePath = ErrorLogger.themeDirPath;
          theme.imgFilePath = filePath;
          int themeId = themeObject.optInt("theme_id");
          theme.themeId = themeId;
          int likesNumber = themeObject.optInt("theme_like");
          theme.themeLikeNum = likesNumber;
          theme.themePreview.clear();
          JSONArray themePreviews = themeObject.optJSONArray("theme_preview");
          if (themePreviews != null) {
            for (int j = 0; j < themePreviews.length(); ++j) {
              String themePreviewLarge = themePreviews.optString(j);
              theme.themePreview.add(Uri.encode(themePreviewLarge, "-![.:/,%?&=]"));
            }
          }
          if (CollectionUtils.isNotEmpty(theme.themePreview)) {
            theme.imgUrl = (String) theme.themePreview.get(0);
          }
          // When "theme_preview_9-19" has entries, its first one replaces the imgUrl taken from
          // "theme_preview".
          JSONArray themePreviewsSmall =  themeObject.optJSONArray("theme_preview_9-19");
          if (themePreviewsSmall != null) {
            for (int j = 0; j < themePreviewsSmall.length(); ++j) {
              String themePreviewSmall = themePreviewsSmall.optString(j);
              theme.themeLabels.add(Uri.encode(themePreviewSmall, "-![.:/,%?&=]"));
            }
          }
          if (CollectionUtils.isNotEmpty(theme.themeLabels)) {
            theme.imgUrl = (String) theme.themeLabels.get(0);
          }
          theme.categoryNames.clear();
          JSONArray categoryNames =  themeObject.optJSONArray("category_name");
          // A missing or empty "category_name" leaves the theme without a category name.
          for (int j = 0; categoryNames != null && j < categoryNames.length(); ++j) {
            String categoryName = categoryNames.optString(j);
            theme.categoryNames.add(categoryName);
          }
          if (theme.categoryNames != null && !theme.categoryNames.isEmpty()) {
            theme.categoryName = (String) theme.categoryNames.get(0);
          }
          String zipUrl = themeObject.optString("zip_url");
          // The zip URL is encoded too, keeping the same characters unescaped as the preview URLs.
          theme.imgZipUrl = Uri.encode(zipUrl, "-![.:/,%?&=]");
          theme.isNewStyleTheme = true;
          theme.themePackageName = "com.welrovan.theme." + theme.themeName;
          theme.isApply = TextUtils.equals(theme.themePackageName, this.currentPackage);
          // Strips the 19-character "com.welrovan.theme." prefix to get the file name under
          // themeDirPath. Only that directory is checked.
          String pkg = theme.themePackageName.substring(19);
          File img = new File(theme.imgFilePath + pkg);
          // Only themes whose file exists in themeDirPath are kept; no other directory is tried.
          if (img.exists()) {
            theme.themeFileLastModified = img.lastModified();
            sortedJsonThemes.add(theme);
          }
        }
        // Sorted themes follow the native entry. With sorted A, B the indices are native 0, A 1, B
        // 2.
        Collections.sort(sortedJsonThemes, new HueComparator(7));
        for (int i = 0; i < sortedJsonThemes.size(); ++i) {
          this.indexByPackage.put(((ThemeDataBean) sortedJsonThemes.get(i)).themePackageName, this.themes.size());
          ThemeDataBean theme = (ThemeDataBean) sortedJsonThemes.get(i);
          this.themes.add(theme);
        }
        sortedJsonThemes.clear();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
