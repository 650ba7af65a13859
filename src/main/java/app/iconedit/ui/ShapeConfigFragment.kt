/*
 * Bottom sheet that edits a Background's rotation, offset and size with sliders. It also shows a
 * horizontal grid of shapes looked up by name. background must be set before onCreateView. shapes
 * is rebuilt from shapeNames each time the view is created. ShapePathAdapter reads shapes at bind
 * time and reports clicks back to this fragment by position.
 */
package app.iconedit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import imageloader.config.DispatchAdapter
import databinding.LibShapeEditBottomContainerBinding
import app.shape.AdaptiveIconShape
import app.ralrorel.IconHelper
import com.galnerel.edit.studio.bean.Background
import com.model.s10.launcher.R

class ShapeConfigFragment : BaseBottomSheet() {
    lateinit var binding: LibShapeEditBottomContainerBinding
    lateinit var background: Background
    val shapes = ArrayList<AdaptiveIconShape>()
    /**
     * The adapter is created with the fragment, but it only reads shapes when laid out, so it sees
     * the list filled later in onCreateView.
     */
    val shapeAdapter = ShapePathAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.lib_shape_edit_bottom_container, group, false)
        val dispatcher= DispatchAdapter(this, 7)
        binding.rotationSlider.sliderBinding.progressBar.progress = background.rotation.toInt() + 180
        // With max set to 100, offsets from -0.5 to 0.5 cover the whole slider. For example, dx
        // 0.1 gives 60.
        binding.offsetXSlider.sliderBinding.progressBar.progress = ((background.offset.dx * 100) + 50).toInt()
        binding.offsetXSlider.sliderBinding.progressBar.max = 100
        binding.offsetYSlider.sliderBinding.progressBar.progress = ((background.offset.dy * 100) + 50).toInt()
        binding.offsetYSlider.sliderBinding.progressBar.max= 100
        // Size is scaled by 100, so 0.8 gives 80.
        binding.sizeSlider.sliderBinding.progressBar.progress= (background.size * 100).toInt()
        binding.rotationSlider.listener= dispatcher
        binding.sizeSlider.listener= dispatcher
        binding.offsetXSlider.listener= dispatcher
        binding.offsetYSlider.listener= dispatcher
        // Clearing first stops a recreated view from appending a second copy of every shape.
        shapes.clear()
        for (str in shapeNames){
            val shape= IconHelper.getShapeByName(str)
            // Names that IconHelper cannot resolve are skipped, so shapes can be shorter than
            // shapeNames. Positions refer to shapes, not to shapeNames.
            if (shape != null) {
                shapes.add(shape)
            }
        }
        binding.shapeRv.adapter= shapeAdapter
        // A span count of 2 with horizontal orientation gives two rows that scroll sideways.
        binding.shapeRv.layoutManager= GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
        return binding.root
    }
    /**
     * This is declared after shapes and shapeAdapter, but it is only read in onCreateView, when
     * every property is already initialized.
     */
    val shapeNames = arrayListOf(
        "circle",
        "squircle",
        "ios_roundsq",
        "teardrop",
        "hexagon",
        "amber",
        "stamp",
        "octagon",
        "lemon",
        "hive",
        "round_pentagon",
        "round_rectangle",
        "heart",
        "star",
        "shape1",
        "shape2",
        "shape3",
        "shape4",
        "shape5",
        "shape6",
        "shape7",
        "shape8",
        "shape9",
        "shape10",
        "shape11",
        "shape12",
        "shape13",
        "shape14",
        "shape15"
    )
}
