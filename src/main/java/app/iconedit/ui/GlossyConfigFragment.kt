/*
 * Bottom sheet for a Glossy, which must be assigned before onCreateView reads it. The view is
 * filled with an enabled switch, angle, radius and opacity sliders, and a switch for bit 256 of
 * target. One CallbackDispatcher receives all three sliders' changes, and GlossyCheckListener
 * handles both switches.
 */
package app.iconedit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.dispatch.CallbackDispatcher
import databinding.LibGlossyConfigBottomContainerBinding
import com.galnerel.edit.studio.bean.Glossy
import com.model.s10.launcher.R

class GlossyConfigFragment : BaseBottomSheet() {
    lateinit var binding: LibGlossyConfigBottomContainerBinding
    lateinit var glossy: Glossy

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        binding= DataBindingUtil.inflate(
            inflater, 
            R.layout.lib_glossy_config_bottom_container, group, false
        )
        binding.enabledSwitch.isChecked= glossy.enabled
        binding.enabledSwitch.setOnCheckedChangeListener(GlossyCheckListener(this, 0))
        val dispatcher= CallbackDispatcher(this, 14)
        // The angle is shifted by 180, so -180 maps to 0 and 0 maps to 180.
        binding.angleSlider.sliderBinding.progressBar.progress= glossy.angle.toInt() + 180
        // Radius is scaled by 100 and shifted by 100, so -1.0 maps to 0 and 0.5 maps to 150.
        binding.radiusSlider.sliderBinding.progressBar.progress= (glossy.radius * 100 + 100).toInt()
        // Opacity is used as the progress value unchanged.
        binding.opacitySlider.sliderBinding.progressBar.progress= glossy.opacity.toInt()
        binding.targetHighBitSwitch.isChecked= glossy.target and 256 > 0
        binding.targetHighBitSwitch.setOnCheckedChangeListener(GlossyCheckListener(this, 1))
        binding.angleSlider.listener= dispatcher
        binding.radiusSlider.listener= dispatcher
        binding.opacitySlider.listener= dispatcher

        return binding.root
    }
}
