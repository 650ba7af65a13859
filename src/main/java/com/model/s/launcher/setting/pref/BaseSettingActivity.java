package com.model.s.launcher.setting.pref;

import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import event.AppUtils;

/**
 * A settings screen with a toolbar above its list, coloured for night mode. Subclasses load their
 * preferences in onCreate and may retitle mToolbar in onPostCreate.
 */
public class BaseSettingActivity extends PreferenceActivity {
    /** The launcher model ("launcher_model_*"): some screens load another layout for iOS. */
    protected String mModel;
    protected Toolbar mToolbar;
    int toolbarTextColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mModel = SettingData.getLauncherModel(this);
        toolbarTextColor = SettingData.getNightModeEnable(this) ? Color.WHITE : Color.BLACK;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ListView listView = getListView();
        ViewGroup parent = listView == null ? null : (ViewGroup) listView.getParent().getParent();
        if (parent == null) {
            return;
        }
        View toolbarContainer = LayoutInflater.from(this).inflate(R.layout.toolbar_container, parent, false);
        parent.addView(toolbarContainer, 0);
        toolbarContainer.setBackgroundColor(getToolbarBackgroundColor());
        mToolbar = toolbarContainer.findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(getToolbarBackgroundColor());
        mToolbar.setTitleTextColor(toolbarTextColor);
        mToolbar.setTitle(getTitle());
        mToolbar.setNavigationOnClickListener(v -> finish());
        AppUtils.setLightBars(this, !SettingData.getNightModeEnable(this));
    }

    public int getToolbarBackgroundColor() {
        return SettingData.getNightModeEnable(this) ? 0xFF1B1B1B : Color.WHITE;
    }
}
