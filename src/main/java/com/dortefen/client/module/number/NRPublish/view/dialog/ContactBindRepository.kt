package com.dortefen.client.module.number.NRPublish.view.dialog

import com.dortefen.client.module.number.NRPublish.task.base.ZpNRBaseTask
import com.dortefen.client.module.number.common.bean.ContactItem
import com.dortefen.client.module.number.common.bean.ContactSendSmsResult
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager
import io.reactivex.Observable

/**
 * 联系人新增与激活：发送验证码、绑定手机号
 */
object ContactBindRepository {

    fun sendSms(phone: String, name: String, genderCode: Int): Observable<ContactSendSmsResult> {
        return task<ContactSendSmsResult>(71).apply {
            addParam("phone", phone)
            addParam("name", name)
            addParam("gender", genderCode)
        }.exec1()
    }

    /**
     * 不需要短信时smsCode和responseId为null，不上传
     */
    fun bind(phone: String, name: String, genderCode: Int, smsCode: String?, responseId: String?): Observable<ContactItem> {
        return task<ContactItem>(72).apply {
            addParam("phone", phone)
            addParam("name", name)
            addParam("gender", genderCode)
            if (!smsCode.isNullOrEmpty()) addParam("smsCode", smsCode)
            if (!responseId.isNullOrEmpty()) addParam("responseId", responseId)
        }.exec1()
    }

    private fun <T> task(code: Int): ZpNRBaseTask<T> {
        val cmd = PublishUrlManager.getPublishUrl(code)
        return ZpNRBaseTask<T>().apply {
            url = cmd.reqUrl
            method = cmd.reqMethod
            cmd.reqParam?.let { addParams(it) }
        }
    }
}
