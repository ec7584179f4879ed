package com.dortefen.client.module.number.publish.Interface;

import java.util.Map;

public interface IPublishCallBack {

    /**
     * action names the event. The runtime type of object depends on that action.
     */
    void callback(String action, Object object);
    /**
     * goku暴露的上报点
     *
     * @param action           Goku_isHitAction   Goku_orginAction
     * @param isNextStepLegal  下一步能否走的事件 true是可以走下一步  false是不能走下一步
     * @param gokuDataMap      上报信息的map
     * */
    void gokuCallback(String action, boolean isNextStepLegal, Map<String, Object> gokuDataMap);
}
