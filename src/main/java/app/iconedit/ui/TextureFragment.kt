/*
 * Bottom sheet that edits a Texture. onCreateView copies the texture's fields into toggles,
 * sliders and a color button, and gives each control a listener that holds this fragment and an
 * index. A fragment-scoped view model created with the "texture" key supplies textureLoader. Each
 * list it emits sets the selection mark and fills the horizontal list.
 */
package app.iconedit.ui

import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnerel.edit.studio.bean.Texture
import com.model.s10.launcher.R
import databinding.TextureConfigBottomBinding

class TextureFragment : BaseBottomSheet() {

    /**
     * Twenty fixed names whose selection is marked by loadTexture.
     */
    private val textureItems = ArrayList(listOf(
        "texture01",
        "texture02",
        "texture03",
        "texture04",
        "texture05",
        "texture06",
        "texture07",
        "texture08",
        "texture09",
        "texture10",
        "texture11",
        "texture12",
        "texture13",
        "texture14",
        "texture15",
        "texture16",
        "texture17",
        "texture18",
        "texture19",
        "texture20",
    ).mapIndexed { _, it -> OptionItem(value = it) })

    /**
     * The name and selection both come from the loader list at the tapped position. getOrNull
     * skips the tap when that list is null or shorter.
     */
    private val adapter = TextureAdapter(this@TextureFragment) { _, pos ->
        viewModel.textureLoader.value?.getOrNull(pos)?.let {
            viewModel.loadIconTexture(it.fileName)
            loadTexture(it.fileName)
        }
    }

    lateinit var binding: TextureConfigBottomBinding

    /**
     * Must be assigned before the view is created, because onCreateView reads it straight away
     * with no check.
     */
    lateinit var texture: Texture

    lateinit var viewModel: IconFileViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TextureConfigBottomBinding.inflate(inflater, container, false)
        val application: Application = requireActivity().application
        // Scoped to this fragment, so the view model is kept only for the fragment's lifetime, and
        // the factory receives the "texture" key.
        viewModel = ViewModelProvider(this, IconFileViewModelFactory(application, "texture"))
            .get(IconFileViewModel::class.java)
        val selected = texture.enabled
        binding.toggle.isChecked = selected
        binding.toggle.setOnCheckedChangeListener(TextureToggleListener(this@TextureFragment, 0))
        // One listener object is shared by the rotation, scale and opacity sliders as their level
        // below.
        val sliderListener = androidx.activity.result.a_2(this@TextureFragment, 21)
        binding.pRotation.sliderBinding.slider.progress = texture.rotation.toInt()
        // Scale is shifted by 0.5 and scaled by 100, with the fraction dropped: a scale of 0.5
        // gives progress 100, and 0 gives 50.
        binding.pScale.sliderBinding.slider.progress = ((texture.scale + 0.5f) * 100).toInt()
        binding.pOpacity.sliderBinding.slider.progress = texture.fill.opacity.toInt()
        // Can be null when the rotation row's layout has no random_rotation view, and then that
        // checkbox is skipped.
        val randomRotation: CompoundButton? = binding.pRotation.findViewById(R.id.random_rotation)
        randomRotation?.let {
            it.isChecked = texture.randomRotation
            it.setOnCheckedChangeListener(TextureToggleListener(this@TextureFragment, 1))
        }
        // target is read as bit flags: bit 0 (value 1) checks applyFg and bit 8 (0x100) checks
        // applyBg, so a target of 0x101 checks both.
        binding.applyFg.isChecked = (texture.target and 1) > 0
        binding.applyFg.setOnCheckedChangeListener(FillToggleListener(this@TextureFragment, 1))
        val applyBg = (texture.target and 0x100) > 0
        binding.applyBg.isChecked = applyBg
        binding.applyBg.setOnCheckedChangeListener(
            TextureToggleListener(this@TextureFragment, 2)
        )
        binding.pRotation.level = sliderListener
        binding.pScale.level = sliderListener
        binding.pOpacity.level = sliderListener
        val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.list.layoutManager = manager
        binding.list.adapter = adapter
        // Only the first hex code is shown. Color.parseColor throws IllegalArgumentException for a
        // string it cannot parse, and an empty hexCode list fails on the index.
        val color = Color.parseColor(texture.fill.hexCode[0])
        binding.btnFillColor.setBackgroundColor(color)
        // Index 1 goes to the color swatch and index 0 to the open button.
        val menuOnClickListener = TextureClickListener(this@TextureFragment, 1)
        binding.btnFillColorOpen.setOnClickListener(TextureClickListener(this@TextureFragment, 0))
        binding.btnFillColor.setOnClickListener(menuOnClickListener)
        binding.fillToggle.isChecked = texture.fillColor
        binding.fillToggle.setOnCheckedChangeListener(FillToggleListener(this@TextureFragment, 0))
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. A null list
        // changes neither the selection nor the adapter.
        viewModel.textureLoader.observe(viewLifecycleOwner, ObserverWrapper(1) { list ->
            list?.firstOrNull { it.selected }?.let {
                loadTexture(it.fileName)
            }
            setItems(list)
        })
        return binding.root
    }

    private fun loadTexture(fileName: String) {
        // Rebuilds each item with copy so that only items whose value equals fileName are
        // selected; a name matching none clears every mark.
        textureItems.replaceAll {
            it.copy(selected = fileName == it.value)
        }
    }

    private fun setItems(fonts: List<AssetData>?) {
        fonts?.let {
            // Each asset becomes an OptionItem that carries its fileName and its selected flag.
            val items = it.mapIndexed { index, data ->
                OptionItem(data.fileName, selected = data.selected)
            }
            adapter.submitList(items)
        }
    }
}
