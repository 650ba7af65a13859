package musicplayer;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import slider.OnPageSwitchListener;

/**
 * The control center's mini music player. Its owner inflates layout_musiccontrol into it and sets
 * the child fields. state: 0 nothing chosen, 1 a player chosen, 2 its session cleared, 3 a track
 * shown. appInfo is the chosen player, shown (label and icon) until a track arrives.
 */
public class MusicControlView extends FrameLayout {
    public Context context;
    public RelativeLayout musicTotalLayout;
    public ImageView coverImage;
    public TextView playerLabel;
    public TextView titleView;
    public TextView artistView;
    public ImageButton playPauseButton;
    public ImageButton previousButton;
    public ImageButton nextButton;
    public OnPageSwitchListener callback;
    public ApplicationInfo appInfo;
    public int state;

    public MusicControlView(Context context) {
        this(context, null);
    }

    public MusicControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        MusicPlayComponentView.remember(context);
    }

    /** No player chosen: the labels are emptied and the cover cleared. */
    public void clear() {
        appInfo = null;
        state = 0;
        if (coverImage != null) {
            coverImage.setImageDrawable(null);
        }
        if (playerLabel != null) {
            playerLabel.setText("");
            playerLabel.setVisibility(View.VISIBLE);
        }
        if (titleView != null) {
            titleView.setText("");
            titleView.setVisibility(View.GONE);
        }
        if (artistView != null) {
            artistView.setText("");
            artistView.setVisibility(View.GONE);
        }
    }

    /** A player is chosen: its icon and label are shown until a track's data arrives. */
    public void setAppInfo(ApplicationInfo info) {
        appInfo = info;
        state = 1;
        PackageManager pm = getContext().getPackageManager();
        if (coverImage != null) {
            coverImage.setImageDrawable(info.loadIcon(pm));
        }
        if (playerLabel != null) {
            playerLabel.setText(info.loadLabel(pm));
            playerLabel.setVisibility(View.VISIBLE);
        }
        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }
        if (artistView != null) {
            artistView.setVisibility(View.GONE);
        }
    }
}
