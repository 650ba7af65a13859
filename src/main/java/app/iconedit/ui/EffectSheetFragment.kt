/*
 * IconConfigFragment that handles its own options. For each known option name, it opens a child
 * bottom sheet for the matching part of iconConfig.background. Shadow, InnerShadow and Stroke are
 * set to enabled before their editor opens. Color creates an empty ColorInfo first if there is no
 * fill. Shape hands the whole background to the editor. Any other name does nothing.
 */
package app.iconedit.ui

import com.galnerel.edit.studio.bean.ColorInfo

class EffectSheetFragment : IconConfigFragment(), OptionHandler {
    /**
     * The handler is set in the initializer, so it is in place as soon as the fragment is
     * constructed.
     */
    init {
        optionHandler= this
    }

    override fun onOptionSelected(optionEvent: OptionEvent) {
        when (optionEvent.name) {
            "Shadow" -> {
                // iconConfig!! throws NullPointerException if an option arrives while iconConfig
                // is null.
                iconConfig!!.background.shadow.isEnabled= true
                val fragmentManager = childFragmentManager
                val shadow=iconConfig!!.background.shadow!!
                val shadowFragment= ShadowFragment()
                shadowFragment.shadow= shadow
                shadowFragment.show(
                    fragmentManager,
                    "ShadowBottomSheetFragment"
                )
            }
            "InnerShadow" -> {
                iconConfig!!.background.innerShadow.isEnabled= true
                val fragmentManager = childFragmentManager
                // The inner shadow is edited in the same ShadowFragment type, and uses the same
                // tag as the outer shadow.
                val shadow= iconConfig!!.background.innerShadow!!
                val shadowFragment= ShadowFragment()
                shadowFragment.shadow= shadow
                shadowFragment.show(
                    fragmentManager,
                    "ShadowBottomSheetFragment"
                )
                // show() only commits a fragment transaction, so this flag is set before the
                // sheet's view is created.
                shadowFragment.showStroke= true
            }
            "Stroke" -> {
                iconConfig!!.background.stroke.isEnabled= true
                val fragmentManager = childFragmentManager
                val stroke=iconConfig!!.background.stroke!!
                val strokeFragment= StrokeFragment()
                strokeFragment.stroke= stroke
                strokeFragment.show(
                    fragmentManager,
                    "StrokeBottomSheetFragment"
                )
            }
            "Color" -> {
                // fill is the only one of these fields checked for null before use.
                if (iconConfig!!.background.fill == null) {
                    val colorInfo = ColorInfo()
                    iconConfig!!.background.fill = colorInfo
                }
                val fragmentManager = childFragmentManager
                val color= iconConfig!!.background.fill!!
                val colorFragment= ColorEditSheet()
                colorFragment.colorInfo= color
                colorFragment.show(
                    fragmentManager,
                    "ColorEditBottomSheetFragment"
                )
            }
            "Shape" -> {
                val fragmentManager = childFragmentManager
                val shape= iconConfig!!.background
                val shapeFragment= ShapeConfigFragment()
                shapeFragment.background= shape
                shapeFragment.show(
                    fragmentManager,
                    "BackgroundShapeBottomSheetFragment"
                )
            }
        }
    }

}
