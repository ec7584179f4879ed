/*
 * Sends an interview invitation through the IM invitation endpoint. The constructor copies each
 * request field under the parameter key that the request object itself supplies. The invitation
 * time is sent as epoch milliseconds, and the session info is always sent, as an empty string when
 * none is given.
 */
package com.dortefen.bangjob.job.proxy;

import android.text.TextUtils;

import com.dortefen.bangjob.job.model.vo.JobSendInvitationRequestVo;
import com.dortefen.bangjob.job.model.vo.JobSendInvitationVo;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.rx.task.NewBaseEncryptTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JobSendInvitationTask extends NewBaseEncryptTask<JobSendInvitationVo> {

    public JobSendInvitationTask(JobSendInvitationRequestVo vo, String sessionInfo) {
        super(JobRetrofitEncrptyInterfaceConfig.IM_GET_INVITATION_FOR_SEND);
        initObjParam(vo, sessionInfo);
    }

    @Override
    protected void processParams() {}

    /**
     * A null request object adds no parameters, not even sessionInfo.
     */
    private void initObjParam(JobSendInvitationRequestVo vo, String sessionInfo) {
        if (null != vo) {
            addParams(vo.getContactKey(), vo.getContact());
            addParams(vo.getAddressKey(), vo.getAddress());
            addParams(vo.getUidKey(), vo.getUid());
            addParams(vo.getJobNameKey(), vo.getJobName());
            addParams(vo.getJobIdKey(), vo.getJobId());
            // The time string must match the year-month-day-hour-minute pattern with Chinese unit
            // characters; parse turns it into milliseconds in the device time zone.
            long time = 0;
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
                Date date = format.parse(vo.getTime());
                time = date.getTime();
            } catch (Exception e) {
                // fall back to tomorrow 14:00
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 14);
                calendar.set(Calendar.MINUTE, 0);
                time = calendar.getTimeInMillis();
                e.printStackTrace();
            }
            addParams(vo.getTimeKey(), time);
            addParams(vo.getLocalIDKey(), vo.getLocalid());
            addParams(vo.getLatKey(), vo.getLat());
            addParams(vo.getLngKey(), vo.getLng());
            addParams(vo.getPhoneKey(), vo.getPhone());
            // TextUtils.isEmpty treats null and "" alike, so both become "".
            addParams("sessionInfo", TextUtils.isEmpty(sessionInfo) ? "" : sessionInfo);
        }
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 21;
    }
}
