/*
 * Looks up the views of a theme cell once by id, so ThemeListAdapter can bind them directly. Only
 * primeIcon is null-checked by the adapter; the other views are used without a check, so the
 * layout must contain them.
 */
package store.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public final class ThemeViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView likeCount;
    public final ImageView likeIcon;
    public final LinearLayout descriptionContainer;
    public final LinearLayout likeContainer;
    public final TextView themeName;
    public final ImageView image;

    public final ImageView primeIcon;

    public ThemeViewHolder2(View view) {
        super(view);
        this.descriptionContainer = view.findViewById(R.id.description_container);
        this.themeName = view.findViewById(R.id.theme_name);
        this.likeIcon = view.findViewById(R.id.theme_like_icon);
        this.likeCount = view.findViewById(R.id.theme_like_num);
        this.likeContainer = view.findViewById(R.id.theme_like);
        this.image = view.findViewById(R.id.image_view);
        this.primeIcon = view.findViewById(R.id.prime_icon);
    }
}
