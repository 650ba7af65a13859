package util

import android.content.Context
import storage.IconPathUtils

/**
 * The folder of the icon studio's unpacked icon pack of this name (icon_studio/iconpack/NAME), as
 * the studio's pack chooser reads it from a context.
 */
fun Context.buildIconPackPath(iconPackName: String): String = IconPathUtils.getIconPackPath(this, iconPackName)
