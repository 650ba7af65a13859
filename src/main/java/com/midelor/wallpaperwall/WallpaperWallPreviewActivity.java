/*
 * Builds the wallpaper wall preview screen from a data-bound layout. It wires the apply button,
 * start button and interval radio group to dispatcher listeners, reloads previously saved images
 * into selectedImages and shows their count, and sets up a horizontal image list. The checked
 * interval is restored from the "interval_times" preference, read through a SharedPreferences
 * object cached in PrefsCache. A multi-select visual media picker is registered last and kept in
 * pickMediaLauncher.
 */
package com.midelor.wallpaperwall;

import app.task.PrefsCache;

import app.dispatch.CallbackDispatcher;
import app.dispatch.ClickDispatcher;
import app.dispatch.DispatchClickListener;
import app.dispatch.InsetsListener;
import app.dispatch.PreviewAdapter;
import app.dispatch.WallpaperOptionListener;
import app.dispatch.WallpaperSpacingDecoration;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.PreviewLayoutBinding;

import com.midelor.ToolbarActivity;
import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.widget2.ErrorLogger;

public class WallpaperWallPreviewActivity extends ToolbarActivity {

    /**
     * Refilled from ErrorLogger.getSavedImages in onCreate; its size feeds the select label text.
     */
    public final ArrayList selectedImages = new ArrayList<>();
    /**
     * Constructed with the activity during field initialization, before onCreate has run.
     */
    public final PreviewAdapter adapter = new PreviewAdapter(this);
    public static final int DEFAULT_MODE = 0;
    public ActivityResultLauncher pickMediaLauncher;

    public PreviewLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.wallpaper_wall_preview_layout);

        // These calls must follow setContentView, since the binding and its views exist only from
        // then on.
        getTopMarginViews().add(binding.applyButton);
        getTopMarginViews().add(binding.startButton);

        View bottomWrap = findViewById(R.id.bottom_wrap);
        if (bottomWrap != null) {
            ViewCompat.setOnApplyWindowInsetsListener(bottomWrap, new InsetsListener());
        }
        // 点击应用按钮
        binding.applyButton.setOnClickListener(new DispatchClickListener(this, 1));

        // 点击开始按钮
        binding.startButton.setOnClickListener(new ClickDispatcher(this, 0));

        // 初始选择的图片列表
        selectedImages.clear();
        selectedImages.addAll(ErrorLogger.getSavedImages(this));
        binding.selectLabel.setText(getResources().getString(R.string.wallpaper_select_img_label, selectedImages.size()));

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recyclerView.addItemDecoration(new WallpaperSpacingDecoration(this));

        PrefsCache prefsCache = PrefsCache.getInstance(this);
        // The cache map is consulted first and filled on a miss, so later PrefsCache lookups of
        // "wallpaper_wall_prefs" reuse the same SharedPreferences object.
        HashMap cache = (HashMap) prefsCache.prefs;
        SharedPreferences preferences = (SharedPreferences) cache.get("wallpaper_wall_prefs");
        if (preferences == null) {
            preferences = prefsCache.context.getSharedPreferences("wallpaper_wall_prefs", Context.MODE_PRIVATE);
            cache.put("wallpaper_wall_prefs", preferences);
        }
        // Values are milliseconds matching the button names: 600000 is 10 minutes, 1800000 30
        // minutes, 3600000 one hour and 43200000 twelve hours. A missing key or any other value
        // checks the 10-minute button.
        long savedTime = preferences.getLong("interval_times", 600000L);
        if (savedTime == 600000L) {
            binding.interval10min.setChecked(true);
        } else if (savedTime == 1800000L) {
            binding.interval30min.setChecked(true);
        } else if (savedTime == 3600000L) {
            binding.interval1hour.setChecked(true);
        } else if (savedTime == 43200000L) {
            binding.interval12hours.setChecked(true);
        } else {
            binding.interval10min.setChecked(true);
        }

        // 选中改变间隔时间监听
        binding.intervalGroup.setOnCheckedChangeListener(new WallpaperOptionListener(this, 0));

        // Registration happens in onCreate with a limit of 50 items. If it throws, the exception
        // is ignored and pickMediaLauncher stays null.
        try {
            // 注册图片选择器
            pickMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(50), (ActivityResultCallback) new CallbackDispatcher(this, 0));
        } catch (Exception e) {
        }
    }

    @Override
    public void setupWindowInsets(View contentView, boolean enableTopPadding) {
        // Passes false for enableTopPadding whatever the caller asked for, turning the top padding
        // option off for this screen.
        super.setupWindowInsets(contentView, false);
    }
}
