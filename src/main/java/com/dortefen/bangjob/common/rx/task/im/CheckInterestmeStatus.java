/*
 * Asks the visitor service whether new visitors have arrived since the last time the stored
 * interest-me list was clicked. On a positive answer it sets a workbench flag and posts an empty
 * event on the RxBus so listeners can refresh the hint. It returns nothing, so callers use it only
 * for these side effects.
 */
package com.dortefen.bangjob.common.rx.task.im;

import com.dortefen.bangjob.job.utils.JobSharedPrefencesUtil;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.framework.constant.JobSwitchUtil;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import org.json.JSONObject;

/**
 * 检查是否有新访客，有则设置工作台提示标记并发送变更事件
 */
public class CheckInterestmeStatus extends AbsEncryptTask<Void> {

    long timestamp;

    public CheckInterestmeStatus() {
        super("https://zpbb.58.com", "/zcm/api/v2/visitor/checkinterestmestatus");
        // The timestamp is read once, when the task is built, so a task built before the stored
        // click time changes still sends the old value.
        timestamp = JobSharedPrefencesUtil.getInstance().getInterestMeClickTime();
    }

    @Override
    protected void processParams() {
        addParams("timestamp", timestamp);
    }

    @Override
    public boolean isZpbb() {
        return true;
    }

    @Override
    public Void deserializeByGenericType(Wrapper02 wrapper02, String requestParams) {
        // Starts at 0 so that a nonzero result code leaves the flag untouched and posts no event,
        // instead of failing.
        int havevisitor = 0;
        if (0 == wrapper02.resultcode) {
            JSONObject jsonObject = (JSONObject) wrapper02.result;
            havevisitor = jsonObject.optInt("havevisitor", 0);
        }
        // Only the exact value 1 triggers the flag; any other number, including a missing field
        // that defaults to 0, is ignored.
        if (1 == havevisitor) {
            JobSwitchUtil.getInstance().setFlag("lable_workbench_interest_me_wran", 1);
            RxBus.getInstance().postEmptyEvent("workbench_interest_me_wran_change");
        }
        return null;
    }

}
