/*
 * Loads one page of contact entries into ContactData, optionally narrowed by a selected phone, a
 * phone search or a remark search, and skips each filter when it is empty.
 */
package com.dortefen.client.module.number.NRPublish.task

import android.text.TextUtils
import com.dortefen.client.module.number.NRPublish.task.base.ZpNRBaseTask
import com.dortefen.client.module.number.common.bean.ContactData
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager

/**
 *@title  联系方式分页列表
 */
class NRContactListTask(var pageIndex:Int,var selectedPhone:String? = null,var searchPhone:String? = null,var searchRemark:String? = null) : ZpNRBaseTask<ContactData>(){
    companion object{
        val FIRST_PAGE_INDEX = 1;
        const val PAGE_SIZE = 20;
    }
    init {
        // The URL and the request method both come from PublishUrlManager entry 73, not from a
        // fixed string, so they follow whatever that manager returns.
        val publishUrl = PublishUrlManager.getPublishUrl(73)
        url = publishUrl.reqUrl
        method = publishUrl.reqMethod
    }

    override fun processParams() {
        super.processParams()
        // pageIndex is sent as given, with no check against FIRST_PAGE_INDEX, and the size is
        // always PAGE_SIZE.
        addParam("pageIndex", pageIndex)
        addParam("pageSize", PAGE_SIZE)

        if (!TextUtils.isEmpty(selectedPhone)) {
            addParam("phone", selectedPhone);
        }
        if (!TextUtils.isEmpty(searchPhone)) {
            addParam("searchPhone", searchPhone)
        }
        if (!TextUtils.isEmpty(searchRemark)) {
            addParam("searchRemark", searchRemark)
        }

    }

}
