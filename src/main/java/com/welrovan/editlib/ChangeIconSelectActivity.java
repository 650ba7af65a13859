package com.welrovan.editlib;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import java.util.ArrayList;

import app.iconedit.IconListHelper;
import app.iconedit.IconPackLoader;
import app.task.TaskRunnable2;

/**
 * Picks one icon of an installed icon pack ("package_name"; "app_name" is the title) for the icon
 * being edited (com.model.s.launcher.EditItemInfoPickListener starts it, request 16). The pack's
 * icons are read off the main thread (app.task.TaskRunnable2 kind 20) into rows of five, a
 * category title ("<>title") on a row of its own, and shown here (androidx.work.impl.a_2 kind 1);
 * a tapped icon goes back as the bitmap extra "data", which the icon editor shows.
 */
public class ChangeIconSelectActivity extends AppCompatActivity {
    /** Read by the loading task; nothing sets it. */
    public static int sState;

    public final IconPackLoader iconPackLoader = new IconPackLoader();
    public IconListHelper iconListHelper;
    public String iconPackName;
    public Resources iconPackResources;
    /** The pack's icon names (or its mapped components), in the pack's order. */
    public ArrayList iconNames = new ArrayList();
    /** The app whose icon is chosen, when known: its mapped icon gets a row of its own first. */
    public ComponentName componentName;
    /** The shown rows: each a list of icon resource ids (as text), "<>title" or "image". */
    public final ArrayList<ArrayList<String>> rows = new ArrayList<>();
    public RecyclerView listView;
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iconPackName = getIntent().getStringExtra("package_name");
        String appName = getIntent().getStringExtra("app_name");
        if (appName != null) {
            setTitle(appName);
        }
        iconListHelper = new IconListHelper(this);
        try {
            iconPackResources = getPackageManager().getResourcesForApplication(iconPackName);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            Toast.makeText(this, R.string.icon_pack_load_fail, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        progressBar = new ProgressBar(this);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        listView = new RecyclerView(this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(new RowAdapter());
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        new Thread(new TaskRunnable2(20, this, new ArrayList())).start();
    }

    /** Shows the rows that the loading task built; a pack that could not be read says so. */
    public void showRows(ArrayList list, boolean loaded) {
        progressBar.setVisibility(ProgressBar.GONE);
        rows.clear();
        for (Object row : list) {
            rows.add((ArrayList<String>) row);
        }
        listView.getAdapter().notifyDataSetChanged();
        if (!loaded) {
            Toast.makeText(this, R.string.icon_pack_load_fail, Toast.LENGTH_SHORT).show();
        }
    }

    /** The icon drawn for the mapped component of componentName, or 0. */
    private int mappedIcon() {
        String name = componentName == null ? null : iconPackLoader.componentMap.get(componentName.toString());
        return name == null ? 0 : iconPackResources.getIdentifier(name, "drawable", iconPackName);
    }

    /** Hands the icon back to the editor and closes. */
    public void chooseIcon(int resId) {
        try {
            Drawable drawable = iconPackResources.getDrawable(resId, null);
            Bitmap bitmap = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 192,
                    drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 192, null);
            setResult(RESULT_OK, new Intent().putExtra("data", bitmap));
        } catch (RuntimeException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return rows.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LinearLayout row = (LinearLayout) holder.itemView;
            row.removeAllViews();
            ArrayList<String> entries = rows.get(position);
            String first = entries.isEmpty() ? "" : entries.get(0);
            if (first.startsWith("<>")) {
                TextView title = new TextView(row.getContext());
                title.setText(first.substring(2));
                row.addView(title);
                return;
            }
            int size = (int) (56 * row.getResources().getDisplayMetrics().density);
            for (String entry : entries) {
                int resId = "image".equals(entry) ? mappedIcon() : Integer.parseInt(entry);
                if (resId == 0) {
                    continue;
                }
                ImageView icon = new ImageView(row.getContext());
                icon.setImageDrawable(iconPackResources.getDrawable(resId, null));
                icon.setOnClickListener(v -> chooseIcon(resId));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, size, 1f);
                row.addView(icon, params);
            }
        }
    }
}
