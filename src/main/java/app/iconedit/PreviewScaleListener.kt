/*
 * Pinch-zooms the editor preview. onScaleBegin records the current scale and finger span, and each
 * onScale applies half the span change since then, in hundredths, clamped to 0.5–2. For example,
 * fingers spreading 100 px from a base of 1 give 1.5, shown as "150%".
 */
package app.iconedit

import android.view.ScaleGestureDetector
import com.galnerel.edit.studio.MainActivity
import kotlin.math.roundToInt

class PreviewScaleListener(val activity: MainActivity):ScaleGestureDetector.OnScaleGestureListener{
	var baseScale=1f
	var previousSpan=0f

	override fun onScale(detector:ScaleGestureDetector):Boolean{
		val delta=(detector.currentSpan-previousSpan)/2*0.01f
		val newScale=(baseScale+(delta*100f).roundToInt()*0.01f).coerceAtLeast(0.5f).coerceAtMost(2f)
		activity.run{
			getBinding().previewLayout.scaleX=newScale
			getBinding().previewLayout.scaleY=newScale
			getBinding().scaleText.text="${(newScale*100f).roundToInt()}%"
		}
		return true
	}

	override fun onScaleBegin(detector:ScaleGestureDetector):Boolean{
		activity.run{
			baseScale=getBinding().previewLayout.scaleX
		}
		previousSpan=detector.currentSpan
		return true
	}

	override fun onScaleEnd(detector:ScaleGestureDetector){

	}
}
