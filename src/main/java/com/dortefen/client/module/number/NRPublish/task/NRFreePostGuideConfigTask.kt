package com.dortefen.client.module.number.NRPublish.task

import com.dortefen.client.module.number.NRPublish.bean.cate.FreePostGuideBean

/**
 *@title 免费发布引导
 */
class NRFreePostGuideConfigTask : NRGetConfigTask<FreePostGuideBean>(NRGetConfigTask.free_post_guide) {
}
