/*
 * Bottom sheet that shows a Shadow's settings. It sets an enable switch, an optional in-stroke
 * switch and four sliders from the shadow, then attaches the listeners. shadow, and showStroke if
 * wanted, must be assigned before the view is created. A single listener object serves all four
 * sliders.
 */
package app.iconedit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.chip.a_2
import com.galnerel.edit.studio.bean.Shadow
import app.feed.SettingsSwitchListener
import app.launcher.ui.ClickRouter
import app.ui.UiCallbackHandler
import databinding.ShadowBottomBinding

class ShadowFragment : BaseBottomSheet() {
    lateinit var binding: ShadowBottomBinding

    /**
     * Must be set before onCreateView, or reading it throws.
     */
    lateinit var shadow: Shadow

    /**
     * When true, the in-stroke row is shown and bound; otherwise it is hidden and gets no
     * listener.
     */
    var showStroke = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShadowBottomBinding.inflate(inflater, container, false)

        binding.enabledSwitch.isChecked = shadow.enabled
        binding.enabledSwitch.setOnCheckedChangeListener(SettingsSwitchListener(this, 3))

        if (showStroke) {
            binding.inStrokeLayout.visibility = View.VISIBLE
            binding.inStrokeSwitch.isChecked = shadow.inStroke
            binding.inStrokeSwitch.setOnCheckedChangeListener(a_2(this, 4))
        } else binding.inStrokeLayout.visibility = View.GONE

        binding.actionButton.setOnClickListener(ClickRouter(this, 16))
        val listener = UiCallbackHandler(this, 7)

        // Offsets are mapped onto progress as offset times 100 plus 16, truncated. For example, 0
        // gives 16, 0.1 gives 26 and -0.16 gives 0.
        binding.offsetXSlider.binding.progressBar.progress = (shadow.offsetX * 100f + 16f).toInt()
        binding.offsetYSlider.binding.progressBar.progress = (shadow.offsetY * 100f + 16f).toInt()
        // Opacity and radius are used as progress directly, with any fraction dropped.
        binding.opacitySlider.binding.progressBar.progress = shadow.opacity.toInt()
        binding.radiusSlider.binding.progressBar.progress = shadow.radius.toInt()


        // Attached only after the starting progress values have been set.
        binding.radiusSlider.listener = listener
        binding.offsetXSlider.listener = listener
        binding.offsetYSlider.listener = listener
        binding.opacitySlider.listener = listener
        return binding.root
    }
}
