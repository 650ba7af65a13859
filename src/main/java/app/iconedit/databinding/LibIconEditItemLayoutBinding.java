/*
 * Inflates the effect-list row and hands its image and text views, found by id, both to the
 * superclass constructor and to this class's own fields.
 */
package app.iconedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.model.s10.launcher.R;

/**
 * One entry of the icon editor's effect list (layout/lib_icon_edit_item_layout): the effect's icon
 * and its name, under the names that the list reads.
 */
public class LibIconEditItemLayoutBinding extends databinding.LibIconEditItemLayoutBinding {
    public final ImageView iconImage;
    public final TextView nameText;

    public LibIconEditItemLayoutBinding(View root, ImageView iconImage, TextView nameText) {
        super(null, root, iconImage, nameText);
        this.iconImage = iconImage;
        this.nameText = nameText;
    }

    public static LibIconEditItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching still gives the root layout params built from
        // parent; the root is added to parent by hand only when attachToParent is set.
        View root = inflater.inflate(R.layout.lib_icon_edit_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A view missing from the layout leaves its field null, because findViewById returns null
        // and the cast lets null through.
        return new LibIconEditItemLayoutBinding(root,
                (ImageView) root.findViewById(R.id.lib_icon_edit_item_layout_image_view1),
                (TextView) root.findViewById(R.id.lib_icon_edit_item_layout_text_view2));
    }
}
