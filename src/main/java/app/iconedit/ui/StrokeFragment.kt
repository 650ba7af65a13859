/*
 * Bottom sheet that shows a Stroke's settings. It sets the enable switch and the width and opacity
 * sliders from the stroke, then attaches one shared listener to both sliders. stroke must be
 * assigned before the view is created.
 */
package app.iconedit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galnerel.edit.studio.bean.Stroke
import app.feed.SettingsSwitchListener
import app.decorator.ClickDispatcher
import imageloader.config.DispatchAdapter
import databinding.StrokeBottomBinding

class StrokeFragment : BaseBottomSheet() {

    lateinit var binding: StrokeBottomBinding

    /**
     * Must be set before onCreateView, or reading it throws.
     */
    lateinit var stroke: Stroke

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StrokeBottomBinding.inflate(inflater, container, false)
        binding.enabledSwitch.isChecked = stroke.enabled
        binding.enabledSwitch.setOnCheckedChangeListener(SettingsSwitchListener(this, 4))

        binding.actionButton.setOnClickListener(ClickDispatcher(this, 20))
        val listener = DispatchAdapter(this, 11)

        // Width becomes progress as width times 100, truncated. For example, 0.05 gives 5 and
        // 0.057 also gives 5.
        binding.widthSlider.binding.progressBar.setProgress((stroke.width * 100).toInt())
        // The fill's opacity is used as progress directly, with any fraction dropped.
        binding.opacitySlider.binding.progressBar.setProgress(stroke.fill.opacity.toInt())

        binding.widthSlider.listener = listener
        binding.opacitySlider.listener = listener
        return binding.root
    }
}
