/*
 * Request task that sends the resume, post and link identifiers, call type and source to the
 * virtual-number endpoint. Its reply is typed as EncryptCallForCallListVO, whose code picks a
 * route, a toast or a confirm popup.
 */
package com.dortefen.zpb.resume.call.task;

import com.dortefen.zpb.resume.call.bean.EncryptCallForCallListVO;
import com.dortefen.zpb.resume.common.net.ResumeBaseTask;

/**
 * 拨打电话前获取虚拟号码
 */
public class VirtualNumberTask extends ResumeBaseTask<EncryptCallForCallListVO> {
    public VirtualNumberTask(String resumeId, String infoId, String linkId, Integer type, String from, Integer deliveryGetFrom) {
        super();
        setUrl("https://resume-api.example/phone/virtualnumber");
        addParam("resumeId", resumeId);
        addParam("infoId", infoId);
        addParam("linkId", linkId);
        addParam("type", type);
        addParam("from", from);
        // deliveryGetFrom is optional: a null value leaves the parameter out entirely, and a
        // present one is sent as its decimal string.
        if (deliveryGetFrom != null) {
            addParam("deliveryGetFrom", String.valueOf(deliveryGetFrom));
        }
    }
}
