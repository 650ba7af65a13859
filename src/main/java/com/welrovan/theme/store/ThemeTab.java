/*
 * Draws a horizontal row of tab labels with a rounded indicator bar under the current tab, driven
 * by a ViewPager. addTab inflates a ThemeTabItem for each entry. The indicator's horizontal edges
 * come from the current child's bounds minus the label padding, and its vertical edges are set in
 * onMeasure. onPageScrolled slides the indicator between neighbouring tabs, and
 * onPageScrollStateChanged snaps it once scrolling stops. onDraw draws the bar only after
 * attachPager sets indicatorReady. It centres the bar and narrows it to indicatorMaxWidth when
 * needed.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.model.s10.launcher.R;

import app.font.FontUtil;

import store.ui.RippleCompleteListener;

public class ThemeTab extends LinearLayout implements ViewPager.OnPageChangeListener {
   /**
    * Copied from the text view of the most recently added tab and used for every tab, which
    * assumes all labels share the same padding.
    */
   public int paddingLeft;
   public int paddingRight;
   public final Paint indicatorPaint;
   public int indicatorColor = Color.BLACK;
   public int selectedColor = Color.BLACK;
   public int unselectedColor = Color.GRAY;
   /**
    * This default and the radius below are replaced by dimension resources in the constructor.
    */
   public int indicatorHeight = 6;
   public final int indicatorMaxWidth;
   public int indicatorRadius = 3;
   public final RectF indicatorRect;
   /**
    * A reusable rectangle, so onDraw does not allocate when it narrows the bar.
    */
   public final RectF tempRect = new RectF();
   public final Context context;
   public int currentPosition = 0;

   public boolean laidOut = false;
   public boolean indicatorReady = false;
   public int measuredWidth;


   /**
    * context and text must be set before initView, because the one-argument ThemeTabItem
    * constructor does not inflate, and initView copies text into the label. The indicator is
    * refreshed each time a tab is added. Before the first layout, children still report zero
    * bounds, so onLayout repeats the refresh.
    */
   public final void addTab(int id, String text, RippleCompleteListener listener) {
      ThemeTabItem item = new ThemeTabItem(this.context);
      item.context = this.context;
      item.id = id;
      item.text = text;
      item.initView();
      RippleView rippleView = (RippleView)item.findViewById(R.id.theme_tab_rv);
      TextView textView = (TextView)item.findViewById(R.id.textview);
      this.paddingLeft = textView.getPaddingLeft();
      this.paddingRight = textView.getPaddingRight();
      rippleView.rippleCompleteListener = listener;
      this.addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
      this.updateIndicator(this.getChildAt(this.currentPosition));
   }

   /**
    * Does nothing for a position with no child. Example: a tab spanning 100 to 300 px with 20 px
    * padding on each side puts the indicator at 120 to 280.
    */
   public final void updateIndicator(View tab) {
      if (tab == null) {
         return;
      }

      this.indicatorRect.left = (float)(tab.getLeft() + this.paddingLeft);
      this.indicatorRect.right = (float)(tab.getRight() - this.paddingRight);
      this.invalidate();
   }

   /**
    * Label colours change on every API level, but bold and regular fonts are swapped only on API
    * 23 and above.
    */
   public final void updateTabColors(int selected) {
      for(int index = 0; index < this.getChildCount(); ++index) {
         View child = this.getChildAt(index);
         TextView textView = (TextView)child.findViewById(R.id.textview);
         if (textView != null) {
            if (index == selected) {
               textView.setTextColor(this.selectedColor);
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                  FontUtil.setBoldFont(textView);
               }
            } else {
               textView.setTextColor(this.unselectedColor);
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                  FontUtil.setRegularFont(textView);
               }
            }
         }
      }
   }

   public ThemeTab(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.context = context;
      this.setOrientation(HORIZONTAL);
      // Forcing left-to-right keeps child index i at the i-th position from the left, which the
      // index arithmetic in onPageScrolled depends on.
      this.setLayoutDirection(LAYOUT_DIRECTION_LTR);
      // A LinearLayout skips onDraw by default; clearing this flag lets the indicator be painted.
      this.setWillNotDraw(false);
      int selected = this.getResources().getColor(R.color.theme_top_tab_selected_color);
      int unselected = this.getResources().getColor(R.color.theme_top_tab_unselected_color);
      this.indicatorColor = this.getResources().getColor(R.color.theme_top_tab_indicator_color);
      this.selectedColor = selected;
      this.unselectedColor = unselected;
      this.indicatorRadius = this.getResources().getDimensionPixelOffset(R.dimen.theme_top_tab_indicator_radius);
      this.indicatorHeight = this.getResources().getDimensionPixelOffset(R.dimen.theme_top_tab_indicator_height);
      this.indicatorMaxWidth = this.getResources().getDimensionPixelOffset(R.dimen.theme_top_tab_indicator_max_width);
      this.indicatorRect = new RectF();
      this.indicatorPaint = new Paint();
      this.indicatorPaint.setColor(this.indicatorColor);
   }

   /**
    * Until this runs, indicatorReady is false and onDraw paints no bar.
    */
   public final void attachPager(ViewPager pager) {
      pager.addOnPageChangeListener(this);
      this.indicatorReady = true;
      this.updateIndicator(this.getChildAt(this.currentPosition));
   }

   @Override
   public final void onPageSelected(int position) {
      // Only records the position. The indicator snaps to it once the scroll state becomes idle,
      // and label colours are left to the caller.
      this.currentPosition = position;
   }

   @Override
   public final void onPageScrollStateChanged(int state) {
      if (state == ViewPager.SCROLL_STATE_IDLE) {
         this.updateIndicator(this.getChildAt(this.currentPosition));
      }

   }

   @Override
   public final void onPageScrolled(int position, float offset, int offsetPixels) {
      // Both edges are interpolated by offset. Example: current child 0 to 200, next child 200 to
      // 500, 20 px padding, offset 0.5. Then left = 200 × 0.5 + 20 = 120 and right = 300 × 0.5 +
      // 180 = 330. On the last page there is no next child, so nothing moves.
      View current = this.getChildAt(position);
      View next = this.getChildAt(position + 1);
      if (next != null) {
         float leftDistance = next.getLeft() - current.getLeft();
         float rightDistance = next.getRight() - current.getRight();
         float left = leftDistance * offset + (current.getLeft() + this.paddingLeft);
         float right = offset * rightDistance + (current.getRight() - this.paddingRight);
         this.indicatorRect.left = left;
         this.indicatorRect.right = right;
         this.invalidate();
      }
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      if (this.indicatorReady) {
         float inset;
         // Example: a 200 px wide indicator with a 120 px maximum gets an inset of 40 px on each
         // side and is drawn from left + 40 to right − 40.
         if (this.indicatorRect.width() > (float)this.indicatorMaxWidth) {
            inset = (this.indicatorRect.width() - (float)this.indicatorMaxWidth) / 2.0F;
            this.tempRect.set(this.indicatorRect.left + inset, this.indicatorRect.top, this.indicatorRect.right - inset, this.indicatorRect.bottom);
            canvas.drawRoundRect(this.tempRect, (float)this.indicatorRadius, (float)this.indicatorRadius, this.indicatorPaint);
         } else {
            canvas.drawRoundRect(this.indicatorRect, (float)this.indicatorRadius, (float)this.indicatorRadius, this.indicatorPaint);
         }
      }

   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      // This runs only on the first layout, the earliest point at which children have real bounds.
      if (!this.laidOut) {
         this.updateIndicator(this.getChildAt(this.currentPosition));
      }

      this.laidOut = true;
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      this.measuredWidth = this.getMeasuredWidth();
      int measuredHeight = this.getMeasuredHeight();
      // The bar sits just above the bottom padding and is indicatorHeight tall. It is placed only
      // once both measured sizes are positive.
      if (this.measuredWidth > 0 && measuredHeight > 0) {
         this.indicatorRect.bottom = (float)(measuredHeight - this.getPaddingBottom());
         this.indicatorRect.top = this.indicatorRect.bottom - (float)this.indicatorHeight;
      }

   }

   /** The store's tab fragments name attachPager this way. */
   public final void setViewPager(ViewPager pager) {
      this.attachPager(pager);
   }

   /** Marks tab position as the current one: its title is coloured and the indicator moves under it. */
   public final void setCurrentTab(int position) {
      this.currentPosition = position;
      this.updateTabColors(position);
      this.updateIndicator(this.getChildAt(position));
   }

   /** The my-items tab names attachPager this way. */
   public final void attachViewPager(ViewPager pager) {
      this.attachPager(pager);
   }

   /** The live-wallpaper tab names attachPager this way. */
   public final void setupWithViewPager(ViewPager pager) {
      this.attachPager(pager);
   }

   /** The my-items tab names setCurrentTab this way. */
   public final void selectTab(int position) {
      this.setCurrentTab(position);
   }
}
