package com.dortefen.bangjob.ganji;

import com.dortefen.client.framework.protoconfig.module.font.vo.FontBean;

import java.io.Serializable;
import java.util.List;

/**
 * 赶集免费简历福利包：弹窗标题、简历列表、加密字体与按钮跳转
 */
public class GanjiWelfarePkgResp implements Serializable {
    public String title;
    public String subTitle;
    public String buttonText;
    /**
     * 点击按钮的路由协议
     */
    public String action;
    public FontBean fontData;
    public List<ResumeItem> resumeList;

    public static class ResumeItem implements Serializable {
        /**
         * 用fontData的字体显示
         */
        public String name;
        public String desc;
    }
}
