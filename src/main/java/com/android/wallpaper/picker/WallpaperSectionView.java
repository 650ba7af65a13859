/*
 * Section holding a home preview card sized to half its parent's width at the screen's aspect
 * ratio. onFinishInflate finds the card and its wrap view and removes the card's elevation.
 * onMeasure lets the base class measure first. Then, only while the card's layout params are still
 * near zero, it writes the computed size into them and sets the corner radius.
 */
package com.android.wallpaper.picker;

import app.search.DisplayInfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.model.s10.launcher.R;

public final class WallpaperSectionView extends SectionView {
    public static final int DEFAULT_STYLE;
    public FrameLayout wrapView;
    public CardView previewCard;

    static {
        DEFAULT_STYLE = 0;
    }

    public WallpaperSectionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The wrap view is looked up inside the card, so the card layout must contain
        // wallpaper_wrap_view.
        this.previewCard = (CardView) findViewById(R.id.home_preview);
        this.wrapView = (FrameLayout) this.previewCard.findViewById(R.id.wallpaper_wrap_view);
        this.previewCard.setCardElevation(0.0f);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base measure runs first so the card's parent already has a measured width to take
        // half of.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CardView cardView = this.previewCard;
        // A hidden card is not sized.
        if (cardView.getVisibility() != View.GONE) {
            float ratio = DisplayInfo.getInstance().getAspectRatio(getContext());
            // Example: a parent measured 600 wide gives a card 300 wide, and with a ratio of 2.0
            // the card is 600 high.
            int measuredWidth = (int) (((ViewGroup) cardView.getParent()).getMeasuredWidth() * 0.5f);
            int measuredWidth2 = (int) (((ViewGroup) cardView.getParent()).getMeasuredWidth() * 0.5f);
            int cardHeight = (int) (ratio * measuredWidth);
            int parentHeight = (int) (measuredWidth2 * ratio);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
            // Params of 10 or less in either dimension count as unset, so the size is written only
            // then. A card whose params are already larger keeps its size and gets no new radius
            // here.
            if (marginLayoutParams.width <= 10 || marginLayoutParams.height <= 10) {
                marginLayoutParams.height = cardHeight;
                marginLayoutParams.width = measuredWidth;
                if (cardHeight != parentHeight) {
                    ((ViewGroup) cardView.getParent()).measure(View.MeasureSpec.makeMeasureSpec(((ViewGroup) cardView.getParent()).getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.EXACTLY));
                    cardView.measure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(cardHeight, View.MeasureSpec.EXACTLY));
                }
                // The corner radius is applied together with the first sizing.
                cardView.setRadius(getResources().getDimension(R.dimen.wallpaper_picker_entry_card_corner_radius));
            }
        }
        FrameLayout wrap = wrapView;
        if (wrap != null) {
            DisplayInfo.getInstance().getAspectRatio(getContext());
            wrap.getLayoutParams();
        }
    }
}
