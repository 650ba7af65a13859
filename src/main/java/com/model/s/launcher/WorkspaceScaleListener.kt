/*
 * Turns a completed pinch into a workspace gesture by comparing the finger span at the end with
 * the span at the start, with the touch state held at 6 during the pinch.
 */
package com.model.s.launcher

import android.view.ScaleGestureDetector

internal class WorkspaceScaleListener(private val workspace: Workspace) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {

    private var mPreSpan: Float = 0f

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        workspace.mTouchState = 6
        mPreSpan = detector.currentSpan
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        workspace.mTouchState = 0
        // A span gain of more than 200 px picks gesture 6 and a loss of more than 200 px picks 5;
        // for example 300 to 550 gives 250 and gesture 6, while a change of exactly 200 does
        // nothing.
        val diffSpan = detector.currentSpan - mPreSpan
        when {
            diffSpan > 200f -> workspace.handleTwoFingersGesture(6)
            -diffSpan > 200f -> workspace.handleTwoFingersGesture(5)
        }
        super.onScaleEnd(detector)
    }
}
