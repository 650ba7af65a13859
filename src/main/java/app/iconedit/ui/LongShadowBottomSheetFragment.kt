/*
 * Bottom sheet that edits a LongShadow. An enable switch writes enabled straight back, and three
 * seek bars are preset from the shadow's angle, opacity and radius. The shadow must be assigned
 * before the view is created. Changes from the seek bar items all go to one DispatchAdapter built
 * with this sheet.
 */
package app.iconedit.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galnerel.edit.studio.bean.LongShadow
import databinding.LibLongShadowBottomContainerBinding
import imageloader.config.DispatchAdapter

class LongShadowBottomSheetFragment : BaseBottomSheet() {

    lateinit var binding: LibLongShadowBottomContainerBinding
    lateinit var shadow: LongShadow

    @SuppressLint("RestrictedApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            LibLongShadowBottomContainerBinding.inflate(inflater, container, false)

        binding.enableSwitch.setChecked(shadow.enabled)
        binding.enableSwitch.setOnCheckedChangeListener { _, isChecked ->
            shadow.enabled = isChecked
        }

        val onConfigChange = DispatchAdapter(this, 10)

        // The angle is shifted by 180 and truncated, so -45 gives progress 135 and -180 gives 0.
        binding.angleItem.binding.seekBar.setProgress(
            (shadow.angle + 180).toInt()
        )
        binding.opacityItem.binding.seekBar.setProgress(
            shadow.opacity.toInt()
        )
        binding.radiusItem.binding.seekBar.setProgress(
            shadow.radius.toInt()
        )
        binding.radiusItem.onConfigChange = onConfigChange
        binding.angleItem.onConfigChange = onConfigChange
        binding.opacityItem.onConfigChange = onConfigChange
        return binding.root
    }


}
