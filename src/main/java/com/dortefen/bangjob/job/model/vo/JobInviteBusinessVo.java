package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

/**
 * 邀约页的商业提示（单例）：isShow 为 0 时不显示；显示一次后用 set(null) 清空
 */
public class JobInviteBusinessVo implements Serializable {
    private static final JobInviteBusinessVo INSTANCE = new JobInviteBusinessVo();

    public static JobInviteBusinessVo getInstance() {
        return INSTANCE;
    }

    public int isShow;
    public String title;
    public String content;
    public String url;
    public String urlTitle;

    /**
     * 用 vo 的内容替换当前内容，vo 为 null 时清空
     */
    public void set(JobInviteBusinessVo vo) {
        isShow = vo == null ? 0 : vo.isShow;
        title = vo == null ? null : vo.title;
        content = vo == null ? null : vo.content;
        url = vo == null ? null : vo.url;
        urlTitle = vo == null ? null : vo.urlTitle;
    }
}
