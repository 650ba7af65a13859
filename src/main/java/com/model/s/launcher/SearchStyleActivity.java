package com.model.s.launcher;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

/**
 * The search bar style screen of the launcher settings: one choice per search logo
 * (R.array.pref_search_logo), shown by the logo itself. Choosing one stores it as "pref_search_bar_logo", which the search
 * bar reads, and closes the screen with RESULT_OK.
 */
public class SearchStyleActivity extends Activity {
    public RadioGroup logoGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logoGroup = new RadioGroup(this);
        TypedArray logos = getResources().obtainTypedArray(R.array.pref_search_logo);
        int current = SettingData.getSearchBarLogo(this);
        for (int i = 0; i < logos.length(); i++) {
            RadioButton button = new RadioButton(this);
            button.setId(i + 1);
            int resId = logos.getResourceId(i, 0);
            if (resId != 0) {
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
            }
            logoGroup.addView(button);
            if (i == current) {
                button.setChecked(true);
            }
        }
        logos.recycle();
        logoGroup.setOnCheckedChangeListener((group, checkedId) -> {
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putInt("pref_search_bar_logo", checkedId - 1).apply();
            setResult(RESULT_OK);
            finish();
        });
        ScrollView scroll = new ScrollView(this);
        scroll.addView(logoGroup);
        setContentView(scroll);
    }
}
