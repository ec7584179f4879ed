/*
 * Shows a map with a list of nearby places for picking an address in the publish flow. Everything
 * goes through MapEditVM: user actions call the view model, and LiveData observers update the
 * list, labels and camera. When a user drag ends, the map centre becomes a location search, and
 * the results fill the list. A tapped row moves the map there with the default zoom and becomes
 * the selected place. The host PublishMapEditActivity opens the search page, shows the city alert
 * and finishes with the choice. MapView lifecycle calls are forwarded from onResume, onPause and
 * onDestroy.
 */
package com.dortefen.client.module.number.publish.map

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
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.bean.address.SearchPoiItem
import com.dortefen.client.module.number.publish.trace.AddrTrace
import com.dortefen.zpb.common.business.devtrace.PageInfo
import com.dortefen.client.module.number.publish.view.activity.PublishCityListActivity
import com.dortefen.client.module.number.publish.view.adapter.SearchPoiAdapter
import com.dortefen.hrg.utils.log.Logger

class MapLocationFrag : Fragment(), ITracePage {

    private val tag = "MapLocationFrag"

    private var mNoData: View? = null

    private var mSearchBarTv: TextView? = null

    private var mTipAddressTv: TextView? = null

    private var searchLV: RecyclerView? = null

    private var searchAdapter: SearchPoiAdapter? = null

    /**
     * Created lazily on first use, which is the disallowModifyCity call inside initView, before
     * any observer is registered.
     */
    private val vm: MapEditVM by lazy { MapEditVM.getVM(this) }

    private var mMapContainerLayout: FrameLayout? = null
    private var mMapView: MapView? = null
    private var mBaiduMap: BaiduMap? = null
    private var locationMapCnt: Int = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.cm_number_frag_map_location, container, false)

        initView(root)
        // initView must run first, because the observers write to the views and adapter it
        // creates. If those fields were still null, the safe calls would drop the updates without
        // any error.
        initObserve()

        // The permission value is "1" or "0" from hasLocationPermission.
        AddrTrace.build(vm.getScene(), this, "b_location_view", "zp_b_publish_address_location",
            mapOf("permission" to (if (hasLocationPermission()) "1" else "0"))).trace()

        return root
    }

    /**
     * Returns false whenever the host is not a PublishMapEditActivity, so the trace then reports
     * no permission.
     */
    private fun hasLocationPermission(): Boolean {
        (activity as? PublishMapEditActivity)?.apply {
            return hasLocationPermission
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        mMapView?.onResume()
        // Reverses the INVISIBLE set in onSearchBarClick, so the map shows again when returning
        // from the search page.
        mMapView?.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        mMapView?.onPause()
    }

    private fun initObserve() {
        vm.locationPoiListData.observe(viewLifecycleOwner) {
            searchAdapter?.setData(it)
            searchAdapter?.notifyDataSetChanged()
            // A null or empty list shows the no-data view. A non-empty list hides it, preselects
            // row 0 with false as the click flag, and scrolls back to the top.
            if (it == null || it.isEmpty()) {
                mNoData?.visibility = View.VISIBLE
            } else {
                mNoData?.visibility = View.GONE
                searchAdapter?.onSelect(0, false)
                searchLV?.scrollToPosition(0)
            }
        }

        vm.curMapSelectPoi.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            mTipAddressTv?.apply {
                text = it.name ?: ""
            }
        }
        // Every camera move requested through vm.toLocationMap ends up here, whether it comes from
        // a row click, a map tap or the reset button.
        vm.onMapLocation.observe(viewLifecycleOwner) {
            if (it != null) {
                locationMap(it)
            }
        }
        vm.curCityData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // 设置当前城市
            mSearchBarTv?.apply {
                text = it.name
            }
        }
        // getContentIfNotHandled returns the content once per event, so re-observing after a view
        // recreation does not show the city alert again.
        vm.checkCityPostData.observe(viewLifecycleOwner) {
            if (it?.getContentIfNotHandled() != null) {
                checkLocationCity()
            }
        }
    }


    private fun initView(root: View?) {
        if (root == null) return

        mNoData = root.findViewById(R.id.search_location_no_data)

        mSearchBarTv = root.findViewById<TextView>(R.id.search_bar_location)
        // When the city may not be changed, the label is disabled and its down-arrow drawable is
        // removed. Otherwise the arrow marks it as tappable.
        val disallowModifyCity = vm.disallowModifyCity()
        mSearchBarTv?.apply {
            isEnabled = !disallowModifyCity
        }
        if (disallowModifyCity) {
            mSearchBarTv?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            mSearchBarTv?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.cm_number_ic_down_arrow,
                0
            )
        }
        mTipAddressTv = root.findViewById<TextView>(R.id.map_location_tv)

        searchLV = root.findViewById<RecyclerView>(R.id.search_location_list)
        searchLV!!.layoutManager = LinearLayoutManager(context)
        searchAdapter = SearchPoiAdapter(context)
        searchLV!!.adapter = searchAdapter

        initMapView(root)


        root.findViewById<View>(R.id.layout_reset_container)?.setOnClickListener {
            onResetClick()
        }
        root.findViewById<View>(R.id.layout_search_bar)?.setOnClickListener {
            onSearchBarClick()
        }
        root.findViewById<View>(R.id.map_location_ok_btn)?.setOnClickListener {
            onSelectAndFinish()
        }
        mSearchBarTv?.apply {
            setOnClickListener { onCityClick() }
        }
        searchAdapter?.apply {
            setItemSelectCallback { item, isClick -> onItemSelect(item, isClick) }
        }
    }


    /**
     * 返回当前位置
     */
    private fun onResetClick() {
        AddrTrace.build(vm.getScene(), this, "b_publish_map_to_location_click", "zp_b_publish_address_location").trace()
        getCurLocation()
    }

    /**
     * search bar 跳转搜索
     */
    private fun onSearchBarClick() {
        AddrTrace.build(vm.getScene(), this, "b_location_search_bar_click", "zp_b_publish_address_location").trace()
        // The map is paused and hidden before the search page opens. onResume resumes it and
        // makes it visible again.
        mMapView?.apply {
            onPause()
            visibility = View.INVISIBLE
        }
        (activity as? PublishMapEditActivity)?.gotoSearchPage()
    }

    /**
     * city 点击
     */
    private fun onCityClick() {
        AddrTrace.build(vm.getScene(), this, "zp_publish_location_page_city_click", "zp_b_publish_address_location").trace()
        // Opens the city list with request code 100 and the view model's address arguments.
        PublishCityListActivity.start(activity, 100, vm.addrListArg)
    }

    /**
     * Set when a camera change starts from a gesture, and cleared when that change finishes. Moves
     * made through setMapStatus in locationMap do not set it, so they never start a new search.
     */
    private var useGestureMapStatusChange = false

    private fun onItemSelect(item: SearchPoiItem?, isClick: Boolean) {
        if (item == null) return
        // Only rows with isClick true update the city, camera and selected place. Other calls are
        // ignored.
        if (isClick) {
            AddrTrace.build(vm.getScene(), this, "b_location_result_click", "zp_b_publish_address_location").trace()
            vm.fetchCityInfoForUpdate(LatLng(item.lat, item.log))
            // The true argument sets needSetDefZoom, so locationMap resets the zoom to defZoom
            // when centring on the row.
            vm.toLocationMap(MapEditVM.MapCtr(item.location(), true))
            vm.updateMapSelectPoi(item)
        }
    }


    private fun checkLocationCity() {
        (activity as? PublishMapEditActivity)?.apply {
            showCheckCityAlert()
        }
    }

    private fun onSelectAndFinish() {
        (activity as? PublishMapEditActivity)?.apply {
            // Passes the adapter's last selected row, which may be null, to the activity that
            // finishes the page.
            selectLocationAndFinishPage(searchAdapter?.getLastSelected())
        }
    }

    private fun initMapView(root: View) {
        mMapContainerLayout = root.findViewById<FrameLayout>(R.id.ll_mapcontainer)
        // The MapView is built in code with zoom and scale controls off. It is added to the
        // container and starts at zoom defZoom before any location is known.
        val mapOptions = BaiduMapOptions()
        mapOptions.zoomControlsEnabled(false) // 不显示缩放控件
        mapOptions.scaleControlEnabled(false) // 不显示比例尺
        mMapView = MapView(context, mapOptions)
        mMapView?.showScaleControl(false)
        mMapView?.showZoomControls(false)
        mMapContainerLayout?.addView(mMapView)
        mBaiduMap = mMapView?.map
        mBaiduMap?.setMapStatus(MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().zoom(defZoom).build()))

        mBaiduMap?.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapClick(pt: LatLng?) {
                if (pt == null) return
                // A tap only asks the view model to recentre. The camera moves when onMapLocation
                // delivers the request back to locationMap.
                vm.toLocationMap(MapEditVM.MapCtr(pt))
            }

            override fun onMapPoiClick(poi: MapPoi?) {
            }
        })

        mBaiduMap?.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
            override fun onMapStatusChangeStart(mapStatus: MapStatus?) {
            }

            override fun onMapStatusChangeStart(mapStatus: MapStatus?, reason: Int) {
                if (reason == BaiduMap.OnMapStatusChangeListener.REASON_GESTURE) {
                    useGestureMapStatusChange = true
                }
            }


            override fun onMapStatusChange(mapStatus: MapStatus?) {
            }

            override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {
                // Only gesture-driven changes pass this check. Clearing the flag first means the
                // next programmatic move is ignored.
                if (!useGestureMapStatusChange) return
                useGestureMapStatusChange = false
                AddrTrace.build(vm.getScene(), this@MapLocationFrag, "b_location_map_drag", "zp_b_publish_address_location").trace()
                // Uses the centre of the visible bounds, which is the point now under the middle
                // of the map after a drag. If the bounds are null, no search is made.
                val mapLatLng = mapStatus?.bound?.center
                if (mapLatLng != null) {
                    vm.searchLocation(LatLng(mapLatLng.latitude, mapLatLng.longitude))
                }

            }
        })

    }

    private fun locationMap(ctr: MapEditVM.MapCtr) {
        Logger.d(MapEditVM.TAG, "locationMap cnt: $locationMapCnt, ctr: $ctr")
        // A request without a point leaves the map unchanged.
        val point = ctr.point ?: return
        val status = MapStatus.Builder().target(point)
        // The new target always applies, but the zoom changes to 17 only when needSetDefZoom is
        // set. Otherwise the user's current zoom is kept.
        if (ctr.needSetDefZoom) {
            status.zoom(defZoom)
        }
        mBaiduMap?.apply {
            setMapStatus(MapStatusUpdateFactory.newMapStatus(status.build()))
        }

    }

    private fun getCurLocation() {
        (activity as? PublishMapEditActivity)?.apply {
            // The subscription is added to the activity's disposables, so it lives with the
            // activity. A successful result recentres the map through the view model, and an error
            // is only printed.
            val observable = CityDataHelper.fetchLocalLatLng(activity, true)
            addDisposable(observable.subscribe({
                vm.toLocationMap(MapEditVM.MapCtr(it))
            }, {
                it.printStackTrace()
            }))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the map's resources and drops the reference, so later lifecycle calls on
        // mMapView do nothing.
        mMapView?.onDestroy()
        mMapView = null
    }

    override fun getTracePageName(): String {
        (activity as? PublishMapEditActivity)?.let {
            return it.getTracePageName()
        }
        return PageInfo(context).toPageInfoName()
    }

    companion object {
        /**
         * The zoom level for the first map status and for moves that request the default zoom.
         */
        const val defZoom = 17f
    }


}
