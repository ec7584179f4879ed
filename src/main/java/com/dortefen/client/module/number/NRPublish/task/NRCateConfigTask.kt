package com.dortefen.client.module.number.NRPublish.task

import com.dortefen.client.module.number.NRPublish.bean.cate.CatePageInfo

/**
 *@title  三级列表页
 */
class NRCateConfigTask : NRGetConfigTask<CatePageInfo>(NRGetConfigTask.homepage_info)
