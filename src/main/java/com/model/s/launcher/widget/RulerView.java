/*
 * Draws a vertical strip of single characters along the view's right edge and turns presses and
 * drags on it into character picks. changeValue installs the string and spreads any spare height
 * as a gap between rows. onSizeChanged redoes that spacing and also sets the touch rectangle, the
 * column x and the magnification range. onTouchEvent scrolls the strip, maps the touch to a row
 * index and reports that character to the listener. It also stores the reference Y that onDraw
 * uses to enlarge and shift rows near the finger. On release, a 400 ms animator shrinks that
 * effect back to nothing through mLastPositionY.
 */
package com.model.s.launcher.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.holder.SharedHolder;
import app.multi.ObjectWrapper;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.theme.ThemeUtil;
import com.model.s10.launcher.R;

import java.util.Locale;

public class RulerView extends View {
    private float mUsableHeight;    //可用高度
    private final Paint mTextPaint;
    private final float mFontSize;  //原始字体尺寸
    private float mTranslateX = 0;  //绘制文本时X轴坐标
    private float mTranslateY = 0;  //绘制文本时Y轴坐标
    private float mPositionY = 0;   //放大一个字符时的参考位置
    private float mLastPositionY;   //松手动画使用的参考位置
    private float mStartY = 0;      //移动开始时Y轴坐标
    private float mEndY = 0;        //移动结束时Y轴坐标
    private float mValuesHeight;    //字符占用总尺寸
    private float mGap = 0;         //字符之间间隔
    private float mScaleRange;      //允许放大到到字符与参考位置距离

    private OnRulerChangeListener mListener;
    private int mAvailableWidth;    //可用宽度
    /**
     * mLightStart and mLightEnd form an inclusive index range into mValues that is drawn at full
     * alpha; changeValue sets both to -1, which highlights nothing.
     */
    private int mLightStart = -1;   //需要高亮显示开始字符索引
    private int mLightEnd = -1;     //需要高亮显示结束字符索引
    private String mTouchLetter = "";   //触摸字符
    private String mValues;         //显示字符
    /**
     * The highlight color is black or white depending on the drawer background preference;
     * mDefaultColor is the same color at half its alpha.
     */
    int mLightColor;
	int mDefaultColor;
    private final Rect mTouchRect = new Rect(); //触摸区域
    private int mFocusLetterIndex = -1;     //当前触摸位置字符
    private ValueAnimator mReleaseAnim;     //松手动画

    /**
     * When this is false, changeValue does not prefix the "1" history entry; setRecentEnable can
     * only clear it.
     */
    private boolean recentEnable = true;
    private final int[] mLocationOnScreen = new int[2];


    final PaintFlagsDrawFilter mDrawFilter = new PaintFlagsDrawFilter(Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG);

    /**
     * These icons are drawn in place of the characters "1" and "2" (history) and "3" (pin); each
     * is tinted through SRC_IN, with mBitmapFilter when highlighted and mDefalutBitmapFilter
     * otherwise.
     */
    private final Bitmap mSuggestHistroyBitmap, mPinBitmap;
    private final PorterDuffColorFilter mBitmapFilter, mDefalutBitmapFilter;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSuggestHistroyBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_menu_recent_history);
        mPinBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_drawer_pin_section);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true); //去掉锯齿

        mLightColor = ThemeUtil.getColorPrimary(context);

		int defalutColor  = SettingData.getDrawerIconLabelColor(context);
		mDefaultColor = defalutColor;
		SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
		String defValue = "Dark";
		String bgColorValue = mPrefs.getString("pref_drawer_bg_color_style", defValue );
		if(TextUtils.equals(bgColorValue,"Light") ) {
			mLightColor = 0xFF000000;
		}else{
			mLightColor = 0xFFFFFFFF;
		}
		// Halving the alpha turns 255 into 127, so unhighlighted rows are a fainter copy of the
		// highlight color.
		mDefaultColor = Color.argb(Color.alpha(mLightColor)/2, Color.red(mLightColor), Color.green(mLightColor), Color.blue(mLightColor));
        
        mBitmapFilter = new PorterDuffColorFilter(mLightColor, PorterDuff.Mode.SRC_IN);
        // The tint for unhighlighted icons keeps the default color's RGB but uses a fixed alpha of
        // 100.
        defalutColor = Color.argb(100, Color.red(mDefaultColor), Color.green(mDefaultColor), Color.blue(mDefaultColor));
        mDefalutBitmapFilter = new PorterDuffColorFilter(defalutColor, PorterDuff.Mode.SRC_IN);

        mTextPaint.setColor(mDefaultColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Alpha is set after setColor because setColor also replaces the paint's alpha;
        // changeValue later lowers it to 88.
        mTextPaint.setAlpha(100);
        // This 23dp value only serves as top and bottom padding in portrait; it is replaced
        // further down by the measured width of "D".
        mAvailableWidth = Utilities.pxFromDp(23, context.getResources().getDisplayMetrics());

        int orientation = context.getResources().getConfiguration().orientation;
        if(orientation == Configuration.ORIENTATION_PORTRAIT){
        	setPadding(getPaddingLeft(), mAvailableWidth, getPaddingRight(), mAvailableWidth); //设置内边距
        }

        String language = Locale.getDefault().getLanguage();
        if (language.equals(Locale.KOREA.getLanguage())) {
            mValues = "@#ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ";
        } else if(language.equals("ru")) {
            mValues = "@#АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ";
        } else {
            mValues = "@#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        }

        mFontSize = getContext().getResources().getDimensionPixelSize(R.dimen.ruler_font_size);

        // This provisional height has no gaps; changeValue and onSizeChanged recompute it once the
        // view height is known.
        mValuesHeight = mValues.length() * mFontSize;  //计算总占用高度
        mTextPaint.setTextSize(mFontSize);  //初始字体尺寸
        // From here on, mAvailableWidth is the measured width of "D", which places the character
        // column and sizes the touch area in onSizeChanged.
        mAvailableWidth = (int) mTextPaint.measureText("D"); //计算可用宽度
    }

    public final void setRecentEnable(){
        recentEnable = false;
    }

    /**
     * Zeroing mEndY turns off onDraw's touch magnification, which otherwise runs while mEndY > 0
     * or while a release animation keeps mLastPositionY nonzero.
     */
    public static void clearEndY(RulerView view){
        view.mEndY = 0;
    }

    /**
     * This runs on each release-animation frame. The fraction falls from 1 to 0, so mLastPositionY
     * shrinks from mPositionY toward 0, and onDraw scales the shift and size by that ratio.
     */
    public static void applyAnimatedPosition(RulerView view, ValueAnimator animator){
        final float fraction = (Float) animator.getAnimatedValue();
        view.mLastPositionY = view.mPositionY * fraction;
        view.invalidate(); //重绘
    }

    /**
     * Installs a new character string and clears the highlight. It prefixes "1" (drawn as the
     * history icon) when both the history setting and recentEnable allow it, then recomputes
     * spacing from the current height.
     */
    public final void changeValue(String value){
    	mValues = value;
    	mTextPaint.setAlpha(88);
		mLightStart = -1;
		mLightEnd = -1;
		StringBuilder sb = new StringBuilder();
		if(SettingData.getDrawerRecentHistoryEnable(getContext()) && recentEnable){
			sb.append("1");
		}
		sb.append(mValues);
		mValues = new String(sb);
		
		// This reads getHeight(), so before layout the height is 0 and the gap stays 0 until
		// onSizeChanged recomputes it.
		mUsableHeight = getHeight() - getPaddingTop() - getPaddingBottom(); //可用高度
        mValuesHeight = mValues.length() * mFontSize;  //计算总占用高度
		// Spare height is split evenly. With 5 characters of font size 20 in 200 usable pixels,
		// the gap is (200 - 100) / 5 = 20 and the content height becomes exactly 200, so the strip
		// cannot scroll.
		if(mValuesHeight < mUsableHeight && mValues.length() > 0){
			mGap = (mUsableHeight - mValuesHeight) / mValues.length();
			mValuesHeight = mUsableHeight;
		}else{
			mGap = 0;
		}		
		// With font 20 and gap 20 this range is 20*5 + 20*4 = 180 pixels, about five rows.
		mScaleRange = mFontSize * 5 + mGap * 4; //允许放大到字符与参考位置距离
		invalidate();
    }

    public final void setRulerTextColor(){
    	mDefaultColor = 0xFF000000;
    	mTextPaint.setColor(mDefaultColor);
    }
    
    /**
     * Returns the view width and the reference Y, measured along the unscrolled content with the
     * top padding included.
     */
    public final int[] getPosition() {
    	int[] position =  {getWidth(),(int)mPositionY};
    	return position;
     }
    
    /**
     * Highlights from start to end, finding each uppercased character by its first occurrence. A
     * missing one maps to index 0, and a start past the end resets the start to 0. With
     * biggerFont, the range narrows to the touched character if it lies between the looked-up
     * indices, else to the start alone.
     */
    public final void lightRuler(String start, String end, boolean biggerFont) {
		int tempLightStart, tempLightEnd;
		tempLightStart = mValues.indexOf(start.toUpperCase());
		tempLightEnd = mValues.indexOf(end.toUpperCase());
		if(tempLightStart == mLightStart && tempLightEnd == mLightEnd){
			return;
		}
		
		mLightStart = tempLightStart != -1? tempLightStart: 0;
		mLightEnd = tempLightEnd != -1? tempLightEnd: 0;
		if(mLightStart > mLightEnd){
			mLightStart = 0;
		}
		if (biggerFont) {
			int itemIndex = mValues.indexOf(mTouchLetter);
			if (itemIndex >= tempLightStart && itemIndex <= tempLightEnd) {
				mLightStart = itemIndex;
				mLightEnd = itemIndex;
			} else {
				mLightEnd = mLightStart;
			}
		 } 
		invalidate(); //重绘
	}

    @Override
    public final void onDraw(Canvas canvas) {
		Bitmap pinBitmap = mPinBitmap;
		PorterDuffColorFilter defalutBitmapFilter = mDefalutBitmapFilter;
		PorterDuffColorFilter bitmapFilter = mBitmapFilter;
		int availableWidth = mAvailableWidth;
		Bitmap suggestHistroyBitmap = mSuggestHistroyBitmap;
		float fontSize = mFontSize;
    	Paint textPaint = mTextPaint;
    	int paddingTop = getPaddingTop();
		int width = getWidth();
		int height = getHeight();
        // This save is matched by the restore at the end; the translation moves x = 0 to the
        // character column and scrolls rows by mTranslateY.
        canvas.save();
        canvas.clipRect(0, 0, width, height);
        canvas.translate(mTranslateX, mTranslateY);

        float textPositionYRange = -textPaint.ascent() + paddingTop; //参考位置
		if (mFocusLetterIndex >= 0 && (mLastPositionY != 0 || mEndY > 0)) {
			textPositionYRange = -textPaint.ascent() + paddingTop;
			if (mFocusLetterIndex >= 0) {
				textPositionYRange += (mSuggestHistroyBitmap.getHeight() + mGap);
				textPositionYRange += (mFontSize + mGap) * (mFocusLetterIndex - 1);
			}
			float distance = Math.abs(mPositionY - textPositionYRange);
			float RulerRange = Math.min(mScaleRange, distance);
		}

        // Ascent is negative, so -ascent + paddingTop puts the first row's glyph top at the top
        // padding.
        float textPositionY = -textPaint.ascent() + paddingTop; //绘制位置
		float move = 0; // 仅在绘制文字后归零
		
		for (int i = 0; i < mValues.length(); i++) {
			String temp;
			SharedHolder.cache.setTagImpl("RulerView");
			ObjectWrapper.broadcastMessage(textPositionY);
			textPaint.setTextSize(fontSize);
			// This is the distance from this row's baseline to the touch reference; both use the
			// same coordinates because onTouchEvent adds the top padding to mPositionY.
			float distance = Math.abs(mPositionY - textPositionY);
			float RulerRange = Math.min(mScaleRange, distance);

			float resize = 1;
			// 距离参考焦点小于放大范围时启动放大效果
			if (distance <= mScaleRange) {
				// maxMove is half the distance from the column's left text edge to the view's left
				// edge. At distance 0 a character shifts left by all of it, and at distance
				// mScaleRange by none.
				float maxMove = (mTranslateX - fontSize / 2) * 2 / 4; // 最大允许移动距离范围内
				float currMove = RulerRange / mScaleRange * maxMove - maxMove;
				// With mScaleRange 180 and distance 90, currScale is 90 / 180 / 2 = 0.25, so the
				// size grows by 25% and currMove is -maxMove / 2.
				float currScale = (mScaleRange - RulerRange) / mScaleRange / 2; // 最多只允许放大50%
				// During release, mLastPositionY / mPositionY equals the animated fraction, so a
				// fraction of 0.5 halves both the shift and the extra size.
				if(mLastPositionY != 0){ //松手动画过程中按比例回缩
					move = currMove * (mLastPositionY / mPositionY);	//保持移动幅度一致性
					resize = 1 + Math.abs(currScale * (mLastPositionY / mPositionY)); //保持变化比例一致性
				}else if(mEndY > 0){ //触摸时 
					move = currMove;
					resize = 1 + currScale;
				}
			}
			textPaint.setTextSize(resize * fontSize);
			temp = mValues.substring(i, i + 1);
			
			// Characters "1", "2" and "3" are drawn as icons rather than text, and each advances
			// the baseline by one row, the same as a letter.
			if("2".equals(temp)) {
                int saved_cont = canvas.save();
                // The icon is scaled to 80% about (availableWidth/2, 0), so bitmapY is divided by
                // 0.8 to keep the icon centered on textPositionY after scaling.
                canvas.scale(0.8f, 0.8f, availableWidth/2, 0);
                Bitmap bit = suggestHistroyBitmap;
                DrawFilter filter = canvas.getDrawFilter();                 
                // The draw filter is swapped only for this bitmap and put back before
                // restoreToCount.
                canvas.setDrawFilter(mDrawFilter);//抗锯齿
                float bitmapY =  textPositionY/0.8f - bit.getHeight() / 2;
				// Highlighted icons use the highlight tint at alpha 255. The paint then goes back
				// to alpha 88 with no color filter, because the same paint draws the letters.
				if (i >= mLightStart && i <= mLightEnd) {
					textPaint.setColorFilter(bitmapFilter);
                    textPaint.setAlpha(255);
                    canvas.drawBitmap(bit, move - bit.getWidth() / 2 - 5, bitmapY, textPaint);
                    textPaint.setAlpha(88);
                    textPaint.setColorFilter(null);
                }else{
                    textPaint.setColorFilter(defalutBitmapFilter);
                    canvas.drawBitmap(bit, move - bit.getWidth() / 2 - 5, bitmapY, textPaint);
                    textPaint.setColorFilter(null);
                }
                canvas.setDrawFilter(filter);
                canvas.restoreToCount(saved_cont);
                textPositionY += mFontSize + mGap;
            }else if("3".equals(temp)) {
                int saved_cont = canvas.save();
                canvas.scale(0.8f, 0.8f, availableWidth/2, 0);
                Bitmap bit = pinBitmap;
                DrawFilter filter = canvas.getDrawFilter();
                canvas.setDrawFilter(mDrawFilter);//抗锯齿
                float bitmapY =  textPositionY/0.8f - bit.getHeight() / 2;
				if (i >= mLightStart && i <= mLightEnd) {
					textPaint.setColorFilter(bitmapFilter);
                    textPaint.setAlpha(255);
                    canvas.drawBitmap(bit, move - bit.getWidth() / 2 - 5, bitmapY, textPaint);
                    textPaint.setAlpha(88);
                    textPaint.setColorFilter(null);
                }else{
                    textPaint.setColorFilter(defalutBitmapFilter);
                    canvas.drawBitmap(bit, move - bit.getWidth() / 2 - 5, bitmapY, textPaint);
                    textPaint.setColorFilter(null);
                }
                canvas.setDrawFilter(filter);
                canvas.restoreToCount(saved_cont);
                textPositionY += mFontSize + mGap;
            }else if("1".equals(temp)) {
                int saved_cont = canvas.save();
                canvas.scale(0.8f, 0.8f, availableWidth/2, 0);
                Bitmap bit = suggestHistroyBitmap;
                DrawFilter filter = canvas.getDrawFilter();
                canvas.setDrawFilter(mDrawFilter);//抗锯齿
                float bitmapY =  textPositionY/0.8f - bit.getHeight() / 2;
				if (i >= mLightStart && i <= mLightEnd) {
					textPaint.setColorFilter(bitmapFilter);
                    textPaint.setAlpha(255);
                    canvas.drawBitmap(bit, move - bit.getWidth() / 2 - 5, bitmapY, textPaint);
                    textPaint.setAlpha(88);
                    textPaint.setColorFilter(null);
                }else{
                    textPaint.setColorFilter(defalutBitmapFilter);
                    canvas.drawBitmap(bit, move - bit.getWidth() / 2 - 5, bitmapY, textPaint);
                    textPaint.setColorFilter(null);
                }
                canvas.setDrawFilter(filter);
                canvas.restoreToCount(saved_cont);
                textPositionY += mFontSize + mGap;
			}else{
				// Highlighted letters are drawn at alpha 255, and the focused one in bold;
				// typeface and alpha are reset right after so later rows are unaffected.
				if (i >= mLightStart && i <= mLightEnd) {
					textPaint.setAlpha(255);
					if(i == mFocusLetterIndex){
						textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
					}
					canvas.drawText(temp, move, textPositionY, textPaint);
					if(i == mFocusLetterIndex){
						textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
					}
					textPaint.setAlpha(88); // 降低透明度
				} else {
					canvas.drawText(temp, move, textPositionY, textPaint);
				}
				textPositionY += mFontSize + mGap;
				move = 0;
			}
		}
        try{
            canvas.restore(); //忽略恢复画布时的异常
        }catch (Exception e){
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mUsableHeight = getHeight() - getPaddingTop() - getPaddingBottom(); //可用高度
        mValuesHeight = mValues.length() * mFontSize;  //计算总占用高度
		if(mValuesHeight < mUsableHeight && mValues.length() > 0){
			mGap = (mUsableHeight - mValuesHeight) / mValues.length();
			mValuesHeight = mUsableHeight;
		}else{
			mGap = 0;
		}
        // Touch area: from three character widths plus the right padding left of the right edge,
        // from the top edge to the end of the usable height, so a press in the top padding picks
        // the first row. Width 100, character 12, padding 4 gives left = 60.
        int left = (int) (getWidth() - mAvailableWidth * 3.0f) - getPaddingRight(), top = 0, right = getWidth(), bottom = (int) mUsableHeight + getPaddingTop();
        mTouchRect.set(left, top, right, bottom); //设置触摸区域
        // The character column's center x sits one character width plus the right padding in from
        // the right edge.
        mTranslateX = getWidth() - mAvailableWidth - getPaddingRight();
        mScaleRange = mFontSize * 5 + mGap * 4; //允许放大到字符与参考位置距离

        invalidate(); //重绘

        // Caches the view's screen position; onTouchEvent refreshes it when the cached y is more
        // than half the view height.
        getLocationOnScreen(mLocationOnScreen);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return true;
        }

        invalidate(); //重绘
        
		if(mLocationOnScreen[1] > getHeight()/2){
			getLocationOnScreen(mLocationOnScreen);
		}

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mStartY = event.getY();
                mEndY = event.getY();
                if (!mTouchRect.contains((int) event.getX(), (int) mEndY)) {
                    mStartY = 0;
                    mEndY = 0;
                    return false;
                }
                // A new press cancels a running release animation so its frames stop overwriting
                // mLastPositionY; resetting mLastPositionY to 0 then brings back live touch
                // magnification.
                if (mReleaseAnim != null) {
                    mReleaseAnim.cancel();
                    mReleaseAnim = null;
                    mEndY = event.getY();
                }
                mLastPositionY = 0;
                super.setPressed(true);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Each move scrolls by the distance since the previous event, not since the press.
                mStartY = mEndY;
                mEndY = event.getY();
                super.setPressed(true);
            }
            break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // The listener is told to drop pending changes and receives "cancel_ruler" before
                // the release animation starts.
                if (mListener != null) {
                    mListener.removeRulerChange();
                    mListener.onRulerChange("cancel_ruler");
                }
                ValueAnimator anim = ValueAnimator.ofFloat(1.0f, 0.0f);
                mReleaseAnim = anim;
                // Seeding mLastPositionY with mPositionY makes the first frame's ratio 1, so the
                // effect starts at full strength and shrinks with the animator.
                mLastPositionY = mPositionY;
                anim.setDuration(400).addListener(new RulerAnimatorListener(0, this));
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        RulerView.applyAnimatedPosition(RulerView.this, animation);
                    }
                });
                anim.start();
                
                mTouchLetter = ""; //清空触摸字符
                return true;
            }
            default: {
                mStartY = 0;
                mEndY = 0;
                super.setPressed(false);
                return true;
            }
        }
        // Scroll is clamped to [mUsableHeight - mValuesHeight, 0]. Usable 300 and content 500
        // allow mTranslateY from -200 to 0; when the gap fills the height, both bounds are 0.
        float offset = mEndY - mStartY; //计算滑动偏移
        mTranslateY = mTranslateY - offset; //重新计算偏移后绘制开始位置
        if (mTranslateY > 0) { //位置校正
            mTranslateY = 0;
        } else if (mTranslateY < mUsableHeight - mValuesHeight) {
            mTranslateY = mUsableHeight - mValuesHeight;
        }
        // Touch y is clamped to the usable band, then mapped into content coordinates by
        // subtracting the scroll offset, which is never positive.
        float positionY = event.getY() - getPaddingTop(); //得到实际触摸位置
        if (positionY > 0 && positionY < mUsableHeight) {
            mPositionY = positionY - mTranslateY; //计算参考位置
        } else if (positionY <= 0) {
            mPositionY = 0 - mTranslateY; //计算参考位置
        } else {
            mPositionY = mUsableHeight - mTranslateY; //计算参考位置
        }
        // The row index comes from content y: with font 20 and gap 20, y = 130 gives 130 / 40 = 3.
        // The index is then clamped to 0..length-1.
        int currentPosition = (int) (mPositionY / (mFontSize + mGap));
        // Top padding is added only after the index is taken, so mPositionY matches the baselines
        // onDraw uses.
        mPositionY += getPaddingTop();
        currentPosition = currentPosition >= 0 ? currentPosition >= mValues.length() ? mValues.length() - 1: currentPosition: 0;//限定范围
		mFocusLetterIndex = currentPosition;
        if (null != mListener) {
            String temp = (currentPosition >= 0 && currentPosition + 1 <= mValues.length()) ? mValues.substring(currentPosition, currentPosition + 1) : "";
            mTouchLetter = temp;
            if (!TextUtils.isEmpty(temp)) { //过滤无效字符
                mListener.onRulerChange(temp);
            }
            // The highlight becomes the first occurrence of the touched character, so a repeated
            // character lights its earliest row.
            mLightEnd = mLightStart = mValues.indexOf(temp);
        }
        return true;
    }

    //设置Ruler值改变监听器
    public final void setOnRulerChangeListener(OnRulerChangeListener listener) {
        mListener = listener;
    }

}
