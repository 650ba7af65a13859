package com.model.s.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cool.launcher.folder.FolderExpandBgBean;
import com.google.gson.reflect.TypeToken;
import com.lib.request.Request;

import java.util.ArrayList;

import app.folder.FolderExpandAdapter;
import app.folder.FolderLoadCallback;
import app.folder.GridSpacingDecoration;

/**
 * The expanded folder's background chooser (a long press on its grid, FolderExpandLayout): a
 * dialog over the home screen lists the backgrounds that the resource server offers, two to a row
 * (FolderExpandAdapter), with a spinner until the list arrives (FolderLoadCallback hides it); a tap
 * applies one to the folder and closes the dialog (app.folder.ClickHandler kind 0).
 */
public final class FolderExpandBgChoiceHelper {
    /** The server folder of the launcher's downloadable resources (as the super folder's backgrounds). */
    static final String RES_ROOT = "https://res.launcher-assets.example/launcher/";

    private FolderExpandBgChoiceHelper() {
    }

    public static void showFloatDialog(Context context, Context activityContext, Folder folder, FolderExpandLayout layout) {
        Launcher launcher = Launcher.getLauncher(activityContext != null ? activityContext : context);
        ArrayList<FolderExpandBgBean> backgrounds = new ArrayList<>();
        FrameLayout root = new FrameLayout(launcher);
        RecyclerView list = new RecyclerView(launcher);
        list.setLayoutManager(new GridLayoutManager(launcher, 2));
        list.addItemDecoration(new GridSpacingDecoration(backgrounds));
        root.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar loading = new ProgressBar(launcher);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
        root.addView(loading, lp);

        AlertDialog dialog = new AlertDialog.Builder(launcher).setView(root).create();
        list.setAdapter(new FolderExpandAdapter(launcher, folder.mFolderIcon, backgrounds, dialog));
        dialog.show();
        Request.Companion.requestData(launcher, RES_ROOT, "folder_expand_bg_cfg", "folder_expand_bg",
                new FolderLoadCallback(root, backgrounds, loading, list),
                TypeToken.getParameterized(com.lib.request.NodeBean.class, FolderExpandBgBean.class).getType());
    }
}
