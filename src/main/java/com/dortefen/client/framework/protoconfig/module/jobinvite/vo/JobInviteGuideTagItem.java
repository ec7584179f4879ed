/*
 * Guide item that adds titles, display text, an integer close flag, a link, an ID and a list of
 * tag ID and name pairs to the inherited source type and index.
 */
package com.dortefen.client.framework.protoconfig.module.jobinvite.vo;

import java.util.List;

public class JobInviteGuideTagItem extends JobInviteGuideInterface {
    /**
     * 标题
     */
    public String title;
    /**
     * 展示文案
     */
    public String showText;
    /**
     * 是否展示关闭
     */
    public int isShowClose;
    /**
     * 链接
     */
    public String url;
    /**
     * 信息ID
     */
    public long infoId;
    /**
     * 更多文案
     */
    public String moreText;
    /**
     * 标签列表
     */
    public List<JobInviteGuideTag> labelList;

    /**
     * Element type of labelList; Gson fills each one from a label object by field name.
     */
    public static class JobInviteGuideTag {
        /**
         * 标签ID
         */
        public int tagId;
        /**
         * 标签名称
         */
        public String tagName;
    }
}
