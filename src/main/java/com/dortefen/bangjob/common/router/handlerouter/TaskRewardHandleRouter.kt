/*
 * Runs OldWorkBenchRewardTask when the route is handled and posts a workbench refresh event on
 * every successful result. It then either toasts the returned message or queues a reward image
 * popup through OverflowCtr.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.dortefen.bangjob.common.task.OldWorkBenchRewardTask
import com.dortefen.bangjob.job.dialog.RewardImgPopDialog
import com.dortefen.client.core.rx.module.bus.RxBus
import com.dortefen.client.framework.dialogctr.IOverflow
import com.dortefen.client.framework.dialogctr.IOverflowCreate
import com.dortefen.client.framework.dialogctr.OverflowCtr
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.zpb.platform.api.toast.ZPToast

class TaskRewardHandleRouter : AbsUIRouterPathHandler() {

    override fun hand(context: Context, packet: ZPRouterPacket) {

        OldWorkBenchRewardTask().exeForObservable().subscribe(
                { bean ->
                    RxBus.getInstance().postEmptyEvent("job_workbench_refresh")
                    // State 0 with a non-empty message wins over the image: the toast is shown and
                    // no popup is queued, even if bgImgUrl is also set.
                    if (bean?.state == 0 && !TextUtils.isEmpty(bean?.message)) {
                        ZPToast.showToast(bean?.message)
                    } else if (!TextUtils.isEmpty(bean?.bgImgUrl) && bean != null) {
                        val create = object : IOverflowCreate {
                            override fun createView(activity: Activity): IOverflow {
                                return RewardImgPopDialog(activity, bean)
                            }
                        }
                        // The popup is offered under the "growth_reward" key, and
                        // RewardImgPopDialog itself serves as the IOverflow returned from
                        // createView.
                        OverflowCtr.offer(create, "growth_reward", "", true)
                    }
                },
                {
                    // Task errors are only logged, and no refresh event is posted in that case.
                    Logger.d(it?.message)
                })


    }

}
