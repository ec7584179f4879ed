/*
 * Shows a city picker and returns the chosen City to the caller through setResult. Each onResume
 * fetches all cities, sorts them and inserts a letter title before each new letter group, then
 * shows them in a three-column grid; the side bar scrolls to the matching title. A search box
 * filters the cached city list after a 300 ms pause and shows matches in a list above the grid. A
 * location header resolves the current city. A tap in the grid, the search list or the header goes
 * through onSelectedCity, which sends a trace event and finishes with RESULT_OK.
 */
package com.dortefen.client.module.number.publish.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.mapapi.model.LatLng
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.address.AddrListArg
import com.dortefen.client.module.number.publish.bean.address.City
import com.dortefen.client.module.number.publish.bean.address.CityComparator
import com.dortefen.client.module.number.publish.bean.address.JobWubaLocationBaseModel
import com.dortefen.client.module.number.publish.map.CityDataHelper
import com.dortefen.client.module.number.publish.map.MapEditVM
import com.dortefen.client.module.number.publish.trace.AddrTrace
import com.dortefen.zpb.common.business.devtrace.PageInfo
import com.dortefen.client.module.number.publish.util.StatusBarUtil
import com.dortefen.client.core.utils.PinyinUtils
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity
import com.dortefen.client.module.number.publish.view.widgets.PublishHeadBar
import com.dortefen.client.module.number.publish.view.widgets.SideBar
import com.dortefen.hrg.utils.ui.ScreenUtils
import com.dortefen.hrg.zpwidgets.ShapeFrameLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class PublishCityListActivity : BaseActivity(), ITracePage {
    companion object {
        const val EXTRA_KEY_OUT = "city_out"
        const val REQUEST_CODE = 100
        const val REQUEST_CODE_WITH_EXTRA = 101
        const val SEARCH_DEBOUNCE_MS = 300L
        const val WITH_NOTION_WIDE_SELECT_CITY = "with_notion_wide_select_city"

        @JvmStatic
        fun getResultFromIntent(intent: Intent?) : City? {
            // Returns null when the intent is null, the extra is absent, or the extra is not a
            // City.
            val data = intent?.getSerializableExtra(EXTRA_KEY_OUT)
            return if (data is City) {
                data
            } else {
                null
            }
        }

        @JvmStatic
        fun start(context: Activity?, reqCode:Int, addrListArg: AddrListArg?) {
            // A null launcher is ignored silently, so no activity starts and no result will come
            // back.
            if (context == null) {
                return
            }

            val intent = Intent(context, PublishCityListActivity::class.java)
            // This key must match the one onCreate reads back; the nationwide flag stays unset and
            // defaults to false.
            intent.putExtra("extra_address_arg", addrListArg)

            context.startActivityForResult(intent, reqCode)
        }

        /**
         * 是否包含 "全国" 选项
         */
        @JvmStatic
        fun start(context: Activity?, reqCode: Int, withNationWide: Boolean, addrListArg: AddrListArg?) {
            if (context == null) return

            val intent = Intent(context, PublishCityListActivity::class.java)
            intent.putExtra(WITH_NOTION_WIDE_SELECT_CITY, withNationWide)
            intent.putExtra("extra_address_arg", addrListArg)
            context.startActivityForResult(intent, reqCode)
        }
    }

    private var mLocation: LocationAreaHolder? = null
    private var mRv : RecyclerView? = null
    private var mRvSearchResult: RecyclerView? = null
    private var shapeSidebarLayout: ShapeFrameLayout? = null
    private var mAdapter: Adapter? = null
    private var withNationWide = false
    private var addrListArg: AddrListArg? = null

    // 搜索相关
    private var mEtSearch: EditText? = null
    private var mIvSearchClear: ImageView? = null
    private var mSearchAdapter: SearchAdapter? = null
    private var mOriginalCityList: MutableList<City> = ArrayList()
    private val mSearchHandler = Handler(Looper.getMainLooper())
    private var mSearchRunnable: Runnable? = null
    private var mSearchTextWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatus(true)
        setContentView(R.layout.cm_number_publish_city_list_activity)
        setupStatusBar()
        // The flag is read before initView because initView uses it to hide the location header
        // and shift margins.
        withNationWide = intent.getBooleanExtra(WITH_NOTION_WIDE_SELECT_CITY, false)
        // A missing or wrongly typed extra gives null, so every trace later gets a null scene.
        addrListArg = intent.getSerializableExtra("extra_address_arg") as? AddrListArg
        initView()
        AddrTrace.build(
            addrListArg?.scene,
            this,
            "zp_publish_select_city_page_show",
            "zp_b_publish_address_add"
        ).trace()
    }

    private fun initView() {
        val mRoot = findViewById<View>(R.id.city_location_layout)
        mLocation = LocationAreaHolder(mRoot)

        shapeSidebarLayout = findViewById(R.id.shape_sidebar_layout)


        val headBar = findViewById<PublishHeadBar>(R.id.head_bar)
        headBar.setOnBackClickListener { _ -> AddrTrace.build(
            addrListArg?.scene,
            this,
            "zp_publish_select_city_page_back_click",
            "zp_b_publish_address_add"
        ).trace(); onBackPressed() }

        mRv = findViewById(R.id.city_rv)
        if (mRv != null) {
            // Three columns: city cells take one span each, and titles take all three so each
            // letter group starts on its own row.
            val layoutManager = GridLayoutManager(this, 3)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val data = mAdapter?.positionOf(position)
                    // Out-of-range positions give null here and fall back to a span of 1.
                    return if ((data?.type() ?: null) == DataType.Title) {
                        3
                    } else {
                        1
                    }
                }
            }
            mRv?.setLayoutManager(layoutManager)
        }

        mAdapter = Adapter()
        mRv?.setAdapter(mAdapter)

        // 初始化搜索控件
        mEtSearch = findViewById(R.id.et_search)
        mIvSearchClear = findViewById(R.id.iv_search_clear)
        mRvSearchResult = findViewById(R.id.rv_search_result)
        mRvSearchResult?.setLayoutManager(LinearLayoutManager(this))
        mSearchAdapter = SearchAdapter()
        mRvSearchResult?.setAdapter(mSearchAdapter)

        initSearchListener()

        val sidebar = findViewById<SideBar>(R.id.city_sidebar)
        sidebar.setOnTouchingLetterChangedListener { s ->
            val idx: Int? = mAdapter?.searchTitleIndex(s)
            // searchTitleIndex returns -1 when no title has that letter, and the side bar then
            // does nothing.
            if (idx != null && idx != -1) {
                mRv?.smoothScrollToPosition(idx)
            }
        }

        if (withNationWide) {
            // In nationwide mode the location header is hidden, and the grid and side bar get
            // fixed top margins of 10dp and 55dp instead.
            mLocation?.rootView?.visibility = View.GONE
            var offsetLayoutParams =
                shapeSidebarLayout?.getLayoutParams() as FrameLayout.LayoutParams
            var rvLayoutParams =
                mRv?.getLayoutParams() as FrameLayout.LayoutParams
            rvLayoutParams.topMargin = ScreenUtils.dp2px(10f)
            offsetLayoutParams.topMargin = ScreenUtils.dp2px(55f)
        }
    }

    private fun initSearchListener() {
        // 清除按钮点击
        mIvSearchClear?.setOnClickListener {
            mEtSearch?.setText("")
        }

        // 搜索输入框文本监听
        mSearchTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The keyword is trimmed, so input of only spaces counts as empty and hides the
                // search list.
                val keyword = s?.toString()?.trim() ?: ""
                // 控制清除按钮显示
                mIvSearchClear?.visibility = if (keyword.isNotEmpty()) View.VISIBLE else View.GONE
                // 取消之前的搜索任务
                mSearchRunnable?.let { mSearchHandler.removeCallbacks(it) }
                // An empty keyword hides results at once with no delay; only non-empty keywords
                // are debounced.
                if (keyword.isEmpty()) {
                    showNormalList()
                } else {
                    // 防抖 300ms
                    mSearchRunnable = Runnable { showSearchResult(keyword) }
                    mSearchHandler.postDelayed(mSearchRunnable!!, SEARCH_DEBOUNCE_MS)
                }
            }
        }
        mEtSearch?.addTextChangedListener(mSearchTextWatcher)
    }

    private fun showSearchResult(keyword: String) {
        mRvSearchResult?.visibility = View.VISIBLE
        val pinyinKeyword = PinyinUtils.toLowerLetter(keyword)
        // A city matches when its name contains the keyword (case-sensitive), when its pinyinName
        // or shortName contains it ignoring case, or when shortName contains the keyword converted
        // by PinyinUtils.toLowerLetter. Results keep the order of mOriginalCityList. That list is
        // the unsorted copy, and it has no nationwide entry.
        val result = mOriginalCityList.filter { city ->
            city.name?.contains(keyword) == true ||
                    city.pinyinName?.contains(keyword, true) == true ||
                    city.shortName?.contains(keyword, true) == true ||
                    (pinyinKeyword?.let { city.shortName?.contains(it, true) } ?: false)
        }
        // The search list overlays the grid; the grid itself is not filtered or changed.
        mSearchAdapter?.update(result)
    }

    private fun showNormalList() {
        mRvSearchResult?.visibility = View.GONE
    }

    override fun onDestroy() {
        // A search still pending here would otherwise run after destroy and touch the adapters.
        mSearchRunnable?.let { mSearchHandler.removeCallbacks(it) }
        mSearchTextWatcher?.let { mEtSearch?.removeTextChangedListener(it) }
        super.onDestroy()
    }

    private fun setupStatusBar() {
        val statusBar = findViewById<View>(R.id.status_bar)
        val params = statusBar.layoutParams
        // The height is written into the existing params object, and only when the view has
        // params.
        params?.height = StatusBarUtil.getStatusBarHeight(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the grid is rebuilt each time the activity comes back to the
        // front.
        loadCityListData();
    }

    private fun loadCityListData() {
        val dispose = CityDataHelper.fetchAllCity(true)
            .map {
                // The copy is taken before the in-place sort below, so search works on the cities
                // in the order they were fetched.
                mOriginalCityList = ArrayList(it) // 缓存原始数据
                val cityDatas: ArrayList<ICityData> = ArrayList()
                (it as MutableList<City>).sortWith(CityComparator() )
                // A title is added only when a non-empty letter differs from the previous one.
                // Sorted letters A, A, B give [Title A, A1, A2, Title B, B1]; a city with an empty
                // letter joins the group before it.
                var lastLetter: String? = null
                it.forEach { city ->
                    if (!TextUtils.isEmpty(city.letter) && !TextUtils.equals(
                            city.letter,
                            lastLetter
                        )
                    ) {
                        // 添加分组title
                        val titleData = CityGroupTitle(city.letter)
                        cityDatas.add(titleData)
                        lastLetter = city.letter
                    }
                    // 添加城市
                    cityDatas.add(city)
                }

                cityDatas
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The nationwide entry is added on the main thread at index 0, ahead of the first
                // title.
                if (withNationWide) {
                    it.add(0, City.createNationwideCity())
                }
                mAdapter?.update(it) }, {
                // On failure the grid keeps its previous contents and only a toast is shown.
                it.printStackTrace()
                Toast.makeText(this@PublishCityListActivity, "城市列表加载失败，请稍后重试", Toast.LENGTH_SHORT).show()
            })

        // The subscription is handed to addDisposable rather than kept in a field.
        addDisposable(dispose)
    }

    /**
     * code is what Adapter.getItemViewType returns, and onCreateViewHolder uses it to pick the row
     * layout.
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
     * The grid's row model: City objects and CityGroupTitle objects share this one list.
     */
    interface ICityData {
        fun type(): DataType
        fun text(): String
    }

    inner class CityGroupTitle(val title: String?) : ICityData {
        override fun type() = DataType.Title
        /**
         * A null letter becomes an empty title text.
         */
        override fun text() = title ?: ""
    }

    inner class VH(val tv: TextView) : RecyclerView.ViewHolder(tv) {
        init {
            // Only rows whose tag is a City react to taps; title rows carry a CityGroupTitle tag,
            // so tapping them does nothing.
            tv.setOnClickListener {
                val city = it.tag
                if (city is City) {
                    onSelectedCity(city)
                }
            }
        }
    }

    inner class SearchVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCityName: TextView = itemView.findViewById(R.id.tv_city_name)

        init {
            itemView.setOnClickListener {
                val city = it.tag
                if (city is City) {
                    onSelectedCity(city)
                }
            }
        }
    }

    /**
     * 搜索结果适配器
     */
    inner class SearchAdapter : RecyclerView.Adapter<SearchVH>() {
        private val dataList: ArrayList<City> = ArrayList()

        fun update(list: List<City>) {
            dataList.clear()
            dataList.addAll(list)
            // The whole list is replaced on each search, so no row diffing is done.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.cm_number_layout_city_search_item, parent, false)
            return SearchVH(view)
        }

        override fun getItemCount(): Int = dataList.size

        override fun onBindViewHolder(holder: SearchVH, position: Int) {
            val city = dataList[position]
            holder.tvCityName.text = city.name
            holder.itemView.tag = city
        }
    }

    inner class Adapter : RecyclerView.Adapter<VH>() {
        private val dataList: ArrayList<ICityData> = ArrayList()

        /**
         * Called after each load from onResume, replacing rather than merging, so repeated resumes
         * do not duplicate rows.
         */
        fun update(list: List<ICityData>) {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }

        fun positionOf(position: Int): ICityData? {
            // Bounds-checked so the span lookup and view-type queries return null instead of
            // throwing.
            return if (position >= 0 && position < dataList.size) {
                dataList[position]
            } else {
                null
            }
        }

        fun searchTitleIndex(key: String?) : Int {
            // Linear scan that returns the first title whose text equals the side bar letter.
            for ((index, item) in dataList.withIndex()) {
                if (item.type() == DataType.Title) {
                    if (item.text() == key) {
                        return index
                    }
                }
            }

            return -1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            // Any view type other than Normal, including -1 for an out-of-range position, gets the
            // title layout.
            val holder: VH = if (viewType == DataType.Normal.code) {
                VH(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.cm_number_layout_city_list_item_normal, parent, false) as TextView
                )
            } else {
                VH(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.cm_number_layout_city_list_item_title, parent, false) as TextView
                )
            }

            return holder
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun getItemViewType(position: Int): Int {
            return positionOf(position)?.type()?.code ?: -1
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = positionOf(position)
            holder.tv.text = item?.text()
            // The tag is what the VH click listener checks to decide if the row is a selectable
            // City.
            holder.tv.tag = item
        }

    }

    private fun onSelectedCity(city: City) {
        //埋点
        val params = HashMap<String, String>()
        // Missing id or name are sent as empty strings so the trace map holds no nulls.
        params["cityId"] = city.id ?: ""
        params["cityName"] = city.name ?: ""
        // "1" means the city's mapLocation failed MapEditVM.checkLocationValid; the city is still
        // returned.
        params["latInvalid"] =
            if (MapEditVM.checkLocationValid(city.mapLocation)) "0" else "1"

        AddrTrace.build(
            addrListArg?.scene,
            this,
            "zp_publish_select_city_page_click",
            "zp_b_publish_address_add",
            params
        ).trace()

        val intent = Intent()
        intent.putExtra(EXTRA_KEY_OUT, city)
        // When the launcher passed a sessionId, the city is also returned under "resultVo" along
        // with that sessionId.
        if (getIntent().hasExtra("sessionId")) {
            intent.putExtra("resultVo", city)
            intent.putExtra("sessionId", getIntent().getStringExtra("sessionId"))
        }
        setResult(Activity.RESULT_OK, intent)
        // The activity finishes right after the result is set, so only the first selection counts.
        finish()
    }

    inner class LocationAreaHolder(val rootView: View) {
        private val addressTv: TextView = rootView.findViewById(R.id.city_location_layout_address)
        private val noDataTv: TextView = rootView.findViewById(R.id.city_location_layout_desc_no_data)
        private val titleTv: TextView = rootView.findViewById(R.id.city_location_layout_title)
        private val gotoBtn: View = rootView.findViewById(R.id.city_location_layout_btn)

        init {
            // Posted so the first location lookup runs after the header view is queued on the UI
            // thread, not inside the constructor.
            rootView.post {
                checkLocalLocation()
            }

            gotoBtn.setOnClickListener {
                AddrTrace.build(
                    addrListArg?.scene,
                    this@PublishCityListActivity,
                    "zp_publish_select_city_page_location_click",
                    "zp_b_publish_address_add"
                ).trace()
                // Unlike the automatic check, this passes true so CityDataHelper may show its tip
                // to the user.
                checkLocalLocation(true)
            }
            addressTv.setOnClickListener {
                val data = it.tag
                if (data is City) {
                    // The tag is a City only after a successful update, so taps in the no-location
                    // state are ignored.
                    onSelectedCity(data)
                }
            }
        }

        private fun checkLocalLocation(isShowTip : Boolean = false) {
            val dispose = CityDataHelper.fetchLocalCityInfo(this@PublishCityListActivity, isShowTip)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    update(it)
                }, Consumer {
                    // Any error is shown the same way as a missing location.
                    update(null)
                })
            addDisposable(dispose)
        }

        fun update(vo: JobWubaLocationBaseModel?) {
            // A result with an empty cityName counts as no location: the retry button shows, the
            // address is hidden, and its tag is cleared.
            if (null == vo || TextUtils.isEmpty(vo.cityName)) {
                gotoBtn.visibility = View.VISIBLE
                addressTv.visibility = View.GONE
                noDataTv.visibility = View.VISIBLE
                titleTv.text = "未开启定位"
                addressTv.tag = null
                AddrTrace.build(
                    addrListArg?.scene,
                    this@PublishCityListActivity,
                    "zp_publish_select_city_page_no_location_show",
                    "zp_b_publish_address_add"
                ).trace()
            } else {
                gotoBtn.visibility = View.GONE
                addressTv.visibility = View.VISIBLE
                noDataTv.visibility = View.GONE
                titleTv.text = "当前位置"
                addressTv.text = vo.cityName
                // A fresh City is built from the location result, and its LatLng is what
                // onSelectedCity later checks for validity.
                addressTv.tag = City().apply {
                    name = vo.cityName
                    id = vo.cityId
                    mapLocation =
                        LatLng(
                            vo.latitude,
                            vo.longtitude
                        )
                }
            }
        }
    }

    override fun getTracePageName(): String {
        // The trace page name comes from PageInfo built on this activity.
        return PageInfo(this).toPageInfoName()
    }
}
