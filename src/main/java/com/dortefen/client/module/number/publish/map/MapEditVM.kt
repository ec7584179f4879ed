/*
 * Holds the state shared by the map address-edit screens: the incoming address, the current city,
 * the selected POI and map-move commands, all exposed as LiveData for the activity and its
 * fragments to observe. initParams reads the Intent and seeds the city and POI, or falls back to a
 * fetched device location. toLocationMap posts a map move and usually starts searchLocation, which
 * reverse-looks-up nearby POIs and refreshes the city without moving the map again. getResult and
 * toJsResult build the output from the stored input plus the caller's choices, and the
 * subscriptions started here go through addSubscription so onCleared can stop them.
 */
package com.dortefen.client.module.number.publish.map

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.baidu.mapapi.model.LatLng
import com.dortefen.client.module.number.publish.address.AddrListArg
import com.dortefen.client.module.number.publish.bean.address.City
import com.dortefen.client.module.number.publish.bean.address.JobAreaVo
import com.dortefen.client.module.number.publish.bean.address.JobSearchResultVo
import com.dortefen.client.module.number.publish.bean.address.JobWubaLocationBaseModel
import com.dortefen.client.module.number.publish.bean.address.SearchPoiItem
import com.dortefen.client.module.number.publish.util.NonStickyEvent
import com.dortefen.client.module.number.publish.view.activity.PublishAreaEditActivity
import com.dortefen.hrg.utils.log.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlin.jvm.JvmStatic
import org.json.JSONObject
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * @description: 地图编辑页面共享的VM
 */

class MapEditVM : ViewModel() {

    companion object {
        val TAG: String = MapEditVM::class.java.simpleName

        /**
         * Set on the first getVM call with a non-null activity and reused afterwards.
         */
        private var _factory : ViewModelProvider.Factory? = null

        /**
         * Fallback point used when the input location fails checkLocationValid or the device
         * location cannot be fetched.
         */
        @JvmStatic
        val defLocation = LatLng(39.963175, 116.400244)

        /**
         * Accepts only a non-null point with longitude in (0, 180] and latitude in (0, 90); for
         * example (0.0, 0.0), which getOriginLatlng returns without an input vo, fails.
         */
        fun checkLocationValid(latLng: LatLng?): Boolean {

            val lon = latLng?.longitude ?: return false

            val lat = latLng?.latitude ?: return  false

            return lon > 0.0 && lat > 0.0 && lon <= 180.0 && lat < 90.0
        }

        @JvmStatic
        fun getVM(frag: Fragment?): MapEditVM {
            // Resolves through the host activity, so all fragments of one activity share the same
            // instance; a fragment with no activity gets a fresh, unshared VM.
            return getVM(frag?.activity)
        }

        @JvmStatic
        fun getVM(act: FragmentActivity?): MapEditVM {

            // Without an activity there is no ViewModelStore, so this standalone instance is
            // shared with no one and the framework never calls its onCleared.
            if(act == null) return MapEditVM()

            if(_factory == null){
                _factory = ViewModelProvider.AndroidViewModelFactory.getInstance(act.application)
            }

            // Any failure is printed and replaced by an unshared instance instead of crashing the
            // caller.
            return try {
                ViewModelProvider(act, _factory!!)[MapEditVM::class.java]
            }catch (e: Exception){
                e.printStackTrace()

                MapEditVM()
            }
        }
    }


    //CompositeSubscription 管理订阅的事件
    private var mCompositeSubscription: CompositeSubscription? = null

    /**
     * RxJava 2 disposables, kept apart from the RxJava 1 subscriptions above and created lazily by
     * addSubscription.
     */
    private var mCompositeDisposable: CompositeDisposable? = null

    /**
     * Changed only by updateMCurCityId, which ignores null or empty ids, and by successful
     * fetchCityInfoForUpdate responses; sent as the selected id in city lookups.
     */
    var mCurCityId: String = ""   //当前城市对应的Id
        private set

    /**
     * Posted by initParams when the city may not be changed but the input location resolves to
     * another city id.
     */
    val checkCityPostData = MutableLiveData<NonStickyEvent<City>>()

    /**
     * The first value is the keyword the results belong to; (null, empty list) means the query was
     * cleared.
     */
    val searchPoiListData = MutableLiveData<Pair<String?, List<SearchPoiItem>>>()

    val locationPoiListData = MutableLiveData<List<SearchPoiItem>>()

    //当前城市更新事件
    val curCityData : MutableLiveData<City> = MutableLiveData()

    //当前地图选择的点
    val curMapSelectPoi : MutableLiveData<SearchPoiItem> = MutableLiveData()

    //地图移动控制
    data class MapCtr(val point: LatLng?, val onlyLocation: Boolean = false, val needSetDefZoom: Boolean = true)
    /**
     * toLocationMap posts here; a MapCtr with onlyLocation false also triggers a POI search for
     * its point.
     */
    val onMapLocation : MutableLiveData<MapCtr> = MutableLiveData()


    //入参
    private var paramVo : JobAreaVo? = null
    //编辑模式
     var mode : PublishAreaEditActivity.Mode? = null

    //入参中的有效位置
    var originInputLocation : LatLng? = null

    /**
     * Read from the extra_address_arg extra; allowModifyCity == false makes disallowModifyCity
     * true, and getScene reads its scene.
     */
    var addrListArg : AddrListArg? = null

    /**
     * Parsed from the from extra; stays 0 when that is missing or not an integer.
     */
    private var from = 0

    fun getOriginCityName() : String? {
        return paramVo?.cityName
    }

    fun getOriginCityIdStr() : String? {
        return paramVo?.cityId?.toString()
    }

    /**
     * Each missing coordinate becomes 0.0, so without an input vo this point fails
     * checkLocationValid.
     */
    fun getOriginLatlng(): LatLng {
        return LatLng(paramVo?.latitude?:0.0, paramVo?.longitude ?: 0.0)
    }

    /**
     * Must run before anything reads paramVo, mode or addrListArg; each path without a usable
     * input location starts a device location fetch that moves the map when it returns.
     */
    fun initParams(intent: Intent?, act: Activity) {

        if(intent == null){
            needFetchLocalLocation(act)
            return
        }


        // Read before the vo so disallowModifyCity below already sees allowModifyCity.
        if(intent.hasExtra("extra_address_arg"))
            addrListArg = intent.getSerializableExtra("extra_address_arg") as? AddrListArg

        //入参地址
        intent.let {
            // A vo extra that is missing or of another type is handled like no input at all.
            if(it.hasExtra("vo") && it.getSerializableExtra("vo") is JobAreaVo){
                val paramVo = it.getSerializableExtra("vo") as JobAreaVo
                // Example: a vo at (39.9, 116.4) becomes both the map location and
                // originInputLocation; a vo at (0, 0) uses defLocation and leaves
                // originInputLocation null, so getAvailableLocation fetches the device location
                // later.
                val location = if(checkLocationValid(LatLng(paramVo.latitude, paramVo.longitude))){
                    LatLng(paramVo.latitude, paramVo.longitude).also {
                        originInputLocation = it
                    }
                }else{
                    needFetchLocalLocation(act)
                    defLocation
                }
                // Stored before the city update so the getters and getResult see this vo.
                this.paramVo = paramVo

                // A cityId of zero or less means no known city, so curCityData is not seeded from
                // the input.
                if(paramVo.cityId > 0){
                    City().also {
                        it.name = paramVo.cityName
                        it.id = paramVo.cityId.toString()
                        it.mapLocation = location
                        updateCityAndLocation(it)
                    }
                }

                //poi更新
                SearchPoiItem().also {
                    it.name = paramVo.placeName
                    it.address = paramVo.address
                    it.lat = location.latitude
                    it.log = location.longitude
                    updateMapSelectPoi(it)
                    // onlyLocation is false, so searchLocation runs for this point and, when it
                    // succeeds, replaces this selected POI with its first nearby result or null.
                    toLocationMap(MapCtr(location, false, true))
                }

                if(it.hasExtra("extra_address_mode"))
                    mode = it.getSerializableExtra("extra_address_mode") as? PublishAreaEditActivity.Mode

                // When the city is locked, checks whether the input location resolves to a
                // different city than the input's id.
                if(disallowModifyCity()){
                    addSubscription(
                        CityDataHelper.fetchCityInfoByLan(location, paramVo?.cityId.toString(), "").subscribe(Consumer {
                            val originCityId = paramVo?.cityId.toString()
                            // An empty looked-up id is ignored; errors in this lookup and in
                            // fetchAllCity are dropped by the empty consumers.
                            if(it.cityId.isNotEmpty() && it.cityId != originCityId){

                                addSubscription(
                                    CityDataHelper.fetchAllCity(true)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(Consumer {  dataSet->

                                            if(dataSet.isNullOrEmpty()) return@Consumer

                                            // Each entry with the input city's id replaces
                                            // originInputLocation with that city's location and
                                            // posts an event that keeps the input id and name.
                                            dataSet.forEach {item->
                                                if(item.id == originCityId){

                                                    this@MapEditVM.originInputLocation = item.mapLocation

                                                    City().also {
                                                        it.id = paramVo?.cityId.toString()
                                                        it.name = paramVo?.cityName
                                                        it.mapLocation = item.mapLocation
                                                        checkCityPostData.postValue(NonStickyEvent(it))
                                                    }
                                                }
                                            }
                                        }, Consumer {  })
                                )
                            }
                        }, Consumer { })
                    )
                }
            }else {
                needFetchLocalLocation(act)
            }
        }

        //页面来源
        if(intent.hasExtra("from")){
            // Parses the string form of any Serializable: Integer 3 or "3" give 3, while "abc"
            // throws, is caught, and leaves from unchanged.
            val fromStr = intent.getSerializableExtra("from") ?.toString()
            if(!TextUtils.isEmpty(fromStr)){
                try {
                    from = fromStr!!.toInt()
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A null addrListArg or a null allowModifyCity flag leaves the city editable outside Modify
     * mode.
     */
    fun disallowModifyCity() : Boolean{
        return isEditMode() || addrListArg?.allowModifyCity == false
    }

    private fun isEditMode() : Boolean{
        return mode == PublishAreaEditActivity.Mode.Modify
    }

    /**
     * Success and failure both post a MapCtr with default flags, so a POI search follows either
     * way.
     */
    private fun needFetchLocalLocation(act: Activity){
        //定位上
        addSubscription(
            CityDataHelper.fetchLocalLatLng(act, false).subscribe(Consumer {

                toLocationMap(MapCtr(it))

            }, Consumer {

                it.printStackTrace()
                toLocationMap(MapCtr(defLocation))
            })
        )
    }

    /**
     * Prefers the checked input location; otherwise emits exactly one point, the device location
     * or defLocation on error, then completes, so subscribers never receive an error.
     */
    fun getAvailableLocation(act: Activity) : Observable<LatLng>{
        originInputLocation?.let { return Observable.just(it) }

        return Observable.create { emitter ->
            val d = CityDataHelper.fetchLocalLatLng(act, false).subscribe(Consumer {
                emitter.onNext(it)
                emitter.onComplete()
            }, Consumer {
                emitter.onNext(defLocation)
                emitter.onComplete()
            })
            // Disposing the returned stream cancels the fetch; it is also added to this VM so
            // onCleared cancels it if the caller does not.
            emitter.setDisposable(d)
            addSubscription(d)
        }
    }

    fun searchPoi(keyword: String?){
        // A null or empty keyword clears the results at once without a request.
        if(TextUtils.isEmpty(keyword)){
            searchPoiListData.postValue(null to listOf())
            return
        }

        addSubscription(
            CityDataHelper.searchPoi(getCurCityName(), keyword).subscribe(Consumer {
                searchPoiListData.postValue(keyword to it)
            }, Consumer {
                it.printStackTrace()
            })
        )
    }

    //更新地图当前选中的点
    fun updateMapSelectPoi(poi: SearchPoiItem?){
        // postValue delivers on the main thread, so callers may be on any thread; several posts
        // before delivery leave only the last.
        curMapSelectPoi.postValue(poi)
    }

    internal fun updateMCurCityId(id: String?){
        if(null != id && id.isNotEmpty())
            mCurCityId = id
    }

    /**
     *  direct move to map location
     */
    fun toLocationMap(ctr: MapCtr?){
        // A null ctr is posted too, so observers must accept null.
        onMapLocation.postValue(ctr)
        if(ctr != null && !ctr.onlyLocation)
            searchLocation(ctr.point)
    }

    //check city valid
    private fun getValidCity(city: City?): Observable<City> {

        // Emits nothing for null input or a name equal to the current city's; a named city with a
        // valid location is used as is, a named one without is geocoded by name and
        // reverse-looked-up for name and id, and an unnamed one with a valid location is only
        // reverse-looked-up.
        if (city == null) return Observable.empty()

        val lastCity = curCityData.value

        // Compared by name only, so the same name with another id or location is skipped.
        if (lastCity != null && TextUtils.equals(lastCity.name, city.name)) return Observable.empty()

        if (!TextUtils.isEmpty(city.name) && checkLocationValid(city.mapLocation)) {
            return Observable.just(city)
        } else if (!TextUtils.isEmpty(city.name)) {
            // The given City is changed in place and emitted itself, so the caller's reference
            // sees the looked-up values.
            return CityDataHelper.searchCityLocationByGeo(city.name, city.name).flatMap {
                city.mapLocation = it
                CityDataHelper.fetchCityInfoByLan(it)
            }.map {
                city.name = it.cityName
                city.id = it.cityId
                city
            }
        } else if(checkLocationValid(city.mapLocation)) {
            return CityDataHelper.fetchCityInfoByLan(city.mapLocation).map {
                city.name = it.cityName
                city.id = it.cityId
                city
            }

        } else {
            return Observable.empty()
        }
    }

    //更新城市和地图
    fun updateCityAndLocation(city: City?){
        // Nothing happens when getValidCity emits nothing; errors are only printed.
        addSubscription(
            getValidCity(city).subscribe(Consumer {
                Logger.d(TAG, "updateCityAndLocation, id:${city?.id}, name:${city?.name}, selectId:$mCurCityId")
                // city and the emitted value are the same object, so this id already holds any
                // looked-up value.
                updateMCurCityId(city?.id)

                //更新
                curCityData.postValue(it)

                //到地图上
                toLocationMap(MapCtr(it.mapLocation))

            }, Consumer { it.printStackTrace() })
        )
    }

    //这个方法不移动到城市，只更新下城市
    private fun onlyUpdateCity(city: City?){

        if (city == null ||  checkLocationValid(city.mapLocation).not()) return

        Logger.d(TAG, "onlyUpdateCity, id:${city.id}, name:${city.name}, lag:${city.mapLocation}, selectId:$mCurCityId")

        // Posts no map move, so this path cannot start another searchLocation.
        fetchCityInfoForUpdate(city.mapLocation, city)

    }

    /**
     * Falls back to the current city and does nothing if none has been delivered yet.
     */
    fun fetchCityInfoForUpdate(mapLocation: LatLng?){
        fetchCityInfoForUpdate(mapLocation, curCityData.value)
    }

    fun fetchCityInfoForUpdate(mapLocation: LatLng?, city: City?){
        if (city == null) return

        Logger.d(TAG, "fetchCityInfoForUpdate, id:${curCityData.value?.id}, name:${city.name}, curName:${getCurCityName()}, lag:${mapLocation}, use selectID: $mCurCityId")
        addSubscription(
            CityDataHelper.fetchCityInfoByLan(mapLocation, mCurCityId, city?.name).subscribe(Consumer {

                // The new City gets only name and id, and mCurCityId takes the response id even
                // when it is empty.
                val newCity = City().also{c->
                    c.name = it.cityName
                    c.id = it.cityId
                    mCurCityId = it.cityId
                }

                Logger.d(TAG, "fetchCityInfoForUpdate, resp  id:${newCity.id}, name:${newCity.name}, lag:${newCity.mapLocation}")
                //更新
                curCityData.postValue(newCity)

            }, Consumer {
                // On failure the given city is reposted, so observers still receive an update.
                curCityData.postValue(city)
                it.printStackTrace()
            })
        )
    }

    fun getCurCityName(): String?{
        return curCityData.value?.name
    }

    /**
     * Reverse lookup for a point: refreshes the city without moving the map, replaces the nearby
     * POI list and selects its first item.
     */
    fun searchLocation(point: LatLng?){

        if(point == null) return

        addSubscription(
            CityDataHelper.searchLocationPoi(point).subscribe(Consumer {  searchLocationVo->

                if(!TextUtils.isEmpty(searchLocationVo?.addressComponent?.city)){
                    onlyUpdateCity(City().also {c->
                        c.name = searchLocationVo.addressComponent.city!!
                        if(null != searchLocationVo?.location){
                            c.mapLocation = searchLocationVo.location.let{ l-> LatLng(l.lat, l.lng)}
                        }
                    })
                }

                // Null lists and null entries are dropped; an entry without location keeps the
                // item's default lat and log.
                val poiListVo = searchLocationVo.poiList?.filterNotNull() ?: listOf()

                val arrayList = poiListVo.map{vo->
                    SearchPoiItem().also{ poi->
                        poi.name = vo.name
                        poi.address = vo.address
                        if(vo.location != null){
                            poi.lat = vo.location.lat
                            poi.log = vo.location.lng
                        }
                    }
                }

                //将第一个位置更新给底部选项
                if(arrayList.isNullOrEmpty()){
                    // A point with no nearby POIs clears the selection.
                    updateMapSelectPoi(null)
                }else{
                    updateMapSelectPoi(arrayList[0])
                }

                locationPoiListData.postValue(arrayList)

            }, Consumer {
                it.printStackTrace()
            })
        )
    }

    fun getResult(poi: SearchPoiItem?, result : JobWubaLocationBaseModel?): JobAreaVo{

        // Starts from a copy so this method leaves the stored paramVo unchanged; result overrides
        // city, business, area and coordinates, while poi fills workAddress and addressDesc, or
        // sets them to null when poi is null.
        val vo = paramVo?.copy() ?: JobAreaVo()

        result?.let {
            vo.cityId = it.cityIDInt
            vo.cityName = it.cityName
            vo.bussId = it.bussIDInt
            vo.bussName = it.bussName
            vo.dispLocalId = it.areaIDInt
            vo.dispLocalName = it.areaName

            vo.latitude = it.latitude
            vo.longitude = it.longtitude
        }

        vo.workAddress = poi?.name
        vo.addressDesc = poi?.address

        return vo
    }

    fun toJsResult(vo: JobAreaVo?, poi: SearchPoiItem?) : JSONObject{
        // JSONObject.put with a null value removes the key, so missing fields are left out rather
        // than sent as null; address and addressDesc both carry poi.address.
        return JSONObject().also{
            try {
                it.put("cityId", vo?.cityId)
                it.put("cityName", vo?.cityName)
                it.put("areaId", vo?.dispLocalId)
                it.put("areaName", vo?.dispLocalName)
                it.put("businessLatitude", vo?.latitude)
                it.put("businessLongitude", vo?.longitude)
                it.put("address", poi?.address)
                it.put("addressId", vo?.addressId)
                it.put("businessId", vo?.bussId)
                it.put("businessName", vo?.bussName)
                it.put("workAddress", poi?.name)
                it.put("addressDesc", poi?.address)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Lazily creates the RxJava 1 container for Subscription-returning calls.
     */
    private fun addSubscription(s: Subscription){
        if(mCompositeSubscription == null){
            mCompositeSubscription = CompositeSubscription()
        }

        mCompositeSubscription?.add(s)
    }

    /**
     * Public so callers can tie their own disposables to this VM's lifetime.
     */
    fun addSubscription(disposable: Disposable){
        if(mCompositeDisposable == null)
            mCompositeDisposable = CompositeDisposable()
        mCompositeDisposable?.add(disposable)
    }

    /**
     * Runs when the owning activity's ViewModelStore is cleared; stops pending lookups so they
     * post no further LiveData updates.
     */
    override fun onCleared() {
        super.onCleared()
        mCompositeSubscription?.unsubscribe()
        mCompositeSubscription = null

        mCompositeDisposable?.dispose()
        mCompositeSubscription = null
    }

    fun getScene(): String? {
       // Null when no address arg was passed.
       return this.addrListArg?.scene
    }

}
