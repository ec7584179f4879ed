/*
 * Shows a pickable list of cities grouped under letter titles, plus a header offering the device's
 * current city, and returns the chosen city to the caller as an activity result. A caller starts
 * it through start and reads the answer with getResultFromIntent. Every onResume loads all cities
 * from CityDataHelper, sorts them, interleaves CityGroupTitle rows and hands the mixed list to
 * Adapter. GridLayoutManager lays the rows out three per row, with titles spanning the full width.
 * SideBar letters scroll to the matching title, and a tap on a city row or on the located address
 * goes through onSelectedCity, which traces the choice, sets RESULT_OK and finishes.
 */
package com.dortefen.jobb.audit.publishmap.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.mapapi.model.LatLng
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.jobb.audit.R
import com.dortefen.jobb.audit.base.BaseActivity
import com.dortefen.jobb.audit.base.page.PageInfo
import com.dortefen.jobb.audit.publishmap.CityDataHelper
import com.dortefen.jobb.audit.publishmap.bean.City
import com.dortefen.jobb.audit.publishmap.bean.CityComparator
import com.dortefen.client.module.number.publish.bean.address.JobWubaLocationBaseModel
import com.dortefen.jobb.audit.publishmap.vm.MapEditVM
import com.dortefen.jobb.audit.utils.JsonUtils
import com.dortefen.client.module.number.publish.util.StatusBarUtil
import com.dortefen.jobb.audit.view.widgets.PublishHeadBar
import com.dortefen.jobb.audit.view.widgets.SideBar

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Collections

class PublishCityListActivity : BaseActivity(), ITracePage {

    companion object {

        const val EXTRA_KEY_OUT = "city_out"

        const val REQUEST_CODE = 100

        /**
         * Returns null when the intent is null or its EXTRA_KEY_OUT extra is missing or not a
         * City, so callers must handle a null result.
         */
        @JvmStatic
        fun getResultFromIntent(intent: Intent?): City? {
            val city = intent?.getSerializableExtra(EXTRA_KEY_OUT)
            return if (city is City) city else null
        }

        /**
         * Does nothing when context is null; the reply arrives in the caller's onActivityResult
         * under reqCode, and bussFrom is read back by parseIntent for tracing.
         */
        @JvmStatic
        fun start(context: Activity?, bussFrom: String?, reqCode: Int) {
            context ?: return
            val activity = context
            val intent = Intent(activity, PublishCityListActivity::class.java)
            intent.putExtra("bussFrom", bussFrom)
            activity.startActivityForResult(intent, reqCode)
        }

    }

    /**
     * code is what Adapter returns as the RecyclerView view type, so titles and cities get
     * separate layouts.
     */
    enum class DataType(val code: Int) {
        Title(0),
        Normal(1);

        companion object {
            /**
             * first throws NoSuchElementException when no constant has the given code.
             */
            fun fromInt(code: Int) = values().first { it.code == code }
        }
    }

    /**
     * Common row type for the adapter; City rows and CityGroupTitle rows both implement it, which
     * is why loadCityListData can put cities directly into the list.
     */
    interface ICityData {
        fun text(): String
        fun type(): DataType
    }

    /**
     * Drives the current-location header, which has two states, located and not located; it stores
     * the located City in addressTv's tag so a tap can return it.
     */
    inner class LocationAreaHolder(val rootView: View) {
        private val addressTv: TextView =
            rootView.findViewById(R.id.city_location_layout_address)
        private val noDataTv: TextView =
            rootView.findViewById(R.id.city_location_layout_desc_no_data)
        private val titleTv: TextView =
            rootView.findViewById(R.id.city_location_layout_title)
        private val gotoBtn: View = rootView.findViewById(R.id.city_location_layout_btn)

        init {
            // The first lookup runs once the view is posted and passes false, while the button
            // passes true to fetchLocalCityInfo.
            rootView.post {
                this.checkLocalLocation(false)
            }
            gotoBtn.setOnClickListener {
                this.checkLocalLocation(true)
            }
            addressTv.setOnClickListener {
                val tag = it.tag
                if (tag is City) {
                    onSelectedCity(tag)
                }
            }
        }

        /**
         * Results are observed on the main thread because update touches views; a failing fetch
         * falls back to update(null), the same as having no city. The subscription is registered
         * with addDisposable.
         */
        private fun checkLocalLocation(isShowTip: Boolean = false) {
            addDisposable(
                CityDataHelper.fetchLocalCityInfo(this@PublishCityListActivity, isShowTip)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        this.update(it)
                    }, {
                        this.update(null)
                    })
            )
        }

        /**
         * A null model or a null or empty cityName shows the not-located state and clears the tag,
         * so a tap on the address then does nothing.
         */
        fun update(vo: JobWubaLocationBaseModel?) {
                if (vo == null || vo.cityName.isNullOrEmpty()) {
                    // 未获取到城市
                    gotoBtn.visibility = View.VISIBLE
                    addressTv.visibility = View.GONE
                    noDataTv.visibility = View.VISIBLE
                    titleTv.text = "未开启定位"
                    addressTv.tag = null
                } else {
                    // 已获取到城市
                    gotoBtn.visibility = View.GONE
                    addressTv.visibility = View.VISIBLE
                    noDataTv.visibility = View.GONE
                    titleTv.text = "当前位置"
                    addressTv.text = vo.cityName
                    // Builds the City returned on tap from the model's name, id and
                    // latitude/longtitude.
                    addressTv.tag = City().apply {
                        this.name = vo.cityName
                        this.id = vo.cityId
                        this.mapLocation = LatLng(vo.latitude, vo.longtitude)
                    }
                }
        }
    }

    /**
     * Header row whose text is the shared initial letter; a null title shows as an empty string.
     */
    inner class CityGroupTitle(val title: String?) : ICityData {

        override fun type(): DataType {
            return DataType.Title
        }

        override fun text(): String {
            return title ?: ""
        }

    }

    /**
     * Each row is a bare TextView; a click only selects when its tag is a City, so title rows,
     * tagged with CityGroupTitle, ignore taps.
     */
    inner class VH(val tv: TextView) : RecyclerView.ViewHolder(tv) {
        init {
            tv.setOnClickListener {
                val tag = it.tag
                if (tag is City) {
                    onSelectedCity(tag)
                }
            }
        }
    }

    inner class Adapter : RecyclerView.Adapter<VH>() {

        private val dataList = ArrayList<ICityData>()

        /**
         * Replaces all rows and redraws the whole list.
         */
        fun update(list: List<ICityData>) {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * Bounds-checked lookup that returns null for out-of-range positions; the span size lookup
         * also uses it.
         */
        fun positionOf(position: Int): ICityData? {
            if (position >= 0 && position < dataList.size) {
                return dataList[position]
            }
            return null
        }

        /**
         * Linear scan for the first title whose text equals key exactly, e.g. "B"; it returns -1
         * when no city starts with that letter, which the SideBar listener then ignores.
         */
        fun searchTitleIndex(key: String?): Int {
            for (index in dataList.indices) {
                val data = dataList[index]
                if (data.type() == DataType.Title &&
                    data.text() == key
                ) {
                    return index
                }
            }
            return -1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            // Any view type other than Normal gets the title layout, including the -1 that
            // getItemViewType returns for a missing row.
            return if (viewType == DataType.Normal.code) {
                VH(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.zpb_audit_number_layout_city_list_item_normal,
                        parent,
                        false
                    ) as TextView
                )
            } else {
                VH(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.zpb_audit_number_layout_city_list_item_title,
                        parent,
                        false
                    ) as TextView
                )
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun getItemViewType(position: Int): Int {
            return positionOf(position)?.type()?.code ?: -1
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val data = positionOf(position)
            holder.tv.text = data?.text()
            // The tag carries the row object so the VH click listener can tell cities from titles.
            holder.tv.tag = data
        }

    }

    /**
     * Defaults to an empty string and is replaced only if the launching intent has a bussFrom
     * extra; a null value there is traced as "".
     */
    private var bussFrom: String? = ""

    private var mRv: RecyclerView? = null
    private var mLocation: LocationAreaHolder? = null
    private var mAdapter: Adapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatus(true)
        setContentView(R.layout.zpb_audit_map_city_list_activity)
        setupStatusBar()
        initView()
        // parseIntent must run before the exposure trace below, otherwise the "from" field would
        // always be sent as "".
        parseIntent()
        ZpTrace.build(
            this,
            "zpb_audit_city_list_expo",
            "zp_b_enterprise_audit"
        ).withEx1(JsonUtils.toJson(getBasicTraceParam()))
            .trace()
    }

    private fun initView() {
        mLocation = LocationAreaHolder(findViewById(R.id.city_location_layout))
        findViewById<PublishHeadBar>(R.id.head_bar).setOnBackClickListener {
            onBackPressed()
        }
        mRv = findViewById<RecyclerView?>(R.id.city_rv)?.apply {
            layoutManager = GridLayoutManager(this@PublishCityListActivity, 3)
                .apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Title rows take all three columns so each letter group starts on its
                            // own line; a city takes one column, giving three cities per row.
                            return if (mAdapter?.positionOf(position)?.type() == DataType.Title)
                                3
                            else
                                1
                        }
                    }
                }
        }
        mAdapter = Adapter().apply {
            // The adapter is attached after the layout manager, but the span lookup reads mAdapter
            // only when it is called, so it sees the adapter by the time layout happens.
            mRv?.adapter = this
        }
        findViewById<SideBar>(R.id.city_sidebar).setOnTouchingLetterChangedListener {
            val titlePosition = mAdapter?.searchTitleIndex(it)
            if (titlePosition != null && titlePosition != -1) {
                mRv?.smoothScrollToPosition(titlePosition)
            }
        }
    }

    private fun setupStatusBar() {
        // Sizes the placeholder view to the status bar height; this runs in onCreate, before the
        // first layout pass.
        findViewById<View>(R.id.status_bar).layoutParams?.apply {
            this.height = StatusBarUtil.getStatusBarHeight(this@PublishCityListActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is fetched again on every resume, and each load replaces the adapter's rows.
        loadCityListData()
    }

    private fun loadCityListData() {
        addDisposable(
            CityDataHelper.fetchAllCity(true)
                .map {

                    val list = ArrayList<ICityData>()
                    val cities = it
                    // Sorts the fetched list in place; getting one title per letter relies on
                    // CityComparator keeping cities with the same letter next to each other.
                    Collections.sort(cities, CityComparator())
                    // insert a group title whenever the initial letter changes
                    var s: String? = null
                    // For letters A, A, B the rows become title A, city, city, title B, city. A
                    // city with a null or empty letter gets no title and leaves s unchanged, so it
                    // stays in the group above it.
                    for (city in cities) {
                        if (!city.letter.isNullOrEmpty() && !TextUtils.equals(city.letter, s)) {
                            list.add(CityGroupTitle(city.letter))
                            s = city.letter
                        }
                        list.add(city)
                    }
                    return@map list
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->

                    mAdapter?.update(data)

                }, {
                    // On failure the error is printed and a toast is shown; the adapter keeps its
                    // previous rows.
                    it.printStackTrace()
                    Toast.makeText(this@PublishCityListActivity, "城市列表加载失败，请稍后重试", Toast.LENGTH_SHORT).show()
                })
        )
    }

    /**
     * Traces cityId, cityName and latInvalid, then returns the city; latInvalid is "0" when
     * MapEditVM.checkLocationValid accepts the city's mapLocation and "1" otherwise.
     */
    private fun onSelectedCity(city: City) {
        ZpTrace.build(
            this,
            "zpb_audit_place_city_choosed_click",
            "zp_b_enterprise_audit"
        )
            .withEx1(
                JsonUtils.toJson(
                    getBasicTraceParam().also {
                        it["cityId"] = city.id ?: ""
                        it["cityName"] = city.name ?: ""
                        it["latInvalid"] = if (MapEditVM.checkLocationValid(city.mapLocation)) "0" else "1"
                    }
                )
            )
            .trace()
        val intent = Intent().apply {
            putExtra(EXTRA_KEY_OUT, city)
            // The city is always put under EXTRA_KEY_OUT; only when the launching intent carries
            // sessionId is it also put under resultVo, with that sessionId echoed back.
            if (this@PublishCityListActivity.intent.hasExtra("sessionId")) {
                putExtra("resultVo", city)
                putExtra("sessionId", this@PublishCityListActivity.intent.getStringExtra("sessionId"))
            }
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun getTracePageName(): String {
        return PageInfo.get(this).pageName
    }

    private fun parseIntent() {
        if (intent.hasExtra("bussFrom")) {
            bussFrom = intent.getStringExtra("bussFrom")
        }
    }

    /**
     * Returns a new map on each call, so onSelectedCity can add its own keys without touching the
     * exposure trace's params.
     */
    private fun getBasicTraceParam(): HashMap<String, Any> {
        val traceParam = HashMap<String, Any>()
        traceParam["from"] = bussFrom ?: ""
        return traceParam
    }

}
