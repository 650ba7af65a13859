/*
 * A frame layout whose layout params never report a top or bottom margin below the largest value
 * already seen; a shrunken margin is raised in place on the params object.
 */
package com.model.s.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 返回的 LayoutParams 上下边距不小于曾经出现过的最大值
 */
public class SettingContentView extends FrameLayout {
	/**
	 * These hold the largest top and bottom margins seen in any getLayoutParams call; they start
	 * at 0 and only grow.
	 */
	int maxTopMargin = 0;
	int maxBottomMargin = 0;
	public SettingContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SettingContentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	/**
	 * Each call raises a smaller margin to the stored maximum or records a larger one: margins 10
	 * then 4 yield 10 both times, while a later 12 becomes the new maximum. Params that are not
	 * MarginLayoutParams are returned unchanged.
	 */
	@Override
	public final ViewGroup.LayoutParams getLayoutParams() {
		ViewGroup.LayoutParams lp = super.getLayoutParams();
		if(lp instanceof MarginLayoutParams){
			MarginLayoutParams mlp = (MarginLayoutParams) lp;

			int topMargin = mlp.topMargin;
			if(topMargin < maxTopMargin){
				mlp.topMargin = maxTopMargin;
			}else{
				maxTopMargin = topMargin;
			}
			
			int bottomMargin = mlp.bottomMargin;
			if(bottomMargin < maxBottomMargin){
				mlp.bottomMargin = maxBottomMargin;
			}else{
				maxBottomMargin = bottomMargin;
			}
		}
		return super.getLayoutParams();
	}
	
	@Override
	public final void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
	}
}
