/*
 * Handles the icon editor's options by registering itself as the optionHandler of
 * IconConfigFragment, then opening one editing sheet for each option key. Each sheet is given a
 * part of the current iconConfig's logo by reference before it is shown. iconConfig must be
 * non-null when an option arrives, or the !! throws. Keys with no branch do nothing.
 */
package app.iconedit.ui

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnerel.edit.studio.bean.ColorInfo
import com.model.s.launcher.setting.sub.DialogActionListener

// 选项
class IconOptionFragment : IconConfigFragment(), OptionHandler {
    init {
        // Points the base class's handler at this fragment itself.
        this.optionHandler = this
    }

    override fun onOption(event: OptionEvent) {
        when (event.key) {
            "Logo" -> {
                val displayBottomSheetFragment = LogoEditSheet().apply {
                    logo = iconConfig!!.logo
                }
                displayBottomSheetFragment.show(childFragmentManager, "LogoDisplayBottomSheetFragment")
            }


            "第三方前景图" -> {
                // The seven labels line up with the indices 0 to 6 passed to DialogActionListener
                // below, along with mode 5 and this fragment.
                val modes = arrayOf("只有描边", "轮廓提取前景图", "原图灰阶图上色", "Sobel白色背景线条", "Sobel提取描边", "第三方图标延伸裁剪", "第三方图标延伸裁剪，不取前景图")
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Select Logo Mode")
                    .setItems(
                        modes,
                        DialogActionListener(
                            5,
                            this,
                            intArrayOf(0, 1, 2, 3, 4, 5, 6)
                        )
                    )
                    .show()
            }

            "Shadow" -> {
                // Shadow, InnerShadow, LongShadow and Stroke are switched on before their sheet
                // opens; Logo and Blur open without changing any enabled flag.
                iconConfig!!.logo.shadow.enabled = true
                val fragment = ShadowFragment().apply {
                    shadow = iconConfig!!.logo.shadow
                }
                // The three shadow sheets share the tag ShadowBottomSheetFragment.
                fragment.show(childFragmentManager, "ShadowBottomSheetFragment")
            }

            "InnerShadow" -> {
                iconConfig!!.logo.innerShadow.enabled = true
                val bottomSheetDialogFragment = ShadowFragment().apply {
                    shadow = iconConfig!!.logo.innerShadow
                }
                bottomSheetDialogFragment.show(
                    childFragmentManager,
                    "ShadowBottomSheetFragment"
                )
            }

            "LongShadow" -> {
                iconConfig!!.logo.longShadow.enabled = true
                val bottomSheetDialogFragment = LongShadowBottomSheetFragment().apply {
                    shadow = iconConfig!!.logo.longShadow
                }
                bottomSheetDialogFragment.show(
                    childFragmentManager,
                    "ShadowBottomSheetFragment"
                )
            }

            "Blur" -> {
                val bottomSheetDialogFragment = BlurEditSheet().apply {
                    blur = iconConfig!!.logo.blur
                }
                bottomSheetDialogFragment.show(
                    childFragmentManager,
                    "BlurBottomSheetFragment"
                )
            }

            "Stroke" -> {
                iconConfig!!.logo.stroke.enabled = true
                val fragment = StrokeFragment().apply {
                    stroke = iconConfig!!.logo.stroke
                }
                fragment.show(childFragmentManager, "StrokeBottomSheetFragment")
            }

            "Color" -> {
                // An empty color list first gets one default ColorInfo, so the sheet always has
                // index 0 to edit.
                if (iconConfig!!.logo.colors.isEmpty()) {
                    iconConfig!!.logo.colors.add(ColorInfo())
                }
                val fragment = ColorEditSheet().apply {
                    colorInfo = iconConfig!!.logo.colors[0]
                }
                fragment.show(childFragmentManager, "ColorEditBottomSheetFragment")
            }
        }

    }

}
