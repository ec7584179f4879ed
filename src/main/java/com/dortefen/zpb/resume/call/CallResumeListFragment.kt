/*
 * Shows a paged, pull-to-refresh list of resumes for phone calling and lets the user open a resume
 * or place a call from each item. Every load trigger ends in getResumeList: lazyLoad, preLoad, the
 * first onResume, pull-to-refresh, load-more, the filter view and the two public refresh setters.
 * That method runs GetCallResumeListTask on an io thread, downloads the response's font, and then
 * hands the bean to setData. setData appends the items to mResumeList, which is shared with the
 * adapter, and advances mCurrentPage. requestParams holds the filter, infoId and page, and
 * mRequestGen lets responses from superseded requests be discarded.
 */
package com.dortefen.zpb.resume.call

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.api.router.ZPRouterProvider
import com.dortefen.hrg.utils.StringUtils
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.hrg.utils.ui.ScreenUtils
import com.dortefen.zpb.platform.api.toast.ZPToast
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.call.bean.CallResumeItem
import com.dortefen.zpb.resume.call.bean.CallResumeListBean
import com.dortefen.zpb.resume.call.task.CallResumeReqParams
import com.dortefen.zpb.resume.call.task.GetCallResumeListTask
import com.dortefen.zpb.resume.call.view.CallPhoneFilterStatus
import com.dortefen.zpb.resume.call.view.CallResumeListFilterView
import com.dortefen.zpb.resume.call.view.adapter.CallResumeListAdapter
import com.dortefen.zpb.resume.call.view.adapter.interfaces.CallResumeListListener
import com.dortefen.zpb.resume.call.viewmodel.CallResumeViewModel
import com.dortefen.zpb.resume.common.font.FontListener
import com.dortefen.zpb.resume.common.loading.RequestLoadingWeb
import com.dortefen.zpb.resume.common.log.PageInfo
import com.dortefen.zpb.resume.common.rx.RxLife
import com.dortefen.zpb.resume.common.view.fragment.JobBBaseFragment
import com.dortefen.zpb.resume.common.view.fragment.interfaces.IPageUserVisible
import com.dortefen.zpb.resume.common.view.fragment.interfaces.OnPreLoadListener
import com.dortefen.zpb.resume.helper.JobBEncryptCallForCallListManager
import com.dortefen.zpb.resume.helper.ResumeJobCateIndexHelper
import com.dortefen.zpb.resume.helper.realexp.PageRealExpHelper
import com.dortefen.zpb.resume.search.log.TraceLogHelper
import com.dortefen.zpb.resume.search.log.TraceLogPageType
import com.dortefen.zpb.resume.search.log.ZpbTraceLogListener
import com.dortefen.zpb.resume.search.log.beans.model.ZpbListDataBean
import com.dortefen.zpb.resume.support.ResumeApiFactory
import com.dortefen.zpb.resume.util.ArrayUtils
import com.dortefen.zpb.resume.util.FragmentUtils
import com.dortefen.zpb.resume.widget.ResumeNoDataView
import com.dortefen.zpb.resume.widget.SpaceItemDecoration
import com.dortefen.zpb.speed.refresh.base.HomePageSmartRefreshLayout
import com.dortefen.zpb.speed.refresh.view.JobRefreshHeaderView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Implements the refresh, load-more, preload and adapter item callbacks itself, so initData passes
 * this instance to the adapter three times.
 */
class CallResumeListFragment : JobBBaseFragment(),
    OnRefreshListener,
    OnLoadMoreListener,
    CallResumeListListener,
    OnPreLoadListener,
    IPageUserVisible,
    ITracePage,
    ZpbTraceLogListener {

    private var mRootView: View? = null
    private var mHostActivity: FragmentActivity? = null
    private var mRequestLoading: RequestLoadingWeb? = null  // 网络请求加载loading

    private var noDataView: ResumeNoDataView? = null
    var mSmartRefreshLayout: HomePageSmartRefreshLayout? = null
    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: CallResumeListAdapter? = null
    private var mRefreshHeaderView: JobRefreshHeaderView? = null
    /**
     * The same list instance is given to the adapter in initData and is changed in place, followed
     * by notifyDataSetChanged, so replacing the reference would leave the adapter showing a stale
     * list.
     */
    private var mResumeList: MutableList<Any>? = null
    private var filterView: CallResumeListFilterView? = null

    private var viewModel: CallResumeViewModel? = null

    /**
     * Makes onResume issue a request only on the first resume of this instance.
     */
    private var resumeHasReqData = false
    /**
     * The page the next request will ask for: refresh paths reset it to 1 and setData adds one
     * after each non-empty page, and the setter copies every value into requestParams so the two
     * never disagree.
     */
    var mCurrentPage = 1
        private set(value) {
            field = value
            requestParams = requestParams.copy(page = value)
        }
    private val mRequestCount = 20
    /**
     * Replaced by data-class copies on each change; starts on the NOT_CALL filter, an empty infoId
     * and pages of 20.
     */
    private var requestParams = CallResumeReqParams(callType = CallPhoneFilterStatus.NOT_CALL.code, infoId = "", page = mCurrentPage, size = mRequestCount)

    /**
     * Set while a request is in flight, so getResumeList drops any new trigger until a callback
     * clears it or onRefresh forces it off.
     */
    var isRequestListData = false
    /**
     * Incremented for each request, and every callback compares its captured value with it; if
     * request 3 is superseded by refresh request 4, late results from 3 are ignored.
     */
    private var mRequestGen = 0

    private var mTraceLog: ZpbListDataBean.TraceLog? = null
    /**
     * Set when the page becomes visible and cleared after the hide-time upload, so the item trace
     * log is uploaded once per visible period.
     */
    private var allowUploadTraceLog = false

    /**
     * These two tips keep the last non-empty text a response carried; later responses without text
     * do not clear them.
     */
    private var noResumeDetailTips: String? = ""
    private var canNotCallTips: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or blank "info_id" argument leaves the default empty infoId in requestParams.
        val infoId = arguments?.getString("info_id", "")
        Logger.d(TAG, "onCreate: infoId is $infoId")
        if (!StringUtils.isTrimEmpty(infoId)) {
            requestParams = requestParams.copy(infoId = infoId!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootView = inflater.inflate(R.layout.zpb_resume_fragment_call_list, container, false)
        initView(mRootView)
        return mRootView
    }

    // ====== 公开方法：设置 callType + 刷新 ======

    fun setCallTypeAndRefresh(callType: Int) {
        // Assigning the page also writes page 1 into requestParams before the callType copy.
        mCurrentPage = 1
        requestParams = requestParams.copy(callType = callType)
        refreshFromFirstPage()
    }

    // ====== 公开方法：设置 infoId + 一键设置待拨打 + 刷新 ======

    fun setInfoIdAndRefresh(infoId: String?) {
        // A null or blank id is ignored, leaving the current infoId, filter and list untouched.
        val effectiveInfoId = infoId?.takeIf { it.isNotBlank() }
        if (effectiveInfoId == null) {
            Logger.d(TAG, "setInfoIdAndRefresh: infoId is null or blank, skip refresh")
            return
        }
        mCurrentPage = 1
        // A new infoId also forces the NOT_CALL filter, so the list restarts at page 1 of
        // not-yet-called resumes.
        requestParams = requestParams.copy(infoId = effectiveInfoId, callType = CallPhoneFilterStatus.NOT_CALL.code)
        refreshFromFirstPage()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must be a FragmentActivity; any other context makes this cast throw.
        mHostActivity = context as FragmentActivity
    }

    private fun initView(rootView: View?) {
        if (rootView == null) return

        filterView = rootView.findViewById(R.id.call_list_filter_view)
        filterView?.setOnFilterSelectedListener(object : CallResumeListFilterView.OnFilterSelectedListener {
            override fun onFilterSelected(filterType: CallPhoneFilterStatus) {
                // Only callType changes here; refreshFromFirstPage resets the page to 1 through
                // onRefresh.
                requestParams = requestParams.copy(callType = filterType.code)
                refreshFromFirstPage()
            }
        })

        mSmartRefreshLayout = rootView.findViewById(R.id.smart_refresh)
        mRecyclerView = rootView.findViewById(R.id.rv_content)

        noDataView = rootView.findViewById(R.id.zpb_resume_no_data_view)
        noDataView?.let {
            // Starts hidden, and hiding it also re-enables load-more.
            setNoResumeViewVisible(false)
            it.setButtonVisible(true)
            it.setButtonClickListener {
                // requestParams.infoId is read at click time, so the button follows any later
                // setInfoIdAndRefresh.
                ResumeApiFactory.getResumeApi().jumpTalentPage(
                    mHostActivity,
                    requestParams.infoId
                )
            }
        }

        mRequestLoading = RequestLoadingWeb(rootView)

        // The header is 60dp tall and transparent; a trigger rate of 0.7 starts a refresh once it
        // is pulled about 42dp, and a max drag rate of 1.0 caps the drag at the header height.
        mRefreshHeaderView = JobRefreshHeaderView(activity)
        mRefreshHeaderView?.setBackgroundColor(resources.getColor(R.color.zpb_resume_color_transparent))
        mSmartRefreshLayout?.run {
            setRefreshHeader(mRefreshHeaderView!!)
            setHeaderHeight(60f)

            setHeaderTriggerRate(0.7f)
            setHeaderMaxDragRate(1.0f)
            setEnableRefresh(true)
            setEnableLoadMore(true)
        }

        // Scoped to the host activity, so fragments of that activity share it; setData pushes
        // every received bean into it.
        viewModel = ViewModelProvider(requireActivity()).get(CallResumeViewModel::class.java)
        initData()
    }

    private fun initData() {
        // Must run after initView has found the views, because the RecyclerView and refresh layout
        // are dereferenced with !!.
        mResumeList = ArrayList()
        mAdapter =
            CallResumeListAdapter(
                mHostActivity,
                mResumeList,
                this,
                this,
                this
            )
        // Adds 10dp of spacing between items, including above the first item.
        val space: SpaceItemDecoration = SpaceItemDecoration(ScreenUtils.dp2px(10f), 0, 0, 0)
        space.setNeedFirstItemSpace(true)
        mRecyclerView!!.addItemDecoration(space)
        mRecyclerView!!.layoutManager = LinearLayoutManager(mHostActivity, RecyclerView.VERTICAL, false)
        mRecyclerView!!.adapter = mAdapter
        mSmartRefreshLayout!!.setOnRefreshListener(this)
        mSmartRefreshLayout!!.setOnLoadMoreListener(this)
        this.mRequestLoading?.setLoadBg(0)
        // The full-screen loading state stays until finishReqDataUI runs after the first response.
        this.mRequestLoading!!.statuesToInLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView = view.findViewById(R.id.rv_content)
        mRecyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mRecyclerView?.adapter = mAdapter
    }
    override fun lazyLoad() {
        super.lazyLoad()
        // If a request is already in flight, getResumeList drops this call, and the loading state
        // is cleared when the running request finishes.
        mRequestLoading!!.statuesToInLoading()
        getResumeList()
    }

    fun setNoResumeViewVisible(visible: Boolean) {
        Logger.d(TAG, "showNoResumeView, show:$visible")
        if (visible) {
            // Load-more is disabled while the empty view shows; hiding uses INVISIBLE, so the view
            // keeps its layout space.
            mSmartRefreshLayout?.setEnableLoadMore(false)
            noDataView?.visibility = View.VISIBLE
        } else {
            mSmartRefreshLayout?.setEnableLoadMore(true)
            noDataView?.visibility = View.INVISIBLE
        }
    }

    private fun getResumeList() {
        // Only one request runs at a time. Triggers that arrive while one is in flight are
        // dropped, not queued, except a refresh, which supersedes it. lazyLoad, preLoad, onResume,
        // refresh and load-more all funnel through here.
        if (this.isRequestListData) {
            Logger.d(TAG, "getResumeList: isRequestListData=true, return")
            return
        }
        // Only a first-page request shows the full-screen loading state; later pages rely on the
        // load-more footer.
        if (mCurrentPage == 1) mRequestLoading?.statuesToInLoading()
        PageRealExpHelper.dataStart(
            CallResumeFragment.realexpPageSession,
            "callResumeList"
        );
        isRequestListData = true
        // The generation is captured before subscribing, so each callback below can tell whether a
        // newer request replaced it.
        val gen = ++mRequestGen
        GetCallResumeListTask(requestParams).exec1()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.asOnMain(this))
            .subscribe(Consumer {
                if (gen != mRequestGen) return@Consumer
                // A response without fontData is handled like an empty page: page 1 shows the
                // empty view, while later pages keep the items already listed.
                if (it?.fontData == null) {
                    isRequestListData = false
                    finishReqDataUI()
                    if (mCurrentPage == 1) {
                        setNoResumeViewVisible(true)
                    }
                    return@Consumer
                }

                // Items are shown only after the font named by fontKey is downloaded, and each
                // item is tagged with that key.
                ResumeApiFactory.getResumeApi().downloadFont(
                    it.fontData.fontUrl,
                    it.fontData.fontKey,
                    object : FontListener {
                        override fun onFontDownloadSuccess(path: String) {
                            if (gen != mRequestGen) return
                            PageRealExpHelper.dataEnd(
                                CallResumeFragment.realexpPageSession,
                                "callResumeList",
                                PageRealExpHelper.getDataResultOk()
                            );
                            // The busy flag is cleared before the fragment check, so a fragment
                            // that is no longer usable does not block later requests.
                            isRequestListData = false
                            if (!FragmentUtils.isFragmentSafeToUse(this@CallResumeListFragment)) {
                                return
                            }
                            finishReqDataUI()

                            it?.resumeList?.takeIf { l -> l.isNotEmpty() }?.forEach { item ->
                                item.fontKey = it.fontData.fontKey
                                val second = item.expirationSecond
                                if (second != null && second > 1000) {
                                    // Converts the remaining seconds into an elapsedRealtime
                                    // deadline in milliseconds, e.g. 1800 becomes now + 1,800,000;
                                    // values of 1000 or less leave the deadline unset.
                                    item.expirationTimePoint = SystemClock.elapsedRealtime() + second * 1000
                                }
                            }
                            setData(it)
                        }

                        override fun onDownloadFontFailed() {
                            if (gen != mRequestGen) return
                            PageRealExpHelper.dataEnd(
                                CallResumeFragment.realexpPageSession,
                                "callResumeList",
                                PageRealExpHelper.getDataResultErr()
                            );
                            isRequestListData = false
                            if (!FragmentUtils.isFragmentSafeToUse(this@CallResumeListFragment)) {
                                return
                            }
                            finishReqDataUI()

                            // The page number is not advanced here, so the next load-more asks for
                            // the same page again.
                            if (mCurrentPage == 1) {
                                setNoResumeViewVisible(true)
                            }
                        }
                    }
                )
            }, Consumer {
                if (gen != mRequestGen) return@Consumer
                Logger.e(TAG, "getResumeList error", it)
                PageRealExpHelper.dataEnd(
                    CallResumeFragment.realexpPageSession,
                    "callResumeList",
                    PageRealExpHelper.getDataResultErr()
                );
                isRequestListData = false
                finishReqDataUI()
                if (mCurrentPage == 1) {
                    // A failed first page shows the error state, and its retry button runs the
                    // request again; a failed later page only stops the footer.
                    mRequestLoading?.statuesToError()
                    mRequestLoading?.setRetryTextVisibility(View.VISIBLE)
                    mRequestLoading?.setAgainListener {
                        mRequestLoading?.statuesToInLoading()
                        getResumeList()
                    }
                }
            })
    }

    fun finishReqDataUI() {
        // Both finish calls are made because the request may have come from either a refresh or a
        // load-more.
        mSmartRefreshLayout?.finishRefresh()
        mSmartRefreshLayout?.finishLoadMore()
        mRequestLoading?.statuesToNormal()
    }

    fun setData(bean: CallResumeListBean?) {
        // Each tip is overwritten only when the response carries non-empty text.
        if (!TextUtils.isEmpty(bean?.resumeClosedToast)) {
            noResumeDetailTips = bean?.resumeClosedToast
        }

        if (!TextUtils.isEmpty(bean?.phoneBtnDisable)) {
            canNotCallTips = bean?.phoneBtnDisable
        }

        val resumeList = bean?.resumeList
        // Every response is passed on, including empty ones, before the empty-page checks below.
        viewModel?.setCallResumeList(bean)

        // An empty first page clears the old items, so a filter change never shows results from
        // the previous filter.
        if (mCurrentPage == 1 && ArrayUtils.isEmpty(resumeList)) {
            mResumeList?.clear()
            mAdapter?.notifyDataSetChanged()
            setNoResumeViewVisible(true)
            return
        }

        // An empty later page marks the end of the list and leaves mCurrentPage unchanged.
        if (mCurrentPage > 1 && ArrayUtils.isEmpty(resumeList)) {
            Logger.d(TAG, "setData: no more data")
            mSmartRefreshLayout?.finishLoadMoreWithNoMoreData()
            return
        } else if (mCurrentPage == 1 && resumeList != null && resumeList.size < mRequestCount) {
            Logger.d(TAG, "setData: first page data less than request count")
            mSmartRefreshLayout?.finishLoadMoreWithNoMoreData()
        }

        if (resumeList == null || resumeList.isEmpty()) {
            Logger.e(TAG, "setData: bean or resumeList is empty")
            return
        }
        setNoResumeViewVisible(false)
        if (this.mCurrentPage == 1) {
            mResumeList?.clear()
        }
        // Incremented after the first-page clear, so after page 1 loads, the next load-more asks
        // for page 2.
        mCurrentPage++

        mResumeList?.addAll(resumeList)
        var traceLog = mTraceLog
        // The trace log is created once and reused for later pages.
        if (traceLog == null) {
            traceLog = TraceLogHelper.createTraceLog(TraceLogPageType.getCallPageType(), "")
        }
        // mCurrentPage is 2 only right after a first page has loaded, so each refresh gets a new
        // random pid while later pages keep it.
        if (mCurrentPage == 2) {
            traceLog.pid = TraceLogHelper.generateRandomPid()
        }
        ResumeApiFactory.getResumeApi().getJobCollectManager().updateConfig(traceLog)
        mTraceLog = traceLog

        mAdapter?.notifyDataSetChanged()
        // After a first-page load, the list scrolls back to the top.
        if (mCurrentPage == 2) {
            mRecyclerView?.scrollToPosition(0)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        Logger.d(TAG, "onRefresh")
        // Forcing the busy flag off lets a refresh start at once; any response to the earlier
        // request is then dropped by the generation check.
        mCurrentPage = 1
        isRequestListData = false
        getResumeList()
    }

    /**
     * autoRefresh does nothing while the layout is loading more or refreshing, so the first page
     * is then requested at once, superseding the running request.
     */
    private fun refreshFromFirstPage() {
        val layout = mSmartRefreshLayout ?: return
        // autoRefresh returns false when it cannot start, so the refresh runs directly instead.
        if (!layout.autoRefresh()) {
            onRefresh(layout)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        Logger.d(TAG, "onLoadMore")
        // Requests the page that setData has already advanced mCurrentPage to.
        getResumeList()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d(TAG, "onDestroy: infoId is ${requestParams.infoId}")
    }

    override fun onItemClick(data: Any, position: Int) {
        if (data is CallResumeItem) {
            // A hidden resume shows the closed tip instead of opening the detail page.
            gotoResumeDetail(data.resumeIsHide(), data.url)
            onEventTrace(data, "b_applicantlist_card_click")
        }
    }

    override fun onItemAvatarClick(data: Any, position: Int) {
        if (data is CallResumeItem) {
            gotoResumeDetail(data.resumeIsHide(), data.headAction)
            // The trace state is "0" for a hidden resume and "1" otherwise.
            onEventTrace(data, "b_applicantlist_head_click", hashMapOf<String, Any>("state" to if (data.resumeIsHide()) "0" else "1"))
        }
    }

    private fun gotoResumeDetail(isHideResumeDetail: Boolean, url: String?) {
        if (isHideResumeDetail) {
            // Nothing happens when no response has supplied the closed tip yet.
            if (!TextUtils.isEmpty(noResumeDetailTips)) {
                ZPToast.showToast(noResumeDetailTips)
            }
        } else {
            context?.let {
                ZPRouterProvider.jump(it, url)
            }
        }
    }

    override fun onItemCall(data: Any, position: Int) {
        if (data is CallResumeItem) {
            // The click is traced before branching, with state "1" when calling is allowed and "0"
            // when it is not.
            onEventTrace(data, "b_applicantlist_call_click", hashMapOf<String, Any>("state" to if (data.canCall()) "1" else "0"))
            if (data.canCall()) {
                // A null item type is sent as 0.
                JobBEncryptCallForCallListManager.getEncryptNum(
                    context, data.resumeId, data.infoId, data.effectiveDataOrderId,
                    data.type ?: 0, "callList"
                )
            } else if (!TextUtils.isEmpty(canNotCallTips)) {
                ZPToast.showToast(canNotCallTips)
            }
        }
    }

    override fun preLoad() {
        getResumeList()
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume loads data; later resumes rely on refresh and load-more.
        if (!resumeHasReqData) {
            resumeHasReqData = true
            getResumeList()
        }

        // Every resume resets the item trace log for the rows currently in the list.
        ResumeJobCateIndexHelper.resetInfoTraceLog(mRecyclerView, this)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onPageUserVisible(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            allowUploadTraceLog = true
            ResumeJobCateIndexHelper.resetInfoTraceLog(mRecyclerView, this)
        } else {
            // Uploads only if the page was marked visible earlier, so repeated hide events do not
            // upload twice.
            if (allowUploadTraceLog) {
                ResumeJobCateIndexHelper.uploadInfoTraceLog(mRecyclerView, this, false)
                allowUploadTraceLog = false
            }
        }

        super.onPageUserVisible(isVisibleToUser)
    }

    private fun onEventTrace(data: CallResumeItem, actionType: String, extra: HashMap<String, Any>? = null) {
        // Extra entries are merged after resumeId, so an extra with the same key would replace it.
        val map = hashMapOf<String, Any?>("resumeId" to data.resumeId)
        if (extra != null && extra.isNotEmpty()) {
            map.putAll(extra)
        }

        // The merged map is sent as JSON in the ex1 field of the event.
        ZpTrace.build(this, actionType, "zp_b_applicantlist")
            .withEx1(JsonUtils.toJson(map))
            .trace()
    }

    override fun getTracePageName(): String {
        return PageInfo(context, this).toPageInfoName()
    }

    override fun isOpen(): Boolean {
        // These trace getters return false or empty strings until the first page has created
        // mTraceLog.
        return mTraceLog?.isOpen ?: false
    }

    override fun pageType(): String {
        return mTraceLog?.pagetype ?: ""
    }

    override fun pid(): String {
        return mTraceLog?.pid ?: ""
    }

    override fun tabIndex(): String {
        // Always returns an empty string, because this list has no tab index.
        return ""
    }

    override fun targetUrl(): String {
        return mTraceLog?.targeturl ?: ""
    }

    companion object {
        val TAG: String = CallResumeListFragment::class.java.simpleName
    }
}
