/*
 * Draws a ripple of two translucent circles centred in the view, driven by an endlessly repeating
 * 1500 ms linear animator whose DragLayer$4 listener feeds values through the static setters.
 * onSizeChanged fixes the centre and the largest radius, which the listener reads through
 * getMaxRadius. onDraw always paints the outer circle with the current radius and alpha, and adds
 * an inner one once the radius exceeds 100 px. startAnim begins or resumes the animator once, and
 * destroy cancels it and detaches listeners.
 */
package com.model.s.launcher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class RippleAnimView extends View {
	
	private final ValueAnimator mValueAnim;
	private float centerX;
	private float centerY;
	private float mRadius;
	private int mAlpha;
	private final Paint mPaint1;
	private final Paint mPaint2;
	private boolean isStart;
	/**
	 * Fixed 100 px gap between the outer and inner circles.
	 */
	private final float midRadius;
	/**
	 * Half the width plus 100, for example width 600 gives 300 + 100 = 400; it stays 0 until the
	 * first size change.
	 */
	private float maxRadius;
	
	public RippleAnimView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public RippleAnimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.midRadius = 100.0F;
		this.mPaint1 = new Paint();
		this.mPaint1.setStyle(Paint.Style.FILL_AND_STROKE);
		this.mPaint1.setAntiAlias(true);
		this.mPaint1.setColor(-10115088);
		// This alpha is replaced by mAlpha on every draw.
		this.mPaint1.setAlpha(42);
		this.mPaint2 = new Paint();
		this.mPaint2.setStyle(Paint.Style.FILL_AND_STROKE);
		this.mPaint2.setAntiAlias(true);
		this.mPaint2.setColor(-10840106);
		this.mPaint2.setAlpha(42);
		this.mValueAnim = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
		this.mValueAnim.setDuration(1500);
		this.mValueAnim.setInterpolator(new LinearInterpolator());
		this.mValueAnim.setRepeatCount(ValueAnimator.INFINITE);
		this.mValueAnim.addUpdateListener(new DragLayer$4(this, 6));
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.mPaint1.setAlpha(this.mAlpha);
		canvas.drawCircle(this.centerX, this.centerY, this.mRadius, this.mPaint1);
		// The inner circle trails by midRadius, for example an outer radius of 250 gives an inner
		// radius of 150.
		if (this.mRadius > this.midRadius) {
			this.mPaint2.setAlpha(this.mAlpha);
			canvas.drawCircle(this.centerX, this.centerY, this.mRadius - this.midRadius, this.mPaint2);
		}
		
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		this.centerX = (float) w / 2.0F;
		this.centerY = (float) h / 2.0F;
		this.maxRadius = this.centerX + this.midRadius;
	}
	
	@RequiresApi(api = 19)
	public final void startAnim() {
		// isStart turns later calls into no-ops and is never reset, so after destroy this method
		// does not restart the animator.
		if (!this.isStart) {
			if (this.mValueAnim != null) {
				if (!this.mValueAnim.isStarted()) {
					this.mValueAnim.start();
				} else {
					// resume() is why API 19 is required.
					this.mValueAnim.resume();
				}
				
				this.isStart = true;
			}
		}
	}
	
	public final void destroy() {
		if (this.mValueAnim != null) {
			this.mValueAnim.cancel();
			this.mValueAnim.removeAllUpdateListeners();
		}
	}
	
	public static float getMaxRadius(RippleAnimView v) {
		return v.maxRadius;
	}
	
	public static void setRadius(RippleAnimView v, float radius) {
		v.mRadius = radius;
	}
	
	public static void setAlphaValue(RippleAnimView v, int alpha) {
		v.mAlpha = alpha;
	}
}
