/*
 * Lists the themes of one category in a grid. The category name comes from the "wallpaper_data"
 * extra, and loadThemes parses the JSON config from ThemeConfigService into ThemeDataBean objects.
 * It keeps only themes that are not yet on disk and whose category matches, and sometimes shuffles
 * them. onCreate sizes a ThemeGridAdapter to the screen width and registers one receiver for theme
 * install and uninstall broadcasts. onDestroy clears the list, releases the adapter and
 * unregisters the receiver. setupWindowInsets puts the category name in the toolbar.
 */
package com.welrovan.theme.store;

import app.task.DelayedTask;
import app.task.AppUtils2;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import androidx.core.content.ContextCompat;

import com.welrovan.theme.ThemeHelper;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.midelor.ToolbarActivity;
import com.model.s10.launcher.R;

import app.iconpack.AppInitializer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import store.ui.ThemeGridAdapter;

import theme.data.ThemeDataBean;

import app.widget2.ErrorLogger;

public class ThemeEachCategoryActivity extends ToolbarActivity implements View.OnClickListener {
   public static final int initialValue;
   /**
    * A running position counter. loadThemes never resets it, so positions keep rising if the list
    * is reloaded in the same activity.
    */
   public int themeIndex = 0;
   public GridView gridView;
   public String categoryName;
   /**
    * Holds the ThemeDataBean entries that passed both the disk check and the category filter.
    */
   public ArrayList themes;
   public ThemeGridAdapter adapter;
   public DelayedTask receiver;
   final public Handler handler = new Handler();
   public ProgressDialog progressDialog;
   public String configJson;

   @Override
   public void onClick(View view) {
      if (view.getId() == R.id.finish_icon) {
         this.finish();
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      AppInitializer.init();
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.theme_each_category_activity);
      this.gridView = (GridView)this.findViewById(R.id.photo_grid);
      // If this extra is missing, categoryName is null, and trim() in loadThemes throws inside its
      // try. The grid then stays empty.
      this.categoryName = (String)this.getIntent().getSerializableExtra("wallpaper_data");
      this.loadThemes();
      // On a first create the adapter is still null; otherwise the old one is released before it
      // is replaced.
      if (this.adapter != null) {
         this.adapter.release();
      }

      ArrayList themeList = this.themes;
      ThemeGridAdapter gridAdapter = new ThemeGridAdapter();
      // ready stays false while the fields are filled in and becomes true only after every size
      // and the inflater are set.
      gridAdapter.ready = false;
      gridAdapter.context = this;
      if (ThemeTabActivity.largeScreen) {
         this.getResources();
      }
      gridAdapter.themes = themeList;
      int columns = gridAdapter.context.getResources().getInteger(R.integer.theme_grid_columns_online);
      // item width fills the screen minus 14dp gaps between and around the columns, height keeps a 1.78 ratio
      gridAdapter.itemWidth = (int) ((AppUtils2.screenWidth - (columns + 1) * 14 * AppUtils2.density) / columns);
      // Example: on a 1080 px wide screen at density 3 with 2 columns, the width is (1080 −
      // 3·14·3) / 2 = 477 px and the height is (int)(477 × 1.78) = 849 px.
      gridAdapter.itemHeight = (int) (gridAdapter.itemWidth * 1.78F);
      gridAdapter.inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      this.adapter = gridAdapter;
      gridAdapter.ready = true;
      // The column count comes from the same resource as in the width formula above, so the grid
      // and the item sizes agree.
      this.gridView.setNumColumns(this.getResources().getInteger(R.integer.theme_grid_columns_online));
      this.gridView.setAdapter(this.adapter);
      this.receiver = new DelayedTask(this, 16);
      // One receiver serves both actions, so the single unregister in onDestroy removes both.
      ContextCompat.registerReceiver(this, this.receiver, new IntentFilter("com.welrovan.themeaction_uninstalled_theme"), ContextCompat.RECEIVER_NOT_EXPORTED);
      ContextCompat.registerReceiver(this, this.receiver, new IntentFilter("com.welrovan.themeaction_installed_theme"), ContextCompat.RECEIVER_NOT_EXPORTED);
      MobclickThemeReceiver.recordClick(this.getApplicationContext(), "theme_click_category_para");
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      if (this.themes != null) {
         this.themes.clear();
      }

      if (this.adapter != null) {
         this.adapter.release();
      }

      this.unregisterReceiver(this.receiver);
   }

   /**
    * Sets the toolbar title to the category name when a toolbar exists, then leaves inset handling
    * to the base class.
    */
   @Override
   public final void setupWindowInsets(View view, boolean consume) {
      if (this.getMToolbar() != null) {
         this.getMToolbar().setTitle(this.categoryName);
      }

      super.setupWindowInsets(view, consume);
   }

   /**
    * The list object is reused across calls. If loadConfig throws or returns null, nothing is
    * parsed and the list stays empty.
    */
   public final void loadThemes() {
      if (this.themes != null) {
         this.themes.clear();
      } else {
         this.themes = new ArrayList();
      }

      this.configJson = null;

      try {
         this.configJson = ThemeConfigService.loadConfig();
      } catch (Exception e) {
      }

      if (this.configJson != null) {
         ArrayList<ThemeDataBean> allThemes = new ArrayList<>();

         try {
            // Parsing and filtering share one try. A JSON error in any theme skips the category
            // filter entirely, so this.themes stays empty even for themes parsed before the error.
            JSONArray themeArray = (new JSONObject(this.configJson)).getJSONArray("themes");

            for(int i = 0; i < themeArray.length(); ++i) {
               JSONObject themeJson = themeArray.getJSONObject(i);
               ThemeDataBean bean = new ThemeDataBean();
               ArrayList categoryNames = bean.categoryNames;
               ArrayList previews = bean.themePreview;
               bean.themeName = themeJson.optString("theme_name");
               bean.imgFilePath = ErrorLogger.baseDir;
               bean.zipSize = themeJson.optDouble("zip_size");
               boolean prime;
               // A missing "prime_tag" reads as 0 with optInt, so the theme is not selected.
               if (themeJson.optInt("prime_tag") == 1) {
                  prime = true;
               } else {
                  prime = false;
               }

               bean.isSelected = prime;
               // When the app's package name equals this literal, every theme is marked selected
               // whatever its prime_tag.
               if ("com.welrovan.os.launcher".equals(this.getPackageName())) {
                  bean.isSelected = true;
               }

               bean.themeId = themeJson.optInt("theme_id");
               bean.themeLikeNum = themeJson.optInt("theme_like");
               previews.clear();
               // Unlike the opt* reads, getJSONArray throws if "theme_preview" is missing, which
               // ends the whole parse.
               JSONArray previewArray = themeJson.getJSONArray("theme_preview");

               for(int j = 0; j < previewArray.length(); ++j) {
                  String preview = previewArray.getString(j);
                  int flag = ThemeHelper.defaultFlag;
                  // Uri.encode leaves letters, digits and the listed URL characters as they are
                  // and percent-encodes the rest, so "a b.png" becomes "a%20b.png".
                  previews.add(Uri.encode(preview, "-![.:/,%?&=]"));
               }

               // The list is never null. An empty "theme_preview" array makes get(0) throw, which
               // ends parsing for all themes. A missing or empty "category_name" array skips the
               // theme below.
               if (previews != null) {
                  bean.imgUrl = (String)previews.get(0);
               }

               categoryNames.clear();
               JSONArray categoryArray = themeJson.optJSONArray("category_name");
               // A theme with no categories is skipped before it gets a position, so it does not
               // use up a themeIndex value.
               if (categoryArray == null || categoryArray.length() == 0) continue;

               for(int j = 0; j < categoryArray.length(); ++j) {
                  categoryNames.add(categoryArray.getString(j));
               }

               if (categoryNames != null) {
                  bean.categoryName = (String)categoryNames.get(0);
               }

               bean.newHotType = themeJson.optInt("new_hot_tag");
               String zipUrl = themeJson.optString("zip_url");
               int flag = ThemeHelper.defaultFlag;
               // The zip URL is encoded with the same allowed characters as the previews.
               bean.imgZipUrl = Uri.encode(zipUrl, "-![.:/,%?&=]");
               bean.isNewStyleTheme = true;
               bean.themePackageName = "com.welrovan.theme." + bean.themeName;
               // substring(19) strips "com.welrovan.theme.". For theme "Neon", the check is
               // baseDir + "Neon", and themes already on disk are left out.
               boolean exists = (new File(bean.imgFilePath + bean.themePackageName.substring(19))).exists();
               if (!exists) {
                  // Positions go only to kept themes, in the order the JSON lists them.
                  bean.position = this.themeIndex++;
                  allThemes.add(bean);
               }
            }

            for (ThemeDataBean theme : allThemes) {
               // The match ignores case and trims the requested name but not the theme's own
               // category, so "Nature " in the JSON would not match.
               if (theme.categoryName.equalsIgnoreCase(this.categoryName.trim())) {
                  this.themes.add(theme);
               }
            }

            Random random = new Random();
            // nextInt(4) returns 0 to 3, so the list is shuffled on about one load in four.
            if (random.nextInt(4) == 0) {
               Collections.shuffle(this.themes);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }

   static {
      initialValue = 0;
   }
}
