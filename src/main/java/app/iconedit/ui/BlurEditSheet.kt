/*
 * Edits a Blur object through a bottom sheet. When the view is created, a checkbox and four slider
 * rows are filled in from the blur's fields, with each value shifted into the seek bar's
 * non-negative progress scale. Every slider change and the checkbox are then routed to onChanged.
 * blur is lateinit, so it must be assigned before the sheet creates its view.
 */
package app.iconedit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galnerel.edit.studio.bean.Blur
import com.model.s10.launcher.R
import s4.BlurEditBinding

class BlurEditSheet : BaseBottomSheet() {
    lateinit var blur: Blur
    lateinit var binding: BlurEditBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil
            .inflate<BlurEditBinding>(
                inflater,
                R.layout.lib_logo_blur_bottom_container,
                container,
                false
            )
        // The checkbox is set before its listener is attached, so filling in the stored state does
        // not fire onChanged.
        binding.enabledCheck.isChecked = blur.enabled
        binding.enabledCheck.setOnCheckedChangeListener { _, isChecked ->
            logoBlurEditListener(
                enabled = isChecked
            )
        }
        val listener = { changed: Boolean ->
            onChanged(changed)
        }
        //初始化滑动条，但是把滑动条的数据位置设置好
        binding.angleRow.slider.seekBar.progress = (blur.angle + 180).toInt()
        // The offsets are shifted by 50 without scaling: offsetX -10 becomes progress 40.
        binding.offsetXRow.slider.seekBar.progress = (blur.offsetX + 50).toInt()
        binding.offsetYRow.slider.seekBar.progress = (blur.offsetY + 50).toInt()
        // Size is read as a fraction scaled by 100: a size of 0.8 becomes progress 80.
        binding.sizeRow.slider.seekBar.progress = (blur.size * 100).toInt()
        binding.sizeRow.listener = listener
        binding.angleRow.listener = listener
        binding.offsetXRow.listener = listener
        binding.offsetYRow.listener = listener
        return binding.root
    }

    /** The blur's on/off box: the blur is stored on or off and the preview redrawn. */
    private fun logoBlurEditListener(enabled: Boolean) {
        blur.enabled = enabled
        onChanged(true)
    }
}
