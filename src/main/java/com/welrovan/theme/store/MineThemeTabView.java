/*
 * Shows the user's downloaded and built-in themes as a two-column grid and applies one when it is
 * tapped. loadThemes builds the themes list from the JSON theme config, keeping only entries whose
 * theme file exists on the device. It then appends built-in entries chosen by the launcher flavor,
 * reverses the list and records each package's index in indexByPackage. onCreate must run first:
 * it finds the RecyclerView, creates indexByPackage and registers a receiver for uninstall and
 * apply actions. onShow builds the adapter once per reload, refresh reloads in place, and
 * onThemeClick marks the chosen theme, shows a loading dialog and starts the apply.
 */
package com.welrovan.theme.store;

import app.receiver.ActionReceiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.iconpack.LauncherDataHolder;
import app.task.TaskRunnable2;
import app.callbacks2.ThemeApplyTask;
import app.widget2.ErrorLogger;
import store.ui.MineThemeAdapter;
import theme.data.ThemeDataBean;
import executor.BackgroundExecutor;
import com.welrovan.theme.ThemeHelper;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.util.FileUtil;
import com.model.s10.launcher.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import util.CollectionUtils;
import comparator.HueComparator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的主题列表
 **/
public class MineThemeTabView extends TabView {
  /**
   * Raw list of ThemeDataBean items handed to the adapter; once it exists, loadThemes clears and
   * refills this same object instead of replacing it.
   */
  public ArrayList themes;
  public RecyclerView recyclerView;
  public static final int DEFAULT_INDEX = 0;

  public MineThemeAdapter adapter;

  /**
   * When true, the next onShow reloads the themes and builds a new adapter. onShow sets it false
   * afterwards, and onDestroy sets it false so no rebuild follows teardown.
   */
  public boolean needsReload = true;
  public ActionReceiver themeReceiver;
  public LauncherDataHolder loadingDialog;
  /**
   * Package of the applied theme, read by isSelected. It may hold a full package or a bare theme
   * name, and setCurrentPackage replaces null with this app's own package name.
   */
  public String currentPackage;
  /**
   * Maps each listed theme's package name to its Integer index in themes. loadThemes rebuilds it
   * after the final reversal, and onThemeClick uses it to find the item that was applied before.
   */
  public HashMap indexByPackage;
  public boolean pendingApply = false;

  public final Context context;

  public MineThemeTabView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MineThemeTabView(
      Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    // Inflates into this view itself (attachToRoot true), so findViewById in onCreate can find the
    // RecyclerView.
    LayoutInflater.from(context).inflate(R.layout.theme_latest_view, this, true);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    this.recyclerView = this.findViewById(R.id.rv);

    this.indexByPackage = new HashMap();

    themeReceiver = new ActionReceiver(this, 12);
    try {
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("uninstall_theme");
      intentFilter.addAction(getContext().getPackageName() + ".ACTION_APPLY_THEME");
      // A failed registration is only logged, and onDestroy also catches the failing unregister.
      ContextCompat.registerReceiver(context, this.themeReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onDestroy() {
    this.needsReload = false;
    // The adapter and the themes list are created in onShow, so they may not exist yet.
    if (this.adapter != null) {
      this.adapter.release();
    }
    if (this.themes != null) {
      this.themes.clear();
    }
    // Precondition: onCreate has run, since indexByPackage is created there and is cleared here
    // without a null check.
    this.indexByPackage.clear();
    try {
      // Unregistering a receiver that was never registered throws IllegalArgumentException, so a
      // failed registration in onCreate ends up here, where it is only logged.
      context.unregisterReceiver(this.themeReceiver);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onShow() {
    if (this.needsReload) {
      // Themes are loaded before the adapter is built, so the new adapter gets the filled list;
      // any previous adapter is released first.
      this.loadThemes();
      if (this.adapter != null) {
        this.adapter.release();
      }
      this.adapter = new MineThemeAdapter(this, this.context, this.themes);
      StaggeredGridLayoutManager staggeredGridLayoutManager =
          new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
      staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
      recyclerView.setLayoutManager(staggeredGridLayoutManager);
      // The spacing decoration is added once per rebuild; since needsReload stays false
      // afterwards, later onShow calls add no further decorations.
      recyclerView.addItemDecoration(this.adapter.spacingDecoration);
      recyclerView.setAdapter(this.adapter);
      this.needsReload = false;
    }

    Activity activity = (Activity) this.context;
  }

  @Override
  public final void onHide() {
    Activity activity = (Activity) this.context;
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
    // Reloads into the existing list and notifies the adapter without rebuilding the grid. Before
    // onShow has built an adapter, only the data is loaded.
    this.loadThemes();
    if (this.adapter != null) {
      this.adapter.notifyDataSetChanged();
    }
  }

  /**
   * Ends an apply that onThemeClick started. It closes the loading dialog only if it is still
   * showing, then redraws so the changed isApply flags appear.
   */
  public final void dismissDialogAndRefresh() {
    if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
      this.loadingDialog.dismiss();
    }
    if (this.adapter != null) {
      this.adapter.notifyDataSetChanged();
    }
  }

  /**
   * 应用主题
   */
  public final void onThemeClick(int position) {
    ThemeDataBean theme = (ThemeDataBean) this.themes.get(position);
    // Tapping the theme that is already applied does nothing and shows no dialog.
    if (theme.isApply) {
      return;
    }

    // 显示加载弹窗
    this.loadingDialog = new LauncherDataHolder(this.context, R.style.ThemeCustomDialog);
    this.loadingDialog.layoutResId = R.layout.progress_loading_layout;
    this.loadingDialog.setProgressStyle(0);
    // Cancelable, so the user can close the dialog with back before the apply finishes.
    this.loadingDialog.setCancelable(true);
    Window window = this.loadingDialog.getWindow();
    if (window != null) {
      window.getAttributes().gravity = Gravity.CENTER;
    }
    this.loadingDialog.show();

    // New-style themes are applied here by broadcast. Other themes go through ThemeApplyTask,
    // which is posted 100 ms after the dialog is shown.
    if (theme.isNewStyleTheme) {
      // Unmarks the current theme when it has a recorded index.
      Integer defIndex = (Integer) indexByPackage.get(this.currentPackage);
      if (defIndex != null) ((ThemeDataBean) this.themes.get(defIndex)).isApply = false;
      // currentPackage and isApply change before the broadcast is sent, so any redraw already
      // marks the new theme.
      this.currentPackage = theme.themePackageName;
      theme.isApply = true;

      // Strips the 19-character "com.welrovan.theme." prefix, so "com.welrovan.theme.Neon Dark"
      // becomes "Neon Dark".
      String themeFileName = theme.themePackageName.substring("com.welrovan.theme.".length());
      // setPackage limits the broadcast to one receiving package. It carries the theme's file
      // name, its full package and its display name.
      Intent intentTheme = new Intent("com.model.s10.launcher.ACTION_APPLY_THEME");
      intentTheme.putExtra("EXTRA_THEME_FILE_NAME", themeFileName);
      intentTheme.putExtra("EXTRA_THEME_PKG", theme.themePackageName);
      intentTheme.putExtra("EXTRA_THEME_NAME", theme.themeName);
      intentTheme.setPackage("com.model.s10.launcher");
      this.context.sendBroadcast(intentTheme);
      // Spaces are removed to get the folder name. For example, "Neon Dark" gives "NeonDark", so
      // the path checked is themeDirPath + "NeonDark/wallpaper.jpg".
      String subThemePath = theme.themeName.replace(" ", "").trim();
      String mySDPath = ErrorLogger.themeDirPath + subThemePath + "/wallpaper.jpg";
      // With a wallpaper file, a background task takes over and the dialog stays open here.
      // Without one, the dialog closes and the list redraws at once.
      if (ErrorLogger.fileExists(mySDPath)) {
        BackgroundExecutor.execute(new TaskRunnable2(29, this, mySDPath));
      } else {
        this.dismissDialogAndRefresh();
      }
    } else {
      // The task gets the tapped position; postDelayed runs it on the UI thread.
      this.postDelayed(new ThemeApplyTask(this, position, 2), 100L);
    }
    return;
  }

  public final boolean isSelected(String pkgName) {
    // Matches either a full package or a bare theme name. For example, a current value of "Neon
    // Dark" selects "com.welrovan.theme.Neon Dark".
    return TextUtils.equals(pkgName, this.currentPackage)
        || TextUtils.equals(pkgName, ("com.welrovan.theme." + this.currentPackage));
  }

  /**
   * 我们的主题数据采用JSON格式获取并生成
   */
  public final void loadThemes() {
    // Both collections are reused when present, so the list object given to the adapter in onShow
    // is refilled rather than replaced.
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
    // A failed config read is ignored and leaves json null. Then only the built-in entries below
    // are listed.
    try {
      json = ThemeConfigService.getConfigJson();
    } catch (Exception e) {
    }
    Context context = this.context;
    if (json != null) {
      ArrayList sortedJsonThemes = new ArrayList();
      try {
        JSONObject jsonObject = new JSONObject(json);
        JSONArray themesArray = jsonObject.getJSONArray("themes");
        for (int i = 0; i < themesArray.length(); ++i) {
          JSONObject jsonObject2 = themesArray.getJSONObject(i);
          ThemeDataBean theme = new ThemeDataBean();
          ArrayList categoryNames = theme.categoryNames;
          ArrayList themePreview = theme.themePreview;
          ArrayList themePreviewLabels = theme.themeLabels;
          theme.themeName = jsonObject2.optString("theme_name");
          // Each downloaded theme is first looked for in themeDirPath.
          theme.imgFilePath = ErrorLogger.themeDirPath;
          theme.themeId = jsonObject2.optInt("theme_id");
          theme.themeLikeNum = jsonObject2.optInt("theme_like");
          themePreview.clear();
          JSONArray themPreviews = jsonObject2.optJSONArray("theme_preview");
          if (themPreviews != null) {
            for (int j = 0; j < themPreviews.length(); ++j) {
              String themePreviewUrl = themPreviews.getString(j);
              // Uri.encode escapes the URL except for the listed characters, so scheme colons,
              // slashes, query separators and existing percent escapes stay as they are.
              themePreview.add(Uri.encode(themePreviewUrl, "-![.:/,%?&=]"));
            }
          }
          JSONArray themeLabelNames = jsonObject2.optJSONArray("theme_preview_9-19");
          if (themeLabelNames != null) {
            for (int j = 0; j < themeLabelNames.length(); ++j) {
              String themePreviewLabelUrl = themeLabelNames.getString(j);
              themePreviewLabels.add(Uri.encode(themePreviewLabelUrl, "-![.:/,%?&=]"));
            }
          }
          // Cover image: the first "theme_preview_9-19" entry if there is one, else the first
          // "theme_preview" entry. With neither, imgUrl is left unset.
          if (CollectionUtils.isNotEmpty(themePreviewLabels)) {
            theme.imgUrl = (String) themePreviewLabels.get(0);
          } else if (CollectionUtils.isNotEmpty(themePreview)) {
            theme.imgUrl = (String) themePreview.get(0);
          }
          categoryNames.clear();
          // A missing "category_name" throws, so this entry and every later one are skipped, but
          // themes already collected are kept. An empty one leaves categoryName unset.
          JSONArray categoryNamesArray = jsonObject2.getJSONArray("category_name");
          for (int j = 0; j < categoryNamesArray.length(); ++j) {
            String categoryName = categoryNamesArray.getString(j);
            categoryNames.add(categoryName);
          }
          if (CollectionUtils.isNotEmpty(categoryNames)) {
            theme.categoryName = (String) categoryNames.get(0);
          }
          String zipUrl = jsonObject2.optString("zip_url");
          theme.imgZipUrl = zipUrl;
          theme.isNewStyleTheme = true;
          theme.themePackageName = "com.welrovan.theme." + theme.themeName;
          theme.isApply = this.isSelected(theme.themePackageName);
          theme.isLike = ThemeHelper.isLiked(context, theme.themeName);
          // substring(19) removes the theme prefix again, so the file looked up carries the theme
          // name itself, such as themeDirPath + "Neon Dark".
          String pkg = theme.themePackageName.substring(19);
          File img = new File(theme.imgFilePath + pkg);
          // Only themes whose file exists are listed, and the file's modification time is stored
          // on the bean.
          if (img.exists()) {
            theme.themeFileLastModified = img.lastModified();
            sortedJsonThemes.add(theme);
          } else if (!Utilities.ATLEAST_Q) {
            try {
              theme.imgFilePath = FileUtil.getSDCardThemePath();
              img = new File(theme.imgFilePath + pkg);
              if (img.exists()) {
                theme.themeFileLastModified = img.lastModified();
                sortedJsonThemes.add(theme);
              }
            } catch (Exception e) {
            }
          }
        }
      } catch (Exception e) {
      }
      try {
        // Sorting and indexing have their own try, so a failure here is only logged and the
        // built-in entries below are still added.
        Collections.sort(sortedJsonThemes, new HueComparator(6));
        for (int i = 0; i < sortedJsonThemes.size(); ++i) {
          // themes is empty here, so each recorded index equals i (recorded again once the list
          // is reversed).
          this.indexByPackage.put(((ThemeDataBean) sortedJsonThemes.get(i)).themePackageName, this.themes.size());
          ThemeDataBean theme = (ThemeDataBean) sortedJsonThemes.get(i);
          this.themes.add(theme);
        }
        sortedJsonThemes.clear();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // 添加原生主题
    ThemeDataBean nativeTheme = new ThemeDataBean();
    nativeTheme.themeName = context.getString(R.string.native_theme);
    nativeTheme.themePackageName = "native";
    nativeTheme.isApply = this.isSelected(nativeTheme.themePackageName);
    // position is read before the add, so it equals the index the entry has before the list is
    // reversed.
    nativeTheme.position = this.themes.size();
    this.themes.add(nativeTheme);
    this.indexByPackage.put(nativeTheme.themePackageName, nativeTheme.position);

    // 添加默认主题
    ThemeDataBean defTheme = new ThemeDataBean();
    defTheme.themeName = context.getString(R.string.android_default_theme);
    String model = SettingData.getLauncherModel(context);
    if (Utilities.IS_LOVER_LAUNCHER) {
      defTheme.themeName = "Colorful love";
    }
    // The launcher model picks the default theme's package. The normal, circle and heart models,
    // and any model not listed, share one package; two other models each get their own.
    switch (model) {
      case "launcher_model_normal":
      case "launcher_model_normal_circle":
      case "launcher_model_normal_heart":
        defTheme.themePackageName = "com.model.s10.launcher.androidL";
        break;
      case "launcher_model_s10":
        defTheme.themePackageName = "com.model.s10.launcher.s8.unity";
        break;
      case "launcher_model_ios":
        defTheme.themePackageName = "com.model.s10.launcher.ios";
        if (Utilities.IS_OS14_LAUNCHER) {
          defTheme.themeName = "Black & light texture";
        }
        break;
      default:
        defTheme.themePackageName = "com.model.s10.launcher.androidL";
    }
    defTheme.isApply = this.isSelected(defTheme.themePackageName);
    defTheme.position = this.themes.size();
    this.themes.add(defTheme);
    this.indexByPackage.put(defTheme.themePackageName, defTheme.position);

    // 添加某些特殊渠道下的主题
    if (Utilities.IS_XDROID_LAUNCHER) {
      ThemeDataBean theme = new ThemeDataBean();
      theme.themeName = "Violet";
      theme.themePackageName = "com.model.s10.launcher.wallpaper_adapter4";
      theme.isApply = this.isSelected(theme.themePackageName);
      theme.position = this.themes.size();
      this.themes.add(theme);
      this.indexByPackage.put(theme.themePackageName, theme.position);

      ThemeDataBean theme1 = new ThemeDataBean();
      theme1.themeName = "Royal Blue";
      theme1.themePackageName = "com.model.s10.launcher.wallpaper_adapter3";
      theme1.isApply = this.isSelected(theme1.themePackageName);
      theme1.position = this.themes.size();
      this.themes.add(theme1);
      this.indexByPackage.put(theme1.themePackageName, theme1.position);

      ThemeDataBean theme2 = new ThemeDataBean();
      theme2.themeName = "Forest Green";
      theme2.themePackageName = "com.model.s10.launcher.wallpaper_adapter2";
      theme2.isApply = this.isSelected(theme2.themePackageName);
      theme2.position = this.themes.size();
      this.themes.add(theme2);
      this.indexByPackage.put(theme2.themePackageName, theme2.position);

      ThemeDataBean theme3 = new ThemeDataBean();
      theme3.themeName = "Cherry";
      theme3.themePackageName = "com.model.s10.launcher.wallpaper_adapter1";
      theme3.isApply = this.isSelected(theme3.themePackageName);
      theme3.position = this.themes.size();
      this.themes.add(theme3);
      this.indexByPackage.put(theme3.themePackageName, theme3.position);

    } else if (Utilities.IS_OS14_LAUNCHER) {
      // These built-ins carry the "com.welrovan.theme." prefix and isNewStyleTheme, so
      // onThemeClick applies them by broadcast. Unlike downloaded themes, they are listed without
      // any file check.
      ThemeDataBean theme = new ThemeDataBean();
      theme.themeName = "Black & purple gradient";
      theme.themePackageName = "com.welrovan.theme.Black & purple gradient";
      theme.isApply = this.isSelected(theme.themePackageName);
      theme.position = this.themes.size();
      theme.isNewStyleTheme = true;
      this.themes.add(theme);
      this.indexByPackage.put(theme.themePackageName, theme.position);

      ThemeDataBean theme2 = new ThemeDataBean();
      theme2.themeName = "Black & color";
      theme2.themePackageName = "com.welrovan.theme.Black & color";
      theme2.isApply = this.isSelected(theme2.themePackageName);
      theme2.position = this.themes.size();
      theme2.isNewStyleTheme = true;
      this.themes.add(theme2);
      this.indexByPackage.put(theme2.themePackageName, theme2.position);

      ThemeDataBean theme3 = new ThemeDataBean();
      theme3.themeName = "Black & white";
      theme3.themePackageName = "com.welrovan.theme.Black & white";
      theme3.isApply = this.isSelected(theme3.themePackageName);
      theme3.position = this.themes.size();
      theme3.isNewStyleTheme = true;
      this.themes.add(theme3);
      this.indexByPackage.put(theme3.themePackageName, theme3.position);

      ThemeDataBean theme4 = new ThemeDataBean();
      theme4.themeName = "Purple jigsaw";
      theme4.themePackageName = "com.welrovan.theme.Purple jigsaw";
      theme4.isApply = this.isSelected(theme4.themePackageName);
      theme4.position = this.themes.size();
      theme4.isNewStyleTheme = true;
      this.themes.add(theme4);
      this.indexByPackage.put(theme4.themePackageName, theme4.position);

      ThemeDataBean theme5 = new ThemeDataBean();
      theme5.themeName = "Neon Dark";
      theme5.themePackageName = "com.welrovan.theme.Neon Dark";
      theme5.isApply = this.isSelected(theme5.themePackageName);
      theme5.position = this.themes.size();
      theme5.isNewStyleTheme = true;
      this.themes.add(theme5);
      this.indexByPackage.put(theme5.themePackageName, theme5.position);
    } else if (Utilities.IS_LOVER_LAUNCHER) {
      ThemeDataBean theme = new ThemeDataBean();
      theme.themeName = "Nature love";
      theme.themePackageName = "com.welrovan.theme.Nature love";
      theme.isApply = this.isSelected(theme.themePackageName);
      theme.position = this.themes.size();
      theme.isNewStyleTheme = true;
      this.themes.add(theme);
      this.indexByPackage.put(theme.themePackageName, theme.position);

      ThemeDataBean theme2 = new ThemeDataBean();
      theme2.themeName = "Neon love";
      theme2.themePackageName = "com.welrovan.theme.Neon love";
      theme2.isApply = this.isSelected(theme2.themePackageName);
      theme2.position = this.themes.size();
      theme2.isNewStyleTheme = true;
      this.themes.add(theme2);
      this.indexByPackage.put(theme2.themePackageName, theme2.position);

      ThemeDataBean theme3 = new ThemeDataBean();
      theme3.themeName = "Pink love";
      theme3.themePackageName = "com.welrovan.theme.Pink love";
      theme3.isApply = this.isSelected(theme3.themePackageName);
      theme3.position = this.themes.size();
      theme3.isNewStyleTheme = true;
      this.themes.add(theme3);
      this.indexByPackage.put(theme3.themePackageName, theme3.position);
    }

    // Reversing puts the entries added last first. For example, JSON themes A, B, then native N
    // and default D become D, N, B, A, and the loop records D at 0, N at 1, B at 2, A at 3,
    // replacing the indices put earlier.
    Collections.reverse(this.themes);
    for (int i = 0; i < this.themes.size(); ++i) {
      this.indexByPackage.put(((ThemeDataBean) this.themes.get(i)).themePackageName, i);
    }
  }

  /** The tab's state as app.task.TaskRunnable2 reads it before it applies a theme's wallpaper; nothing sets it yet. */
  public static int sState;
}
