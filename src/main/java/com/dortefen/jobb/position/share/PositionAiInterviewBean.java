/*
 * A plain data holder for the AI-interview share response: card texts for title, salary, address
 * and button, plus tips, a center picture, an app key, a category name, and two nested payloads
 * for a link share and a mini-program share. Its fields carry no @SerializedName, so any
 * reflective JSON mapping matches keys to the Java field names. Unlike PositionShareBean, it is
 * not Serializable, and its LinkShare has no infoId or userId.
 */
package com.dortefen.jobb.position.share;

/**
 * @desc: AI 面试分享数据 Bean
 */
public class PositionAiInterviewBean {

    /**
     * 详情卡片地址文案
     */
    public String cardAddr;

    /**
     * 详情卡片薪资文案
     */
    public String cardSal;

    /**
     * 详情卡片标题文案
     */
    public String cardTitle;

    /**
     * 小程序分享：小程序组件
     */
    public XcxShareDTO xcxShare;

    /**
     * 提示文案
     */
    public String tips;

    /**
     * 中间图片
     */
    public String centerPic;

    /**
     * 分享组件按钮文案
     */
    public String cardBtnText;

    /**
     * appKey
     */
    public String appKey;

    /**
     * 分享链接相关信息
     */
    public LinkShare linkShare;

    /**
     * 四级分类名称
     */
    public String cate4Name;

    /**
     * Neither nested class overrides toString, so xcxShare and linkShare print as a class name
     * plus hash code rather than field values, and null members print as null.
     */
    @Override
    public String toString() {
        return "PositionAiInterviewBean{" +
                "cardAddr='" + cardAddr + '\'' +
                ", cardSal='" + cardSal + '\'' +
                ", cardTitle='" + cardTitle + '\'' +
                ", xcxShare=" + xcxShare +
                ", tips='" + tips + '\'' +
                ", centerPic='" + centerPic + '\'' +
                ", cardBtnText='" + cardBtnText + '\'' +
                ", appKey='" + appKey + '\'' +
                ", linkShare=" + linkShare +
                ", cate4Name='" + cate4Name + '\'' +
                '}';
    }

    /**
     * 分享链接相关信息
     */
    public static class LinkShare {
        /**
         * 分享描述
         */
        public String description;

        /**
         * 图标地址
         */
        public String imageUrl;

        /**
         * 分享标题
         */
        public String title;

        /**
         * 分享链接
         */
        public String actionUrl;
    }

    /**
     * 小程序分享：小程序组件
     */
    public static class XcxShareDTO {
        /**
         * 标题
         */
        public String title;

        /**
         * 封面图
         */
        public String imageUrl;

        /**
         * 小程序id
         */
        public String xcxId;

        /**
         * 小程序地址
         */
        public String path;

        /**
         * miniprogramType
         */
        public String miniprogramType;

        /**
         * 小程序描述
         */
        public String description;

        /**
         * 分享网页链接
         */
        public String webpageUrl;
    }
}
