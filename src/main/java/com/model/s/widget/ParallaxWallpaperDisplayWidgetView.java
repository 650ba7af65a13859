/*
 * A horizontal strip of wallpaper items. onFinishInflate finds the RecyclerView, page indicator
 * and progress view. It gives the list a WallpaperAdapter, a horizontal LinearLayoutManager, a
 * PagerSnapHelper, and spacing and scroll helpers that receive this view. It also routes clicks on
 * the whole widget to ClickDispatcher. onMeasure fits three items with a height-to-width ratio of
 * 1.77 into the space and shrinks the widget through its margins. The sizes it derives go into the
 * public itemWidth, itemHeight and itemSpacing fields.
 */
package com.model.s.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.decorator.ClickDispatcher;
import app.widget2.ItemSpacingDecoration;
import app.widget2.SnapScrollListener;
import app.widget2.WallpaperAdapter;

import com.model.s.launcher.Utilities;
import com.model.s10.launcher.R;
import com.parallax.compat.ParallaxWallpaperActivity;

import java.util.ArrayList;

public class ParallaxWallpaperDisplayWidgetView extends ConstraintLayout {

    public final ArrayList pageList = new ArrayList();
    public int itemHeight = 0;
    public int itemSpacing;
    public int itemWidth = 0;
    public LayoutInflater inflater;
    public LinearLayout pageIndicator;
    public View progressView;
    public RecyclerView recyclerView;
    public static final int DEFAULT_VALUE = 0;

    public ParallaxWallpaperDisplayWidgetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, DEFAULT_VALUE);
    }

    public ParallaxWallpaperDisplayWidgetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN
                && event.getAction() != MotionEvent.ACTION_CANCEL) {
            event.getAction();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        recyclerView = (RecyclerView) findViewById(R.id.parallax_display_rv);
        pageIndicator = (LinearLayout) findViewById(R.id.parallax_display_page_indicator);
        progressView = findViewById(R.id.progress);

        WallpaperAdapter adapter = new WallpaperAdapter(this);
        recyclerView.setAdapter(adapter);

        // This is 16dp in pixels, for example 48px at a density of 3. onMeasure subtracts it when
        // sizing the items.
        itemSpacing = Utilities.pxFromDp(16.0f, getResources().getDisplayMetrics());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // PagerSnapHelper makes each fling or drag settle on a single item. The same instance is
        // passed to the scroll listener below.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new ItemSpacingDecoration(this));
        recyclerView.addOnScrollListener(new SnapScrollListener(this, snapHelper));

        // The inflater comes from a wrapper with the MaterialComponents light theme, so views it
        // inflates resolve that theme's attributes.
        inflater = (LayoutInflater) new ContextThemeWrapper(getContext(), R.style.Theme_MaterialComponents_Light).getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        getContext();
        int state = ParallaxWallpaperActivity.state;

        setOnClickListener(new ClickDispatcher(this, 22));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The cast assumes the parent supplies MarginLayoutParams. The fit runs only while all
        // four margins are zero. Once it writes nonzero margins, later passes keep the plain
        // measurement and the item sizes already stored.
        MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        if (layoutParams.topMargin == 0 && layoutParams.bottomMargin == 0) {
            if (layoutParams.leftMargin == 0 && layoutParams.rightMargin == 0) {
                int width = getMeasuredWidth();
                int height = getMeasuredHeight();
                itemHeight = height - itemSpacing;
                itemWidth = (width - (itemSpacing * 4)) / 3;
                // Width is the limit here. With width 1080, height 700 and spacing 48, itemHeight
                // = 652 and itemWidth = (1080 - 192) / 3 = 296. Since 1.77 * 296 = 523.9 is below
                // 652, itemHeight becomes 523, the widget becomes 571 tall, and the top and bottom
                // margins are (700 - 571) / 2 = 64.
                if (1.77f * itemWidth < itemHeight) {
                    itemHeight = (int) (itemWidth * 1.77f);
                    layoutParams.topMargin = (height - (itemHeight + itemSpacing)) / 2;
                    layoutParams.bottomMargin = layoutParams.topMargin;
                    height = itemHeight + itemSpacing;
                } else {
                    // Height is the limit here. With width 1080, height 400 and spacing 48,
                    // itemHeight = 352 and itemWidth = (int)(352 / 1.77) = 198. The widget is then
                    // 3 * 198 + 96 = 690 wide, with side margins of (1080 - 690) / 2 = 195.
                    itemWidth = (int) (itemHeight / 1.77f);
                    layoutParams.leftMargin = (width - ((itemWidth * 3) + (itemSpacing * 2))) / 2;
                    layoutParams.rightMargin = layoutParams.leftMargin;
                    width = (itemWidth * 3) + (itemSpacing * 2);
                }
                setMeasuredDimension(width, height);
            }
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int i) {
        super.onWindowVisibilityChanged(i);
        if (i == View.VISIBLE) {
            getContext();
            int state = ParallaxWallpaperActivity.state;
        }
    }
}
