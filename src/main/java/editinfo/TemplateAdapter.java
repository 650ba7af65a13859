/*
 * Shows the icon editor's template drawables (activity.templateModel.items) as icon-high cells and
 * turns a tap into a new icon for the activity. Binding reads the items and the selected position
 * from the activity's model. select handles a tap: positions 1 and 2 launch outside pickers
 * without touching the selection, position 0 hands back a copy of the original icon, and any other
 * position draws the template at the original's size with the original inset on it. Each icon goes
 * to activity.loadIcon.
 */
package editinfo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;
import com.welrovan.editlib.EditInfoActivity;

/**
 * The icon editor's choices: the first cell restores the app's own icon, the second asks an icon
 * pack for an icon (result 17), the third opens the photo picker, and every other cell puts the
 * app's icon on that template.
 */
public final class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final EditInfoActivity activity;

    public TemplateAdapter(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // The count is read from the activity's model on every call, so a change to items shows
        // only after a notify call.
        return activity.templateModel.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // The cell is one launcher icon high and fills its grid column's width.
        int size = (int) parent.getResources().getDimension(R.dimen.app_icon_size);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView view = (ImageView) holder.itemView;
        view.setImageResource(activity.templateModel.items.get(position));
        view.setSelected(position == activity.templateModel.selectedPosition);
        // The position is read when the click happens, not when the row is bound, so a row that
        // has moved since binding still picks its current item. During removal it is -1, which
        // select ignores.
        view.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
    }

    public void select(int position) {
        if (position < 0 || position >= getItemCount()) return;
        if (position == 1) {
            try {
                // If no app handles the icon-pack pick action, ActivityNotFoundException is caught
                // and shown as a toast.
                activity.startActivityForResult(new Intent("org.adw.launcher.icons.ACTION_PICK_ICON"), 17);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, R.string.invalid_file, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (position == 2) {
            activity.pickMediaLauncher.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
            return;
        }
        // The old row and the new row are both rebound so that only the new one shows as selected;
        // a previous value of -1 means nothing was selected.
        int previous = activity.templateModel.selectedPosition;
        activity.templateModel.selectedPosition = position;
        if (previous >= 0) notifyItemChanged(previous);
        notifyItemChanged(position);
        Bitmap original = activity.originalImage;
        if (position == 0) {
            // A new ARGB_8888 copy is passed rather than originalImage itself.
            activity.loadIcon(null, original.copy(Bitmap.Config.ARGB_8888, false));
            return;
        }
        Drawable template = ContextCompat.getDrawable(activity, activity.templateModel.items.get(position));
        int width = original.getWidth();
        int height = original.getHeight();
        Bitmap icon = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        // If the drawable can't be loaded, the background stays transparent and only the inset
        // icon is drawn.
        if (template != null) {
            template.setBounds(0, 0, width, height);
            template.draw(canvas);
        }
        // The original is inset by 15% on each side. For example, a 192-pixel icon gets 192*3/20 =
        // 28 (28.8 truncated) and is drawn into 28..164.
        int insetX = width * 3 / 20;
        int insetY = height * 3 / 20;
        canvas.drawBitmap(original, null, new Rect(insetX, insetY, width - insetX, height - insetY),
                new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        activity.loadIcon(null, icon);
    }
}
