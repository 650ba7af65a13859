/*
 * Edits a ColorInfo through a bottom sheet that has a gradient type spinner, two colour swatches
 * and six slider rows. onCreateView fills in the spinner and sliders from colorInfo, hooks the
 * spinner to GradientTypeSelectListener and routes slider changes to onChanged. updatePreview
 * repaints the swatches from hexCode. It runs at creation and again after each type change, so the
 * swatches always reflect the current list length. binding and colorInfo are lateinit and must be
 * ready before updatePreview runs.
 */
package app.iconedit.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.galnerel.edit.studio.bean.ColorInfo
import com.model.s10.launcher.R
import s4.ColorEditBinding

class ColorEditSheet : BaseBottomSheet() {
    val TAG = "ColorEditBottomSheet"

    //初始化颜色
    lateinit var colorInfo: ColorInfo
    lateinit var binding: ColorEditBinding
    /**
     * Chooses the swatch layout by the number of entries in hexCode: none shows only the first
     * swatch, one shows a solid swatch, and two or more use only the first two entries. Because it
     * also sets the second swatch's visibility, it overrides whatever the type listener set just
     * before it.
     */
    fun updatePreview() {
        val colorInfo = colorInfo
        // 根据 hexCode 的大小调整颜色预览区域
        when {
            colorInfo.hexCode.isEmpty() -> {
                // 初始色为白色（如果没有 hex 码，使用透明或默认色）
                binding.firstColorView.setBackgroundColor(0xFFFFFF)
                binding.secondColorView.visibility = View.GONE
            }

            colorInfo.hexCode.size == 1 -> {
                // 一个 hex，使用纯色
                val hexColor = Color.parseColor(colorInfo.hexCode[0])
                binding.firstColorView.setBackgroundColor(hexColor)
                binding.secondColorView.visibility = View.GONE
            }

            else -> {
                // 两个 hex，使用渐变
                val hexColor1 = Color.parseColor(colorInfo.hexCode[0])
                binding.firstColorView.setBackgroundColor(hexColor1)

                val hexColor2 = Color.parseColor(colorInfo.hexCode[1])
                binding.secondColorView.setBackgroundColor(hexColor2)
                binding.secondColorView.visibility = View.VISIBLE
            }
        }
        //点击进入颜色列表界面二选一
        binding.firstColorView.setOnClickListener {
            //进入
            colorPickerListener(false)
        }
        binding.secondColorView.setOnClickListener {
            //进入
            colorPickerListener(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(
            R.layout.lib_color_edit_bottom_container,
            container,
            false
        )
        binding = ColorEditBinding.bind(view)
        // The spinner position is stored as colorInfo.type, so this order defines the type values:
        // Normal is 0, Linear is 1 and Radius is 2. The listener reads the same list, so both must
        // stay in step.
        val typeOptions = listOf("Normal", "Linear", "Radius")
        // 创建适配器并设置到 Spinner
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.color_spinner_item,
            typeOptions
        )
        binding.typeSpinner.adapter = adapter
        // 设置默认选中项为 typeOptions[type]
        binding.typeSpinner.setOnItemSelectedListener(
            GradientTypeSelectListener(
                typeOptions,
                this@ColorEditSheet
            )
        )
        // colorInfo.type must be a valid index into typeOptions, which means 0 to 2.
        binding.typeSpinner.setSelection(colorInfo.type)
        val listener = { changed: Boolean ->
            onChanged(changed)
        }
        // 根据 ColorInfo 初始化滑块显示
        binding.angleRow.slider.seekBar.progress = colorInfo.angle.toInt() + 180
        // Start points are read only as an exact x,y pair, each scaled by 100 and shifted by 50:
        // 0.25 becomes 75. Any other size falls back to progress 50 and 100, which under the same
        // mapping are 0 and 0.5.
        if (colorInfo.startPoints.size == 2) {
            binding.startXRow.slider.seekBar.progress =
                (colorInfo.startPoints[0] * 100 + 50).toInt()
            binding.startYRow.slider.seekBar.progress =
                (colorInfo.startPoints[1] * 100 + 50).toInt()
        } else {
            binding.startXRow.slider.seekBar.progress = 50
            binding.startYRow.slider.seekBar.progress = 100
        }
        // Radius goes to the seek bar unscaled.
        binding.radiusRow.slider.seekBar.progress = colorInfo.radius.toInt()
        // Offsets use the same ×100 +50 mapping as the start points: -0.2 becomes 30.
        binding.offsetXRow.slider.seekBar.progress =
            (colorInfo.offsetX * 100 + 50).toInt()
        binding.offsetYRow.slider.seekBar.progress =
            (colorInfo.offsetY * 100 + 50).toInt()
        // 设置 SeekBar 监听器
        binding.angleRow.listener = listener
        binding.startXRow.listener = listener
        binding.startYRow.listener = listener
        binding.radiusRow.listener = listener
        binding.offsetXRow.listener = listener
        binding.offsetYRow.listener = listener
        // This runs only after binding is assigned, because updatePreview reads binding.
        updatePreview()
        return view
    }

    /** A colour swatch tapped: the colour dialog opens for the second colour, or for the first. */
    private fun colorPickerListener(second: Boolean) {
        if (second) app.decorator.ClickDispatcher(this, 18).onClick(view) else app.launcher.ui.ClickRouter(this, 15).onClick(requireView())
    }
}
