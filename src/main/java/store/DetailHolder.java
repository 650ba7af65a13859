package store;

import android.app.Activity;

/**
 * What the theme detail screen's like button works on: the screen, the like count shown, and whether
 * the user has liked the theme (ClickHandler toggles them).
 */
public final class DetailHolder {
    public final Activity activity;
    public int likeCount;
    public boolean likedState;

    public DetailHolder(Activity activity) {
        this.activity = activity;
    }
}
