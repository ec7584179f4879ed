/*
 * Fetches a job position list from the common info-list path into a JobPositionListBean and adds
 * no parameters of its own.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.vo.JobPositionListBean;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

public class TalentJobPositionTask extends AbsEncryptTask<JobPositionListBean> {
    public TalentJobPositionTask() {
        super("https://jllist.example", "/zcm/infolist/common");
    }
}
