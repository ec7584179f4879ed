/*
 * Keeps find-talent page state that the activity's fragments share, starting at Loading when the
 * view model is built. getStrongGuideStatus loads the strong-guide bean on the io scheduler,
 * passes it through RxLife.asOnMain with the given owner and timing-brackets the request with
 * PageRealExpHelper. The result moves the page to Certify or FindTalentList. The class also passes
 * on tag data for refreshing the list and holds references to the list container and the screen
 * monitor.
 */
package com.dortefen.zpb.resume.talent.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dortefen.hrg.sam.ScreenAnomalyMonitor
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.zpb.resume.common.base.BaseViewModel
import com.dortefen.zpb.resume.common.rx.RxLife
import com.dortefen.zpb.resume.helper.realexp.PageRealExpHelper
import com.dortefen.zpb.resume.talent.bean.ZpbResumeTagSubmitVo
import com.dortefen.zpb.resume.talent.protocol.ITalentResumeListContainer
import com.dortefen.zpb.resume.talent.strongguide.TalentStrongGuideTask
import com.dortefen.zpb.resume.util.FragmentUtils
import com.dortefen.zpb.resume.util.ViewModelHelper

import io.reactivex.schedulers.Schedulers

class ZpbFindTalentShareVM : BaseViewModel() {

    //标记是否显示过人才列表页面
    var hadShowFindTalentList: Boolean = false

    //人才核心引导逻辑
    private val _pageState = MutableLiveData<ZpbFindTalentState>()
    val pageState: LiveData<ZpbFindTalentState> = _pageState

    //用来保存刷新人才列表时的标签数据
    private val _tagRefreshTalentList = MutableLiveData<ZpbResumeTagSubmitVo>()
    val tagRefreshTalentList : LiveData<ZpbResumeTagSubmitVo> = _tagRefreshTalentList

    companion object {

        @JvmStatic
        fun getVM(frg: Fragment?): ZpbFindTalentShareVM {
            // Stays null when the fragment fails the safety check or has no activity; in that case
            // a new instance is returned that nothing else holds, so state set on it is not
            // shared.
            var vm: ZpbFindTalentShareVM? = null
            frg?.takeIf {
                FragmentUtils.isFragmentSafeToUse(it)
            }?.let { _frg ->
                _frg.activity?.let {
                    vm = getVM(it)
                }
            }
            return vm ?: ZpbFindTalentShareVM()
        }

        @JvmStatic
        fun getVM(act: FragmentActivity?): ZpbFindTalentShareVM {
            // A null activity gives a new, unshared instance; otherwise ViewModelHelper supplies
            // the activity-scoped one.
            val vm = act?.let {
                ViewModelHelper.getVM(
                    it,
                    ZpbFindTalentShareVM::class.java,
                )
            } ?: ZpbFindTalentShareVM()
            // Logs the hash so you can check whether callers got the same instance.
            Logger.d(
                ZpbFindTalentFragment.TAG,
                "ZpbFIndTalentVM: ${vm.hashCode()}, act:$act",
            )
            return vm
        }
    }

    // 人才列表和容器共享
    var talentResumeListContainer: ITalentResumeListContainer? = null

    // 屏幕异常监控
    var screenAnomalyMonitor: ScreenAnomalyMonitor? = null
    /**
     * Runs at construction, so any observer sees Loading before a fetch result arrives.
     */
    init {
        updatePageState(ZpbFindTalentState.Loading)
    }

    //获取是否展示找人才猜你引导页面
    fun getStrongGuideStatus(owner: LifecycleOwner) {
        //获取强引导状态并更新页面状态
        PageRealExpHelper.dataStart(ZpbFindTalentFragment.mainJobPageSession,
            "recommendGuide")
        val task =
            TalentStrongGuideTask().exec1().subscribeOn(Schedulers.io())
                .`as`(
                    RxLife.asOnMain(owner)
                )
        task.subscribe({ bean ->
            PageRealExpHelper.dataEnd(ZpbFindTalentFragment.mainJobPageSession,
                "recommendGuide",
                PageRealExpHelper.getDataResultOk())
            // A null bean is handled the same as a bean that asks for the list, so only a non-null
            // bean that declines the list leads to Certify.
            if (bean == null || bean.showFindTalentList()) {
                updatePageState(ZpbFindTalentState.FindTalentList)
            } else {
                updatePageState(ZpbFindTalentState.Certify(bean))
            }
        }) {
            PageRealExpHelper.dataEnd(ZpbFindTalentFragment.mainJobPageSession,
                "recommendGuide",
                PageRealExpHelper.getDataResultErr())
            updatePageState(ZpbFindTalentState.FindTalentList)
        }
    }

    private fun updatePageState(state: ZpbFindTalentState) {
        Logger.d(ZpbFindTalentFragment.TAG, "updatePageState, $state")
        // LiveData.setValue must be called on the main thread; this applies to every caller,
        // including the init block.
        _pageState.value = state
    }

    fun isShowingFindTalentList(): Boolean {
        Logger.d(
            ZpbFindTalentFragment.TAG,
            "isShowingFindTalentList, ${_pageState.value.toString()}, isShowing:${_pageState.value is ZpbFindTalentState.FindTalentList}"
        )
        // Loading and Certify both return false, so this is false until the fetch has settled on
        // the list.
        return _pageState.value is ZpbFindTalentState.FindTalentList
    }

    fun tagRefreshTalentList(vo: ZpbResumeTagSubmitVo) {
        // Each call replaces the previous value; observers get only the latest, and setValue needs
        // the main thread.
        _tagRefreshTalentList.value = vo
    }
}
