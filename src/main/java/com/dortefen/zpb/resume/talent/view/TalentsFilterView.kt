/*
 * A popup that lists the user's jobs so one can be picked as the filter for the talent list.
 * getData zips two background requests, the job list and the search filter options, into one
 * wrapper. It passes the filter values to the ITalentsFilter listener, decides which job is
 * selected and fills the adapter. A 3-second guard stops repeated loads. The selected job is held
 * both in currentSelectJob and in the adapter's lastPosition, and setSelect, the row click handler
 * and notifySelectedInfo keep the two in step. clickSwitch only opens the popup after a load has
 * produced a non-empty job list.
 */
package com.dortefen.zpb.resume.talent.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.common.base.WubaHandler
import com.dortefen.zpb.resume.common.rx.lifeOnMain
import com.dortefen.zpb.resume.helper.realexp.PageRealExpHelper
import com.dortefen.zpb.resume.search.bean.ZpbSearchFilterData
import com.dortefen.zpb.resume.search.task.ZpbSearchFilterTask
import com.dortefen.zpb.resume.support.ResumeApiFactory
import com.dortefen.zpb.resume.talent.bean.FilterJobBean
import com.dortefen.zpb.resume.talent.bean.FilterJobBeanWrapper
import com.dortefen.zpb.resume.talent.bean.Info
import com.dortefen.zpb.resume.talent.fragment.ZpbFindTalentFragment
import com.dortefen.zpb.resume.talent.fragment.ZpbFindTalentShareVM
import com.dortefen.zpb.resume.talent.task.GetFilterJobTask
import com.dortefen.zpb.resume.util.ArrayUtils
import com.dortefen.zpb.resume.util.DpUtils
import com.dortefen.zpb.resume.util.DrawableGetUtil
import com.dortefen.zpb.resume.util.TextViewUtil
import com.dortefen.zpb.resume.util.extension.getSafely
import com.dortefen.zpb.resume.widget.AbsPopupWindow
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * activity may be null: getData then does nothing, and mNoLeakHandler reports itself finished.
 * referView is the anchor that clickSwitch passes to show.
 */
@SuppressLint("ViewConstructor")
class TalentsFilterView(
    val activity: FragmentActivity?,
    val pageType: ITracePage,
    val referView: View
) :
    AbsPopupWindow(activity) {


    private lateinit var itemAdapter: ItemAdapter
    /**
     * The chosen job. compareRefresh and resetData match it by infoId, and initCurrentInfo clears
     * it to null after a failed initial load.
     */
    private var currentSelectJob: Info? = null
    private var viewModel: ZpbFindTalentShareVM?
    private var recyclerView: RecyclerView? = null
    /**
     * Set only from the job list of the last successful load, true when that list is non-empty.
     * clickSwitch checks it before opening the popup.
     */
    internal var enableVisible = false
    private var talentsFilterImpl: ITalentsFilter? = null
    /**
     * Set after each successful emission and cleared REQUEST_INTERVAL ms later, so calls to
     * getData inside that window return at once.
     */
    private var isRequested = false
    /**
     * The job list from the previous load. On non-initial loads compareRefresh compares it with
     * the new list.
     */
    private var lastInfoList: List<Info>? = null
    /**
     * isFinished is true when the activity is null, finishing or destroyed. The handler is used
     * here only to post the delayed reset of isRequested.
     */
    private val mNoLeakHandler: WubaHandler = object : WubaHandler() {
        override fun isFinished(): Boolean {
            return activity == null || activity.isFinishing || activity.isDestroyed
        }
    }

    /**
     * itemAdapter is lateinit and assigned only here, so setSelect and notifySelectedInfo must not
     * run before initView. A tap on the background area closes the popup.
     */
    override fun initView(): View {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.zpb_resume_view_talent_filter, null)
        rootView.findViewById<View>(R.id.mBackground).setOnClickListener {
            dismiss()
        }
        recyclerView = rootView.findViewById(R.id.mRecycler)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        itemAdapter = ItemAdapter(context)
        recyclerView?.adapter = itemAdapter
        return rootView
    }

    init {
        this.isShowOutAnimation = true
        viewModel = ZpbFindTalentShareVM.getVM(activity)
    }


    /**
     * Does nothing until a load has enabled the popup; after that each call flips it between shown
     * and dismissed.
     */
    fun clickSwitch() {
        if (!enableVisible) return
        if (isShowing()) {
            dismiss()
        } else {
            show(referView)
        }
    }

    override fun show(anchor: View?) {
        super.show(anchor)
    }

    override fun dismiss() {
        super.dismiss()
    }

    fun setListener(i: ITalentsFilter) {
        this.talentsFilterImpl = i
    }

    /**
     * Passes an empty id, and initSelectInfoId never matches an empty id, so the selection falls
     * back to the first item or to the current job.
     */
    fun getData(isInit: Boolean) {
        getData(isInit, "")
    }

    /**
     * Three guards must all pass: the shared view model reports the talent list as showing, no
     * request ran in the last REQUEST_INTERVAL ms, and the activity is not null.
     */
    fun getData(isInit: Boolean, selectInfoId: String) {
        if (viewModel?.isShowingFindTalentList() != true) return
        if (isRequested) return
        activity?.apply {
            // zip waits for both sources. Each source turns its errors into a placeholder value,
            // so one failed request still produces an emission; a failed job list arrives as
            // FilterJobBean(null, true).
            Observable.zip(getFilterJobTask(), getSearchFilterTask(),
                BiFunction { bean: FilterJobBean, zpbSearchFilterData: ZpbSearchFilterData ->
                    FilterJobBeanWrapper(
                        bean,
                        zpbSearchFilterData.jingxuan,
                        zpbSearchFilterData.inviteLimitFilter,
                        zpbSearchFilterData
                    )
                }).lifeOnMain(this).subscribe(Consumer { resultBean ->
                resultBean?.apply {
                    // The listener gets these filter values before the job list is checked, so
                    // they are delivered even when the job request failed.
                    talentsFilterImpl?.setJingxuanFilter(resultBean.talentSelectedData)
                    talentsFilterImpl?.setTodayCanChat(resultBean.todayCanChatSelectedData)
                    talentsFilterImpl?.onRecFilterDataLoaded(filterData?.recommendSelectTag)
                    (filterJobBean ?: throw NullPointerException("职位列表接口请求出现异常")).apply {
                        if (isRequestFail != true) {
                            // currentSelectJob here is still the previous selection, because
                            // reselection happens further down.
                            talentsFilterImpl?.onDataLoaded(resultBean,currentSelectJob)
                            if (!isInit) {
                                // Only reloads, not the first load, can trigger a listener
                                // refresh, and only when compareRefresh detects a relevant status
                                // change.
                                if (compareRefresh(
                                        lastInfoList,
                                        this?.infoList
                                    )
                                ) talentsFilterImpl?.refresh()
                            }
                            lastInfoList = this?.infoList
                            // Selection order: first an explicit selectInfoId match. Otherwise, on
                            // an initial load, the first item. On a reload, the current job if it
                            // still exists (resetData passes updateData false), and failing that
                            // the first item.
                            val isPostSelect = initSelectInfoId(this, selectInfoId)
                            if (!isPostSelect) {
                                val info = infoList?.getSafely(0)
                                // Because of the short-circuit, resetData is not called on an
                                // initial load.
                                if (isInit || !resetData(this)) info?.apply {
                                    setSelect(0, this, true)
                                }
                            }
                            enableVisible = !this?.infoList.isNullOrEmpty()
                            // If the new list is empty while the popup is open, the popup closes,
                            // and the adapter keeps its old rows.
                            if (isShowing && !enableVisible) dismiss()
                            if (enableVisible) {
                                this?.infoList?.let {
                                    itemAdapter.updateData(it)
                                }
                            }
                        } else throw NullPointerException("职位列表接口请求出现异常")
                    }
                }
                isRequested = true
                mNoLeakHandler.postDelayed({
                    isRequested = false
                }, REQUEST_INTERVAL)
            }, Consumer { throwable ->
                if (isInit) {
                    enableVisible = false
                    initCurrentInfo()
                    if (isShowing && !enableVisible) dismiss()
                    talentsFilterImpl?.failure()
                }

            })
        }
    }

    /**
     * Records start and end of "recommendJobList" for page timing, runs the request on the io
     * scheduler, reports errors to the view model's screen anomaly monitor when one exists, then
     * replaces the error with a failed bean.
     */
    private fun getFilterJobTask(): Observable<FilterJobBean> {
        //记录接口开始
        PageRealExpHelper.dataStart(ZpbFindTalentFragment.mainJobPageSession, "recommendJobList")
        val filterJobTask = GetFilterJobTask(INFO_ALL_ID)
        return filterJobTask.exec1()
            .subscribeOn(Schedulers.io())
            .doOnNext { bean ->
                //记录接口成功或失败
                if (bean == null) {
                    PageRealExpHelper.dataEnd(
                        ZpbFindTalentFragment.mainJobPageSession,
                        "recommendJobList",
                        PageRealExpHelper.getDataResultErr()
                    )
                } else {
                    PageRealExpHelper.dataEnd(
                        ZpbFindTalentFragment.mainJobPageSession,
                        "recommendJobList",
                        PageRealExpHelper.getDataResultOk()
                    )
                }
            }
            .doOnError { throwable ->
                viewModel?.apply {
                    // The monitor is cast to IScreenAnomalyAction so that the error can be tied to
                    // this task's url.
                    val monitor = screenAnomalyMonitor
                    monitor?.apply {
                        ResumeApiFactory.getResumeApi().markUrlRequestError(
                            this as IScreenAnomalyAction,
                            throwable,
                            filterJobTask.url
                        )
                    }
                }
                //记录接口异常
                PageRealExpHelper.dataEnd(
                    ZpbFindTalentFragment.mainJobPageSession,
                    "recommendJobList",
                    PageRealExpHelper.getDataResultErr()
                )
            }
            .onErrorReturn { FilterJobBean(null, true) };

    }


    /**
     * Same pattern as getFilterJobTask but for "recommendOption". On error it emits an empty
     * ZpbSearchFilterData with jingxuan and inviteLimitFilter set to null, so the listener
     * receives nulls for those filters.
     */
    private fun getSearchFilterTask(): Observable<ZpbSearchFilterData> {
        //记录接口开始
        PageRealExpHelper.dataStart(ZpbFindTalentFragment.mainJobPageSession, "recommendOption")
        val zpbSearchFilterTask = ZpbSearchFilterTask()
        return zpbSearchFilterTask.exec1()
            .subscribeOn(Schedulers.io())
            .doOnNext { data ->
                //记录接口结束
                if (data == null) {
                    PageRealExpHelper.dataEnd(
                        ZpbFindTalentFragment.mainJobPageSession,
                        "recommendOption",
                        PageRealExpHelper.getDataResultErr()
                    )
                } else {
                    PageRealExpHelper.dataEnd(
                        ZpbFindTalentFragment.mainJobPageSession,
                        "recommendOption",
                        PageRealExpHelper.getDataResultOk()
                    )
                }
            }.doOnError { throwable ->
                viewModel?.apply {
                    val monitor = screenAnomalyMonitor
                    monitor?.apply {
                        ResumeApiFactory.getResumeApi().markUrlRequestError(
                            this as IScreenAnomalyAction,
                            throwable,
                            zpbSearchFilterTask.url
                        )
                    }
                }
                //记录接口异常
                PageRealExpHelper.dataEnd(
                    ZpbFindTalentFragment.mainJobPageSession,
                    "recommendOption",
                    PageRealExpHelper.getDataResultErr()
                )
            }
            .onErrorReturn {
                val data = ZpbSearchFilterData()
                data.jingxuan = null
                data.inviteLimitFilter = null
                data
            }
    }

    /**
     * With a specific job selected, it returns true if that job's infoStatus changed; e.g. current
     * "123" with status "1" against a new entry "123" with status "2". With the "0" or "-1" entry
     * selected, it returns true only if no open job existed before and one exists now.
     */
    private fun compareRefresh(lastInfoList: List<Info>?, infoList: List<Info>?): Boolean {
        if (currentSelectJob?.infoId != INFO_ALL_ID && currentSelectJob?.infoId != ALL_FULLTIME_ID) {
            //不是查看全部职位：当前职位的开放状态变化时需要刷新
            for (i in 0 until (infoList?.size ?: 0)) {
                val info: Info? = infoList?.get(i)
                if (info != null && currentSelectJob?.infoId == info.infoId
                    && currentSelectJob?.infoStatus != info.infoStatus
                ) {
                    return true
                }
            }
            return false
        }
        //之前是查看全部职位：上次没有上线职位而这次有时需要刷新
        var noOpenJobBefore = true
        // Scans the whole previous list; the "0" and "-1" entries are ignored, so a list holding
        // only those counts as having no open job.
        for (i in 0 until (lastInfoList?.size ?: 0)) {
            val info: Info? = lastInfoList?.get(i)
            if (info != null && INFO_STATUS_BEGIN == info.infoStatus
                && info.infoId != INFO_ALL_ID && info.infoId != ALL_FULLTIME_ID
            ) {
                noOpenJobBefore = false
            }
        }
        if (noOpenJobBefore) {
            for (i in 0 until (infoList?.size ?: 0)) {
                val info: Info? = infoList?.get(i)
                if (info != null && INFO_STATUS_BEGIN == info.infoStatus
                    && info.infoId != INFO_ALL_ID && info.infoId != ALL_FULLTIME_ID
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Selects the first entry whose infoId equals selectInfoId, with updateData true, and returns
     * whether one was found. An empty id never matches.
     */
    private fun initSelectInfoId(filterJobBean: FilterJobBean?, selectInfoId: String?): Boolean {
        var isPost = false
        for (i in 0 until (filterJobBean?.infoList?.size ?: 0)) {
            val info = filterJobBean?.infoList?.get(i)
            if (info != null && !TextUtils.isEmpty(selectInfoId) && selectInfoId == info.infoId) {
                setSelect(i, info, true)
                isPost = true
                break
            }
        }
        return isPost
    }

    /**
     * Re-selects the entry in the new list whose id matches currentSelectJob, which replaces the
     * stored Info with the new list's object. It passes updateData false and returns whether a
     * match was found.
     */
    private fun resetData(filterJobBean: FilterJobBean?): Boolean {
        var isResetCurData = false
        for (i in 0 until (filterJobBean?.infoList?.size ?: 0)) {
            val info = filterJobBean?.infoList?.get(i)
            if (info != null && currentSelectJob?.infoId == info.infoId) {
                info?.apply {
                    setSelect(i, this, false)
                }
                isResetCurData = true
                break
            }
        }
        return isResetCurData
    }

    /**
     * It does not clear isSelect on the previous item; the click handler and notifySelectedInfo
     * clear it before calling here.
     */
    private fun setSelect(position: Int, item: Info, updateData: Boolean = false) {
        item.isSelect = true
        currentSelectJob = item
        itemAdapter.lastPosition = position
        recyclerView?.smoothScrollToPosition(position)
        talentsFilterImpl?.onSelectedInfo(item, item.infoName, item.infoId, updateData)
    }

    inner class ItemAdapter(val context: Context) :
        RecyclerView.Adapter<ItemAdapter.Holder>() {

        /**
         * Replaced as a whole by updateData, never changed in place.
         */
        var infoList: List<Info> = emptyList()
        /**
         * Index of the selected row. setSelect writes it, and the click handler and
         * notifySelectedInfo read it to clear the old row.
         */
        var lastPosition = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(
                LayoutInflater.from(context).inflate(
                    R.layout.zpb_resume_item_talent_filter,
                    parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            infoList.getSafely(position)?.apply {
                holder.mTitle.text = infoName
                // The status tag shows only when infoStatusText is non-empty, on a rounded
                // background with a 4dp radius.
                if (infoStatusText?.isNotEmpty() == true) {
                    holder.mTitleTips.visibility = View.VISIBLE
                    holder.mTitleTips.text = infoStatusText
                    holder.mTitleTips.background = DrawableGetUtil.getRoundRectDrawable(
                        DpUtils.dip2px(mContext, 4f), context.resources.getColor(
                            com.dortefen.hrg.interfacelayer.R.color.jobb_bg_color
                        ), true, 0
                    )

                } else {
                    holder.mTitleTips.visibility = View.GONE
                }
                val infoDetailContent = StringBuilder()
                val list = listOf(
                    infoEdu,
                    infoWorkyear,
                    infoSalary,
                    infoWorkAddress
                )
                // Non-empty fields are joined in order. A separator follows each one except the
                // last non-empty field.
                list.forEachIndexed { index, s ->
                    if (!TextUtils.isEmpty(s)) {
                        infoDetailContent.append(s)
                        // Example: edu "A", work years "", salary "B", address "" gives "A｜B",
                        // because no field after "B" is non-empty.
                        if (list.drop(index + 1).any { !TextUtils.isEmpty(it) }) infoDetailContent.append("｜")
                    }
                }
                infoDetailContent.let {
                    TextViewUtil.setTextVisible(holder.mInfoDetail, it.toString())
                }

                // The selected row uses the primary colour for the title and d1 for the details;
                // other rows use d3 for both.
                if (isSelect) {
                    holder.mTitle.setTextColor(
                        context.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color)
                    )
                    holder.mInfoDetail.setTextColor(
                        context.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color)
                    )
                } else {
                    holder.mTitle.setTextColor(
                        context.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d3_color)
                    )
                    holder.mInfoDetail.setTextColor(
                        context.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d3_color)
                    )
                }

                // Every tap is traced, even on the already selected row. Only after that does a
                // tap on the selected row return early.
                holder.itemView.setOnClickListener {
                    val traceMap = HashMap<String, String>()
                    traceMap["mode"] = "click_popup"
                    traceMap["infoid"] = infoId ?: ""
                    ZpTrace.build(pageType, "click_jobid", "zp_b_find_talents")
                        .withEx1(JsonUtils.toJson(traceMap))
                        .trace()
                    if (isSelect) return@setOnClickListener
                    // Clears the old row through lastPosition before setSelect moves lastPosition
                    // to the tapped row.
                    this@ItemAdapter.infoList.getSafely(lastPosition)
                        ?.apply {
                            isSelect = false
                            notifyItemChanged(lastPosition)
                        }
                    setSelect(position, this, true)
                    this@ItemAdapter.notifyItemChanged(position)
                    currentSelectJob = this
                    dismiss()
                }
            }
        }

        override fun getItemCount(): Int {
            return infoList.size
        }

        inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val mTitle: TextView = itemView.findViewById(R.id.title)
            val mTitleTips: TextView = itemView.findViewById(R.id.title_tips)
            val mInfoDetail: TextView = itemView.findViewById(R.id.info_detail)
        }

        /**
         * Rebinds every row, since the whole list is swapped.
         */
        fun updateData(list: List<Info>) {
            this.infoList = list
            this.notifyDataSetChanged()
        }
    }

    /**
     * Called after a failed initial load, so getCurrentInfoId and the related getters return null.
     */
    fun initCurrentInfo(){
        currentSelectJob = null
    }
    override fun refreshData() {
    }

    fun getCurrentInfoId() = currentSelectJob?.infoId
    fun getCurrentInfo() = currentSelectJob
    /**
     * Null when no job is selected.
     */
    fun curInfoIsPaused() = currentSelectJob?.isPause()

    /**
     * Returns a one-entry list holding the all-jobs entry, with id INFO_ALL_ID and the localized
     * all-jobs name.
     */
    fun buildDefaultInfo() = listOf(
        Info(
            INFO_ALL_ID,
            context.resources.getString(R.string.zpb_resume_recruit_all),
            "",
            "",
            "",
            "",
            "",
            "",
            true,
            "0",
            "",
            "",
            "",
            "",
            ""
        )
    )

    /**
     * Syncs the selection from outside. It returns at once for a null id or the already selected
     * id, and otherwise clears the old row and selects the first entry with a matching id, passing
     * updateData false.
     */
    fun notifySelectedInfo(infoid: String?) {
        val infoid = infoid ?: return
        val infoList = itemAdapter.infoList
        val lastSelectItem = ArrayUtils.getItem(infoList, itemAdapter.lastPosition)
        if (infoid == lastSelectItem?.infoId) return
        lastSelectItem?.apply {
            isSelect = false
        }
        itemAdapter.notifyItemChanged(itemAdapter.lastPosition)
        for (i in 0 until infoList.size) {
            val info = infoList[i]
            if (info != null && !TextUtils.isEmpty(infoid) && infoid == info.infoId) {
                setSelect(i, info, false)
                itemAdapter.notifyItemChanged(i)
                return
            }
        }
    }

    /**
     * INFO_STATUS_BEGIN is the infoStatus value that compareRefresh treats as an open job.
     * REQUEST_INTERVAL is the cooldown in milliseconds between loads.
     */
    companion object {
        private const val INFO_STATUS_BEGIN = "1"
        const val INFO_STATUS_PAUSE = "2"
        const val INFO_ALL_ID = "0"
        private const val REQUEST_INTERVAL = 3000L
        const val ALL_FULLTIME_ID = "-1" //全职
    }
}
