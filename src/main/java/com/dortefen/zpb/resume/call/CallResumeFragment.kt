/*
 * Loads the recruiter's job entries for call-based resumes, shows them in a selector button and
 * popup, and hosts one child list fragment for the chosen entry. Data comes in through getInfos,
 * from lazyLoad or when the page becomes visible, then goes to setData. setData picks the
 * selection and creates or refreshes the child list through updateOrCreateCallResumeListFragment
 * or switchTabByInfo. jobList, lastSelectedTab, mCurrentFilterId and routeInfoId are shared by the
 * loading, popup and route paths. A route target set before the data arrives is kept in
 * routeInfoId and used by the next setData. Filter counts come from an activity-scoped view model.
 */
package com.dortefen.zpb.resume.call

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.sam.ScreenAnomalyMonitor
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction
import com.dortefen.hrg.sam.interfaces.IViewScreenAnomalyMonitor
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.call.bean.CallInfosBean
import com.dortefen.zpb.resume.call.bean.CallInfosItemBean
import com.dortefen.zpb.resume.call.bean.CallResumeRouteParams
import com.dortefen.zpb.resume.call.task.GetCallResumeInfosTask
import com.dortefen.zpb.resume.call.view.CallPhoneFilterStatus
import com.dortefen.zpb.resume.call.view.CallResumeListFilterView
import com.dortefen.zpb.resume.call.view.ZpbCallFilterPopWindow
import com.dortefen.zpb.resume.call.viewmodel.CallResumeViewModel
import com.dortefen.zpb.resume.common.loading.RequestLoadingWeb
import com.dortefen.zpb.resume.common.log.PageInfo
import com.dortefen.zpb.resume.common.rx.RxLife
import com.dortefen.zpb.resume.common.view.dialog.CallPhoneListGuideDialog
import com.dortefen.zpb.resume.common.view.fragment.JobBBaseFragment
import com.dortefen.zpb.resume.common.view.fragment.interfaces.IPageUserVisible
import com.dortefen.zpb.resume.common.whitescreen.SAMonitorHelper
import com.dortefen.zpb.resume.helper.realexp.PageDefine
import com.dortefen.zpb.resume.helper.realexp.PageRealExpHelper
import com.dortefen.zpb.resume.widget.ResumeNoDataView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CallResumeFragment : JobBBaseFragment(), IPageUserVisible, ITracePage,
    IViewScreenAnomalyMonitor {

    /**
     * Holds the deduplicated non-null entries from the last non-empty load, and is empty before
     * that or after an empty response. Its items' isSelect flags are changed in place by
     * setSelectByIndex.
     */
    private var jobList: List<CallInfosItemBean?> = emptyList()
    /**
     * Guards against overlapping requests, since both lazyLoad and onPageUserVisible call
     * getInfos. It is cleared on both success and error so a later call can run.
     */
    private var isRequestListData = false
    private var stvSelectPosition: ShapeTextView? = null
    private var callResumeListFragment: CallResumeListFragment? = null
    private var mHostActivity: FragmentActivity? = null
    private var mRequestLoading: RequestLoadingWeb? = null
    private var flContent: FrameLayout? = null
    private var noDataView: ResumeNoDataView? = null
    private var mFilterPopup: ZpbCallFilterPopWindow? = null
    /**
     * Entry whose list is shown. It is kept across reloads so setData can restore the selection by
     * infoId.
     */
    private var lastSelectedTab: CallInfosItemBean? = null
    /**
     * Id the popup marks as selected and compares against on a click. It is set by popup clicks,
     * route switches and the default pick in showFilterPopup, but not by setData.
     */
    private var mCurrentFilterId: String? = ""
    private var mRootView: View? = null
    private var viewModel: CallResumeViewModel? = null
    /**
     * Pending route target. switchTabByInfo resets it to an empty string only after a match, so an
     * unmatched id is retried on the next setData.
     */
    private var routeInfoId: String? = null
    /**
     * Created once per instance. The same object is returned by both getMonitorAction and
     * getWhiteScreenMonitor.
     */
    private val screenAnomalyMonitor: ScreenAnomalyMonitor = ScreenAnomalyMonitor.create(
        "zpb_msg_intention_call_page", this,
        SAMonitorHelper.getBCommonBusinessMap()
    )

    private var filterView: CallResumeListFilterView? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The session lives in the companion object, so each onCreateView overwrites the value
        // shared by every instance.
        realexpPageSession = PageDefine.bCallPhoneResumePage.createSession(this)
        PageRealExpHelper.pageCreate(realexpPageSession)
        mRootView = inflater.inflate(R.layout.zpb_resume_fragment_call, container, false)
        initView(mRootView)
        return mRootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast needs the host to be a FragmentActivity; any other context throws
        // ClassCastException.
        mHostActivity = context as FragmentActivity?
    }

    private fun initView(mRootView: View?) {
        if (mRootView == null) {
            return
        }
        mRequestLoading = RequestLoadingWeb(mRootView)
        noDataView = mRootView.findViewById(R.id.zpb_resume_no_data_view)
        stvSelectPosition = mRootView.findViewById(R.id.stv_select_position)
        flContent = mRootView.findViewById(R.id.fl_content)
        //设置无数据界面显示内容
        noDataView?.apply {
            visibility = View.GONE
            setNoResumeText("正在寻找匹配人才\n" + "先去主动发起聊天吧！")
            setButtonVisible(true)
        }
        stvSelectPosition?.setOnClickListener {
            showFilterPopup()
        }
        filterView = mRootView.findViewById(R.id.call_list_filter_view)
        // Forwards the filter code to the child list. Before the first child is added, the
        // selection has no effect.
        filterView?.setOnFilterSelectedListener(object :
            CallResumeListFilterView.OnFilterSelectedListener {
            override fun onFilterSelected(filterType: CallPhoneFilterStatus) {
                val fragment = callResumeListFragment
                callResumeListFragment?.setCallTypeAndRefresh(filterType.code)
            }

        })
        // Scoped to the activity, so the instance is shared with any fragment of that activity
        // that asks for it. Observing with viewLifecycleOwner stops updates once this view is
        // destroyed.
        viewModel = ViewModelProvider(requireActivity())[CallResumeViewModel::class.java]
        viewModel?.callResumeList?.observe(viewLifecycleOwner) { callResumeListBean ->
            if (callResumeListBean?.callInfo != null) {
                filterView?.updateSum(callResumeListBean.callInfo)
            }
        }
    }

    private fun showFilterPopup() {
        // No popup without entries.
        if (jobList.isEmpty()) return
        // 保证有选中项：如果没有选中，默认选第一个
        if (jobList.none { it?.isSelect == true }) {
            setSelectByIndex(jobList, 0)
            mCurrentFilterId = jobList.firstOrNull()?.infoId ?: ""
            lastSelectedTab = jobList.firstOrNull()
            stvSelectPosition?.text = jobList.firstOrNull()?.infoName.safe()
        }

        // The popup and its listener are built once. Every opening pushes the current list and
        // filter id.
        if (mFilterPopup == null) {
            // Built with the list as it is at first opening; later openings push the current list
            // through setData.
            mFilterPopup = ZpbCallFilterPopWindow(context, jobList);
            // 选择职位后切换对应列表
            mFilterPopup?.setOnMenuItemListener { selectedTab ->
                if (mCurrentFilterId != selectedTab.infoId) {
                    val selectedPosition = jobList.indexOfFirst { it?.infoId == selectedTab.infoId }
                    if (selectedPosition != -1) {
                        lastSelectedTab = selectedTab

                        stvSelectPosition?.text = selectedTab.infoName?.safe()

                        mCurrentFilterId = selectedTab.infoId
                        updateOrCreateCallResumeListFragment(mCurrentFilterId)
                    }
                }
            }
        }
        // 每次打开时（含首次），更新数据并设置选中
        mFilterPopup?.setData(jobList, mCurrentFilterId)
        stvSelectPosition?.let {
            mFilterPopup?.showOnAnchor(
                it,
                2,
                1
            )
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        getInfos()
    }

    fun getInfos() {
        // A second call while a request is in flight returns at once.
        if (isRequestListData) return
        PageRealExpHelper.dataStart(realexpPageSession, "callInfoList")
        Logger.d(TAG, "getInfos: start request")
        isRequestListData = true
        // Clears any earlier error state before the new request.
        mRequestLoading?.statuesToNormal()
        GetCallResumeInfosTask().exec1()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.asOnMain(this)) // 绑定 Fragment 生命周期
            .subscribe(
                { bean ->
                    Logger.d(TAG, "getInfos success: bean=$bean")
                    PageRealExpHelper.dataEnd(
                        realexpPageSession, "callInfoList",
                        PageRealExpHelper.getDataResultOk()
                    )
                    mRequestLoading?.statuesToNormal()
                    // The flag is cleared before setData runs, so a later visibility change can
                    // reload.
                    isRequestListData = false
                    setData(bean)
                },
                { e ->
                    Logger.d(TAG, "getInfos error, $e")
                    PageRealExpHelper.dataEnd(
                        realexpPageSession,
                        "callInfoList",
                        PageRealExpHelper.getDataResultErr()
                    )
                    isRequestListData = false
                    mRequestLoading?.statuesToError()
                    mRequestLoading?.setRetryTextVisibility(View.VISIBLE)
                    // Retry calls getInfos again; the flag is already false, so the guard lets it
                    // through.
                    mRequestLoading?.setAgainListener { v ->
                        getInfos()
                    }
                }
            )
    }

    private fun setData(bean: CallInfosBean) {
        // Drops nulls and keeps the first entry for each infoId. For example, [A, null, A2, B],
        // where A2 shares A's id, becomes [A, B].
        val newInfos: List<CallInfosItemBean?> =
            bean.infos?.filterNotNull()?.distinctBy { it.infoId } ?: emptyList()
        // An empty response clears jobList and shows the no-data view, but keeps the child
        // fragment and lastSelectedTab.
        if (newInfos.isEmpty()) {
            jobList = emptyList()
            noDataView?.visibility = View.VISIBLE // 显示无数据页面
            return
        }


        // Compares id and name pairs in order. The same entries in a new order, or one renamed
        // entry, count as changed and rebuild the selection.
        val oldIds = jobList.map { it?.infoId to it?.infoName }
        val newIds = newInfos.map { it?.infoId to it?.infoName }
        if (oldIds == newIds) {
            Logger.d(TAG, "setData: identical data (infoId & infoName), skip")
            stvSelectPosition?.text = lastSelectedTab?.infoName?.safe()
            return
        }

        jobList = newInfos
        noDataView?.visibility = View.GONE // 隐藏无数据页面

        try {
            var selectedByLast = false
            // On first load, index 0 is chosen. Otherwise the previous entry is matched by infoId.
            // For example, if the last entry is B and the new list is [A, B, C], index 1 is
            // selected and lastSelectedTab becomes the new B object.
            newInfos.forEachIndexed { index, info ->
                if (lastSelectedTab == null && index == 0) {
                    lastSelectedTab = info
                    setSelectByIndex(jobList, 0)
                    selectedByLast = true
                    Logger.d(TAG, "setData: first load, select first tab")
                } else if (lastSelectedTab?.infoId == info?.infoId) {
                    lastSelectedTab = info
                    setSelectByIndex(jobList, index)
                    selectedByLast = true
                    Logger.d(TAG, "setData: select last tab, position=$index")
                }
            }
            // Falls back to the first entry when the previously shown id is gone.
            if (!selectedByLast && newInfos.isNotEmpty()) {
                lastSelectedTab = newInfos[0]
                setSelectByIndex(jobList, 0)
                Logger.d(TAG, "setData: no matching tab, default to first tab")
            }
            // A pending route target takes priority over the remembered selection.
            if (TextUtils.isEmpty(routeInfoId)) {
                updateOrCreateCallResumeListFragment(lastSelectedTab?.infoId)
            } else {
                switchTabByInfo(routeInfoId)
            }
            stvSelectPosition?.text = lastSelectedTab?.infoName?.safe()
            Logger.d(
                TAG,
                "setData: success, jobList size=${jobList.size}, set current item to lastSelectedTab=$lastSelectedTab"
            )
        } catch (e: Exception) {
            Logger.d(TAG, "setData error, $e")
        }
    }

    /**
     * An empty id does nothing. Otherwise the existing child is reused and refreshed, and a new
     * one is created only the first time.
     */
    private fun updateOrCreateCallResumeListFragment(infoId: String?) {
        if (TextUtils.isEmpty(infoId)) {
            Logger.d(TAG, "updateOrCreateCallResumeListFragment: infoId is empty, skip")
            return
        }
        if (callResumeListFragment == null) {
            addCallResumeListFragment(infoId)
        } else {
            callResumeListFragment?.setInfoIdAndRefresh(infoId)
            // Counts from the previous entry no longer apply once the list switches.
            filterView?.resetUpdateSum()
        }
    }

    private fun addCallResumeListFragment(infoId: String?) {
        callResumeListFragment = CallResumeListFragment().apply {
            val bundle = Bundle().apply {
                putString("info_id", infoId ?: "")
            }
            arguments = bundle
        }
        // Replaces whatever is in fl_content. commit is asynchronous, so the child is attached
        // after this call returns.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_content, callResumeListFragment!!)
            .commit()
        filterView?.resetUpdateSum()
    }

    // 从路由跳转到页面，并设置参数，实现跳转到指定tab
    fun setRouteParams(paramJson: String?) {
        if (!TextUtils.isEmpty(paramJson)) {
            Logger.d(TAG, "route params:$paramJson")
            try {
                val routeParams =
                    JsonUtils.fromJson(paramJson, CallResumeRouteParams::class.java)
                if (routeParams != null) {
                    val callResumeRouteParams = routeParams.callParams
                    if (callResumeRouteParams != null) {
                        val infoId = callResumeRouteParams.infoId
                        if (infoId != null && !TextUtils.isEmpty(infoId)) {
                            this.routeInfoId = infoId
                            switchTabByInfo(infoId)
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.d(TAG, "setRouteParams error：$e")
            }
        }
    }

    /**
     * On a match, this refreshes the child, updates the selection and popup state, and clears the
     * pending route. With no entries or no match it only logs, leaving routeInfoId set.
     */
    private fun switchTabByInfo(infoId: String?) {
        if (TextUtils.isEmpty(infoId)) {
            Logger.w(TAG, "switchTabByInfo: infoId is empty, skip")
            return
        }
        if (jobList.isEmpty()) {
            Logger.w(TAG, "switchTabByInfo: jobList is empty, skip")
            return
        }
        val targetPosition = jobList.firstOrNull { TextUtils.equals(it?.infoId, infoId) }
        if (targetPosition != null) {
            updateOrCreateCallResumeListFragment(infoId)
            lastSelectedTab = targetPosition
            // targetPosition comes from jobList, so indexOf finds it (the first equal element).
            setSelectByIndex(jobList, jobList.indexOf(targetPosition))
            mCurrentFilterId = infoId
            stvSelectPosition?.text = targetPosition.infoName.safe()
            routeInfoId = ""
        } else {
            Logger.e(TAG, "switchTabByInfo: no matching infoId found for ${infoId.safe()}")
        }
    }

    override fun onResume() {
        super.onResume()
        PageRealExpHelper.pageResume(realexpPageSession)
    }

    override fun onDestroy() {
        super.onDestroy()
        PageRealExpHelper.pageBreak(realexpPageSession)
    }

    /**
     * Each time the page becomes visible, this reloads (unless a request is in flight), lets the
     * guide dialog decide whether to show, and records a page-show trace event.
     */
    override fun onPageUserVisible(visible: Boolean) {
        super.onPageUserVisible(visible)
        if (visible) {
            getInfos()
            //电话简历引导弹窗
            CallPhoneListGuideDialog.checkShow(context)
            ZpTrace.build(
                this,
                "b_applicantlist_show",
                "zp_b_applicantlist"
            ).trace()
        }
    }

    override fun getTracePageName(): String {
        return PageInfo(context, this).toPageInfoName()
    }

    override fun getMonitorAction(): IScreenAnomalyAction {
        return screenAnomalyMonitor
    }

    override fun getScreenScanView(): View {
        // Throws if called before the view is created or after it is destroyed.
        return view!!
    }

    override fun getWhiteScreenMonitor(): IScreenAnomalyAction {
        return screenAnomalyMonitor
    }

    companion object {
        val TAG: String = CallResumeFragment::class.java.simpleName

        /**
         * Shared by every instance of this fragment because it sits in the companion object.
         */
        var realexpPageSession: String? = null
    }

    /**
     * 提供按索引设置选中能力
     */
    private fun setSelectByIndex(
        list: List<CallInfosItemBean?>,
        index: Int
    ) {
        // Selects exactly one item. For example, index 1 in a list of three gives false, true,
        // false, and an index outside the list, such as -1, clears all flags.
        list.forEachIndexed { i, item -> item?.isSelect = (i == index) }
    }

    /**
     * 轻量安全转换，避免空指针
     */
    private fun String?.safe(): String = this ?: ""

}
