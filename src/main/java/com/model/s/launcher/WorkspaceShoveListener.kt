/*
 * Turns a completed two-finger vertical drag into a workspace gesture by comparing the fingers'
 * average y at the end with the previous average y at the start; the touch state is 6 during the
 * drag and 0 after it.
 */
package com.model.s.launcher

import com.model.s.launcher.gesture.ShoveGestureDetector
import util.AnalyticsHelper

internal class WorkspaceShoveListener(private val workspace: Workspace) :
    AnalyticsHelper() {

    private var mPrePixels: Float = 0f

    override fun onShoveBegin(detector: ShoveGestureDetector) {
        workspace.mTouchState = 6
        mPrePixels = detector.prevAverageY
    }

    override fun onShoveEnd(detector: ShoveGestureDetector) {
        workspace.mTouchState = 0
        // A positive value means the fingers moved down the screen; moving more than 200 px down
        // picks gesture 11 and moving more than 200 px up picks 10.
        val diffPixels = detector.currAverageY - mPrePixels
        when {
            diffPixels > 200 -> workspace.handleTwoFingersGesture(11)
            diffPixels < -200 -> workspace.handleTwoFingersGesture(10)
        }
    }
}
