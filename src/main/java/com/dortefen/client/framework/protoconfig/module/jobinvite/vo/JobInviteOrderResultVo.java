/*
 * Holds a list of job-invite orders with an optional font bean and a public exposure log.
 * paserFontBean parses the font bean from JSON only when none is set yet, so an existing one,
 * including one from setFontBean, is kept. toString prints the list and the font bean but leaves
 * out the exposure log.
 */
package com.dortefen.client.framework.protoconfig.module.jobinvite.vo;

import com.dortefen.client.framework.protoconfig.module.font.vo.FontBean;
import com.dortefen.client.framework.protoconfig.module.tracelog.vo.ExposureLog;

import java.util.List;

import org.json.JSONObject;

public class JobInviteOrderResultVo {
    private List<JobInviteOrderVo> list;
    private FontBean fontBean;
    public ExposureLog exposureLog;

    public List<JobInviteOrderVo> getList() {
        return list;
    }

    public void setList(List<JobInviteOrderVo> list) {
        this.list = list;
    }

    public FontBean getFontBean() {
        return fontBean;
    }

    public void setFontBean(FontBean fontBean) {
        this.fontBean = fontBean;
    }

    public void paserFontBean(JSONObject obj) {
        if (fontBean != null || obj == null) {
            return;
        }
        fontBean = FontBean.parse(obj);

    }

    @Override
    public String toString() {
        return "JobInviteOrderResultVo{" +
                "list=" + list +
                ", fontBean=" + fontBean +
                '}';
    }
}
