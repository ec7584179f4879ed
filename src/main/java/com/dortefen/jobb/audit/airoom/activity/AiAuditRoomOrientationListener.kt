/*
 * Passes each known orientation reading, in degrees, to the room activity, storing it in
 * mCurrentDegree before asking the activity to adjust the survey frame.
 */
package com.dortefen.jobb.audit.airoom.activity

import android.view.OrientationEventListener

/**
 * 手机方向监听
 */
internal class AiAuditRoomOrientationListener(private val activity: AiAuditRoomActivity) : OrientationEventListener(activity) {
    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return
        }
        activity.mCurrentDegree = orientation
        activity.updateSurveyFrameByDeviceOrientation(orientation)

    }
}
