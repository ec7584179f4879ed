/*
 * Requests a single dynamic URL configuration through the encrypted task base. It sends the action
 * and session info captured at construction.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.DynamicVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

public class GetIDynamicTask extends AbsEncryptTask<DynamicVo> {
     public String mDynamicAction ;
     public String sessionInfo ;
     
    public GetIDynamicTask(String action, String sessionInfo) {
        super("https://zcmim.example","/urlconfig/single");
        this.mDynamicAction = action;
        this.sessionInfo = sessionInfo;
    }

    /**
     * Reads the two fields set in the constructor. Both are public and not final, so whatever they
     * hold when this runs is what gets sent.
     */
    @Override
    protected void processParams() {
        addParams("dynamicAction", mDynamicAction);
        addParams("sessionInfo", sessionInfo);
    }

}
