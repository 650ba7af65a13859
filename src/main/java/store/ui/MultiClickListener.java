/*
 * Handles clicks in two ways picked by kind. Kinds 0 and 1 show a reward interstitial for the host
 * ThemeDownloadActivity and pass an ActionEvent of the same kind, which later reads this
 * listener's host and holder. Any other kind moves the single selection inside a
 * SelectableAdapter's sheet. The four Object fields are cast per kind, so the constructor
 * arguments must match the kind chosen.
 */
package store.ui;

import android.app.Application;
import android.view.View;

import com.welrovan.theme.store.ThemeDownloadActivity;
import com.liveeffectlib.BaseConfigItem;
import com.model.s.launcher.LauncherApplication;

import mirevel.AdBean;
import mirevel.AdManager;
import selection.SelectableAdapter;
import selection.SelectableViewHolder;
import themeconfig.ThemeConfigItem;

public final class MultiClickListener
        implements View.OnClickListener {
    /**
     * For kinds 0 and 1: host is the ThemeDownloadActivity, app the LauncherApplication, item the
     * AdBean, and holder the LoadingDialog read by ActionEvent. For other kinds: host is the
     * SelectableAdapter, app the ThemeConfigItem, item the BaseConfigItem, and holder the
     * SelectableViewHolder.
     */
    public final Object host;
    public final Object app;
    public final Object item;
    public final Object holder;
    public final int kind;

    public MultiClickListener(Object host, Object app, Object item, Object holder, int kind) {
        super();
        this.kind = kind;
        this.host = host;
        this.app = app;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (kind) {
            case 0:
                ((LauncherApplication)(Application) app).getClass();
                AdManager.getInstance((ThemeDownloadActivity)host).showRewardInterstitialAd((AdBean) item, (ThemeDownloadActivity)host, new ActionEvent(0, this));
                return;
            case 1:
                ((LauncherApplication)(Application) app).getClass();
                AdManager.getInstance((ThemeDownloadActivity)host).showRewardInterstitialAd((AdBean) item, (ThemeDownloadActivity)host, new ActionEvent(1, this));
                return;
            default:
                SelectableAdapter adapter = (SelectableAdapter)host;
                // The old item is cleared before the new one is stored, so only one
                // ThemeConfigItem carries selected. sheet.selectedItem must already be non-null
                // here.
                adapter.sheet.selectedItem.selected = false;
                adapter.sheet.selectedItem = (ThemeConfigItem)app;
                adapter.sheet.selectedItem.selected = true;
                adapter.sheet.selectedConfig = (BaseConfigItem)item;

                SelectableViewHolder viewHolder = (SelectableViewHolder)holder;
                viewHolder.itemView.setSelected(true);

                // The old position is rebound so its row redraws. A negative value means nothing
                // was selected yet, so no row is refreshed.
                int previous = adapter.selectedPosition;
                if (previous >= 0) {
                    adapter.notifyItemChanged(previous);
                }

                // getBindingAdapterPosition returns -1 for a holder being unbound. On the next
                // click, the previous >= 0 check then treats -1 as no selection.
                adapter.selectedPosition = viewHolder.getBindingAdapterPosition();
                adapter.sheet.onSelectionChanged();
        }
    }
}
