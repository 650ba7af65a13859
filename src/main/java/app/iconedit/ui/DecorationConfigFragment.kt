/*
 * Bottom sheet that edits one decoration chosen from a list, alongside a shared Global. global,
 * decorations and decoration are lateinit and must be assigned before the view is created.
 * onCreateView builds a reorderable list over decorations, then calls bindControls, which reads
 * global and decoration to set the sliders and switches and attaches their listeners. A view model
 * built from the application and the string "decoration" is observed for its files, which are
 * passed to a DecorationListener.
 */
package app.iconedit.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.LibDecorationConfigBottomContainerBinding
import iconpack.IconPackManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galnerel.edit.studio.bean.Decoration
import com.galnerel.edit.studio.bean.Global
import com.model.s10.launcher.R

class DecorationConfigFragment : BaseBottomSheet() {
    lateinit var binding: LibDecorationConfigBottomContainerBinding
    lateinit var global: Global
    lateinit var decorations: ArrayList<Decoration>
    lateinit var decoration: Decoration
    lateinit var decorationPicker: IconPackManager
    lateinit var decorationAdapter: ImageListAdapter
    lateinit var decorationListAdapter: DecorationAdapter
    val decorationList = arrayListOf(
        OptionItem("decoration01", R.drawable.decoration01),
        OptionItem("decoration02", R.drawable.decoration02),
        OptionItem("decoration03", R.drawable.decoration03),
        OptionItem("decoration04", R.drawable.decoration04),
        OptionItem("decoration05", R.drawable.decoration05),
        OptionItem("decoration06", R.drawable.decoration06)
    )
    lateinit var viewModel: IconFileViewModel
    /**
     * Each slider's progress is the stored value shifted or scaled so that negative or fractional
     * values fit a range starting at zero. For example, rotation -90 gives 90, scale 1.0 gives 50,
     * and offset dx -0.5 gives 0.
     */
    private fun bindControls() {
        binding.shuffleSwitch.isChecked = global.shuffle_decoration
        binding.shuffleSwitch.setOnCheckedChangeListener(ToggleCheckListener(this, 0))

        // The same listener object is assigned to all five sliders further down.
        val dispatcher= androidx.activity.result.a_2(this, 20)
        binding.rotationSlider.sliderBinding.progressBar.progress = decoration.rotation.toInt() + 180
        // A scale of 0.5 maps to 0, and 1.5 maps to 100.
        binding.scaleSlider.sliderBinding.progressBar.progress = ((decoration.scale * 100) - 50).toInt()
        binding.opacitySlider.sliderBinding.progressBar.progress = decoration.opacity.toInt()
        // An offset of 0.25 becomes 75. The Y slider uses the same mapping.
        binding.offsetXSlider.sliderBinding.progressBar.progress = (decoration.offset.dx * 100 + 50).toInt()
        binding.offsetYSlider.sliderBinding.progressBar.progress = (decoration.offset.dy * 100 + 50).toInt()

        // target is a bit set: 256 and 1 are toggled by separate switches
        binding.targetHighBitSwitch.isChecked = decoration.target and 256 > 0
        binding.targetHighBitSwitch.setOnCheckedChangeListener(OptionCheckListener(this, 1))

        binding.targetLowBitSwitch.isChecked = decoration.target and 1 > 0
        binding.targetLowBitSwitch.setOnCheckedChangeListener(ToggleCheckListener(this, 2))

        // Only displaymode 1 turns the switch on; any other value leaves it off.
        binding.displayModeSwitch.isChecked = decoration.displaymode == 1
        binding.displayModeSwitch.setOnCheckedChangeListener(OptionCheckListener(this, 0))

        binding.rotationSlider.listener = dispatcher
        binding.scaleSlider.listener = dispatcher
        binding.opacitySlider.listener = dispatcher
        binding.offsetXSlider.listener = dispatcher
        binding.offsetYSlider.listener = dispatcher

        // This horizontal row shows the built-in decoration images from decorationList, which is
        // separate from the user's decorations.
        binding.decorationImageRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        decorationAdapter = ImageListAdapter(this, DecorationListener(this, 1))
        decorationAdapter.submitList(decorationList)
        binding.decorationImageRv.adapter = decorationAdapter

        binding.fillColorSwitch.isChecked = decoration.fillColor
        binding.fillColorSwitch.setOnCheckedChangeListener(ToggleCheckListener(this, 1))

        // Only the first entry of fill.hexCode is shown. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        binding.fillColorView.setBackgroundColor(Color.parseColor(decoration.fill.hexCode[0]))
        binding.fillColorView.setOnClickListener(EffectSlider(this, 1))
        binding.actionButton.setOnClickListener(EffectSlider(this, 0))
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.lib_decoration_config_bottom_container, group, false
        )
        val factory= IconFileViewModelFactory(
            requireActivity().application,
            "decoration"
        )
        viewModel= ViewModelProvider(this, factory).get(IconFileViewModel::class.java)
        binding.decorationRv.apply {
            decorationListAdapter= DecorationAdapter(
                this@DecorationConfigFragment,
                context,
                decorations
                    ,{ from, to ->
                        val decoration = decorations[from]
                        // The item is removed before it is reinserted, and `to` refers to the
                        // shortened list. For example, moving 0 to 2 in [A,B,C] gives [B,C] and
                        // then [B,C,A], which matches notifyItemMoved.
                        decorations.removeAt(from)
                        decorations.add(to, decoration)
                        decorationListAdapter.notifyItemMoved(from, to)
                    }, {
                    // Index it must still be valid in decorations here; if the selected decoration
                    // is the one at it, selection moves to the previous entry, or to the next
                    // entry when it is the first.
                    if (this@DecorationConfigFragment.decoration.id == decorations[it].id) {
                        // Example with [A,B,C] where A is selected: removing index 0 selects B at
                        // index 1. Removing B at index 1 while it is selected selects A at index
                        // 0. With a single entry, index 0 is kept.
                        this@DecorationConfigFragment.decoration =
                            decorations[if (it != 0) it - 1 else if (decorations.size > 1) 1 else 0]
                    }
                    decorationListAdapter.notifyItemRemoved(it)
                    // Rows from the removed position to the end are rebound, so positions captured
                    // at bind time follow the shift.
                    decorationListAdapter.notifyItemRangeChanged(it, decorations.size)
                })
            layoutManager= LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter= decorationListAdapter
            // Drag handling gets the same adapter and list that the move callback above updates.
            ItemTouchHelper(
                ReorderTouchCallback(
                    decorationListAdapter,
                    decorations,
                    this@DecorationConfigFragment
                )
            ).attachToRecyclerView(this)
        }
        // This must run after binding is inflated, because bindControls writes straight into the
        // bound views.
        bindControls()
        // The observer is tied to viewLifecycleOwner, so it stops receiving files once the view is
        // destroyed.
        viewModel.files.observe(viewLifecycleOwner,
            RestoreConfirmListener(0, DecorationListener(this, 0))
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the root's parent is not a View, the method returns before the bottom-sheet lookup.
        // BottomSheetBehavior.from throws when that parent has no BottomSheetBehavior.
        val parent = view.parent as? View ?: return
        BottomSheetBehavior.from(parent)
    }
}
