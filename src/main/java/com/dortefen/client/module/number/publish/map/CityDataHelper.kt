/*
 * Wraps device location, Baidu map searches and server address lookups as RxJava Observables for
 * the publishing map screens. fetchLocalCityInfo chains two steps. fetchLocalLatLng gets a
 * coordinate, with an optional permission prompt, and fetchCityInfoByLan sends it to the server
 * and parses the reply into a JobWubaLocationBaseModel. Each server call first reads its request
 * config from PublishUrlManager by a numeric key. If that config is absent, the call returns an
 * error Observable without sending anything. The map SDK callbacks are turned into one-shot
 * Observables that release their search object once a result arrives. sCityListCache is
 * process-wide state that only fetchAllCity reads and fills.
 */
package com.dortefen.client.module.number.publish.map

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
import com.dortefen.client.module.number.publish.Interface.permission.PermissionScene
import com.dortefen.client.module.number.publish.bean.address.AddressParse
import com.dortefen.client.module.number.publish.bean.address.City
import com.dortefen.client.module.number.publish.bean.address.JobCityList
import com.dortefen.client.module.number.publish.bean.address.JobSearchResultVo
import com.dortefen.client.module.number.publish.bean.address.JobWubaLocationBaseModel
import com.dortefen.client.module.number.publish.bean.address.SearchPoiItem
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager
import com.dortefen.client.module.number.publish.net.task.ZpPublishCityStrTask
import com.dortefen.client.module.number.publish.net.task.ZpPublishGetLocationCityInfoTask
import com.dortefen.client.module.number.publish.net.task.ZpSearchLocationTask
import com.dortefen.client.module.number.publish.net.task.ZpSearchPoiTask
import com.dortefen.client.module.number.publish.util.ArrayUtils
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse
import com.dortefen.zpb.platform.api.location.IZPBLocationObserver
import com.dortefen.zpb.platform.api.location.ZPBSafetyLocation
import com.dortefen.zpb.platform.api.location.ZPLocation
import io.reactivex.Observable
import org.json.JSONException
import org.json.JSONObject

object CityDataHelper {

    /**
     * 定位权限被拒绝或取消时抛出
     */
    class UnPermissionErr(val isCancel: Boolean = false) : RuntimeException()

    /**
     * Filled only by fetchAllCity, and only when a parsed list is non-empty. Readers get a fresh
     * copy, so callers that change the returned list do not change the cache.
     */
    private val sCityListCache = mutableListOf<City>()

    /**
     * 通过Activity获取地址。且判断是否需要去检测是否无权限
     */
    @JvmStatic
    fun fetchLocalLatLng(act: Activity?, isCheckPermission: Boolean = true): Observable<LatLng> {
        /**
         * A null activity fails at once, before any permission prompt or location request.
         */
        if (act == null) {
            return Observable.error(RuntimeException("act is null!!!"))
        } else if (!isCheckPermission) {
            // Skips the permission prompt and asks the location API directly. Like the permission
            // path, it emits one LatLng and completes, or emits one error.
            return Observable.create<LatLng> { emitter ->
                ZPLocation.getZPLocationApi().getIZPLocationObserver(act, object : IZPBLocationObserver {
                    override fun onFail(zpSafetyLocation: ZPBSafetyLocation) {
                        emitter.onError(RuntimeException("onFail"))
                    }

                    override fun onSuccess(zpSafetyLocation: ZPBSafetyLocation?) {
                        // A null location gets the same "onFail" error as onFail, so subscribers
                        // cannot tell the two apart.
                        if (zpSafetyLocation == null) {
                            emitter.onError(RuntimeException("onFail"))
                            return
                        }
                        // LatLng takes latitude first, so lat and lon are passed in that order.
                        val lng = LatLng(zpSafetyLocation.lat, zpSafetyLocation.lon)
                        emitter.onNext(lng)
                        emitter.onComplete()
                    }

                })
            }
        }

        /**
         * The permission path has four outcomes. Denied gives UnPermissionErr(false). Granted but
         * not open also gives UnPermissionErr(false). Cancelled gives UnPermissionErr(true).
         * Granted and open goes on to the same location lookup as the branch above.
         */
        return Observable.create<LatLng> { emitter ->
            ZpPermission.requestPermission(
                act,
                PermissionScene.LOCAL_PERMISSION,
                object : IPermissionCallback {
                    override fun onDenied(permissionList: MutableList<String>) {
                        emitter.onError(UnPermissionErr())
                    }

                    override fun onGranted(isOpen: Boolean) {
                        // A grant whose isOpen is false is handled exactly like a denial.
                        if (!isOpen) {
                            emitter.onError(UnPermissionErr())
                            return
                        }
                        ZPLocation.getZPLocationApi().getIZPLocationObserver(act, object : IZPBLocationObserver {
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

                    override fun onCancel() {
                        // isCancel = true lets subscribers tell a dismissed prompt from a refusal.
                        emitter.onError(UnPermissionErr(true))
                    }

                })
        }


    }

    /**
     * Builds a model from the server JSON and always copies the given coordinates into it. The
     * optional objects "city", "area" and "buss" each fill three fields. For example,
     * {"city":{"dislocalid":5,"listname":"a","localname":"b"}} gives cityId "5", cityCode "a" and
     * cityName "b", and leaves the area and buss fields at their defaults. Empty input or
     * malformed JSON returns null.
     */
    private fun deserialization(data: String?, latLng: LatLng): JobWubaLocationBaseModel? {
        if (TextUtils.isEmpty(data)) {
            return null
        }
        try {
            val model = JobWubaLocationBaseModel()
            model.latitude = latLng.latitude
            model.longtitude = latLng.longitude
            val json = JSONObject(data!!)
            val cityObj = json.optJSONObject("city")
            // The object must have exactly three keys. One extra key makes the whole block be
            // skipped, even if all three wanted keys are present.
            if (cityObj != null && cityObj.length() == 3) {
                // optInt gives 0 for a missing or non-numeric id, so the stored id becomes "0"
                // instead of failing.
                model.cityId = cityObj.optInt("dislocalid").toString()
                model.cityCode = cityObj.optString("listname")
                model.cityName = cityObj.optString("localname")
            }
            val areaObj = json.optJSONObject("area")
            if (areaObj != null && areaObj.length() == 3) {
                model.areaId = areaObj.optInt("dislocalid").toString()
                model.areaCode = areaObj.optString("listname")
                model.areaName = areaObj.optString("localname")
            }
            val bussObj = json.optJSONObject("buss")
            if (bussObj != null && bussObj.length() == 3) {
                model.bussId = bussObj.optInt("dislocalid").toString()
                model.bussCode = bussObj.optString("listname")
                model.bussName = bussObj.optString("localname")
            }
            return model
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }


    @JvmStatic
    fun fetchCityInfoByLan(latLng: LatLng?): Observable<JobWubaLocationBaseModel> {
        // Sends empty strings instead of a city id and name.
        return fetchCityInfoByLan(latLng, "", "")
    }

    @JvmStatic
    fun fetchCityInfoByLan(
        latLng: LatLng?, cityId: String?, cityName: String?,
    ): Observable<JobWubaLocationBaseModel> {
        // If the coordinate or the request config for key 31 is missing, this returns an error
        // before any request is made.
        val reqCmdInfo = PublishUrlManager.getPublishUrl(31)
        if (latLng == null || reqCmdInfo == null) {
            return Observable.error(RuntimeException("params is null"))
        }

        val task = ZpPublishGetLocationCityInfoTask(reqCmdInfo.reqUrl, reqCmdInfo.reqParam).apply {
            this.setLongtitude(latLng.longitude)
            this.setLatitude(latLng.latitude)
            this.setCityId(cityId)
            this.setCityName(cityName)
            this.method(reqCmdInfo.reqMethod)
        }

        return task.exec().map<JobWubaLocationBaseModel> {
            // An empty or unparsable reply becomes an "onFail" error, so subscribers only ever
            // receive a non-null model.
            deserialization(it.data, latLng) ?: throw RuntimeException("onFail")
        }
    }


    @JvmStatic
    fun searchCityLocation(cityName: String, keyword: String = "\u5e02\u653f\u5e9c"): Observable<City> {
        return Observable.create<City> { emitt ->
            // 地点输入提示检索
            val suggestionSearch = SuggestionSearch.newInstance()
            // The listener handles one reply. It destroys the SuggestionSearch on both the success
            // path and the error path.
            suggestionSearch.setOnGetSuggestionResultListener { suggestionResult ->
                val info = suggestionResult
                    ?.allSuggestions
                    ?.firstOrNull { it?.pt != null && it.pt?.longitude != null && it.pt?.latitude != null }
                // A null result, a null list, or no suggestion with coordinates all end in a
                // "Fail!!" error.
                if (info == null) {
                    emitt.onError(RuntimeException("Fail!!"))
                    suggestionSearch.destroy()
                    return@setOnGetSuggestionResultListener
                }
                val city = City()
                city.name = info.city
                city.mapLocation = info.pt
                emitt.onNext(city)
                suggestionSearch.destroy()
                emitt.onComplete()
            }
            val option = SuggestionSearchOption()
                .city(cityName)
                .citylimit(true).keyword(keyword)
            suggestionSearch.requestSuggestion(option)
        }


    }

    /**
     * Geocodes the address within cityName using GeoCoder. It emits the coordinate once and
     * completes, or emits an error.
     */
    fun searchCityLocationByGeo(cityName: String?, address: String?): Observable<LatLng> {
        return Observable.create<LatLng> { emitter ->
            // 地理编码检索
            var mSearch: GeoCoder? = GeoCoder.newInstance()
            mSearch?.setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
                override fun onGetGeoCodeResult(p0: GeoCodeResult?) {
                    // The coder is destroyed and cleared before the result is checked, so it is
                    // released on every geocode reply.
                    mSearch?.destroy();
                    mSearch = null;
                    // The result fails if it is null, has no location, or has any error code other
                    // than NO_ERROR. The error message carries that code.
                    if (p0 == null || p0.location == null || p0.error != SearchResult.ERRORNO.NO_ERROR) { // 地理编码检索失败
                        emitter.onError(RuntimeException("onGetGeoCodeResult error:${p0?.error}"))
                        return
                    }
                    emitter.onNext(p0.getLocation())
                    emitter.onComplete()
                }

                // The reverse-geocode callback only releases the coder and emits nothing.
                override fun onGetReverseGeoCodeResult(p0: ReverseGeoCodeResult?) {
                    mSearch?.destroy()
                    mSearch = null
                }
            })
            mSearch?.geocode(GeoCodeOption()
                .city(cityName)
                .address(address))
        }

    }

    @JvmStatic
    fun searchPoi(cityName: String?, keyword: String?): Observable<List<SearchPoiItem>> {
        val reqCmdInfo = PublishUrlManager.getPublishUrl(64)
        if (cityName.isNullOrEmpty() || keyword.isNullOrEmpty() || reqCmdInfo == null) {
            return Observable.error(RuntimeException("cityName or keyword or reqCmdInfo is empty"))
        }
        val task = ZpSearchPoiTask(reqCmdInfo.reqUrl, reqCmdInfo.reqParam).apply {
            this.setCityName(cityName)
            this.setKeyword(keyword)
            this.method(reqCmdInfo.reqMethod)
        }
        return task.exec().map {
            val data = it.data

            val result = mutableListOf<SearchPoiItem>()
            // A missing body or an empty dataResult gives an empty list, not an error.
            if (data == null || ArrayUtils.isEmpty(data.dataResult)) {
                return@map result
            }
            data.dataResult?.forEach { poi ->
                val item = SearchPoiItem().apply {
                    name = poi.name
                    address = poi.address
                    // A POI with no location keeps the item's default log and lat values.
                    poi.location?.let {
                        this.log = it.lng
                        this.lat = it.lat
                    }
                    this.city = poi.city

                }
                result.add(item)
            }
            return@map result
        }


    }

    /**
     * Server lookup of places around a point, using request key 63. The server's dataResult object
     * is returned unchanged.
     */
    fun searchLocationPoi(point: LatLng?): Observable<JobSearchResultVo.SearchLocationVo> {
        val reqCmdInfo = PublishUrlManager.getPublishUrl(63)

        if (point == null || reqCmdInfo == null) {
            return Observable.error(RuntimeException("point or reqCmdInfo is null"))
        }
        val task = ZpSearchLocationTask(reqCmdInfo.reqUrl, reqCmdInfo.reqParam).apply {
            this.setLatLng(point)
            this.method(reqCmdInfo.reqMethod)
        }

        return task.exec().map {
            val data = it.data
            // A reply without data or dataResult becomes an error, so the Observable never emits
            // null.
            if (data == null || data.dataResult == null) {
                throw RuntimeException("resp is empty!!!")
            }
            return@map data.dataResult

        }

    }

    @JvmStatic
    fun fetchLocalCityInfo(act: Activity?, isCheckPermission: Boolean = true): Observable<JobWubaLocationBaseModel> {
        return fetchLocalLatLng(act, isCheckPermission).flatMap { fetchCityInfoByLan(it) }
    }


    @JvmStatic
    fun fetchAllCity(usingCache: Boolean = true): Observable<List<City>> {
        if (usingCache && sCityListCache.isNotEmpty()) {
            return Observable.just(mutableListOf<City>().apply { addAll(sCityListCache) })
        }

        val reqCmdInfo = PublishUrlManager.getPublishUrl(11)

        if (reqCmdInfo == null) {
            return Observable.error(RuntimeException("url is empty"))
        }

        val task = ZpPublishCityStrTask(reqCmdInfo.reqUrl, reqCmdInfo.reqParam).apply {
            this.method(reqCmdInfo.reqMethod)
        }


        val resultPar: (IBaseResponse<String>) -> List<City>? = { baseBeanRespon ->
            if (TextUtils.isEmpty(baseBeanRespon.data)) {
                throw RuntimeException("resp is empty!!!")
            } else {
                // A null result from the parser becomes an error, just as an empty body does.
                val cityListAnalyzer = AddressParse.getCityListAnalyzer(baseBeanRespon.data)
                    ?: throw RuntimeException("parse city list fail!!!")

                // An empty parsed list is returned but not cached. The next call with usingCache =
                // true therefore requests again.
                if (cityListAnalyzer?.isNotEmpty() == true) {
                    sCityListCache.apply {
                        this.clear()
                        this.addAll(cityListAnalyzer)
                    }
                }

                cityListAnalyzer
            }
        }

        return task.exec().map(resultPar)
    }

    @JvmStatic
    fun fetchAllJobCityList(): Observable<JobCityList> {
        val reqCmdInfo = PublishUrlManager.getPublishUrl(11)
        if (reqCmdInfo == null) {
            return Observable.error(RuntimeException("url is empty"))
        }
        val task = ZpPublishCityStrTask(reqCmdInfo.reqUrl, reqCmdInfo.reqParam).apply {
            this.method(reqCmdInfo.reqMethod)
        }
        return task.exec().map {
            if (TextUtils.isEmpty(it.data)) {
                throw RuntimeException("resp is empty!!!")
            }
            return@map JobCityList.getJobCity(it.data)
        }


    }

}
