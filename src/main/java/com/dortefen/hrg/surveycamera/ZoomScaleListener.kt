/*
 * Maps pinch gestures to camera zoom on a ZoomController. In wide-angle mode it adjusts the
 * controller's current zoom directly. Otherwise it starts from the adapter's stored zoom, applies
 * the pinch, selects the preset whose range contains the result and updates both the adapter and
 * the camera.
 */
package com.dortefen.hrg.surveycamera

import android.view.ScaleGestureDetector

class ZoomScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener {
    val controller: ZoomController

    constructor(controller: ZoomController) : super() {
        this.controller = controller
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {

        //选中广角时，直接在当前缩放值上缩放
        if (controller.wideAngleSelected) {
            // The step is proportional to the pinch. With max zoom 10 and scaleFactor 1.1, addZoom
            // = 0.1 × 9.5 = 0.95. Only the upper bound is capped here.
            val addZoom = (detector.scaleFactor - 1) * (ZoomController.maxZoomOf(controller) - 0.5f)
            val zoomValue = controller.currentZoom + addZoom
            controller.setZoom(Math.min(zoomValue, ZoomController.maxZoomOf(controller)))
            return true
        }

        val selectedConfig = controller.zoomAdapter.selectedConfig
        var oldZoomValue: Float = if (selectedConfig == null) {
            1.0f
        } else {
            controller.zoomAdapter.zoomValue ?: selectedConfig.minZoom
        }
        // Preset ranges are half-open [minZoom, maxZoom). A stored value outside the selected
        // range restarts from that preset's minimum.
        if (selectedConfig != null && (oldZoomValue < selectedConfig.minZoom || oldZoomValue >= selectedConfig.maxZoom)) {
            oldZoomValue = selectedConfig.minZoom//范围冲突了，需要重置了
        }

        //开始缩放。
        val addZoom = (detector.scaleFactor - 1) * (ZoomController.maxZoomOf(controller) - 0.5f)
        val zoomValue = oldZoomValue + addZoom

        val newZoomValue = minOf(zoomValue, ZoomController.maxZoomOf(controller))
        LogUtil2.d("Zoom", "-->$newZoomValue;;oldZoomValue=$oldZoomValue")
        //更新状态

        val newConfig = controller.zoomAdapter.zoomConfigs.firstOrNull {
            // The first preset with minZoom ≤ value < maxZoom is chosen. If none matches, the
            // selection stays as it is but the zoom value still updates.
            newZoomValue >= it.minZoom && newZoomValue < it.maxZoom
        }
        newConfig?.let {
            controller.zoomAdapter.selectConfig(it, false)
        }
        // The adapter's stored value is updated before the camera, so the next gesture starts from
        // this result.
        controller.zoomAdapter.setZoomValue(newZoomValue)
        controller.setZoom(newZoomValue)
        return true
    }
}
