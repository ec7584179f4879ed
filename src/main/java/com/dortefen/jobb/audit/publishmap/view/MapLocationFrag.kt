/*
 * Shows a Baidu map beside a list of nearby places so the user can pick a work location. Map taps,
 * the reset button and list picks each send a MapCtr through vm.toLocationMap. onMapLocation then
 * hands it back to locationMap, which moves the camera and, unless the MapCtr asks only to move,
 * calls vm.searchLocation. Results arrive in locationPoiListData, fill the adapter and select the
 * first row. The confirm button hands the adapter's last selected item to the host activity.
 */
package com.dortefen.jobb.audit.publishmap.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BaiduMapOptions
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.model.LatLng
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.jobb.audit.R
import com.dortefen.jobb.audit.base.page.PageInfo
import com.dortefen.jobb.audit.publishmap.CityDataHelper
import com.dortefen.jobb.audit.publishmap.adapter.SearchPoiAdapter
import com.dortefen.jobb.audit.publishmap.vm.MapEditVM
import com.dortefen.jobb.audit.publishmap.vm.MapEditVM.MapCtr
import com.dortefen.jobb.audit.utils.JsonUtils

/**
 * Most actions go through the host only when it is a PublishMapEditActivity; under any other host
 * they do nothing.
 */
class MapLocationFrag : Fragment(), ITracePage {

    private val vm: MapEditVM by lazy {
        MapEditVM.getVM(this)
    }
    private val tag = "MapLocationFrag"

    private var mBaiduMap: BaiduMap? = null
    private var mMapView: MapView? = null
    private var mMapContainerLayout: FrameLayout? = null
    private var mTipAddressTv: TextView? = null

    private var searchAdapter: SearchPoiAdapter? = null
    private var mSearchBarTv: TextView? = null
    private var searchLV: RecyclerView? = null
    private var mNoData: View? = null
    /**
     * Stays empty unless the "bussFrom" argument is present. It is sent as "from" in every trace
     * event and passed to the city list.
     */
    private var bussFrom = ""
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            bussFrom = it.getString("bussFrom", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.zpb_audit_number_frag_map_location, container, false)
        initView(view)
        initObserve()
        return view
    }

    /**
     * Returns false under any host that is not a PublishMapEditActivity.
     */
    private fun hasLocationPermission(): Boolean {
        return if (activity is PublishMapEditActivity) {
            (activity as PublishMapEditActivity).hasLocationPermission
        } else {
            false
        }
    }


    override fun onResume() {
        super.onResume()
        mMapView?.onResume()
        mMapView?.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        mMapView?.onPause()
    }

    private fun initObserve() {
        // Each new result list replaces the adapter data. When the list is non-empty, the first
        // row is selected and the list scrolls to the top.
        vm.locationPoiListData.observe(viewLifecycleOwner) { data ->
            searchAdapter?.setData(data)
            searchAdapter?.notifyDataSetChanged()
            if (data.isNullOrEmpty()) {
                mNoData?.visibility = View.VISIBLE
            } else {
                mNoData?.visibility = View.GONE
                // Passes false as the second argument. The item callback set in initView acts only
                // when its flag is true.
                searchAdapter?.onSelect(0, false)
                searchLV?.scrollToPosition(0)
            }
        }

        vm.curMapSelectPoi.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            mTipAddressTv?.text = it.name ?: ""
        }
        // The single point where a requested move reaches the map. A null value is ignored.
        vm.onMapLocation.observe(viewLifecycleOwner) {
            it?.let {
                locationMap(it)
            }
        }
        // The search bar shows the current city name.
        vm.curCityData.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            mSearchBarTv?.text = it.name
        }
    }

    /**
     * Views are looked up before initMapView and before the click listeners that use them.
     */
    private fun initView(view: View?) {
        if (view == null) {
            return
        }
        mNoData = view.findViewById(R.id.search_location_no_data)
        mSearchBarTv = view.findViewById(R.id.search_bar_location)
        mTipAddressTv = view.findViewById(R.id.map_location_tv)
        searchLV = view.findViewById(R.id.search_location_list)
        searchLV!!.layoutManager = LinearLayoutManager(context)
        searchAdapter = SearchPoiAdapter(context)
        searchLV!!.adapter = searchAdapter
        initMapView(view)

        // Runs a fresh device location lookup, which moves the map and searches around the result.
        view.findViewById<View>(R.id.layout_reset_container).setOnClickListener {
            getCurLocation()
        }

        view.findViewById<View>(R.id.layout_search_bar).setOnClickListener {
            ZpTrace.build(this, "zpb_audit_choose_work_place_search_click", "zp_b_enterprise_audit")
                    .withEx1(JsonUtils.toJson(getTraceParam())).trace()
            // The map is paused and hidden while the search page is in front. onResume resumes it,
            // and makes it visible again.
            mMapView?.onPause()
            mMapView?.visibility = View.INVISIBLE
            if (activity is PublishMapEditActivity) {
                (activity as PublishMapEditActivity).gotoSearchPage()
            }
        }
        view.findViewById<View>(R.id.map_location_ok_btn).setOnClickListener {
            onSelectAndFinish()
            ZpTrace.build(this, "zpb_audit_choose_work_place_sure_click", "zp_b_enterprise_audit")
                    .withEx1(JsonUtils.toJson(getTraceParam())).trace()
        }
        mSearchBarTv?.setOnClickListener {
            ZpTrace.build(this, "zpb_audit_choose_work_place_city_click", "zp_b_enterprise_audit")
                    .withEx1(JsonUtils.toJson(getTraceParam())).trace()
            // Opens the city list with request code 100.
            PublishCityListActivity.start(activity, bussFrom, 100)
        }

        // Only picks with the flag set move the map, refresh the city for the new point and update
        // the selected place. Without the flag nothing happens.
        searchAdapter?.setItemSelectCallback { data, isAlways ->
            if (isAlways) {
                //需要本地移动地图
                vm.fetchCityInfoForUpdate(LatLng(data.lat, data.log))
                vm.toLocationMap(MapCtr(data.location(), true))
                vm.updateMapSelectPoi(data)
            }
        }
    }

    /**
     * The confirmed place is whatever the adapter last selected, which may be null.
     */
    private fun onSelectAndFinish() {
        if (activity is PublishMapEditActivity) {
            (activity as? PublishMapEditActivity)?.selectLocationAndFinishPage(searchAdapter?.lastSelected)
        }
    }

    /**
     * The MapView is built in code with zoom and scale controls off, then added to
     * ll_mapcontainer.
     */
    private fun initMapView(view: View) {
        mMapContainerLayout = view.findViewById(R.id.ll_mapcontainer)
        val options = BaiduMapOptions()
        options.zoomControlsEnabled(false)
        options.scaleControlEnabled(false)
        mMapView = MapView(context, options)
        mMapView?.showScaleControl(false)
        mMapView?.showZoomControls(false)
        mMapContainerLayout?.addView(mMapView)
        mBaiduMap = mMapView?.map
        // 地图初始化
        val builderCur = MapStatus.Builder()
        builderCur.zoom(defZoom)
        mBaiduMap?.setMapStatus(MapStatusUpdateFactory.newMapStatus(builderCur.build()))
        // A map tap moves the map to the tapped point. Taps on a place marker are ignored.
        mBaiduMap?.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapClick(p0: LatLng?) {
                if (p0 == null) {
                    return
                }
                vm.toLocationMap(MapCtr(p0))
            }

            override fun onMapPoiClick(p0: MapPoi?) {

            }
        })
        mBaiduMap?.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {

            override fun onMapStatusChange(p0: MapStatus?) {

            }

            override fun onMapStatusChangeStart(p0: MapStatus?) {

            }

            // Only user gestures set the flag. Camera moves made by locationMap use setMapStatus,
            // so they do not start a second search.
            override fun onMapStatusChangeStart(p0: MapStatus?, p1: Int) {
                if (p1 == BaiduMap.OnMapStatusChangeListener.REASON_GESTURE) {
                    useGestureMapStatusChange = true
                }
            }

            // When a drag or zoom ends, the area around the new visible center is searched. The
            // flag is cleared first, so each gesture causes at most one search.
            override fun onMapStatusChangeFinish(p0: MapStatus?) {
                if (!useGestureMapStatusChange) {
                    return
                }
                useGestureMapStatusChange = false
                p0?.bound?.let {
                    if (it.center != null) {
                        vm.searchLocation(LatLng(it.center.latitude, it.center.longitude))
                    }
                }
            }
        })
    }

    /**
     * Set by a gesture start and cleared by the next status-change finish.
     */
    private var useGestureMapStatusChange = false

    /**
     * A MapCtr with no point is ignored. The zoom is reset to defZoom only when needSetDefZoom is
     * set; otherwise the current zoom is kept.
     */
    private fun locationMap(ctr: MapCtr) {
        if (ctr.point == null) {
            return
        }
        val builder = MapStatus.Builder().target(ctr.point)
        if (ctr.needSetDefZoom) {
            builder.zoom(defZoom)
        }
        mBaiduMap?.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
        // When onlyLocation is set, only the camera moves and the place list stays as it is.
        if (!ctr.onlyLocation) {
            vm.searchLocation(ctr.point)
        }
    }

    /**
     * The subscription is handed to the activity to dispose. A failed lookup is only printed.
     */
    private fun getCurLocation() {
        if (activity is PublishMapEditActivity) {
            (activity as? PublishMapEditActivity)?.addDisposable(
                    CityDataHelper.fetchLocalLatLng(activity as PublishMapEditActivity, true).subscribe({
                        vm.toLocationMap(MapCtr(it))
                    }) { it.printStackTrace() })
        }
    }


    /**
     * Destroys the native map view. The other view fields keep their references.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMapView?.onDestroy()
        mMapView = null
    }

    private fun getTraceParam(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["from"] = bussFrom
        return params
    }

    companion object {
        /**
         * Used for the first camera setup and whenever a MapCtr asks for the default zoom.
         */
        const val defZoom = 17f
    }

    /**
     * Uses the host activity's page name when there is one, and falls back to PageInfo otherwise.
     */
    override fun getTracePageName(): String {
        if (activity is PublishMapEditActivity) {
            return (activity as PublishMapEditActivity).tracePageName
        }
        return PageInfo.get(context).pageName
    }
}
