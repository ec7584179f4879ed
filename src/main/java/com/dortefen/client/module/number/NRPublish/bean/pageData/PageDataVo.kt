package com.dortefen.client.module.number.NRPublish.bean.pageData

import com.dortefen.client.module.number.NRPublish.inter.PageDataInter

/**
 * 发布页的所有配置数据(AI，PublishRequest)
 */
abstract class PageDataVo : PageDataInter {

}
