/*
 * Opens the AI interview entry point for a router packet. It fetches the interview info through
 * AIInterGetAIInterInfoTask and, when the result reaches the hosting RxActivity, records a click
 * trace and picks the next screen. The packet's source type becomes a numeric "from" code, which
 * is both traced and passed to the target screen. An "enterInterMain" flag in the packet data
 * forces the main interview screen; otherwise the info's state chooses the main screen, the job
 * list, or a toast. The activity stays busy from the request until onNext or onError clears it.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.job.model.AIInterInfoVo;
import com.dortefen.bangjob.job.task.AIInterGetAIInterInfoTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.ArrayList;
import java.util.Arrays;

public class JobAIInterRoomHandleRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, final ZPRouterPacket packet) {
        // Any other context is ignored and no request is made, because the busy indicator and the
        // subscription list used below belong to RxActivity.
        if (!(context instanceof RxActivity)) {
            return;
        }
        final RxActivity activity = (RxActivity) context;
        activity.setOnBusy(true);
        // Busy is set before the request starts so the wait shows until a callback clears it.
        // Adding the subscription to the activity ties the request to that activity.
        activity.addSubscription(new AIInterGetAIInterInfoTask()
                .exeForObservable()
                .subscribe(new SimpleSubscriber<AIInterInfoVo>() {
                    @Override
                    public void onNext(AIInterInfoVo aiInterInfoVo) {
                        // Busy is cleared before any branching, so every onNext outcome ends the
                        // busy state, including a null result.
                        activity.setOnBusy(false);
                        if (aiInterInfoVo != null) {
                            PageInfo activityPageInfo = PageInfo.get(activity);
                            // The code starts at "0". The mapping is CHAT 0, JOB_MANAGMENT 1, WEB
                            // 2, AI_VIDEO_RESUME 3, AI_VIDEO_RESUME_NO_DATA 4 and
                            // AI_VIDEO_RESUME_JOB_LIST 5. For example, a WEB packet traces "2" and
                            // passes extra_from "2". A source type that matches no branch keeps
                            // "0" but records no trace.
                            String from = "0";
                            if(packet.getSourceType() == RouterSourceType.CHAT){
                                ZCMTrace.trace(activityPageInfo, "bjob_ai_inter_room_entry_click", "0");
                                from = "0";
                            }else if(packet.getSourceType() == RouterSourceType.WEB){
                                ZCMTrace.trace(activityPageInfo, "bjob_ai_inter_room_entry_click", "2");
                                from = "2";
                            }else if(packet.getSourceType() == RouterSourceType.AI_VIDEO_RESUME){
                                ZCMTrace.trace(activityPageInfo, "bjob_ai_inter_room_entry_click", "3");
                                from = "3";
                            }else if(packet.getSourceType() == RouterSourceType.AI_VIDEO_RESUME_NO_DATA){
                                ZCMTrace.trace(activityPageInfo, "bjob_ai_inter_room_entry_click", "4");
                                from = "4";
                            }else if(packet.getSourceType() == RouterSourceType.JOB_MANAGMENT){
                                ZCMTrace.trace(activityPageInfo, "bjob_ai_inter_room_entry_click", "1");
                                from = "1";
                            }else if(packet.getSourceType() == RouterSourceType.AI_VIDEO_RESUME_JOB_LIST){
                                ZCMTrace.trace(activityPageInfo, "bjob_ai_inter_room_entry_click", "5");
                                from = "5";
                            }
                            boolean forceEnterInterMain = false;
                            // Reading the packet JSON may throw. In that case the flag stays false
                            // and the state-based routing below runs instead.
                            try {
                                forceEnterInterMain = packet.getDataJSONNoNull().optBoolean("enterInterMain", false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Forced entry takes priority over the server state: the main screen
                            // opens even when state is 1 or any other value. This path also sends
                            // extra_isshowbottom as false. Its early return skips the super.onNext
                            // call at the end.
                            if (forceEnterInterMain) {
                                String[] imgurllist = aiInterInfoVo.imgurllist;
                                ArrayList<String> imgList = new ArrayList<>();
                                // A null or zero-length array leaves an empty list, so the target
                                // screen always receives a list rather than null.
                                if (imgurllist != null && imgurllist.length > 0) {
                                    imgList = new ArrayList<String>(Arrays.asList(imgurllist));
                                }
                                ARouter.getInstance()
                                        .build("/bangjob/ai_inter_main_activity")
                                        .withStringArrayList("extra_imgurllist", imgList)
                                        .withString("extra_from", from)
                                        .withBoolean("extra_isshowbottom", false)
                                        .navigation(context);
                                return;
                            }
                            // State 0 opens the main screen with the same image list and from code
                            // but no extra_isshowbottom. State 1 opens the job list with no
                            // extras. Any other state only shows the server message, and nothing
                            // happens when that message is empty.
                            if (aiInterInfoVo.state == 0) {
                                String[] imgurllist = aiInterInfoVo.imgurllist;
                                ArrayList<String> imgList = new ArrayList<>();
                                if (imgurllist != null && imgurllist.length > 0) {
                                    imgList = new ArrayList<String>(Arrays.asList(imgurllist));
                                }
                                ARouter.getInstance().build("/bangjob/ai_inter_main_activity")
                                        .withStringArrayList("extra_imgurllist", imgList)
                                        .withString("extra_from", from)
                                        .navigation(context);
                            } else if (aiInterInfoVo.state == 1) {
                                ARouter.getInstance().build("/bangjob/ai_inter_job_list_activity").navigation(context);
                            } else {
                                if (!StringUtils.isEmpty(aiInterInfoVo.msg)) {
                                    IMCustomToast.showAlert(context, aiInterInfoVo.msg);
                                }
                            }
                        }
                        super.onNext(aiInterInfoVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is shown before busy is cleared. No navigation happens on
                        // failure.
                        ErrorResultHelper.showErrorMsg(e);
                        activity.setOnBusy(false);
                        super.onError(e);
                    }
                }));
    }
}
