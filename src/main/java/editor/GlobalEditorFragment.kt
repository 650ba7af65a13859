package editor

import app.iconedit.ui.DecorationConfigFragment
import app.iconedit.ui.GlossyConfigFragment
import app.iconedit.ui.OptionEvent
import app.iconedit.ui.TextureFragment
import com.galnerel.edit.studio.bean.Decoration

/** The icon editor's tab that edits the effects over the whole icon. */
class GlobalEditorFragment : EditorFragment() {
    /**
     * Glossy, Texture and Decoration open their sheets over the config's global part; the
     * decoration sheet edits the first decoration (a new one while there is none).
     */
    override fun openSheet(event: OptionEvent) {
        val global = config?.global ?: return
        when (event.name) {
            "Glossy" -> GlossyConfigFragment().apply { glossy = global.glossy }
                .show(childFragmentManager, "GlossyBottomSheetFragment")
            "Texture" -> TextureFragment().apply { texture = global.texture }
                .show(childFragmentManager, "TextureBottomSheetFragment")
            "Decoration" -> {
                if (global.decorations !is ArrayList) global.decorations = ArrayList(global.decorations)
                val list = global.decorations as ArrayList<Decoration>
                DecorationConfigFragment().apply {
                    this.global = global
                    decorations = list
                    decoration = list.firstOrNull() ?: Decoration()
                    decorationPicker = iconpack.IconPackManager(this@GlobalEditorFragment.requireContext())
                }.show(childFragmentManager, "DecorationBottomSheetFragment")
            }
        }
    }
}
