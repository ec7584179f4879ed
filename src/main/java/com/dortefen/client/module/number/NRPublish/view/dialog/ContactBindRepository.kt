package com.dortefen.client.module.number.NRPublish.view.dialog

import com.dortefen.client.module.number.common.bean.ContactItem
import com.dortefen.client.module.number.common.bean.ContactSendSmsResult
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager
import com.dortefen.client.module.number.publish.net.task.ContactBindTask
import com.dortefen.client.module.number.publish.net.task.ContactSendSmsTask
import io.reactivex.Observable

/**
 * 联系人新增与激活：发送验证码、绑定手机号
 */
object ContactBindRepository {

    fun sendSms(phone: String, name: String, genderCode: Int): Observable<ContactSendSmsResult> {
        val cmd = PublishUrlManager.getPublishUrl(71)
        return ContactSendSmsTask(cmd.reqUrl, cmd.reqParam).apply {
            method(cmd.reqMethod)
            setPhone(phone)
            setName(name)
            setGenderCode(genderCode)
        }.exe1()
    }

    /**
     * 不需要短信时smsCode和responseId为null，不上传
     */
    fun bind(phone: String, name: String, genderCode: Int, smsCode: String?, responseId: String?): Observable<ContactItem> {
        val cmd = PublishUrlManager.getPublishUrl(72)
        return ContactBindTask(cmd.reqUrl, cmd.reqParam).apply {
            method(cmd.reqMethod)
            setPhone(phone)
            setName(name)
            setGenderCode(genderCode)
            setSmsCode(smsCode)
            setResponseId(responseId)
        }.exe1()
    }
}
