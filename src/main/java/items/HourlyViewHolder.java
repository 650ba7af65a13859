package items;

import android.widget.ImageView;
import android.widget.TextView;

/** One hour slot of the toolbox weather card: its time, condition icon and temperature. */
public final class HourlyViewHolder {
    public final TextView timeTv;
    public final ImageView iconIv;
    public final TextView tempTv;

    public HourlyViewHolder(TextView timeTv, ImageView iconIv, TextView tempTv) {
        this.timeTv = timeTv;
        this.iconIv = iconIv;
        this.tempTv = tempTv;
    }
}
