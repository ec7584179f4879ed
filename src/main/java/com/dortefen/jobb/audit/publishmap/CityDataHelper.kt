/*
 * Wraps device location, server requests and map SDK searches as RxJava Observables for a
 * publishing map screen. The device position comes from fetchLocalLatLng, optionally behind a
 * permission request. fetchCityInfoByLan posts that position and turns the JSON reply into a
 * JobWubaLocationBaseModel, and fetchLocalCityInfo chains the two. Other methods turn a keyword or
 * coordinate into POIs through server tasks, or a city name or address into a position through SDK
 * suggestion and geocode searches, destroying each search object once its callback fires. The only
 * shared state is a process-wide city list cache that fetchAllCity fills.
 */
package com.dortefen.jobb.audit.publishmap

import android.app.Activity
import android.text.TextUtils
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeOption
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.dortefen.api.zp.permission.IPermissionCallback
import com.dortefen.api.zp.permission.ZpPermission
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse
import com.dortefen.jobb.audit.config.PermissionScene
import com.dortefen.jobb.audit.publishmap.bean.AddressParse
import com.dortefen.jobb.audit.publishmap.bean.City
import com.dortefen.jobb.audit.publishmap.bean.JobSearchPoiVo
import com.dortefen.jobb.audit.publishmap.bean.JobSearchResultVo
import com.dortefen.client.module.number.publish.bean.address.JobWubaLocationBaseModel
import com.dortefen.jobb.audit.publishmap.bean.SearchPoiItem
import com.dortefen.jobb.audit.publishmap.task.ZpPublishCityStrTask
import com.dortefen.jobb.audit.publishmap.task.ZpPublishGetLocationCityInfoTask
import com.dortefen.jobb.audit.publishmap.task.ZpSearchLocationTask
import com.dortefen.jobb.audit.publishmap.task.ZpSearchPoiTask
import com.dortefen.jobb.audit.utils.ArrayUtils
import com.dortefen.zpb.platform.api.location.IZPBLocationObserver
import com.dortefen.zpb.platform.api.location.ZPBSafetyLocation
import com.dortefen.zpb.platform.api.location.ZPLocation
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import org.json.JSONException
import org.json.JSONObject

/**
 * 获取共用的数据，包括定位、city列表等
 */
object CityDataHelper {
    /**
     * Process-wide city list cache, written only by fetchAllCity after a non-empty parse and
     * handed out as a copy, so a caller's list does not alias it.
     */
    private val sCityListCache = ArrayList<City>()

    /**
     * Error for a missing location permission; isCancel is true only when the permission flow
     * reports onCancel, and false for a denial or a grant with isOpen false, so subscribers can
     * tell a cancel from a refusal.
     */
    class UnPermissionErr constructor(val isCancel: Boolean = false) : RuntimeException()

    /**
     * 获取POI地址
     */
    @JvmStatic
    fun searchPoi(cityName: String?, keyword: String?): Observable<List<SearchPoiItem>> {
        // Both inputs must be non-empty; otherwise no request is sent and the stream fails at
        // once.
        return if (!cityName.isNullOrEmpty() && !keyword.isNullOrEmpty()) {
            val task = ZpSearchPoiTask()
            task.setCityName(cityName)
            task.setKeyword(keyword)
            task.method("POST")
            // Each result item is copied into a SearchPoiItem; a null data or an empty dataResult
            // gives an empty list rather than an error.
            task.exec().map { resp: IBaseResponse<JobSearchPoiVo> ->
                val parse = ArrayList<SearchPoiItem>()
                if (null != resp.data && !ArrayUtils.isEmpty(resp.data.dataResult)) {
                    if (null != resp.data.dataResult) {
                        for (item in resp.data.dataResult) {
                            val itemNew = SearchPoiItem()
                            itemNew.name = item.name
                            itemNew.address = item.address
                            // Items without a location keep SearchPoiItem's default coordinates;
                            // lng is stored in the field named log.
                            item.location?.let {
                                itemNew.log = it.lng
                                itemNew.lat = it.lat
                            }
                            itemNew.city = item.city
                            parse.add(itemNew)
                        }
                    }

                }
                return@map parse
            }
        } else {
            Observable.error(RuntimeException("cityName or keyword is empty"))
        }
    }

    /**
     * Posts a coordinate and emits the reply's dataResult; a null point fails before any request
     * is made.
     */
    fun searchLocationPoi(point: LatLng?): Observable<JobSearchResultVo.SearchLocationVo> {
        if(null == point){
            return Observable.error(RuntimeException("point is null!!"))
        }
        val task = ZpSearchLocationTask()
        task.setLatLng(point)
        task.method("POST")
        return task.exec().map { resp: IBaseResponse<JobSearchResultVo> ->
            resp.data?.dataResult?.run {
                return@map resp.data?.dataResult
            }
            throw RuntimeException("resp is empty!!!")
        }
    }

    /**
     * 当前位置
     */
    @JvmStatic
    fun fetchLocalLatLng(
        act: Activity?,
        isCheckPermission: Boolean = true
    ): Observable<LatLng> {
        // A null activity fails immediately, because both branches need it for the permission and
        // location calls.
        act ?: return Observable.error(RuntimeException("act is null!!!"))
        // With the check on, location is read only after the permission callback grants with
        // isOpen true; denial and cancel both end the stream with UnPermissionErr, and only the
        // cancel sets the flag.
        return if (isCheckPermission) {
            Observable.create { emitter ->
                ZpPermission.requestPermission(
                    act,
                    PermissionScene.LOCAL_PERMISSION,
                    object : IPermissionCallback {
                        override fun onGranted(isOpen: Boolean) {
                            if (!isOpen) {
                                emitter.onError(UnPermissionErr())
                                return
                            }
                            // Each location callback ends the stream: onNext then onComplete on
                            // success, onError on failure or a null location.
                            ZPLocation.getZPLocationApi().getIZPLocationObserver(act, object :
                                IZPBLocationObserver {
                                override fun onFail(zpSafetyLocation: ZPBSafetyLocation) {
                                    emitter.onError(RuntimeException("onFail"))
                                }

                                override fun onSuccess(zpSafetyLocation: ZPBSafetyLocation?) {
                                    if (zpSafetyLocation == null) {
                                        emitter.onError(RuntimeException("onFail"))
                                        return
                                    }
                                    // LatLng takes latitude first, so lat and lon are passed in
                                    // that order.
                                    val lng = LatLng(zpSafetyLocation.lat, zpSafetyLocation.lon)
                                    emitter.onNext(lng)
                                    emitter.onComplete()
                                }
                            })
                        }

                        override fun onDenied(permissionList: MutableList<String>) {
                            emitter.onError(UnPermissionErr())
                        }

                        override fun onCancel() {
                            emitter.onError(UnPermissionErr(true))
                        }

                    })
            }
        } else {
            // The same location read as above, without asking for permission, for callers that
            // skip the check.
            Observable.create { emitter ->
                ZPLocation.getZPLocationApi().getIZPLocationObserver(act, object :
                    IZPBLocationObserver {
                    override fun onFail(zpSafetyLocation: ZPBSafetyLocation) {
                        emitter.onError(RuntimeException("onFail"))
                    }

                    override fun onSuccess(zpSafetyLocation: ZPBSafetyLocation?) {
                        if (zpSafetyLocation == null) {
                            emitter.onError(RuntimeException("onFail"))
                            return
                        }
                        val lng = LatLng(zpSafetyLocation.lat, zpSafetyLocation.lon)
                        emitter.onNext(lng)
                        emitter.onComplete()
                    }
                })
            }
        }
    }

    /**
     * 解析城市、区域、商圈数据
     */
    private fun deserialization(
        data: String?,
        latLng: LatLng
    ): JobWubaLocationBaseModel? {
        // Blank or null data gives null, which fetchCityInfoByLan turns into an error.
        if (TextUtils.isEmpty(data)) {
            return null
        }
        // The coordinates come from the request, not the reply, so the model keeps the queried
        // point even when the JSON has no usable city data.
        try {
            val model = JobWubaLocationBaseModel()
            model.latitude = latLng.latitude
            model.longtitude = latLng.longitude

            val obj = JSONObject(data!!)
            obj.optJSONObject("city")?.let {
                // Each of city, area and buss is read only when its object has exactly three keys;
                // any other key count leaves those model fields unset while the other sections
                // still parse. For example, a city object holding dislocalid, listname and
                // localname fills cityId, cityCode and cityName, but one with a fourth key is
                // skipped.
                if (it.length() == 3) {
                    // optInt yields 0 when the key is missing or not numeric, so the id then
                    // becomes "0".
                    model.cityId = it.optInt("dislocalid").toString()
                    model.cityCode = it.optString("listname")
                    model.cityName = it.optString("localname")
                }
            }

            obj.optJSONObject("area")?.let {
                if (it.length() == 3) {
                    model.areaId = it.optInt("dislocalid").toString()
                    model.areaCode = it.optString("listname")
                    model.areaName = it.optString("localname")
                }
            }

            obj.optJSONObject("buss")?.let {
                if (it.length() == 3) {
                    model.bussId = it.optInt("dislocalid").toString()
                    model.bussCode = it.optString("listname")
                    model.bussName = it.optString("localname")
                }
            }
            return model
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Convenience overload that sends an empty city id and name.
     */
    @JvmStatic
    fun fetchCityInfoByLan(latLng: LatLng?): Observable<JobWubaLocationBaseModel> {
        return fetchCityInfoByLan(latLng, "", "")
    }

    @JvmStatic
    fun fetchCityInfoByLan(
        latLng: LatLng?,
        cityId: String?,
        cityName: String?
    ): Observable<JobWubaLocationBaseModel> {
        // Null coordinates fail before the request is built.
        latLng ?: return Observable.error(RuntimeException("params is null"))
        val task = ZpPublishGetLocationCityInfoTask()
        task.setLongtitude(latLng.longitude)
        task.setLatitude(latLng.latitude)
        task.setCityId(cityId)
        task.setCityName(cityName)
        task.method("POST")
        // A null parse result becomes an error, so subscribers only ever receive a model.
        return task.exec().map {
            return@map deserialization(
                it.data,
                latLng
            ) ?: throw RuntimeException("onFail")
        }
    }

    /**
     * 根据城市名称搜索经纬度
     */
    @JvmStatic
    fun searchCityLocation(cityName: String, keyword: String = "市政府"): Observable<City> {
        // Emits the first suggestion that has a position, limited to the given city (citylimit
        // true) and matching the keyword, which defaults to the city government.
        return Observable.create {emitt ->
            val search = SuggestionSearch.newInstance()
            search.setOnGetSuggestionResultListener { result ->
                val getInfor =
                    result?.allSuggestions?.find {
                        it != null && it?.pt != null
                    }

                // The search object is destroyed on both paths after the first callback; a result
                // with no positioned suggestion is an error.
                if (getInfor == null) {
                    emitt.onError(RuntimeException("Fail!!"))
                    search.destroy()
                } else {
                    // The emitted City takes the suggestion's own city name, which can differ from
                    // the cityName passed in.
                    val model = City().apply {
                        name = getInfor.city
                        mapLocation = getInfor!!.pt
                    }

                    emitt.onNext(model)
                    search.destroy()
                    emitt.onComplete()
                }
            }
            search.requestSuggestion(
                SuggestionSearchOption()
                    .city(cityName)
                    .citylimit(true)
                    //关键字
                    .keyword(keyword)
            )
        }

    }

    /**
     * 根据城市和地址获取经纬度
     */
    fun searchCityLocationByGeo(cityName: String?, address: String?): Observable<LatLng> {
        // A new GeoCoder is made per subscription; whichever callback fires first destroys and
        // clears it.
        return Observable.create { emitter: ObservableEmitter<LatLng> ->
            var geoCoder: GeoCoder? = GeoCoder.newInstance()

            geoCoder?.run {
                setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
                    override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult?) {
                        geoCoder?.destroy()
                        geoCoder = null

                        // Success needs both a location and NO_ERROR; otherwise the error code is
                        // put into the message.
                        if (geoCodeResult?.location == null || geoCodeResult?.error != SearchResult.ERRORNO.NO_ERROR) {
                            emitter.onError(RuntimeException("onGetGeoCodeResult error:${geoCodeResult?.error}"))
                        } else {
                            emitter.onNext(geoCodeResult.location)
                            emitter.onComplete()
                        }
                    }

                    // The reverse callback only frees the coder and emits nothing.
                    override fun onGetReverseGeoCodeResult(reverseGeoCodeResult: ReverseGeoCodeResult?) {
                        geoCoder?.destroy()
                        geoCoder = null
                    }
                })
                geocode(
                    GeoCodeOption()
                        .city(cityName)
                        .address(address)
                )
            }
        }
    }

    /**
     * 获取城市列表数据
     */
    @JvmStatic
    fun fetchAllCity(usingCache: Boolean = true): Observable<List<City>?> {
        // With caching on and a filled cache, a copy is emitted without a request; with usingCache
        // false the server is always called, and the cache is refreshed when the parsed list is
        // non-empty.
        if (usingCache && sCityListCache.isNotEmpty()) {
            return Observable.just(ArrayList(sCityListCache))
        }
        val task = ZpPublishCityStrTask()
        task.method("POST")
        return task.exec().map {
            // An empty body and an unparseable body are both errors; a parsed empty list is still
            // emitted but leaves the cache untouched, so an earlier list survives.
            if(TextUtils.isEmpty(it.data)){
                throw RuntimeException("resp is empty!!!")
            }
            val list = AddressParse.getCityListAnalyzer(it.data) ?: throw RuntimeException("parse city list fail!!!")

            if (list.isNotEmpty()) {
                // The cache is replaced as a whole, not merged.
                sCityListCache.clear()
                sCityListCache.addAll(ArrayList(list))
            }

            return@map list
        }
    }

    @JvmStatic
    fun fetchLocalCityInfo(
        act: Activity?,
        isCheckPermission: Boolean = true
    ): Observable<JobWubaLocationBaseModel> {
        // Gets the device position, then posts it with no city id or name; a permission or
        // location error ends the chain before the city request.
        return fetchLocalLatLng(
            act,
            isCheckPermission
        ).flatMap { fetchCityInfoByLan(it) }
    }
}
