/*
 * Holds the four views of one forecast row. The fields start null and are filled by
 * HourlyForecastAdapter.onCreateViewHolder right after construction.
 */
package app.sidebar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class HourlyForecastViewHolder extends RecyclerView.ViewHolder {
    public HourlyForecastViewHolder(View view) {
        super(view);
    }

    public TextView maxTemperatureText;
    public TextView minTemperatureText;
    public TextView timeText;
    public ImageView weatherIconView;
}
