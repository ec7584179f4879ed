package com.dortefen.client.module.number.NRPublish.task

import com.dortefen.client.module.number.publish.bean.DetentionInfo

/**
 *@title 追留
 */
class NRDetentionConfigTask : NRGetConfigTask<DetentionInfo>(NRGetConfigTask.redeem_popup_info) {
}
