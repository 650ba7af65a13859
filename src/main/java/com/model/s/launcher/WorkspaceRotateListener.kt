/*
 * Turns a completed two-finger rotation into a workspace gesture. It sets the workspace touch
 * state to 6 while rotating, remembers the starting angle, and on end compares that angle with the
 * final one.
 */
package com.model.s.launcher

import com.model.s.launcher.gesture.RotateGestureDetector
import common.RotateGestureListener

internal class WorkspaceRotateListener(private val workspace: Workspace) : RotateGestureListener() {

    private var mPreDegrees: Float = 0f

    override fun onRotateBegin(detector: RotateGestureDetector) {
        workspace.mTouchState = 6
        mPreDegrees = detector.preDegrees
    }

    override fun onRotateEnd(detector: RotateGestureDetector) {
        workspace.mTouchState = 0
        // A turn of more than 15 degrees picks gesture 13 one way and 12 the other; for example 10
        // to 30 gives 20 and gesture 13, while exactly 15 does nothing.
        val diffDegrees = detector.curDegrees - mPreDegrees
        when {
            diffDegrees > 15 -> workspace.handleTwoFingersGesture(13)
            diffDegrees < -15 -> workspace.handleTwoFingersGesture(12)
        }
    }
}
