/*
 * A circular gauge view. The constructor takes stroke and text sizes from resources and launcher
 * settings. It builds a linear 0-to-270 ValueAnimator whose updates go to TargetAnimatorListener,
 * and for some launcher styles it loads an icon bitmap as the background. onSizeChanged derives
 * the center and the arc's bounding rectangle. onDraw paints the background (icon or filled
 * circle), then a colored arc from the top running sweepAngle degrees, then that angle as a
 * percentage in the middle.
 */
package com.model.s.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.animation.TargetAnimatorListener;

import com.model.s.launcher.Utilities;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

public class LoadingCircle extends View {

  public final Paint paint;
  public float sweepAngle = 0.0f; // The angle at which the arc is drawn
  public float strokeWidth = 10;
  public final ValueAnimator spinAnimator;
  public float radius = 0;
  public float centerX;
  public float centerY;
  public RectF arcRect;
  public float textHalfWidth = 0.0f; // Half the width of the percentage text
  public float textSize = 20; // Halved after use; serves as the vertical text offset
  public final PaintFlagsDrawFilter drawFilter;
  public final Rect clipBounds;
  public final Context context;
  public final boolean isIosStyle;
  public Bitmap iconBitmap;
  public int arcColor = 0x99FFFFFF;
  public float ringPadding = 3;

  public LoadingCircle(Context context, AttributeSet attrs ) {
    super(context, attrs );
    drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    clipBounds = new Rect();
    this.context = context;
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setAntiAlias(true);
    paint.setDither(true);
    paint.setStrokeJoin( Paint.Join.ROUND);
    paint.setStrokeCap( Paint.Cap.ROUND);
    isIosStyle = TextUtils.equals( "launcher_model_ios", SettingData.getLauncherModel( context));
    // The stroke is 1.5 times the clear_strokeWidth dimension: a 4px dimension gives 4 / 2 * 3 =
    // 6px.
    strokeWidth = getResources().getDimension(R.dimen.clear_strokeWidth)/2*3;
    ringPadding = 0;
    textSize = getResources().getDimension(R.dimen.clear_textSize) * SettingData.getDesktopIconScale(context);
    // Grids of 8 or more rows or columns swap the scaled size for the fixed small size, which
    // ignores the icon scale.
    if (SettingData.getDesktopGridRow(getContext()) >= 8 || SettingData.getDesktopGridColumn(getContext()) >= 8) {
      textSize = getResources().getDimension(R.dimen.clear_textSize_small);
    }
    paint.setTextSize( textSize);
    textSize = textSize/2;
    spinAnimator = ValueAnimator.ofFloat(0, 270);
    spinAnimator.addUpdateListener(new TargetAnimatorListener(this, 1));
    spinAnimator.setInterpolator(new LinearInterpolator());
    if( Utilities.IS_CREATIVE_LAUNCHER ) {
      iconBitmap = BitmapFactory.decodeResource( getResources(), R.drawable.base_icon);
      iconBitmap = Utilities.createIconBitmap( new BitmapDrawable(iconBitmap), getContext());
    } else if( Utilities.IS_S10_LAUNCHER) {
      iconBitmap = BitmapFactory.decodeResource( getResources(), R.drawable.base_icon);
      arcColor = 0xFFFAFAFA;
    } else if( isIosStyle) {
      // The iOS icon is redrawn into a same-size ARGB_8888 bitmap through a SRC_IN color filter.
      // That keeps each pixel's alpha but replaces its color with one flat tint. Copying the
      // density stops drawBitmap from rescaling the source.
      iconBitmap = BitmapFactory.decodeResource( getResources(), R.drawable.ios_base_icon);
      Canvas canvas = new Canvas();
      Bitmap bitmap = Bitmap.createBitmap(iconBitmap.getWidth(), iconBitmap.getHeight(), Bitmap.Config.ARGB_8888);
      canvas.setBitmap( bitmap );
      canvas.setDensity(iconBitmap.getDensity());
      Paint paint = new Paint();
      paint.setColorFilter( new PorterDuffColorFilter(0xFFA1A1A1, PorterDuff.Mode.SRC_IN));
      canvas.drawBitmap( iconBitmap, 0, 0, paint);
      iconBitmap = bitmap;
    }
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // Calculate dimensions after view size is known
    radius =  Math.min(w / 2, h / 2)  -  getPaddingLeft();
    // The stroke is centered on the arc path, so each edge moves in by half the stroke and half
    // the ring padding to keep the ring inside the view. With w = h = 100, no padding and a 6px
    // stroke, the rect spans 3 to 97.
    arcRect = new RectF(
        (float) getPaddingLeft() + ringPadding*0.5f + strokeWidth*0.5f, // left
        (float) getPaddingTop() + ringPadding*0.5f + strokeWidth*0.5f, // top
        w - (float) getPaddingRight() - ringPadding*0.5f - strokeWidth*0.5f, // right
        h - (float) getPaddingBottom() - ringPadding*0.5f - strokeWidth*0.5f); // bottom
    // This center places both the filled circle and the percentage text.
    centerX = getMeasuredWidth() / 2;
    centerY = getMeasuredHeight() / 2;
    if( Utilities.IS_S10_LAUNCHER || Utilities.IS_CREATIVE_LAUNCHER || isIosStyle) {
      // Icon styles pull the arc in by 8px on each side, so its diameter is 16px smaller than in
      // the plain style.
      arcRect.inset( 8, 8);
    }
  }

  @Override
  public final void onDraw(Canvas canvas) {
    canvas.setDrawFilter(drawFilter);
    paint.setColor( arcColor);
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    // The icon is stretched over the canvas clip bounds. When no icon was loaded, or for other
    // styles, a filled circle is drawn instead. clipBounds is reused so no Rect is allocated per
    // frame.
    if( iconBitmap != null && ( Utilities.IS_S10_LAUNCHER || Utilities.IS_X_LAUNCHER || Utilities.IS_CREATIVE_LAUNCHER || isIosStyle)) {
      Rect targetRect = clipBounds;
      canvas.getClipBounds( targetRect);
      canvas.drawBitmap( iconBitmap, null, targetRect, paint);
    } else {
      canvas.drawCircle(centerX, centerY, radius , paint);
    }
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeWidth);
    // The color band is chosen by angle: 280 and up, 180 to below 280, and below 180, so 200
    // degrees takes the middle color. The arc starts at -90, which is 12 o'clock, and a positive
    // sweep runs clockwise.
    if( sweepAngle >= 280) {
      paint.setColor( 0xFFFF7366);
    } else if( sweepAngle >= 180) {
      paint.setColor( 0xFFFFA800);
    } else {
      paint.setColor( 0xFF31BF00);
    }
    // Draw the arc
    canvas.drawArc(arcRect, -90, sweepAngle, false, paint);
    paint.setStrokeWidth( 0);
    // The cast applies to sweepAngle before the multiply, so the angle is truncated and then
    // scaled by 10/36 in integer math. For example, 270.9 becomes 270, and 2700 / 36 = 75 gives
    // "75%"; 360 gives 100%.
    String text = ((int)sweepAngle * 10/36) +"%";
    // The text is shifted left by half its width to center it on centerX. Vertically it sits
    // textSize (half the font size) below center, less half the widget_row_divider offset.
    textHalfWidth = paint.measureText(text)/2;
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    paint.setColor( Color.BLACK);
    // Draw the percentage text
    canvas.drawText(text,
        centerX - textHalfWidth,
        centerY + textSize - context.getResources().getDimensionPixelOffset(R.dimen.widget_row_divider) / 2,
            paint);
  }

}
