/*
 * Bus event carrying a content-error value object plus the action string that RxBus matches to
 * route it to subscribers of that action.
 */
package com.dortefen.client.module.number.publish.util.rxbus;

import com.dortefen.client.module.number.publish.Interface.Event;
import com.dortefen.client.module.number.publish.bean.contentError.PublishContentErrorVo;

/**
 * 操作说明：模块检错消息
 */

public class ModuleErrorEvent implements Event {

    public PublishContentErrorVo mErrorVo;
    private String mAction;

    public ModuleErrorEvent(PublishContentErrorVo vo, String action) {
        mErrorVo = vo;
        mAction = action;
    }

    @Override
    public String action() {
        return mAction;
    }
}
