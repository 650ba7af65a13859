/*
 * Switches an ad slot between an error state and a loaded state when the ad SDK reports how a load
 * ended. Both callbacks hide the loading view, change the height on the shared layout params
 * object in place and reapply it to the container.
 */
package app.ticker;

import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.AdViewHolder;

import com.taboola.android.listeners.TBLClassicListener;

public final class AdLoadResultListener extends TBLClassicListener {
    public final AdViewHolder holder;
    public final ViewGroup.LayoutParams layoutParams;


    /**
     * The params object is kept by reference, so the height changes made by the callbacks also
     * reach any other holder of this same instance.
     */
    public AdLoadResultListener(AdViewHolder holder, ViewGroup.LayoutParams layoutParams) {
        super();
        this.holder = holder;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void onAdReceiveFail(String error) {
        super.onAdReceiveFail(error);

        // On failure the slot shrinks to the error view. The label is hidden but keeps its space.
        this.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Reapplying the params makes the container lay out again with the new height; changing
        // the field alone does not.
        this.holder.adContainer.setLayoutParams(this.layoutParams);
        this.holder.loadingView.setVisibility(View.GONE);
        this.holder.adView.setVisibility(View.GONE);
        this.holder.errorView.setVisibility(View.VISIBLE);
        this.holder.adLabel.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAdReceiveSuccess() {
        super.onAdReceiveSuccess();

        this.holder.loadingView.setVisibility(View.GONE);
        this.holder.errorView.setVisibility(View.GONE);
        this.holder.adView.setVisibility(View.VISIBLE);
        // The loaded ad fills the container.
        this.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.holder.adContainer.setLayoutParams(this.layoutParams);
        this.holder.adLabel.setVisibility(View.VISIBLE);
    }
 }
