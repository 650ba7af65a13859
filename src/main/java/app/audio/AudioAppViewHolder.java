package app.audio;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of the music-player picker (item_supportmusicplayer). */
public final class AudioAppViewHolder {
    public ImageView icon;
    public TextView label;
    public CheckBox checkBox;
}
