/*
 * Fetches one page of contact data from a fixed endpoint into ContactPageVo, with the page index
 * given by the caller.
 */
package com.dortefen.client.module.number.NRPublish.task

import com.dortefen.client.module.number.NRPublish.bean.contact.ContactPageVo
import com.dortefen.client.module.number.NRPublish.task.base.ZpNRBaseTask

/**
 *@title 获取联系方式列表
 */
class NRContactTask(var pageIndex:Int): ZpNRBaseTask<ContactPageVo>(){
    companion object{
        val FIRST_PAGE_INDEX = 1;
    }

    init {
        url = "https://post.recruit.example/multiPagePost/data/contact"
    }

    override fun processParams() {
        super.processParams()
        addParam("pageIndex", pageIndex)
        // This literal 20 equals NRContactListTask.PAGE_SIZE but is not tied to it, so changing
        // one leaves the other unchanged.
        addParam("pageSize", 20)

    }
}
