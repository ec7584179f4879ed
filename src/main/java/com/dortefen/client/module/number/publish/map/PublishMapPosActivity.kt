/*
 * Shows a read-only preview of one job address on a Baidu map. The start helper puts an optional
 * area and address argument into the intent. onCreate initializes the map SDK, then builds the
 * layout and the map view, then reads those extras to center the map and show the address.
 * Scrolling is off and pinch zoom stays on, so the user can only zoom around the given point. The
 * activity forwards its resume, pause and destroy callbacks to the map view, and a show event
 * tagged with the argument's scene is traced once loading ends.
 */
package com.dortefen.client.module.number.publish.map

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BaiduMapOptions
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.model.LatLng
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.address.AddrListArg
import com.dortefen.client.module.number.publish.bean.address.JobAreaVo
import com.dortefen.client.module.number.publish.trace.AddrTrace
import com.dortefen.client.module.number.publish.trace.ITraceActionPage
import com.dortefen.zpb.common.business.devtrace.PageInfo
import com.dortefen.client.module.number.publish.util.StatusBarUtil
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity
import com.dortefen.zpb.platform.api.location.ZPLocation

import kotlin.jvm.JvmStatic

class PublishMapPosActivity : BaseActivity(), ITraceActionPage {

    private var tvDetailAddress: TextView? = null
    private var mMapView: MapView? = null
    private var mTipAddressTv: TextView? = null
    private var mMapContainerLayout: FrameLayout? = null
    private var mBaiduMap: BaiduMap? = null
    private var zpbPublishHeaderBack : ImageView? = null
    private var statusBar: View? = null

    companion object {

        /**
         * Zoom level used both for the initial untargeted map and when centering on the passed
         * area.
         */
        const val defZoom = 17f

        /**
         * Either argument may be null: a null activity starts nothing, and a null area or arg
         * leaves that extra out, so loadData skips it.
         */
        @JvmStatic
        fun start(activity: Activity?, area: JobAreaVo?, arg: AddrListArg? = null) {
            val intent = Intent(activity, PublishMapPosActivity::class.java)
            if (area != null) {
                intent.putExtra("vo", area)
            }
            if (arg != null) {
                intent.putExtra("extra_address_arg", arg)
            }
            activity?.startActivity(intent)
        }
    }

    private var arg: AddrListArg? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If map initialization throws, the activity finishes before any layout is set, so no
        // views, map or trace are created.
        try {
            ZPLocation.getZPLocationApi().initBaiduMap()
        } catch (e: Exception) {
            finish()
            return
        }
        setStatus(true)
        setContentView(R.layout.cm_number_activity_map_pos)
        initView()
        // loadData must run after initView because it writes into mBaiduMap and tvDetailAddress,
        // which stay null until initView assigns them; the trace then reads the scene from the arg
        // that loadData stores.
        loadData()
        AddrTrace
            .build(getScene(), this, "b_publish_addr_map_preview_show")
            .trace()
    }

    private fun loadData() {
        val vo = intent?.getSerializableExtra("vo")
        if (vo is JobAreaVo) {
            val latLng = LatLng(vo.latitude, vo.longitude)
            val builder = MapStatus.Builder().target(latLng).zoom(defZoom)
            mBaiduMap?.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
            tvDetailAddress?.text = vo.address
        }
        // A missing or wrong-typed extra leaves arg null, so getScene returns null.
        val arg = intent?.getSerializableExtra("extra_address_arg") as? AddrListArg
        if (arg != null) {
            this.arg = arg
        }
    }

    private fun initView() {
        mTipAddressTv = findViewById(R.id.map_location_tv)
        tvDetailAddress = findViewById(R.id.tv_detail_address)
        statusBar = findViewById(R.id.status_bar)
        zpbPublishHeaderBack = findViewById(R.id.zpb_publish_header_back)
        zpbPublishHeaderBack?.setOnClickListener {
            finish()
        }
        // Sizes the placeholder view to the status bar height so the content starts below it.
        statusBar?.layoutParams?.height =  StatusBarUtil.getStatusBarHeight(this)
        initMapView()
    }

    private fun initMapView() {
        mMapContainerLayout = findViewById(R.id.ll_mapcontainer)
        val options = BaiduMapOptions()
        options.zoomControlsEnabled(false)
        options.scaleControlEnabled(false)
        // The map view is built in code from these options rather than inflated, then added to the
        // container.
        mMapView = MapView(this, options)
        mMapView?.showScaleControl(false)
        mMapView?.showZoomControls(false)
        mMapContainerLayout?.addView(mMapView)
        mBaiduMap = mMapView?.map
        // Only pinch zoom remains as a gesture; double-tap and two-finger-tap zoom are also turned
        // off.
        mBaiduMap?.uiSettings?.setScrollGesturesEnabled(false)
        mBaiduMap?.uiSettings?.setZoomGesturesEnabled(true)
        mBaiduMap?.uiSettings?.isDoubleClickZoomEnabled = false
        mBaiduMap?.uiSettings?.isTwoTouchClickZoomEnabled = false
        // Sets the default zoom with no target; loadData then replaces it with a status centered
        // on the area, if one was passed.
        mBaiduMap?.setMapStatus(MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().zoom(defZoom).build()))
    }

    override fun onResume() {
        super.onResume()
        // The map view is created in code, so the activity must pass its lifecycle calls on for
        // the map to resume, pause and release its rendering.
        mMapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mMapView?.onDestroy()
    }

    override fun getTracePageName(): String {
        val info = PageInfo(this)
        return info.toPageInfoName()
    }

    /**
     * Null when no address argument was passed.
     */
    private fun getScene() = arg?.scene

    override fun getTracePageType(): String {
        return "zp_b_publish_address_recommend_preview"
    }

}
