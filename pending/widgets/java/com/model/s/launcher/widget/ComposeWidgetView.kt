package com.model.s.launcher.widget

import android.content.Context
import android.util.AttributeSet
import com.model.s.widget.OSBasicWidget

/**
 * The compose widget (ids 8032): a launcher-drawn widget whose look is one of the compose styles
 * (ComposeWidgetBottomDialogFragment), stored per widget id.
 */
open class ComposeWidgetView(context: Context?, attrs: AttributeSet?) : OSBasicWidget(context, attrs) {
    override val title: String
        get() = "Compose Widget"

    companion object {
        /** The XDroid flavour's styles that take 2x2 cells (the others take 4x2). */
        @JvmField
        val XDROID_WIDGET_2x2_LIST: List<String> = listOf("internal_md_widget_1_2", "internal_md_widget_2_2")
    }
}
