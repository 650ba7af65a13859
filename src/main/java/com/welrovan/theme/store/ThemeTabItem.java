/*
 * Provides one tab label: a FrameLayout that inflates theme_tab_item, shows text in its TextView,
 * reports id through getId, and changes colour and size when selected.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.model.s10.launcher.R;

public class ThemeTabItem extends FrameLayout {
   public Context context;
   public int id;
   public String text;
   public TextView textView;

   /**
    * Sets neither context nor the view. The caller must assign context and text and then call
    * initView, as ThemeTab.addTab does.
    */
   public ThemeTabItem(Context context) {
      super(context);
   }

   public ThemeTabItem(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.context = context;
      this.initView();
   }

   public ThemeTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.context = context;
      this.initView();
   }

   public final void initView() {
      LayoutInflater.from(this.context).inflate(R.layout.theme_tab_item, this, true);
      this.textView = (TextView)this.findViewById(R.id.textview);
      this.textView.setText(this.text);
   }

   /**
    * Returns the assigned id field rather than any id given through setId.
    */
   @Override
   public final int getId() {
      return this.id;
   }

   @Override
   public final void setSelected(boolean selected) {
      if (selected) {
         int color = this.getResources().getColor(R.color.theme_store_text_selected_color);
         this.textView.setTextColor(color);
         this.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
      } else {
         // Unselected labels use a fixed colour at 15 dp; selected ones use a colour resource at
         // 16 dp.
         this.textView.setTextColor(-13421773);
         this.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
      }

   }
}
