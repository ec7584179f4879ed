/*
 * Handles a tap on a zoom preset. It ignores null, turns wide-angle off for that config and sets
 * the camera to the preset's minimum zoom. It then records a tracking event with the preset name
 * as "scale".
 */
package com.dortefen.hrg.surveycamera

import com.dortefen.hrg.surveycamera.track.SurveyTrack
import com.dortefen.hrg.surveycamera.track.SurveyTrackBuilder
import com.dortefen.hrg.surveycamera.vo.ZoomConfigVo

internal class ZoomItemClickHandler(private val controller: ZoomController) : (ZoomConfigVo?) -> Unit {
    override fun invoke(config: ZoomConfigVo?) {
        if (config == null) {
            return
        }
        controller.switchWideAngle(false, config)
        controller.setZoom(config.minZoom)
        SurveyTrackBuilder().setTrack(SurveyTrack.sdkCameraPageZoomClick).withParams("scale", config.name).start()
    }

}
