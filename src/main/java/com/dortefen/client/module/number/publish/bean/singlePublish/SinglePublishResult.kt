package com.dortefen.client.module.number.publish.bean.singlePublish

/**********************************
 *通用的发布结果
 **********************************/
class SinglePublishResult {
    //发布结果
    var resultCode = false
}
