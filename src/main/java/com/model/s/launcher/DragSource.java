package com.model.s.launcher;

import android.view.View;

/** Where a drag starts (the edit mode's picker); told how the drop ended. */
public interface DragSource {
    boolean supportsFlingToDelete();

    void onFlingToDeleteCompleted();

    /**
     * @param target the view the item was dropped on
     * @param success whether the drop target took the item
     */
    void onDropCompleted(View target, DropTarget.DragObject d, boolean success, boolean isFlingToDelete);
}
