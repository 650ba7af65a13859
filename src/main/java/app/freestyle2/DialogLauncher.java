package app.freestyle2;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * What a free style widget's item adapter offers its widget and its settings screen: the slots
 * (count, position and view of each), the picked items, the preview, and the switch from edit to
 * show mode.
 */
public interface DialogLauncher {
    int getItemCount();

    void limitItemCount(int count);

    ShapeCoordinate getItemData(int index);

    View getItem(int index);

    void setItemScale(float scale);

    void loadPreview(ImageView imageView);

    void setItems(ArrayList items);

    void setShowTitles(boolean showTitles);

    int getWidgetType();

    int getPageIndex();

    int getSelectedIndex();

    void switchToShowMode();
}
