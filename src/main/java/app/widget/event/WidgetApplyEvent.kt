/*
 * Carries a single WidgetApplyInfo as a theme widget event, with equality and hashing based only
 * on that info.
 */
package app.widget.event

import com.midelor.manager.ThemeWidgetEvent
import com.midelor.manager.WidgetApplyInfo

class WidgetApplyEvent(
    val widgetInfo: WidgetApplyInfo
) : ThemeWidgetEvent() {
    override fun toString() = "WidgetApply(widgetInfo=$widgetInfo)"

    override fun hashCode() = widgetInfo.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WidgetApplyEvent) {
            return false
        }
        return widgetInfo == other.widgetInfo
    }
}
