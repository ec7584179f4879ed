/*
 * Maps page type keys to the PageDataVo subclass that holds each page's data, and says which pages
 * need configuration values. isHaveKey checks whether a key is in the table; cateIsNeedValue
 * depends only on the key string.
 */
package com.dortefen.client.module.number.NRPublish.bean.pageData

import com.dortefen.client.module.number.NRPublish.bean.pageData.address.AddressPageDataVo
import com.dortefen.client.module.number.NRPublish.bean.pageData.cate.CatePageDataVo
import com.dortefen.client.module.number.NRPublish.bean.pageData.contact.ContactPageDataVo
import com.dortefen.client.module.number.NRPublish.bean.pageData.dynamics.DynPageDataVo
import com.dortefen.client.module.number.NRPublish.bean.pageData.jd.JdPageDataVo

class PageDataTable {
    companion object {
        /**
         * Shared and mutable through the companion, so a change here affects every lookup.
         */
        var pageDataTab: HashMap<String, Class<out PageDataVo>> = hashMapOf(
                "catePage" to CatePageDataVo::class.java,
                "jobTagPage" to PageDataTagVo::class.java,
                "jobRequirePage" to PageDataRequireVo::class.java,
                "salaryPage" to DynPageDataVo::class.java,
                "contentPage" to JdPageDataVo::class.java,
                "workAddressPage" to AddressPageDataVo::class.java,
                "contactPage" to ContactPageDataVo::class.java
        )

        fun isHaveKey(key: String): Boolean{
            return pageDataTab.containsKey(key)
        }

        /**
         * 类目页除外的其它页面是否需要获取配置页面数据
         */
        fun cateIsNeedValue(key: String): Boolean {
            // Only the address and contact pages return false; any other key returns true,
            // including "catePage" and keys missing from the table.
            return !(key == "workAddressPage" || key == "contactPage")
        }
    }
}
