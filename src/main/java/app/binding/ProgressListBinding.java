/*
 * Abstract data-binding base for a layout with a ProgressBar and a ListView, kept as final fields.
 * It passes 0 observable local fields to ViewDataBinding, so subclasses have nothing to observe.
 */
package app.binding;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressListBinding extends ViewDataBinding {
    public final ProgressBar progress;
    public final ListView wallpaperList;

    public ProgressListBinding(DataBindingComponent _bindingComponent, View _root, ProgressBar progress, ListView wallpaperList) {
        super((Object) _bindingComponent, _root, 0);
        this.progress = progress;
        this.wallpaperList = wallpaperList;
    }
}
