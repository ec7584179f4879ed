/*
 * Sends a pending list of strings to the server at most once per throttle interval. The list is
 * kept in memory in UploadViewVo and can be parked in SharedPreferences. saveUploadView moves the
 * in-memory list into storage and refreshUploadView moves it back. upLoadViewTask sends a list
 * and, on a response, records the time and clears both copies. isUploadView decides from the last
 * recorded time whether sending is allowed yet.
 */
package com.dortefen.client.module.boss.community.helper;

import android.text.TextUtils;

import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.module.boss.community.task.PostUploadViewTask;
import com.dortefen.client.module.boss.community.vo.UploadViewSpVo;
import com.dortefen.client.module.boss.community.vo.UploadViewVo;

import java.util.List;

public class UploadViewHelper {

    public void upLoadViewTask(List<String> list){
        if (list == null || list.isEmpty()) {
            return;
        }
        // Throttled: nothing is sent until isUploadView allows it.
        if (!isUploadView()) {
            return;
        }
        PostUploadViewTask task = new PostUploadViewTask(list);
        task.exeForObservable().subscribe(new SimpleSubscriber<Wrapper02>() {
            @Override
            public void onNext(Wrapper02 wrapper02) {
                super.onNext(wrapper02);
                // Any response counts here, whatever its resultcode. The time is stored per user,
                // so that user's throttle restarts from now.
                SpManager.getSP().setLong(JobSharedKey.JOB_UPLOAD_VIEW_TIME + UserHelper.getUid(), System.currentTimeMillis());
                clearUploadView();
                UploadViewVo.getInstance().clearUploadList();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void saveUploadView(){
        // The stored copy is overwritten, not merged. The in-memory list is cleared afterwards so
        // the same entries are not held in both places.
        clearUploadView();
        UploadViewSpVo sendVo = new UploadViewSpVo();
        sendVo.uploadList.addAll(UploadViewVo.getInstance().getUploadList());
        SpManager.getSP().setString(JobSharedKey.JOB_UPLOAD_VIEW_VO, JsonUtils.toJson(sendVo));
        UploadViewVo.getInstance().clearUploadList();//清空列表数据
    }

    public void refreshUploadView(){
        String json = SpManager.getSP().getString(JobSharedKey.JOB_UPLOAD_VIEW_VO, "");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            UploadViewSpVo sendVo = JsonUtils.getDataFromJson(json, UploadViewSpVo.class);
            // Restored entries are appended to the in-memory list, then the stored copy is emptied
            // so a second call does not add them again. Malformed JSON is ignored.
            if (sendVo != null && sendVo.uploadList != null && !sendVo.uploadList.isEmpty()) {
                for (String s : sendVo.uploadList) {
                    UploadViewVo.getInstance().addUploadList(s);
                }
                clearUploadView();
            }
        } catch (Exception e) {
        }
    }

    public void clearUploadView(){
        SpManager.getSP().setString(JobSharedKey.JOB_UPLOAD_VIEW_VO, "");
    }

    public boolean isUploadView() {
        long timeLong = SpManager.getSP().getLong(JobSharedKey.JOB_UPLOAD_VIEW_TIME + UserHelper.getUid(), 0L);
        // No stored time means no upload has been recorded for this user, so the first upload is
        // always allowed.
        if (0 == timeLong) {
            return true;
        }
        // Elapsed milliseconds divided by 60000 gives whole minutes. For example, a last upload 45
        // minutes ago yields 45, which passes the check against 30, while 10 minutes yields 10 and
        // blocks.
        Long mLeftDays = (System.currentTimeMillis() - timeLong) / 60000L;
        return mLeftDays >= 30;
    }
}
