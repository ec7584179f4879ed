/*
 * Holds a list of JobInviteOrderCardVo items that starts empty. The setter replaces the list
 * reference itself, so passing null makes getList return null.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.JobInviteOrderCardVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Function：邀请订单列表
 */
public class JobInviteOrderCardRespVo {

    private List<JobInviteOrderCardVo> list = new ArrayList<>();


    public List<JobInviteOrderCardVo> getList() {
        return list;
    }

    public void setList(List<JobInviteOrderCardVo> list) {
        this.list = list;
    }

}
