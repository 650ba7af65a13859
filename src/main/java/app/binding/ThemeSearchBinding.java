/*
 * Holds the search screen's views: a back and a clear button, the query field, and five flow
 * layouts of filter tags, four of which have a title view. It also holds the result list and the
 * scroll panel that contains the tags. The constructor stores each view once as a final field. The
 * getters hand out the same objects under other names, so code that reads either name works on one
 * view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.liveeffectlib.views.BackEditText;
import com.welrovan.theme.store.util.FlowLayout;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/theme_lib_search_layout: the theme and wallpaper search screen. */
public abstract class ThemeSearchBinding extends PlainBinding {
    public final ImageView backButton;
    public final ImageView clearButton;
    public final BackEditText inputEdit;
    /**
     * The colour group is the only filter group with no title view of its own.
     */
    public final FlowLayout popFilterColorFl;
    public final FlowLayout popFilterLifeFl;
    public final TextView popFilterLifeTitle;
    public final FlowLayout popFilterOtherFl;
    public final TextView popFilterOtherTitle;
    public final FlowLayout popFilterShapeFl;
    public final TextView popFilterShapeTitle;
    public final FlowLayout popFilterStyleFl;
    public final TextView popFilterStyleTitle;
    public final RecyclerView resultList;
    public final ScrollView tagPanel;

    public ThemeSearchBinding(DataBindingComponent bindingComponent, View root, ImageView backButton, ImageView clearButton, BackEditText inputEdit, FlowLayout popFilterColorFl, FlowLayout popFilterLifeFl, TextView popFilterLifeTitle, FlowLayout popFilterOtherFl, TextView popFilterOtherTitle, FlowLayout popFilterShapeFl, TextView popFilterShapeTitle, FlowLayout popFilterStyleFl, TextView popFilterStyleTitle, RecyclerView resultList, ScrollView tagPanel) {
        // Only the root and the binding component go to PlainBinding. The views are kept here as
        // final fields, fixed for the binding's life.
        super(bindingComponent, root);
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.inputEdit = inputEdit;
        this.popFilterColorFl = popFilterColorFl;
        this.popFilterLifeFl = popFilterLifeFl;
        this.popFilterLifeTitle = popFilterLifeTitle;
        this.popFilterOtherFl = popFilterOtherFl;
        this.popFilterOtherTitle = popFilterOtherTitle;
        this.popFilterShapeFl = popFilterShapeFl;
        this.popFilterShapeTitle = popFilterShapeTitle;
        this.popFilterStyleFl = popFilterStyleFl;
        this.popFilterStyleTitle = popFilterStyleTitle;
        this.resultList = resultList;
        this.tagPanel = tagPanel;
    }

    /** The query field, under the name the dispatchers read. */
    public BackEditText getSearchEdit() {
        return inputEdit;
    }

    /** The result list, under the name the dispatchers read. */
    public RecyclerView getResultLayout() {
        return resultList;
    }

    /** The hot-word and filter panel shown while there is no query, under the names the dispatchers read. */
    public ScrollView getRecommendLayout() {
        return tagPanel;
    }

    /**
     * Returns the very panel that getRecommendLayout returns, so showing or hiding it through
     * either name changes the same view.
     */
    public ScrollView getHotWordsLayout() {
        return tagPanel;
    }
}
