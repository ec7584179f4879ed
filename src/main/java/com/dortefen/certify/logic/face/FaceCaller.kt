package com.dortefen.certify.logic.face

import android.app.Activity
import com.dortefen.certify.model.FaceModel
import java.lang.ref.WeakReference

/**
 * 人脸核验的一次调用：子类在 onStart 中接入具体厂商，结果经 notifyResult 交回调用方，只回调一次
 */
abstract class FaceCaller(activity: Activity) {

    fun interface ResultListener {
        fun onResult(code: Int, message: String)
    }

    private val activityRef = WeakReference(activity)
    private var listener: ResultListener? = null

    fun getActivity(): Activity? = activityRef.get()

    fun start(faceModel: FaceModel?, listener: ResultListener) {
        this.listener = listener
        onStart(faceModel)
    }

    protected abstract fun onStart(faceModel: FaceModel?)

    protected fun notifyResult(code: Int, message: String) {
        val l = listener ?: return
        listener = null
        l.onResult(code, message)
    }
}
