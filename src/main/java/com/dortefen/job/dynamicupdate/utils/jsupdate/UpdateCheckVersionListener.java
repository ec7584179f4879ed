package com.dortefen.job.dynamicupdate.utils.jsupdate;

/**
 * 宿主负责的脚本版本检查：先 setCallBack，再 update，结果经回调返回
 */
public interface UpdateCheckVersionListener {
    void update();

    void setCallBack(IUpdateInfoCallback callBack);
}
