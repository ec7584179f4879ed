/*
 * Requests a paged AI interview job list from "/aiinter/getjoblist", sending the inherited
 * pageIndex and pageSize as "page" and "pagesize".
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.AIInterJobListVo;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;

/**
 * Desc : 获取用户AI面试职位列表
 */

public class AIInterGetJobListTask extends DemotionNewBaseEncryptTask<AIInterJobListVo> {

    public AIInterGetJobListTask(){
        // The 1 and 20 go to the base constructor; no page value is set in this class.
        super("/aiinter/getjoblist",1,20);
    }

    @Override
    protected void processParams() {
        addParams("page",pageIndex);
        addParams("pagesize",pageSize);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 24;
    }
}
