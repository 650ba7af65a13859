package media;

import android.graphics.drawable.Drawable;

/** An app that can play audio, as the music-player picker lists it. */
public class AudioAppItem {
    public final String packageName;
    public final CharSequence label;
    public final Drawable icon;

    public AudioAppItem(String packageName, CharSequence label, Drawable icon) {
        this.packageName = packageName;
        this.label = label;
        this.icon = icon;
    }
}
