/*
 * Decides which page the find-talent screen shows and publishes it through pageState. The state
 * starts as Loading; getStrongGuideStatus then runs the strong-guide request on an IO thread and
 * moves to FindTalentList or Certify. filterData, filterMlData and hadShowFindTalentList are plain
 * holders for callers.
 */
package com.dortefen.bangjob.job.talents.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.dortefen.bangjob.job.talents.JobInviteConFragment
import com.dortefen.bangjob.job.talents.TopFilterCurrent
import com.dortefen.client.framework.base.BaseViewModel
import com.dortefen.hrg.realexp.PageRealExpCalculator
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.zpb.resume.common.rx.RxLife
import com.dortefen.zpb.resume.talent.strongguide.TalentStrongGuideTask
import com.dortefen.zpb.resume.util.FragmentUtils

import io.reactivex.schedulers.Schedulers

class TalentListViewModel : BaseViewModel() {


    companion object {
        const val TAG  = "ZpbFindTalentFragment"

        @JvmStatic
        fun getVM(act: FragmentActivity?): TalentListViewModel {
            return (act?.let { ViewModelProvider(it).get(TalentListViewModel::class.java) } ?: TalentListViewModel()).apply {
                Logger.d(TAG, "ZpbFIndTalentVM: ${this.hashCode()}, act:${act}")
            }
        }

        @JvmStatic
        fun getVM(frg: Fragment?): TalentListViewModel {
            return frg?.takeIf { FragmentUtils.isFragmentSafeToUse(it) }?.activity?.let {
                getVM(it)
            } ?: TalentListViewModel()
        }
    }

    val pageState: LiveData<ZpbFindTalentState> get() = _pageState
    private val _pageState = MutableLiveData<ZpbFindTalentState>()

    var filterData: TopFilterCurrent? = null

    var hadShowFindTalentList: Boolean = false


    /**
     * _pageState must be declared above this block, or it is still null here and the call fails.
     */
    init {
        updatePageState(ZpbFindTalentState.Loading)
    }

    var filterMlData = MutableLiveData<TopFilterCurrent>()

    fun getStrongGuideStatus(owner: LifecycleOwner) {
        // Times the request under "recommendGuide"; dataEnd records 0 on success and 1 on error.
        PageRealExpCalculator.dataStart(JobInviteConFragment.mainJobPageSession, "recommendGuide")
        addDisposable(TalentStrongGuideTask().exec1()
            .subscribeOn(Schedulers.io())
            .`as`(RxLife.asOnMain(owner))
            .subscribe({ bean ->
                PageRealExpCalculator.dataEnd(JobInviteConFragment.mainJobPageSession, "recommendGuide", 0)
                // A null bean counts as permission to show the list; only a bean refusing it leads
                // to Certify.
                if (bean == null || bean.showFindTalentList()) {
                    updatePageState(ZpbFindTalentState.FindTalentList)
                } else {
                    updatePageState(ZpbFindTalentState.Certify(bean))
                }
            }, { throwable ->
                PageRealExpCalculator.dataEnd(JobInviteConFragment.mainJobPageSession, "recommendGuide", 1)
                // Errors fall back to the list, so the page never stays in Loading.
                updatePageState(ZpbFindTalentState.FindTalentList)
            }))
    }

    private fun updatePageState(state: ZpbFindTalentState) {
        Logger.d(TAG, "updatePageState, ${state}")
        // setValue needs the main thread; calls come from init and from the subscriber behind
        // RxLife.asOnMain.
        _pageState.value = state
    }

    fun isShowingFindTalentList(): Boolean {
        // Loading, Certify or an unset value all give false.
        return (pageState.value is ZpbFindTalentState.FindTalentList).apply {
            Logger.d(
                TAG,
                "isShowingFindTalentList, ${pageState.value}, isShowing:${this}"
            )
        }
    }
}
