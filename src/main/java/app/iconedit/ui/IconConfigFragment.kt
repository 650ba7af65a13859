package app.iconedit.ui

import androidx.fragment.app.Fragment
import com.galnerel.edit.studio.bean.IconConfig

/**
 * Base of the icon studio's editor tabs: the icon config being edited, the effects listed, and
 * the handler told when one is chosen.
 */
open class IconConfigFragment : Fragment() {
    var iconConfig: IconConfig? = null

    /** The config being edited, as the state collector hands it over. */
    var config: IconConfig?
        get() = iconConfig
        set(value) {
            iconConfig = value
        }

    val items = ArrayList<OptionEvent>()

    var optionHandler: OptionHandler? = null
}
