/*
 * Connects a list of zoom presets and a wide-angle switch to SurveyCamPresenter. Construction
 * first registers a presenter callback and installs the adapter. It then loads three fixed
 * presets, selects the default about 800 ms later, and asks a server whether this device model
 * supports wide angle. Preset choices and wide-angle clicks call the presenter's zoom and
 * wide-camera methods, keeping wideAngleSelected and the switch's selected state in agreement. The
 * scale gesture detector and the adapter are created lazily on first use.
 */
package com.dortefen.hrg.surveycamera

import android.content.Context
import android.os.Build
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.hrg.surveycamera.http.NetRequest
import com.dortefen.hrg.surveycamera.track.SurveyTrack
import com.dortefen.hrg.surveycamera.utils.life
import com.dortefen.hrg.surveycamera.vo.WideCfgVo
import com.dortefen.hrg.surveycamera.vo.ZoomConfigVo
import com.dortefen.surveycamera.R
import io.reactivex.android.schedulers.AndroidSchedulers

class ZoomController(private val context: Context, private val camController: SurveyCamPresenter, zoomLayout: View) {
    val zoomRecycler: RecyclerView = zoomLayout.findViewById(R.id.zoom_ctr_rv)
    private val wideSwitch: TextView = zoomLayout.findViewById(R.id.zoom_ctr_wide_switch)

    private var wideAngleSelected = false

    private var wideAngleSupported = false

    private var currentZoom = 1f

    private fun getMaxZoom() = camController.maxZoom

    private val gestureDetector by lazy {
        ScaleGestureDetector(context, ZoomScaleListener(this))
    }
    private val zoomAdapter by lazy { ZoomAdapter(context, ZoomItemClickHandler(this)) }

    private fun initZoomList() {
        val configList = arrayListOf<ZoomConfigVo>()
        // The presets cover the ranges 1 to 2, 2 to 5 and 5 upward, with Float.MAX_VALUE serving
        // as an open upper bound.
        configList.add(ZoomConfigVo("1", 1f, 2f, true))
        configList.add(ZoomConfigVo("2", 2f, 5f))
        configList.add(ZoomConfigVo("5", 5f, Float.MAX_VALUE))
        refreshConfigList(configList)
        // Selecting the default is deferred by 800 ms instead of happening right after the list
        // refresh.
        zoomRecycler.postDelayed({
            refreshZoomSelection()
        }, 800)
    }

    fun refreshZoomSelection() {
        zoomAdapter.onConfigChosen(zoomAdapter.getDefaultConfig())
    }

    private fun refreshConfigList(
        configList: ArrayList<ZoomConfigVo>
    ) {
        zoomAdapter.refreshZoomList(configList)
    }

    /**
     * Values below 0.5 or above the presenter's maxZoom are ignored without error; for example, 12
     * is ignored when maxZoom is 10. currentZoom is stored before the presenter call, so it keeps
     * the new value even if zoomF throws.
     */
    fun setZoom(f: Float) {
        if (f < 0.5F || f > getMaxZoom()) {
            return
        }
        currentZoom = f

        try {
            LogUtil2.log("Zoom", "zoomF->" + f + ";;ret->" + camController.zoomF(f))
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil2.log("Zoom", "zoomF call Err -> ", e)
        }
    }

    private fun switchWideAngle(targetState: Boolean, config: ZoomConfigVo?) {
        // A request for the current state does nothing. The switch is marked first, and if the
        // presenter call throws it is restored from wideAngleSelected, which changes only on
        // success.
        if (targetState == wideAngleSelected) {
            return
        }
        wideSwitch.isSelected = targetState
        val defVal = config ?: zoomAdapter.getDefaultConfig()
        if (targetState) {
            try {
                LogUtil2.log("Zoom", "open wideAngleCamera->" + camController.openWideAngleCamera())
                wideAngleSelected = true
                // Opening wide angle resets zoom to 1 and clears the preset selection. Closing
                // reselects the given config, or the adapter default when none is given.
                setZoom(1f)
                zoomAdapter.onConfigChosen(null)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil2.log("Zoom", "openWideAngleCamera call Err -> ", e)
                wideSwitch.isSelected = wideAngleSelected
            }
        } else {
            try {
                LogUtil2.log("Zoom", "close wideAngleCamera->" + camController.closeWideAngleCamera())
                wideAngleSelected = false
                zoomAdapter.onConfigChosen(defVal)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil2.log("Zoom", "closeWideAngleCamera call Err -> ", e)
                wideSwitch.isSelected = wideAngleSelected
            }
        }
    }

    private fun updateWideVisibility(visible: Boolean) {
        // The switch stays hidden until the server check reports support, and a tracking event is
        // sent each time it is shown.
        if (!wideAngleSupported) {
            wideSwitch.visibility = View.GONE
        } else {
            if (visible) {
                SurveyTrack.sdkCameraPageWideAngleShow.trace()
            }
            wideSwitch.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    init {
        // The presenter's Boolean is inverted, so true hides the wide-angle switch.
        camController.callbacks.add { enabled -> updateWideVisibility(!enabled) }
        zoomRecycler.layoutManager = LinearLayoutManager(context)
        zoomRecycler.adapter = zoomAdapter
        wideSwitch.setOnClickListener { v -> onWideClick(v) }
        wideSwitch.isSelected = wideAngleSelected
        initZoomList()
        checkWideSupport()
    }

    private fun onWideClick(v: View) {
        SurveyTrack.sdkCameraPageWideAngleClick.trace()
        // The target state is the opposite of the switch's current selection.
        switchWideAngle(!wideSwitch.isSelected, null)
    }

    private fun checkWideSupport() {
        val context = context

        val modelIsSupportUrl = SurveyCamSDK.sdkConfig.modelIsSupportUrl
        // Uses the configured endpoint if one is set, otherwise a built-in one, and sends the
        // device model.
        val endPoint = if (modelIsSupportUrl != null) modelIsSupportUrl else "https://photosdk.example/multimedia/photosdk/modelIsSupport"
        NetRequest.exec(
            endPoint,
            mapOf(
                "model" to Build.MODEL
            ),
            "",
            WideCfgVo::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    wideAngleSupported = it.isWideOpen()
                    updateWideVisibility(it.isWideOpen())
                }, {
                    it.printStackTrace()
                    wideAngleSupported = false
                    updateWideVisibility(false)
                }
            ).life(context)
    }
}
