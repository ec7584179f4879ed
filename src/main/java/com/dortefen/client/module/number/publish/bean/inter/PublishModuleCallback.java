package com.dortefen.client.module.number.publish.bean.inter;

import com.dortefen.client.module.number.publish.bean.PublishModuleVo;

/**
 * 模块编辑完成后把新的模块数据回传给页面
 */
public interface PublishModuleCallback {
    void moduleCallback(PublishModuleVo moduleVo);
}
