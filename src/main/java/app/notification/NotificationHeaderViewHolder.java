/*
 * Binds the notification center header: time, date, lock and a media panel, wiring each media
 * control to its handler. The adapter is kept because those handlers read its locked flag, handler
 * and context. closeButton is kept because the close handler posts its follow-up on it.
 */
package app.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.colorpicker.IndexedListener;
import com.model.s10.launcher.R;

import app.launcher.ui.ProgressRouter;

public final class NotificationHeaderViewHolder extends RecyclerView.ViewHolder {
    public final NotificationAdapter adapter;
    public final ImageView closeButton;
    public final TextView date;
    public final ImageView lock;
    public final ConstraintLayout mediaPanel;
    public final TextView time;
    public final SeekBar volumeBar;

    public NotificationHeaderViewHolder(NotificationAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.time = (TextView) view.findViewById(R.id.notification_header_tvTime);
        this.date = (TextView) view.findViewById(R.id.notification_header_tvDate);
        this.lock = (ImageView) view.findViewById(R.id.notification_header_ivLock);
        this.mediaPanel = (ConstraintLayout) view.findViewById(R.id.notification_header_mp);
        ImageView ivThumbnail = ((ImageView) view.findViewById(R.id.notification_header_mp_ivThumbnail));
        TextView tvLabel = ((TextView) view.findViewById(R.id.notification_header_mp_tvLabel));
        TextView tvArtist = ((TextView) view.findViewById(R.id.notification_header_mp_tvArtist));
        View ivPrev = ((ImageView) view.findViewById(R.id.notification_header_mp_ivPrev));
        View ivPlayPause = ((ImageView) view.findViewById(R.id.notification_header_mp_ivPlayPause));
        View ivNext = ((ImageView) view.findViewById(R.id.notification_header_mp_ivNext));
        this.closeButton = (ImageView) view.findViewById(R.id.notification_header_mp_ivClose);
        this.volumeBar = (SeekBar) view.findViewById(R.id.notification_header_mp_sbVolume);
        SeekBar positionBar = (SeekBar) view.findViewById(R.id.notification_header_mp_sbPosition);
        TextView tvPosition = (TextView) view.findViewById(R.id.notification_header_mp_tvPosition);
        TextView tvDuration = (TextView) view.findViewById(R.id.notification_header_mp_tvDuration);
        view.setOnClickListener(new IndexedListener(3));
        // Mode numbers select the behaviour: the panel (0) collapses the center when locked, close
        // (1) stops and closes playback, and previous (2) skips back.
        this.mediaPanel.setOnClickListener(new MediaControlClickListener(this, 0));
        this.closeButton.setOnClickListener(new MediaControlClickListener(this, 1));
        ivPrev.setOnClickListener(new MediaControlClickListener(this, 2));
        // Play/pause (0) toggles based on the current playback state, and next (1) skips forward;
        // each posts a follow-up 400 ms later.
        ivPlayPause.setOnClickListener(new PlayPauseClickListener(this, 0));
        ivNext.setOnClickListener(new PlayPauseClickListener(this, 1));
        // Volume changes go through ProgressRouter with selector 3; the position bar is given a
        // DelayedTask.
        this.volumeBar.setOnSeekBarChangeListener(new ProgressRouter(this, 3));
        positionBar.setOnSeekBarChangeListener(new DelayedTask());
    }
}
