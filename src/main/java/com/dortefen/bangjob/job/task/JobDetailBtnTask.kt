/*
 * Builds the encrypted request for a resume's bottom buttons and yields a ResumeDetailDataVo,
 * while mock returns the same type parsed from a fixed JSON string without calling the service.
 */
package com.dortefen.bangjob.job.task

import android.text.TextUtils
import com.dortefen.bangjob.job.vo.ResumeDetailDataVo
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.protoconfig.module.font.TemporaryFontKey
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02
import com.dortefen.client.framework.rx.task.AbsEncryptTask
import rx.Observable

/**
 * detial :  底部按钮详情请求
 */
class JobDetailBtnTask(
    var seriesId: String?,
    var resumeId:String?,
    var from:Int,
    var extend: String?
): AbsEncryptTask<ResumeDetailDataVo>("https://resume.example", "/resume/detail/bottomBtn") {

    override fun processParams() {
        // seriesId and extend are sent only when non-null and non-empty, while resumeId and from
        // are always added.
        if(!TextUtils.isEmpty(seriesId)) {
            addParams("seriesId", seriesId)
        }
        addParams("resumeId", resumeId)
        addParams("from", from)
        if(!TextUtils.isEmpty(extend)) {
            addParams("extend", extend)
        }
        // fontKey is read from the TemporaryFontKey singleton each time params are processed;
        // format and fontType are fixed.
        addParams("fontKey", TemporaryFontKey.instance().temporaryFontKey)
        addParams("format", "1")
        addParams("fontType", "ttf")
    }

    /**
     * Only delegates, so parsing stays with the base class.
     */
    override fun deserializeByGenericType(wrapper: Wrapper02, content: String?): ResumeDetailDataVo {
        return super.deserializeByGenericType(wrapper, content)
    }

    fun mock(): Observable<ResumeDetailDataVo> {
        val json = "{\"btnList\":[{\"id\":\"feedback\",\"content\":\"未反馈\",\"style\":2,\"action\":\"\",\"value\":0},{\"id\":\"chat\",\"content\":\"继续聊\",\"style\":1,\"action\":\"\"},{\"id\":\"delivery\",\"content\":\"13800001111\",\"style\":0,\"action\":\"\"}],\"extend\":\" // 拓展字段，格式json字符串 ，用于透传客户端所需字段等\"}"
        // Emits one parsed value per subscription.
        return Observable.create<ResumeDetailDataVo>{
            it.onNext(JsonUtils.getDataFromJson(json, ResumeDetailDataVo::class.java))
        }
    }
}
