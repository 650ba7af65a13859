package com.model.s.launcher;

import android.view.View;

/**
 * The target of a folder's pop-up actions on the workspace: the workspace and the folder's view
 * that was pressed.
 */
public class WorkspaceFolderAction {
    public final Workspace workspace;
    public final View view;

    public WorkspaceFolderAction(Workspace workspace, View view) {
        this.workspace = workspace;
        this.view = view;
    }
}
