package com.dortefen.bangjob.job.videointerview;

import android.content.Context;

import com.dortefen.android.wmrtckit.WMRTCKit;
import com.dortefen.android.wmrtckit.bean.AuthBean;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.job.videointerview.task.MultiInterviewAuthTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.StringUtils;

/**
 * Enters a multi-person interview room: the room's auth first, then the video kit with it.
 */
public class JoinMultiInterHelper {

    public static void joinMultiInterRoom(Context context, String roomId) {
        if (StringUtils.isEmpty(roomId)) {
            IMCustomToast.showFail(context, "请输入房间号");
            return;
        }
        new MultiInterviewAuthTask(roomId).exec(null, new SimpleSubscriber<AuthBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof ErrorResult) {
                    IMCustomToast.showFail(context, ((ErrorResult) e).getMsg());
                }
            }

            @Override
            public void onNext(AuthBean authBean) {
                if (authBean != null) {
                    WMRTCKit.joinRoom(context, authBean);
                }
            }
        });
    }
}
