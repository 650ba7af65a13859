/*
 * Shows the wallpaper wall guide screen and applies window and system bar setup through AppUtils
 * after the content view is set. When the layout contains the start button, its clicks go to a
 * DispatchClickListener created with this activity and 0.
 */
package com.midelor.wallpaperwall;

import app.dispatch.DispatchClickListener;

import android.os.Bundle;
import android.view.View;

import com.midelor.ToolbarActivity;
import com.model.s10.launcher.R;

import event.AppUtils;

public class WallpaperWallGuideActivity extends ToolbarActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.wallpaper_wall_guide_layout);

    AppUtils.setupWindow(getWindow());
    AppUtils.setupWindowBars(getWindow());

    View startBtn = findViewById(R.id.wallpaper_wall_start);
    if (startBtn != null) {
      startBtn.setOnClickListener(new DispatchClickListener(this, 0));
    }
  }
}
