/*
 * Runs the shelf-up and shelf-off actions for a job and reports their results to the UI through
 * two LiveData fields. Both actions reach JobDetailService through Docker. Each Rx subscription is
 * passed to addSubscription so that BaseViewModel owns it. doUpOrDownShelf maps a pre-shelf item
 * type to one of the actions or to a web page. wubaShelf runs JobWubaPreShelfupTask first, and
 * processWubaShelf then shelves the job directly, requests the consume task, or shows a choice
 * dialog.
 */
package com.dortefen.client.module.job.detail.helper

import androidx.lifecycle.MutableLiveData

import com.dortefen.client.core.rx.module.bus.RxBus
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent
import com.dortefen.client.framework.base.BaseActivity
import com.dortefen.client.framework.base.BaseViewModel
import com.dortefen.client.framework.base.CommonWebViewActivity
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.docker.Docker
import com.dortefen.client.framework.protoconfig.module.jobdetail.service.JobDetailService
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02
import com.dortefen.client.framework.zlog.page.PageInfo
import com.dortefen.client.module.job.detail.task.JobWubaPreShelfupTask
import com.dortefen.client.module.job.detail.view.dialog.DialogItemListener
import com.dortefen.client.module.job.detail.view.dialog.WubaPreShelfDialog
import com.dortefen.client.module.job.detail.vo.JobShelfPreItemVo
import com.dortefen.client.module.job.detail.vo.JobWubaShelfPreItemVo
import com.dortefen.client.module.job.detail.vo.JobWubaShelfPreVo

import rx.Observable

class ShelfViewModel : BaseViewModel() {

    companion object {
        const val TAG: String = "ShelfViewModel"
    }

    /**
     * Receives the upShelf Boolean on success and null on error, so observers must handle three
     * states.
     */
    val shelfLiveData = MutableLiveData<Boolean>()

    /**
     * Posted only when offShelf succeeds; an error posts nothing.
     */
    val offShelfLiveData = MutableLiveData<Wrapper02>()

    /**
     * 职位上架
     *
     * @param jobId 职位id
     */
    fun putJobOnShelves(activity: BaseActivity, jobId: String, jobShelfState: String) {
        val service = Docker.getModuleGlobalManager().getModuleApi(JobDetailService::class.java)
        // If the service is not registered, nothing runs and neither LiveData is posted.
        service?.let {
            val observable: Observable<Boolean>? = it.upShelf(activity, jobId, 0, jobShelfState)
            // On success, two bus events are posted before the LiveData value.
            observable?.subscribe({ upShelfResultMap ->
                RxBus.getInstance().postEvent(SimpleEvent("zcm_up_shelve_on", "zcm_up_shelve_on"));
                RxBus.getInstance().postEmptyEvent("job_put_qulity_shelve_on");
                shelfLiveData.postValue(upShelfResultMap)
            }, {
                shelfLiveData.postValue(null)
            })?.let { subscription -> addSubscription(subscription) }
        }
    }

    /**
     * 上下架的通用处理方法
     */
    fun doUpOrDownShelf(activity: BaseActivity, itemVo: JobShelfPreItemVo, vo: JobJobManagerListVo, ext2: String) {
        // Types 1 and 3 shelve the job, types 2 and 4 take it off the shelf, and type 5 opens the
        // item's url with its title. Any other type does nothing.
        if ("1" == itemVo.type) {
            // 直接执行上架
            putJobOnShelves(activity, vo.jobId, itemVo.jobShelfState)
        } else if ("2" == itemVo.type) {
            // 跳转下架
            gotoOffShelf(activity, vo.jobId, itemVo.jobShelfState, vo.jobClass.toString())
        } else if ("3" == itemVo.type) {
            putJobOnShelves(activity, vo.jobId, itemVo.jobShelfState)
        } else if ("4" == itemVo.type) {
            gotoOffShelf(activity, vo.jobId, itemVo.jobShelfState, vo.jobClass.toString())
        } else if ("5" == itemVo.type) {
            CommonWebViewActivity.startActivity(activity, itemVo.title, itemVo.url, null, 12002, -1, false, false)
        }
        // The click is traced for every type, including types that trigger no action.
        ZCMTrace.trace(PageInfo.get(activity), "zcm_position_pre_shelf_click", itemVo.type, ext2);
    }

    /**
     * 去下架
     */
    fun gotoOffShelf(activity: BaseActivity, jobId: String, jobshelfstate: String, jobClass: String) {
        var service = Docker.getModuleGlobalManager().getModuleApi(JobDetailService::class.java)
        service?.let {
            val observable: Observable<Wrapper02> = it.offShelf(activity, jobId, jobshelfstate, jobClass)

            // The error callback is empty, so a failure leaves offShelfLiveData unchanged.
            addSubscription(observable.subscribe({ stringMap ->
                offShelfLiveData.postValue(stringMap)
            }, {
            }))
        }
    }

    /**
     * 58APP上架检查
     */
    fun wubaShelf(activity: BaseActivity, vo: JobJobManagerListVo, entryFlag: Int) {
        // Both the success and the error callbacks clear the busy state, so every outcome must
        // keep resetting it.
        activity.setOnBusy(true)
        val observable = JobWubaPreShelfupTask(vo.jobId, entryFlag).exeForObservable()
        addSubscription(observable.subscribe({ wubaShelfPreVo ->
            activity.setOnBusy(false)
            processWubaShelf(activity, vo, wubaShelfPreVo, entryFlag)
        }, {
            activity.setOnBusy(false)
        }))
    }

    /**
     * A null result does nothing. shelfupType 1 shelves the job with state "1", and type 2
     * requests the consume task. Any other type shows the dialog.
     */
    internal fun processWubaShelf(activity: BaseActivity, vo: JobJobManagerListVo, wubaShelfPreVo: JobWubaShelfPreVo?, entryFlag: Int) {
        if (wubaShelfPreVo != null) {
            if (1 == wubaShelfPreVo.shelfupType) {
                // 直接上
                putJobOnShelves(activity, vo.jobId, "1")
            } else {
                // The same listener serves both the direct consume path and the dialog's consume
                // choice.
                val consumeListener = ShelfConsumeListener(activity, this)
                if (2 == wubaShelfPreVo.shelfupType) {
                    // 直接消耗简历
                    WubaShelfConsumeHelper.requestComsumeTask(activity, vo.jobId, entryFlag, 0, consumeListener)
                } else {
                    // A null or empty shelfupTypeList means no dialog and no action.
                    if (wubaShelfPreVo.shelfupTypeList != null && wubaShelfPreVo.shelfupTypeList.size > 0) {
                            WubaPreShelfDialog.show(activity, wubaShelfPreVo, object : DialogItemListener<JobWubaShelfPreItemVo> {
                                override fun onItemClick(itemVo: JobWubaShelfPreItemVo?, pos: Int) {
                                    if (itemVo != null) {
                                        // typeCode 1 and 2 follow the same branches as shelfupType
                                        // 1 and 2, and other codes are ignored.
                                        if (1 == itemVo.typeCode) {
                                            // 直接上
                                            putJobOnShelves(activity, vo.jobId, "1")
                                        } else if (2 == itemVo.typeCode) {
                                            // 直接消耗简历
                                            WubaShelfConsumeHelper.requestComsumeTask(activity, vo.jobId, entryFlag, 0, consumeListener);
                                        }
                                    }
                                }

                                // Closing the dialog, whether by cancel or otherwise, takes no
                                // action.
                                override fun onDismiss(isCancel: Boolean) {

                                }
                            })
                    }
                }
            }
        }
    }
}
