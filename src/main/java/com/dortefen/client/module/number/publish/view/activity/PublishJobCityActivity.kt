/*
 * Shows a city picker for the publish address flow: a three-column grid of cities grouped under
 * letter headers, a side letter bar that jumps to a group, and a top area showing the device's
 * located city. Callers open it through request, which stores the callback in a companion field
 * and passes the address value object and an optional argument through the Intent. onResume loads
 * the city list, sorts it, inserts header items and hands it to the adapter. Tapping a city or the
 * located city writes its name and id into the value object, fires the callback and finishes.
 */
package com.dortefen.client.module.number.publish.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.model.LatLng
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.address.AddrListArg
import com.dortefen.client.module.number.publish.bean.PublishModuleVo
import com.dortefen.client.module.number.publish.bean.address.City
import com.dortefen.client.module.number.publish.bean.address.CityComparator
import com.dortefen.client.module.number.publish.bean.address.JobWubaLocationBaseModel
import com.dortefen.client.module.number.publish.bean.address.PublishModuleAddressVo
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback
import com.dortefen.client.module.number.publish.map.CityDataHelper
import com.dortefen.client.module.number.publish.trace.AddrTrace
import com.dortefen.zpb.common.business.devtrace.PageInfo
import com.dortefen.client.module.number.publish.util.StatusBarUtil
import com.dortefen.client.module.number.publish.utils.HeadTitleUtils
import com.dortefen.client.module.number.publish.utils.TextViewUtil
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity
import com.dortefen.client.module.number.publish.view.widgets.PublishHeadBar
import com.dortefen.client.module.number.publish.view.widgets.SideBar
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.hrg.zpwidgets.ShapeFrameLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Collections

class PublishJobCityActivity : BaseActivity(), ITracePage {

  /**
   * Value object from the Intent extra; onSelectedCity edits it in place and hands it back through
   * the callback.
   */
  private var mPublishModuleAddressVo: PublishModuleAddressVo? = null

  private var mPublishHeadBar: PublishHeadBar? = null
  private var mTipsTitle: TextView? = null
  private var mTipsContent: TextView? = null
  private var mRv: RecyclerView? = null
  private var mLocation: LocationAreaHolder? = null
  private var shapeSidebarLayout: ShapeFrameLayout? = null
  private var mAdapter: Adapter? = null

  private var mScene: String? = null

  /**
   * Copy of the companion callback taken in onCreate, so onDestroy can tell whether a later launch
   * replaced the shared one.
   */
  private var mOwnCallback: PublishModuleCallback? = null


  companion object {
    /**
     * Shared by all instances: each request overwrites it, and both the back button and city
     * selection call this field, not mOwnCallback.
     */
    var mModuleCallback: PublishModuleCallback? = null
    const val PUBLISH_MODULE_ADDRESS_VO: String = "publish_module_address_vo"

    @JvmStatic
    fun request(context: Context?, publishModuleAddressVo: PublishModuleAddressVo?, callback: PublishModuleCallback?) {
      request(context, publishModuleAddressVo, null, callback)
    }

    @JvmStatic
    fun request(context: Context?, publishModuleAddressVo: PublishModuleAddressVo?, arg: AddrListArg?, callback: PublishModuleCallback?) {
      // Nothing is launched when the value object, context or callback is null, so the callback is
      // never called in that case.
      if (publishModuleAddressVo != null && null != context && null != callback) {
        mModuleCallback = callback
        val intent = Intent(context, PublishJobCityActivity::class.java)
        intent.putExtra(PUBLISH_MODULE_ADDRESS_VO, publishModuleAddressVo)
        intent.putExtra("extra_address_arg", arg)
        context.startActivity(intent)
      }
    }
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Captured now because a later request call replaces the companion value.
    mOwnCallback = mModuleCallback
    setStatus(true)
    setContentView(R.layout.cm_number_publish_job_city_activity)
    setupStatusBar()

    // The argument is optional; without it mScene stays null and every trace is built with a null
    // scene.
    val arg = (intent?.getSerializableExtra("extra_address_arg") as? AddrListArg)
    if (arg != null) {
      mScene = arg.scene
    }
    mPublishModuleAddressVo = (intent?.getSerializableExtra(PUBLISH_MODULE_ADDRESS_VO) as PublishModuleAddressVo)
    // Finishing here skips building views and the page-show trace.
    if (null == mPublishModuleAddressVo) {
      Logger.e("[PublishJobCityActivity setModuleInfo] mPublishModuleAddressVo == null ")
      finish()
      return
    }

    initView()

    AddrTrace.build(mScene, this,"zp_b_publish_unfixed_address_city_page_show","zp_b_publish_city_choose").trace()
  }


  private fun initView() {

    val locationAreaLayout = findViewById<View>(R.id.city_location_layout)
    mLocation = LocationAreaHolder(locationAreaLayout)

    shapeSidebarLayout = findViewById<ShapeFrameLayout>(R.id.shape_sidebar_layout)

    mPublishHeadBar = findViewById<View>(R.id.publish_job_city_head_bar) as PublishHeadBar?
    mPublishHeadBar?.setTitle(HeadTitleUtils.getHeadTitle(mPublishModuleAddressVo as PublishModuleVo?))
    // Back from the head bar passes the value object, as it currently stands, to the callback
    // before leaving.
    mPublishHeadBar?.setOnBackClickListener {
      mModuleCallback?.moduleCallback(mPublishModuleAddressVo as PublishModuleVo?)
      onBackPressed()
    }

    mTipsTitle = findViewById(R.id.job_city_location_tips_title)
    mTipsContent = findViewById(R.id.job_city_location_tips_content)

    mRv = findViewById(R.id.city_rv)
    // 三列网格布局
    mRv?.apply {
      layoutManager = GridLayoutManager(this@PublishJobCityActivity, 3).also {
        // Header items span all three columns so each letter group starts on a new row, e.g.
        // header A with four cities gives rows [A], [c1 c2 c3], [c4].
        it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
          override fun getSpanSize(position: Int): Int {
            val data = mAdapter?.positionOf(position)
            // 设置区头占满一行
            return if (data?.jobType() == DataType.Title) 3 else 1
          }
        }
      }
    }

    mAdapter = Adapter()
    mRv?.adapter = mAdapter

    val sideBar = findViewById<SideBar>(R.id.city_sidebar)
    // The touched letter is matched against header text; a letter with no header yields -1 and no
    // scroll.
    sideBar.setOnTouchingLetterChangedListener { s ->
      val index = mAdapter?.searchTitleIndex(s)
      if (index != null && index != -1) {
        mRv?.smoothScrollToPosition(index)
      }
    }
  }

  /**
   * 自适应状态栏,占位STATUSbARHEIGHT
   */
  private fun setupStatusBar() {
    val statusBar = findViewById<View>(R.id.publish_status_bar_placeholder)
    val params = statusBar.layoutParams
    // Height is set on the existing params before the first layout pass, so the placeholder
    // reserves the status bar height.
    if (null != params) {
      params.height = StatusBarUtil.getStatusBarHeight(this)
    }
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so returning to this screen refetches and rebuilds the whole list.
    loadCityListData()
  }

  private fun loadCityListData() {
    CityDataHelper.fetchAllJobCityList()
      .map {
        val allCityList = mutableListOf<IJobCityData>()
        // A header is added whenever a non-empty letter differs from the last one seen, so sorted
        // letters A, A, B give [A, city, city, B, city]; a city with an empty letter gets no
        // header and sits under the previous group.
        Collections.sort(it.cityList, CityComparator())
        var lastLetter: String? = null
        for (city in it.cityList) {
          if (!TextUtils.isEmpty(city.letter)) {
            if (!TextUtils.equals(city.letter, lastLetter)) {
              allCityList.add(CityGroupTitle(city.letter))
              lastLetter = city.letter
            }
          }
          allCityList.add(city)
        }
        it.allCityList = allCityList
        it
      }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
                   // Runs on the main thread; on error the stack trace is printed and the list
                   // keeps its previous contents.
                   mAdapter?.update(it.allCityList)
                   TextViewUtil.setTextVisible(mTipsTitle, it.title)
                   TextViewUtil.setTextVisible(mTipsContent, it.tips)
                 }, {
                   it.printStackTrace()
                 })
      .also {
        addDisposable(it)
      }
  }

  /**
   * isCityItemClick only chooses the trace event: a list tap versus a tap on the located city.
   */
  private fun onSelectedCity(city: City, isCityItemClick :Boolean = true) {
    if (isCityItemClick) {
      AddrTrace.build(mScene, this, "zp_b_publish_unfixed_address_city_page_selected", "zp_b_publish_city_choose").trace()
    }else{
      AddrTrace.build(mScene, this, "zp_b_publish_unfixed_address_city_page_location", "zp_b_publish_city_choose").trace()
    }

    // If actionAddressVo or unfixedcityid is null nothing is written, but the callback still fires
    // and the screen still finishes.
    mPublishModuleAddressVo?.actionAddressVo?.unfixedcityid?.currValueName = city.name
    mPublishModuleAddressVo?.actionAddressVo?.unfixedcityid?.currValue = city.id
    mModuleCallback?.moduleCallback(mPublishModuleAddressVo as PublishModuleVo?)
    finish()
  }

  override fun getTracePageName(): String {
    return PageInfo(this).toPageInfoName()
  }

  override fun onDestroy() {
    // Clears the shared callback only on a real finish and only if no newer launch replaced it; a
    // destroy without finishing keeps it.
    if (isFinishing && mModuleCallback === mOwnCallback) {
      mModuleCallback = null
    }
    mOwnCallback = null
    super.onDestroy()
  }

  /**
   * Header row; its jobText is the letter that searchTitleIndex compares with the side bar's
   * letter, empty when the title is null.
   */
  inner class CityGroupTitle(val title: String?): IJobCityData{
    override fun jobType(): DataType {
      return DataType.Title
    }

    override fun jobText(): String {
      return title ?: ""
    }
  }


  /**
   * Top location area; the located city is kept as a City in addressTv's tag for the click
   * handler.
   */
  inner class LocationAreaHolder(val rootView: View) {

    private val addressTv: TextView
    private val noDataTv: TextView
    private val titleTv: TextView
    private val gotoBtn: View

    init {
      addressTv = rootView.findViewById(R.id.city_location_layout_address)
      noDataTv = rootView.findViewById(R.id.city_location_layout_desc_no_data)
      titleTv = rootView.findViewById(R.id.city_location_layout_title)
      gotoBtn = rootView.findViewById(R.id.city_location_layout_btn)

      // Posted so the lookup runs later on the main thread, after initView has returned.
      rootView.post {
        checkLocalLocation()
      }

      // 点击“开启定位”
      gotoBtn.setOnClickListener {
        AddrTrace.build(mScene,this@PublishJobCityActivity,"zp_b_publish_unfixed_address_city_page_open_location","zp_b_publish_city_choose").trace()
        // Unlike the automatic check in init, this passes true for isShowTip.
        checkLocalLocation(true)
      }

      addressTv.setOnClickListener {
        // The tag is null while no location is shown, so a tap then does nothing.
        when (val city = addressTv.tag) {
          is City -> onSelectedCity(city,false)
        }
      }


    }

    private fun checkLocalLocation(isShowTip: Boolean = false) {
      CityDataHelper.fetchLocalCityInfo(this@PublishJobCityActivity, isShowTip)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
                     update(it)
                   }, {
                     // A failed lookup is displayed the same way as having no location.
                     update(null)
                   })
        .also {
          this@PublishJobCityActivity.addDisposable(it)
        }
    }

    fun update(vo: JobWubaLocationBaseModel?) {
      // The located city is shown only when its name is non-empty; otherwise the enable button
      // appears and the tag is cleared.
      if (vo != null && !TextUtils.isEmpty(vo.cityName)) {
        gotoBtn.visibility = View.GONE
        addressTv.visibility = View.VISIBLE
        noDataTv.visibility = View.GONE
        titleTv.text = "当前定位"
        addressTv.text = vo.cityName
        // The City built here carries the id and coordinates from the location result into
        // onSelectedCity.
        addressTv.tag = City().apply {
          this.name = vo.cityName
          this.id = vo.cityId
          this.mapLocation = LatLng(vo.latitude, vo.longtitude)
        }
      } else {
        gotoBtn.visibility = View.VISIBLE
        addressTv.visibility = View.GONE
        noDataTv.visibility = View.VISIBLE
        titleTv.text = "未开启定位"
        addressTv.tag = null
      }
    }
  }


  enum class DataType(val code: Int) {
    Title(0), Normal(1);

    companion object {
      /**
       * Linear search over the constants; a code matching neither Title (0) nor Normal (1) throws
       * NoSuchElementException.
       */
      fun fromInt(code: Int): DataType {
        for (type in values()) {
          if (type.code == code) {
            return type;
          }
        }
        throw NoSuchElementException("Array contains no element matching the predicate.");
      }
    }
  }

  /**
   * Common row type: jobType drives the view type and span size, jobText is the text shown.
   */
  interface IJobCityData {
    fun jobType(): DataType
    fun jobText(): String
  }


  inner class VH(val tv: TextView): RecyclerView.ViewHolder(tv) {
    init {
      // The tag is set in onBindViewHolder; only City items trigger selection, so tapping a header
      // does nothing.
      tv.setOnClickListener {
        when (val city = it.tag) {
          is City -> onSelectedCity(city)
        }
      }
    }
  }

  inner class Adapter: RecyclerView.Adapter<VH>() {

    private val dataList = mutableListOf<IJobCityData>()

    /**
     * Replaces the whole list and redraws every row.
     */
    fun update(list: List<IJobCityData>) {
      dataList.clear()
      dataList.addAll(list)
      notifyDataSetChanged()
    }

    /**
     * Returns null outside the range, so the span lookup and getItemViewType never index past the
     * list.
     */
    fun positionOf(position: Int): IJobCityData? {
      return if (position >= 0 && position < dataList.size) {
        dataList[position]
      } else {
        null
      }
    }

    /**
     * Returns the first header whose text equals key, or -1 when none does.
     */
    fun searchTitleIndex(key: String?): Int {
      for ((idx, item) in dataList.withIndex()) {
        if (item.jobType() == DataType.Title && item.jobText() == key) {
          return idx
        }
      }
      return -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
      // Only code 1 inflates the city layout; any other type, including the -1 fallback, gets the
      // header layout.
      if (viewType == DataType.Normal.code) {
        val tv = LayoutInflater.from(parent.context)
          .inflate(R.layout.cm_number_layout_city_list_item_normal, parent,
                   false) as TextView
        return VH(tv)
      } else {
        val tv = LayoutInflater.from(parent.context)
          .inflate(R.layout.cm_number_layout_city_list_item_title, parent,
                   false) as TextView
        return VH(tv)
      }
    }

    override fun getItemCount(): Int {
      return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
      // An out-of-range position reports type -1.
      return positionOf(position)?.jobType()?.code ?: -1
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
      val item = positionOf(position)
      holder.tv.text = item?.jobText()
      // Storing the item in the tag lets VH's click handler tell cities from headers.
      holder.tv.tag = item
    }
  }
}
