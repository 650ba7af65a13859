package com.model.s.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.model.s.launcher.hideapps.App;
import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks apps from the installed ones, with a check box per app and one that selects all. The
 * request code is also the return type that decides how Done hands the choice back:
 * a JSON array of App objects (33, 69: returnAppsJsonString), ';'-joined component names (68, 71:
 * returnAppsStr) or the ComponentName list (34-36, 72) under "intent_key_apps".
 */
public class ABCChoseAppsActivity extends Activity {
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_APPS_JSON = "extra_apps_json";
    public static final String EXTRA_SELECTED = "extra_selected_apps";
    public static final String EXTRA_EXCLUDED = "extra_excluded_packages";
    public static final String EXTRA_RETURN_TYPE = "extra_return_type";
    /** Result extra of returnAppsJsonString: the chosen apps as a JSON array of App. */
    public static final String RESULT_APPS_JSON = "intent_key_apps_json";
    /** Result extra of returnAppsStr: the chosen flattened component names, each followed by ';'. */
    public static final String RESULT_APPS_STR = "intent_key_apps_str";

    public ArrayList<ComponentName> mSelectApps = new ArrayList<>();
    private final ArrayList<ComponentName> mComponents = new ArrayList<>();
    private final ArrayList<String> mLabels = new ArrayList<>();
    private int mReturnType;
    private CheckBox mCheckBox;
    private ListView mListView;

    public static void startActivityForJsonResult(Activity activity, String json, String title, int requestCode) {
        Intent intent = new Intent(activity, ABCChoseAppsActivity.class);
        intent.putExtra(EXTRA_APPS_JSON, json);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_RETURN_TYPE, requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /** excludedPackages: ';'-joined packages that are not offered (e.g. apps already hidden). */
    public static void startActivityForComponentNameResult(Activity activity, ArrayList<ComponentName> selected,
            String excludedPackages, String title, int requestCode) {
        Intent intent = new Intent(activity, ABCChoseAppsActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_SELECTED, selected);
        intent.putExtra(EXTRA_EXCLUDED, excludedPackages);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_RETURN_TYPE, requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    public static CheckBox getCheckBox(ABCChoseAppsActivity activity) {
        return activity.mCheckBox;
    }

    public static int getReturnType(ABCChoseAppsActivity activity) {
        return activity.mReturnType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_chose_apps);
        Intent intent = getIntent();
        mReturnType = intent.getIntExtra(EXTRA_RETURN_TYPE, 0);
        String title = intent.getStringExtra(EXTRA_TITLE);
        ((TextView) findViewById(R.id.chose_apps_title)).setText(title == null ? "" : title);
        loadApps(intent.getStringExtra(EXTRA_EXCLUDED));
        readSelection(intent);

        mListView = findViewById(R.id.chose_apps_list);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, mLabels));
        for (int i = 0; i < mComponents.size(); i++) {
            mListView.setItemChecked(i, mSelectApps.contains(mComponents.get(i)));
        }
        mListView.setOnItemClickListener((parent, view, position, id) -> readChecks());

        mCheckBox = findViewById(R.id.chose_apps_select_all);
        mCheckBox.setChecked(!mComponents.isEmpty() && mSelectApps.size() == mComponents.size());
        mCheckBox.setOnCheckedChangeListener((button, checked) -> {
            for (int i = 0; i < mComponents.size(); i++) {
                mListView.setItemChecked(i, checked);
            }
            readChecks();
        });
        // Hotseat$2 / Hotseat$3 (mode 1) handle these two in the full program; they are not built
        // yet, so the row and Done run the same steps here.
        findViewById(R.id.chose_apps_select_all_row).setOnClickListener(v -> mCheckBox.setChecked(!mCheckBox.isChecked()));
        ((Button) findViewById(R.id.chose_apps_done)).setOnClickListener(v -> done());
        findViewById(R.id.chose_apps_cancel).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    private void loadApps(String excludedPackages) {
        ArrayList<String> excluded = new ArrayList<>();
        if (!TextUtils.isEmpty(excludedPackages)) {
            Collections.addAll(excluded, excludedPackages.split(";"));
        }
        PackageManager pm = getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = pm.queryIntentActivities(main, 0);
        ArrayList<Object[]> rows = new ArrayList<>();
        for (ResolveInfo ri : infos) {
            String pkg = ri.activityInfo.packageName;
            if (excluded.contains(pkg) || pkg.equals(getPackageName())) {
                continue;
            }
            rows.add(new Object[]{ri.loadLabel(pm).toString(), new ComponentName(pkg, ri.activityInfo.name)});
        }
        Collections.sort(rows, (a, b) -> ((String) a[0]).compareToIgnoreCase((String) b[0]));
        for (Object[] row : rows) {
            mLabels.add((String) row[0]);
            mComponents.add((ComponentName) row[1]);
        }
    }

    /** The apps chosen before: from the JSON list (by component, or by package) or the given list. */
    private void readSelection(Intent intent) {
        ArrayList<ComponentName> selected = intent.getParcelableArrayListExtra(EXTRA_SELECTED);
        if (selected != null) {
            for (ComponentName cn : selected) {
                if (mComponents.contains(cn)) {
                    mSelectApps.add(cn);
                }
            }
        }
        String json = intent.getStringExtra(EXTRA_APPS_JSON);
        if (!TextUtils.isEmpty(json)) {
            ArrayList<App> apps;
            try {
                apps = new Gson().fromJson(json, new TypeToken<ArrayList<App>>() {}.getType());
            } catch (RuntimeException e) {
                apps = null;
            }
            if (apps != null) {
                for (App app : apps) {
                    for (ComponentName cn : mComponents) {
                        boolean same = cn.getPackageName().equals(app.getPackageName())
                                && (app.getClassName() == null || cn.getClassName().equals(app.getClassName()));
                        if (same && !mSelectApps.contains(cn)) {
                            mSelectApps.add(cn);
                        }
                    }
                }
            }
        }
    }

    private void readChecks() {
        mSelectApps.clear();
        SparseBooleanArray checked = mListView.getCheckedItemPositions();
        for (int i = 0; i < mComponents.size(); i++) {
            if (checked.get(i)) {
                mSelectApps.add(mComponents.get(i));
            }
        }
    }

    /**
     * Done: 33 and 69 return the JSON list, 68 and 71 the ';'-joined names; 34-36 need at least two
     * apps and 72 at least one, returned as the ComponentName list. Other types just finish.
     */
    private void done() {
        switch (mReturnType) {
            case 33:
            case 69:
                returnAppsJsonString();
                break;
            case 68:
            case 71:
                returnAppsStr();
                break;
            case 34:
            case 35:
            case 36:
            case 72:
                if (mSelectApps.size() < (mReturnType == 72 ? 1 : 2)) {
                    if (mReturnType != 72) {
                        Toast.makeText(this, R.string.new_drawer_folder_limit, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("intent_key_apps", mSelectApps));
                break;
            default:
                break;
        }
        finish();
    }

    /** Hands the chosen apps back as a JSON array of App (title, package, class). */
    public final void returnAppsJsonString() {
        ArrayList<App> apps = new ArrayList<>();
        for (ComponentName cn : mSelectApps) {
            int i = mComponents.indexOf(cn);
            apps.add(new App(i >= 0 ? mLabels.get(i) : "", cn.getPackageName(), cn.getClassName()));
        }
        setResult(RESULT_OK, new Intent().putExtra(RESULT_APPS_JSON, new Gson().toJson(apps)));
    }

    /** Hands the chosen apps back as flattened component names, each followed by ';'. */
    public final void returnAppsStr() {
        StringBuilder sb = new StringBuilder();
        for (ComponentName cn : mSelectApps) {
            sb.append(cn.flattenToString()).append(';');
        }
        setResult(RESULT_OK, new Intent().putExtra(RESULT_APPS_STR, sb.toString()));
    }
}
