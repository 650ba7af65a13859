/*
 * Edits a Logo through a bottom sheet. When the view is created, it fills in the rotation, offset
 * and size sliders from the logo, routes changes from six slider rows to onChanged and wires the
 * pick button to open IconPackSelectDialog as a child dialog. logo is lateinit and must be
 * assigned before the view is created.
 */
package app.iconedit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galnerel.edit.studio.bean.Logo
import com.model.s10.launcher.R
import s4.LogoEditBinding

class LogoEditSheet : BaseBottomSheet() {
    lateinit var binding: LogoEditBinding
    lateinit var logo: Logo

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil
            .inflate<LogoEditBinding>(
                inflater, R.layout.lib_logo_edit_bottom_container, container, false
            )
        val listener = { changed: Boolean ->
            onChanged(changed)
        }
        //修改旋转范围
        binding.rotationRow.slider.seekBar.progress = logo.rotation.toInt() + 180
        // Offsets are scaled by 100 and shifted by 50: a dx of 0.1 becomes 60. With max fixed at
        // 100, the bar spans offsets from -0.5 to 0.5.
        binding.offsetXRow.slider.seekBar.progress = (logo.offset.dx * 100 + 50).toInt()
        binding.offsetXRow.slider.seekBar.max = 100
        binding.offsetYRow.slider.seekBar.progress = (logo.offset.dy * 100 + 50).toInt()
        binding.offsetYRow.slider.seekBar.max = 100
        // A size of 0.75 becomes progress 75.
        binding.sizeRow.slider.seekBar.progress = (logo.size * 100).toInt()
        binding.rotationRow.listener = listener
        binding.sizeRow.listener = listener
        binding.offsetXRow.listener = listener
        binding.offsetYRow.listener = listener
        // The two extra rows get the change listener but no starting progress from logo.
        binding.extraRowH.listener = listener
        binding.extraRowG.listener = listener
        // The label text is fixed and does not read the current icon pack.
        binding.iconPackLabel.text = "当前IconPack: Default"
        binding.pickButton.setOnClickListener {
            //点击显示弹窗
            IconPackSelectDialog().show(childFragmentManager, null)
        }
        return binding.root
    }
}
