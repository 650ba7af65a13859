/*
 * Collects iconConfigFlow until cancelled and sends each emitted config to StateCollector kind 0.
 */
package app.iconedit

import com.galnerel.edit.studio.MainActivity

suspend fun collectState(activity: MainActivity) {
    activity.iconConfigFlow.collect(StateCollector(activity, 0))
}
