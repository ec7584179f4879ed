/*
 * Describes an operations banner in the list: its display state, landing URL and image URL.
 * Equality and the hash use only these three fields.
 */
package com.dortefen.jobb.information.interview.bean;

import java.util.Objects;

/**
 * 陪你谈运营状态图片
 */
public class AiInterListOpePicBean {

    public interface OpePicState {
        /**
         * 隐藏
         */
        int STATE_HIDE = -1;
        /**
         * 正常显示
         */
        int STATE_NORMAL = 0;
    }

    /**
     * 运营事件类型
     */
    public int state;

    /**
     * 落地页链接
     */
    public String actionUrl;
    /**
     * 图片链接
     */
    public String bannerImg;

    public String bannerType;

    public AiInterListOpePicBean(int state, String actionUrl, String bannerImg) {
        this.state = state;
        this.actionUrl = actionUrl;
        this.bannerImg = bannerImg;
    }


    /**
     * bannerType is left out, so beans that differ only in it are equal. equals and hashCode must
     * always compare the same set of fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AiInterListOpePicBean)) {
            return false;
        }
        AiInterListOpePicBean pick = (AiInterListOpePicBean) o;
        return Objects.equals(state, pick.state) &&
                Objects.equals(actionUrl, pick.actionUrl) &&
                Objects.equals(bannerImg, pick.bannerImg);
    }

    @Override
    public int hashCode() {
        return Objects.hash(state, actionUrl, bannerImg);
    }
}
