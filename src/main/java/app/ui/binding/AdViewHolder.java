package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that holds a news ad: the container that the ad fills, the ad view itself, the views
 * shown while it loads and when it fails, and the "ad" label.
 */
public class AdViewHolder extends RecyclerView.ViewHolder {
    public final ViewGroup adContainer;
    public final View adView;
    public final View loadingView;
    public final View errorView;
    public final View adLabel;

    public AdViewHolder(View itemView, ViewGroup adContainer, View adView, View loadingView, View errorView, View adLabel) {
        super(itemView);
        this.adContainer = adContainer;
        this.adView = adView;
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.adLabel = adLabel;
    }
}
