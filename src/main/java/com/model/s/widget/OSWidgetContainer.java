/*
 * A FrameLayout that paints a rounded-corner background in one of three ways. With no drawable it
 * paints a vertical gradient from gradientStartColor to gradientEndColor. A BitmapDrawable is
 * masked to the rounded path, and any other drawable is used as the normal background with the
 * canvas clipped to the path. setBackgroundDrawable picks the mode and the layer type, draw()
 * applies the drawable modes, and dispatchDraw paints the gradient before the children. rect and
 * clipPath are refilled on each pass, and paint is shared by both draw methods.
 */
package com.model.s.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.model.s.launcher.util.UIUtil;
import com.model.s10.launcher.R;

public class OSWidgetContainer extends FrameLayout {

  public int gradientStartColor = Color.RED;
  public int gradientEndColor = Color.YELLOW;
  public LinearGradient backgroundGradient;
  public PaintFlagsDrawFilter drawFilter;
  public PorterDuffXfermode xfermode;
  /**
   * It is set when the drawable is cleared. It makes dispatchDraw rebuild the shader and repaint,
   * then goes back to false.
   */
  public boolean gradientDirty;
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
  public int cornerRadius;
  public Drawable backgroundDrawable;
  public final RectF rect = new RectF();
  public final Path clipPath = new Path();

  public OSWidgetContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
    super( context, attrs);
    init();
  }

  public OSWidgetContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public final void init() {
    cornerRadius = getResources().getDimensionPixelSize(R.dimen.widget_background_corner);
    drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
        | Paint.FILTER_BITMAP_FLAG);
    xfermode = new PorterDuffXfermode( PorterDuff.Mode.SRC_IN);
  }

  @Override
  public final void dispatchDraw(Canvas canvas) {
      // The gradient is built at the size of the first pass and then reused. Only gradientDirty
      // forces a new one, and that also puts the shader back on the paint after draw() has reset
      // it.
      if (backgroundDrawable == null || gradientDirty) {
        if (backgroundGradient == null || gradientDirty) {
          backgroundGradient = new LinearGradient(getWidth() / 2.0f, 0F, getWidth() / 2.0f, getHeight(), gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
          paint.setShader(backgroundGradient);
        }
        final RectF rect = this.rect;
        rect.top = 0;
        rect.left = 0;
        rect.right = getWidth();
        rect.bottom = getHeight();
        final Path clipPath = this.clipPath;
        // The rounded path is rebuilt every pass from the full view bounds, using the corner
        // radius from widget_background_corner.
        UIUtil.setRoundPath(clipPath, rect, null, cornerRadius);
        canvas.drawPath(clipPath, paint);
        gradientDirty = false;
      }
    super.dispatchDraw(canvas);
  }

  @Override
  public final void draw(Canvas canvas) {
    if( backgroundDrawable != null) {
      final RectF rect = this.rect;
      rect.top = 0;
      rect.left = 0;
      rect.right = getWidth();
      rect.bottom = getHeight();
      final Paint paint = this.paint;
      paint.reset();
      canvas.setDrawFilter( drawFilter);
      final Path clipPath = this.clipPath;
      UIUtil.setRoundPath(clipPath, rect, null, cornerRadius);
      if( backgroundDrawable instanceof BitmapDrawable) {
        // The path is drawn with the freshly reset paint, which is opaque with no shader. SRC_IN
        // then lets the bitmap land only on those pixels, cutting it to the rounded corners. This
        // relies on the software layer set in setBackgroundDrawable.
        canvas.drawPath(clipPath, paint);
        paint.setXfermode( xfermode);
        canvas.drawBitmap(((BitmapDrawable) backgroundDrawable).getBitmap(), null, rect, paint);
        // super.draw runs after the mask, so children and any foreground draw on top without the
        // mask.
        super.draw(canvas);
      } else {
        // Other drawables were handed to super as the real background, so clipping first cuts both
        // that background and the children to the rounded path.
        canvas.clipPath( clipPath);
        super.draw(canvas);
      }
    } else {
      super.draw(canvas);
    }
  }

  @Override
  public final void setBackgroundDrawable(Drawable d) {
    // The View background is cleared first, so a bitmap is never also drawn square by View itself.
    super.setBackgroundDrawable( null);
    if (d != null) {
      if( d instanceof BitmapDrawable) {
        // A FrameLayout with no background can skip draw(). Turning willNotDraw off makes the
        // bitmap branch in draw() run.
        setWillNotDraw( false);
        backgroundDrawable = d;
        setLayerType(LAYER_TYPE_SOFTWARE, null);
      } else {
        backgroundDrawable = d;
        super.setBackgroundDrawable(d);
      }
    } else {
      // A null drawable drops the stored drawable and the software layer, and the gradient is
      // painted again (draw() reset the paint and left the mask's xfermode on it).
      backgroundDrawable = null;
      paint.setXfermode(null);
      gradientDirty = true;
      setLayerType(LAYER_TYPE_NONE, null);
    }
  }
}
