@file:JvmName("IconPackPath")

package util

import android.content.Context

/** The folder of an icon pack that the icon studio imported, under this context's storage. */
fun Context.buildIconPackPath(iconPackName: String): String =
    app.ralrorel.buildIconPackPath(this, iconPackName)
