/*
 * Handles a tap on a firework thumbnail. It makes that item the only selected one and rebinds the
 * changed rows. It then either posts a task carrying an existing local background file to the
 * libgdx app, or downloads the remote image into that file through a BackgroundSaveTarget. Files
 * are named by one-based adapter position under the external files directory, so row 0 maps to
 * pic_bg1.jpg locally and pic1.jpg remotely.
 */
package firework;

import app.ads.MultiCallback;

import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import tasks.PayloadTask;
import app.util2.FormulaUtilsKt;

import com.model.s10.launcher.R;
import com.tcg.libgdxwallpaper.MainActivity;

import java.io.File;

public final class FireworkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView picture;
    public final ImageView selectedMark;
    public final MultiCallback holder;
    public final MainActivity activity;

    public FireworkViewHolder(final MainActivity activity, View itemView, MultiCallback hold) {
        super(itemView);
        this.activity = activity;
        holder = hold;
        itemView.setOnClickListener(this);
        picture = (ImageView) itemView.findViewById(R.id.img_pic);
        selectedMark = (ImageView) itemView.findViewById(R.id.img_selected);
    }

    @Override
    public final void onClick(View view) {
        // A holder built without a callback ignores taps.
        if (holder == null) {
            return;
        }
        final MainActivity a = this.activity;
        ((ThumbnailItem) a.thumbnails.get(getAdapterPosition())).selected = true;
        // Clears every other selected item and rebinds its row, so only the tapped item keeps the
        // flag.
        for (int i = 0; i < a.thumbnails.size(); i++) {
            if (i != getAdapterPosition()
                    && ((ThumbnailItem) a.thumbnails.get(i)).selected) {
                ((ThumbnailItem) a.thumbnails.get(i)).selected = false;
                a.adapter.notifyItemChanged(i);
            }
        }

        a.adapter.notifyItemChanged(getAdapterPosition());
        int position = getAdapterPosition();
        MainActivity activity = (MainActivity) holder.target;
        String baseDir = activity.getExternalFilesDir(null)
                + "/liveWallpaper/background/";
        StringBuilder sb = FormulaUtilsKt.concatStrings(baseDir, "pic_bg");
        sb.append(position + 1);
        sb.append(".jpg");
        String str = sb.toString();
        // The directory is created before the existence check so that the later JPEG write has a
        // parent folder.
        File file = new File(baseDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        try {
            if (new File(str).exists()) {
                Log.e("fwlog", "onItemClick: 图片存在");
                activity.gdxApp.postRunnable(new PayloadTask(15, holder, str));
                return;
            }
            Log.e("fwlog", "onItemClick: 图片不存在");
        } catch (Exception e) {
            Log.e("fwlog", "onItemClick: 报错" + e.toString());
        }
        // Shown while downloading; BackgroundSaveTarget hides it once a BitmapDrawable arrives.
        activity.loadingView.setVisibility(View.VISIBLE);
        String url = "https://cdn.example/res/livewp_firework/pic"
                + (position + 1) + ".jpg";
        com.bumptech.glide.c_2.d(activity).f(activity).j(url).J(new BackgroundSaveTarget(holder, str));
    }
}
