/*
 * Handles the ColorEditSheet spinner. For the selected gradient type it sets which rows are
 * visible and brings the colour lists to the needed length. Normal trims hexCode and colorSource
 * to one entry. Linear and Radius pad a single entry to two, adding opaque black and
 * ColorInfo.FIXED. The position is then stored as colorInfo.type, ConfigStore is notified and the
 * sheet preview is repainted. sheet.binding and sheet.colorInfo must already be set when the
 * spinner fires.
 */
package app.iconedit.ui

import android.view.View
import android.widget.AdapterView
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.ColorInfo

class GradientTypeSelectListener(
    val options: List<String>,
    val sheet: ColorEditSheet
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // position indexes options, so this list must match the adapter list given to the spinner.
        val selectedItem = options[position]
        val binding = sheet.binding
        val colorInfo = sheet.colorInfo
        // A string that matches no branch leaves the rows and lists unchanged, but its position is
        // still stored as type.
        when (selectedItem) {
            "Normal" -> {
                // 隐藏第二个颜色和渐变设置
                binding.secondColorView.visibility = View.GONE
                binding.gradientRow.visibility = View.GONE
                // An empty list gets a single white entry. Two entries are cut to the first. Lists
                // with more than two entries are left as they are.
                if (colorInfo.hexCode.isEmpty()) {
                    colorInfo.hexCode = mutableListOf("#FFFFFFFF")
                } else if (colorInfo.hexCode.size == 2) {
                    colorInfo.hexCode = mutableListOf(colorInfo.hexCode[0])
                }
                // colorSource is trimmed or filled the same way as hexCode, so the two lists keep
                // matching lengths.
                if (colorInfo.colorSource.isEmpty()) {
                    colorInfo.colorSource = mutableListOf(ColorInfo.FIXED)
                } else if (colorInfo.colorSource.size == 2) {
                    colorInfo.colorSource = mutableListOf(colorInfo.colorSource[0])
                }
            }

            "Linear" -> {
                // 显示两个颜色，方向
                binding.secondColorView.visibility = View.VISIBLE
                binding.gradientRow.visibility = View.VISIBLE
                binding.angleRow.visibility = View.VISIBLE
                binding.startXRow.visibility = View.VISIBLE
                binding.startYRow.visibility = View.VISIBLE
                binding.radiusRow.visibility = View.GONE
                binding.offsetXRow.visibility = View.GONE
                binding.offsetYRow.visibility = View.GONE
                // Only a single entry is padded: ["#FF00FF00"] becomes ["#FF00FF00", "#FF000000"].
                // An empty list stays empty, so updatePreview then hides the second swatch that
                // was just made visible.
                if (colorInfo.hexCode.isNotEmpty() && colorInfo.hexCode.size == 1) {
                    colorInfo.hexCode = mutableListOf(colorInfo.hexCode[0], "#FF000000")
                }
                // The source list is padded in step with hexCode, and FIXED pairs with the added
                // black.
                if (colorInfo.colorSource.isNotEmpty() && colorInfo.colorSource.size == 1) {
                    colorInfo.colorSource =
                        mutableListOf(colorInfo.colorSource[0], ColorInfo.FIXED)
                }
            }

            "Radius" -> {
                // 显示两个颜色和中点偏移、偏差X、偏差Y的滑块
                binding.secondColorView.visibility = View.VISIBLE
                binding.gradientRow.visibility = View.VISIBLE
                binding.angleRow.visibility = View.GONE
                binding.startXRow.visibility = View.GONE
                binding.startYRow.visibility = View.GONE
                binding.radiusRow.visibility = View.VISIBLE
                binding.offsetXRow.visibility = View.VISIBLE
                binding.offsetYRow.visibility = View.VISIBLE
                // Padding follows the same rules as Linear. Only the visible slider rows differ.
                if (colorInfo.hexCode.isNotEmpty() && colorInfo.hexCode.size == 1) {
                    colorInfo.hexCode = mutableListOf(colorInfo.hexCode[0], "#FF000000")
                }
                if (colorInfo.colorSource.isNotEmpty() && colorInfo.colorSource.size == 1) {
                    colorInfo.colorSource =
                        mutableListOf(colorInfo.colorSource[0], ColorInfo.FIXED)
                }
            }
        }
        // Following the options order, Normal is stored as 0, Linear as 1 and Radius as 2.
        colorInfo.type = position
        app.config.ConfigStore.onConfigChanged(sheet.requireContext())
        // Repainting here lets the swatches follow the list lengths changed above.
        sheet.updatePreview()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

}
