/*
 * Holds the state of a map screen where a user picks a work address: the current city, the
 * selected point of interest (POI), POI lists from keyword or map-point searches, and requests to
 * move the map. Callers start with initParams, which reads the incoming JobAreaVo or falls back to
 * device location. Later city, search and reverse-lookup calls go through CityDataHelper and
 * publish results into LiveData fields with postValue. Every subscription is collected by
 * addSubscription and released in onCleared. getResult merges the caller's original JobAreaVo with
 * the chosen location to build the screen's output.
 */
package com.dortefen.jobb.audit.publishmap.vm

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.baidu.mapapi.model.LatLng
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.jobb.audit.publishmap.CityDataHelper
import com.dortefen.jobb.audit.publishmap.bean.City
import com.dortefen.jobb.audit.publishmap.bean.JobAreaVo
import com.dortefen.client.module.number.publish.bean.address.JobWubaLocationBaseModel
import com.dortefen.jobb.audit.publishmap.bean.SearchPoiItem
import com.dortefen.jobb.audit.publishmap.view.PublishMapEditActivity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import rx.Subscription
import rx.subscriptions.CompositeSubscription

class MapEditVM : ViewModel() {
    companion object {
        val TAG: String = MapEditVM::class.java.simpleName
        /**
         * Built once from the first activity's application and reused for later getVM calls.
         */
        private var _factory: ViewModelProvider.Factory? = null
        @JvmStatic
        fun getVM(frag: Fragment?): MapEditVM {
            return getVM(frag?.activity)
        }

        @JvmStatic
        fun getVM(act: FragmentActivity?): MapEditVM {
            // With no activity there is no owner to scope to, so a new instance is returned that
            // no other caller shares.
            act ?: return MapEditVM()
            if (_factory == null) {
                _factory = ViewModelProvider.AndroidViewModelFactory.getInstance(act.application)
            }
            return try {
                ViewModelProvider(act, _factory!!).get(MapEditVM::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed lookup also yields a fresh instance that no one else sees.
                MapEditVM()
            }
        }

        @JvmStatic
        val defLocation: LatLng = LatLng(39.963175, 116.400244)

        /**
         * Accepts only coordinates with positive latitude below 90 and positive longitude up to
         * 180. For example, (0, 116) fails because the latitude is not positive.
         */
        fun checkLocationValid(latLng: LatLng?): Boolean {
            return when {
                latLng == null -> false
                latLng.longitude <= 0 -> false
                latLng.latitude <= 0 -> false
                latLng.longitude > 180 -> false
                latLng.latitude >= 90 -> false
                else -> true
            }
        }
    }

    //vm 入参, 地图定位数据
    private var paramVo: JobAreaVo? = null
    /**
     * Parsed from the "from" extra in initParams and stays 0 if that extra is missing or not
     * numeric.
     */
    private var from = 0 //来源

    //原始输入坐标
    var originInputLocation: LatLng? = null

    //==============================    业务相关
    //地址搜索的关键词及结果
    val searchPoiListData = MutableLiveData<Pair<String?, List<SearchPoiItem>>>()

    //根据地图选点定位
    val locationPoiListData = MutableLiveData<List<SearchPoiItem>>()

    //当前选中的城市id
     var mCurCityId: String = ""
        /**
         * The setter is private, so outside code changes the id only through updateMCurCityId.
         */
        private set(value) {
            field = value
        }
    /**
     * Set by updateCityAndLocation, which also moves the map, and by fetchCityInfoForUpdate, which
     * does not.
     */
    val curCityData: MutableLiveData<City> = MutableLiveData()
    val curMapSelectPoi = MutableLiveData<SearchPoiItem>()
    //地图定位
    val onMapLocation: MutableLiveData<MapCtr> = MutableLiveData()

    data class MapCtr(val point: LatLng?, val onlyLocation: Boolean = false, val needSetDefZoom: Boolean = true)


    /**
     * Without an intent or a JobAreaVo extra, only device location is requested.
     */
    fun initParams(intent: Intent?, act: PublishMapEditActivity) {
        if (intent == null) {
            needFetchLocalLocation(act)
            return
        }
        if (intent.hasExtra("vo") && intent.getSerializableExtra("vo") is JobAreaVo) {
            val vo = intent.getSerializableExtra("vo") as JobAreaVo
            // With invalid input coordinates, the default point still fills the city and POI below
            // while device location is requested; both paths post to onMapLocation.
            val validInputLocation = if (checkLocationValid(LatLng(vo.latitude, vo.longitude))) {
                LatLng(vo.latitude, vo.longitude).also {
                    originInputLocation = it
                }
            } else {
                needFetchLocalLocation(act)
                defLocation
            }
            paramVo = vo
            // A city is only applied when the id is positive; otherwise the current city is left
            // as it is.
            if (vo.cityId > 0) {
                //异常数据将其忽略
                updateCityAndLocation(
                    City().also {
                        it.name = vo.cityName
                        it.id = vo.cityId.toString()
                        it.mapLocation = validInputLocation
                    }
                )
            }

            updateMapSelectPoi(
                SearchPoiItem().also {
                    it.name = vo.placeName
                    it.address = vo.address
                    it.lat = validInputLocation.latitude
                    it.log = validInputLocation.longitude
                }
            )
            toLocationMap(MapCtr(validInputLocation))
        } else {
            needFetchLocalLocation(act)
        }
        if (intent.hasExtra("from")) {
            // The extra is read as Serializable and turned into text before parsing, so a number
            // stored as a String or an Int both work.
            intent.getSerializableExtra("from")?.toString().run {
                if (!TextUtils.isEmpty(this)) {
                    try {
                        from = this!!.toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * 获取本地gps 定位
     */
    private fun needFetchLocalLocation(act: PublishMapEditActivity) {

        // A failed location fetch still moves the map, to defLocation.
        addSubscription(CityDataHelper.fetchLocalLatLng(act, false).subscribe({ lag ->
            toLocationMap(MapCtr(lag))
        }, { err ->
            err.printStackTrace()
            toLocationMap(MapCtr(defLocation))
        }))

    }

    /**
     * 这里获取一个可以用的地图定位的点
     */
    fun getAvailableLocation(act: Activity?): Observable<LatLng> {
        // Input coordinates that passed validation in initParams take priority over device
        // location.
        originInputLocation?.let {
            return Observable.just(it)
        }
        // The error handler emits defLocation and completes, so subscribers never get an error
        // from a failed location fetch.
        return Observable.create<LatLng> { ob ->
            ob.setDisposable(CityDataHelper.fetchLocalLatLng(act, false).subscribe({
                ob.onNext(it)
                ob.onComplete()
            }, {
                ob.onNext(defLocation)
                ob.onComplete()
            }))
        }
    }

    /**
     * @param keyword nullable 关键字
     */
    fun searchPoi(keyword: String?) {
        if (TextUtils.isEmpty(keyword)) {
            // An empty keyword posts a null keyword with an empty list, so observers can clear old
            // results without a network call.
            searchPoiListData.postValue(null to listOf())
            return
        }
        addSubscription(
            CityDataHelper.searchPoi(getCurCityName(), keyword).subscribe({
                // Results are paired with their keyword, so an observer can match a response to
                // the query that produced it.
                searchPoiListData.postValue(keyword to it)
            }, {
                searchPoiListData.postValue(keyword to listOf())
                it.printStackTrace()
            })
        )
    }

    fun updateMapSelectPoi(poi: SearchPoiItem?) {
        curMapSelectPoi.postValue(poi)
    }


    internal fun updateMCurCityId(city: String?) {
        // Ignoring null or empty ids keeps the last known city id.
        if (city.isNullOrEmpty()) {
            //没有城市则不刷新
            return
        }
        mCurCityId = city
    }


    fun toLocationMap(ctr: MapCtr) {
        onMapLocation.postValue(ctr)
    }


    /**
     * Completes empty, with no update, when the city is null, has the same name as the current
     * city, or has neither a name nor a valid location.
     */
    private fun getValidCity(city: City?): Observable<City> {
        city ?: return Observable.empty()
        if (curCityData.value != null && TextUtils.equals(curCityData.value?.name, city.name)) {
            return Observable.empty()
        }
        when {
            !TextUtils.isEmpty(city.name) && checkLocationValid(city.mapLocation) -> return Observable.just(
                city
            )
            // With a name but no valid location, the name is geocoded and then reverse-looked-up,
            // so the id and name come from the server.
            !TextUtils.isEmpty(city.name) -> {
                return CityDataHelper.searchCityLocationByGeo(
                    city.name,
                    city.name
                )
                    .flatMap {
                        // Mutates the passed City, so the caller's object ends up with the
                        // resolved location, name and id.
                        city.mapLocation = it
                        CityDataHelper.fetchCityInfoByLan(city.mapLocation)
                    }
                    .map {
                        city.also { c ->
                            c.name = it.cityName
                            c.id = it.cityId
                        }
                    }

            }
            // With only a valid location, a reverse lookup fills in the name and id.
            checkLocationValid(city.mapLocation) -> {
                return CityDataHelper.fetchCityInfoByLan(city.mapLocation)
                    .map {
                        city.also { c ->
                            c.name = it.cityName
                            c.id = it.cityId
                        }
                    }

            }
            else -> return Observable.empty()
        }

    }


    /**
     * 根据城市获取经纬度，更新当前城市并定位地图
     */
    fun updateCityAndLocation(city: City?) {
        addSubscription(getValidCity(city).subscribe({
            Logger.d(
                TAG,
                "updateCityAndLocation, id:${city?.id}, name:${city?.name}, selectId:${mCurCityId}"
            )
            // city is the same object that getValidCity mutates and emits, so its id is already
            // the resolved one here.
            updateMCurCityId(city?.id)
            curCityData.postValue(it)

            // The map moves to the resolved city location; compare onlyUpdateCity, which leaves
            // the map as it is.
            toLocationMap(MapCtr(it.mapLocation))
        }, {
            it.printStackTrace()
        }))
    }

    /**
     * 只是更新城市，不更改地图
     */
    private fun onlyUpdateCity(city: City?) {
        city ?: return
        // A city without a valid location is dropped, because the reverse lookup needs
        // coordinates.
        if (!checkLocationValid(city.mapLocation)) {
            return
        }
        Logger.d(
            TAG,
            "onlyUpdateCity, id:${city.id}, name:${city.name}, lag:${city.mapLocation}, selectId:${mCurCityId}"
        )
        fetchCityInfoForUpdate(city.mapLocation, city)
    }

    /**
     * Uses the current city as the fallback to post if the lookup fails.
     */
    fun fetchCityInfoForUpdate(mapLocation: LatLng?) {
        fetchCityInfoForUpdate(mapLocation, curCityData.value)
    }


    /**
     * 获取城市信息，只用于信息刷新
     */
    fun fetchCityInfoForUpdate(mapLocation: LatLng?, city: City?) {
        city ?: return
        Logger.d(
            TAG,
            "fetchCityInfoForUpdate, id:${curCityData.value?.id}, name:${city.name}, curName:${getCurCityName()}, lag:${mapLocation}, use selectID: $mCurCityId"
        )
        // The current selected id and the city name are passed along with the coordinates.
        addSubscription(CityDataHelper.fetchCityInfoByLan(mapLocation, mCurCityId, city.name).subscribe({
            // The response City carries only a name and an id, with no mapLocation.
            val resp = City().also { c ->
                c.name = it.cityName
                c.id = it.cityId
            }

            // Assigned directly, not through updateMCurCityId, so an empty id from the response is
            // kept.
            mCurCityId = it.cityId
            Logger.d(TAG, "fetchCityInfoForUpdate, resp  id:${resp.id}, name:${resp.name}, lag:${resp.mapLocation}")
            curCityData.postValue(resp)
        }, {
            // On error the given city is posted again, so observers still get a value.
            curCityData.postValue(city)
            it.printStackTrace()
        }))
    }

    fun getCurCityName(): String? {
        return curCityData.value?.name
    }

    fun searchLocation(point: LatLng?) {
        point ?: return
        // One reverse lookup updates the city, the selected POI and the list of nearby POIs.
        addSubscription(CityDataHelper.searchLocationPoi(point).subscribe({
            // Only a non-empty city name from the response triggers a city refresh, and that
            // refresh does not move the map.
            it.addressComponent?.city?.let { newCityName ->
                if (!TextUtils.isEmpty(newCityName)) {
                    val city = City().also { city ->
                        city.name = it.addressComponent.city
                        it.location?.let { loc ->
                            city.mapLocation = LatLng(loc.lat, loc.lng)
                        }
                    }
                    //逆地址城市更新
                    onlyUpdateCity(city)
                }
            }
            val result = arrayListOf<SearchPoiItem>()
            // Null entries are dropped; entries without a location keep the default lat and log of
            // SearchPoiItem.
            val poiList = it.poiList?.filterNotNull()?.map { res ->
                SearchPoiItem().also { item ->
                    item.name = res.name
                    item.address = res.address
                    res.location?.let { loc ->
                        item.lat = loc.lat
                        item.log = loc.lng
                    }
                }
            }
            if (!poiList.isNullOrEmpty()) {
                result.addAll(poiList)
            }
            // The first nearby POI becomes the selection; with none, the selection is cleared to
            // null.
            if (poiList.isNullOrEmpty()) {
                updateMapSelectPoi(null)
            } else {
                updateMapSelectPoi(poiList[0])
            }
            // An empty list is posted when there are no POIs, so observers replace stale results.
            locationPoiListData.postValue(result)
        }, {
            it.printStackTrace()
        }))
    }

    fun getResult(poi: SearchPoiItem?, result: JobWubaLocationBaseModel?): JobAreaVo {
        // Starts from the input JobAreaVo, so fields this screen does not edit keep their original
        // values.
        return (paramVo?.copy() ?: JobAreaVo()).also {
            // Without a location model, the city, area and coordinates stay as they were in the
            // input.
            if (result != null) {
                it.cityId = result.cityIDInt
                it.cityName = result.cityName
                it.bussId = result.bussIDInt
                it.bussName = result.bussName
                it.dispLocalId = result.areaIDInt
                it.dispLocalName = result.areaName
                it.latitude = result.latitude
                it.longitude = result.longtitude
            }
            // Address fields are always overwritten, and they become null when no POI is given.
            it.workAddress = poi?.name
            it.addressDesc = poi?.address
        }
    }

    fun toJsResult(vo: JobAreaVo?, poi: SearchPoiItem?): JSONObject {
        return JSONObject()
    }

    //==============================    业务相关 end

    private var mCompositeDisposable: CompositeDisposable? = null

    private var mCompositeSubscription: CompositeSubscription? = null

    /**
     * Creates the container on first use; Subscription and Disposable results are tracked in
     * separate containers, matched by overload.
     */
    private fun addSubscription(sub: Subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = CompositeSubscription().apply {
                add(sub)
            }
        } else {
            mCompositeSubscription!!.add(sub)
        }
    }


    fun addSubscription(disposable: Disposable?) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable!!.add(disposable!!)
    }

    /**
     * Stops every pending lookup so that no result is posted after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        mCompositeSubscription?.unsubscribe()
        mCompositeSubscription = null
        mCompositeDisposable?.dispose()
        mCompositeSubscription = null

    }

}
