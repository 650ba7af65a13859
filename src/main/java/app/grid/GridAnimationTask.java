package app.grid;

import com.model.s.switchwidget.util.DraggableGridView;

/**
 * The grid whose children a posted task sets wobbling (BackgroundTask kind 28): every child gets
 * one shared rotate animation while the grid is in its drag mode.
 */
public final class GridAnimationTask {
    public final DraggableGridView gridView;

    public GridAnimationTask(DraggableGridView gridView) {
        this.gridView = gridView;
    }
}
