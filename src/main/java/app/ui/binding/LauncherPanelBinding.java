/*
 * Data-binding class for a launcher panel that holds the panel's views: a `RecyclerView` app list,
 * a bottom bar, an icon, a close button and a container. Its constructor passes the root view to
 * `ViewDataBinding` with no observable fields and keeps each child as a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LauncherPanelBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public final RecyclerView appList;
    public final LinearLayout bottomBar;
    public final ImageView icon;
    public final ImageButton closeButton;
    public final FrameLayout container;

    public LauncherPanelBinding(DataBindingComponent component, View view, RecyclerView recyclerView, LinearLayout linearLayout, ImageView imageView, ImageButton imageButton, FrameLayout container) {
        // The 0 is the count of observed local fields, matching `LOCAL_FIELD_COUNT`.
        super((Object) component, view, 0);
        this.appList = recyclerView;
        this.bottomBar = linearLayout;
        this.icon = imageView;
        this.closeButton = imageButton;
        this.container = container;
    }
}
