/*
 * A JobMessageVO subclass that carries one JobResumeListItemVo through getData and setData, and
 * always reports the fixed type 6 from getType.
 */
package com.dortefen.bangjob.job.model.vo;

public class JobMessageResumeVO extends JobMessageVO {

    private JobResumeListItemVo data;

    public JobResumeListItemVo getData() {
        return data;
    }

    public void setData(JobResumeListItemVo data) {
        this.data = data;
    }

    @Override
    public int getType() {
        return 6;
    }
}
