package com.dortefen.jobb.position.share;

/**
 * Fixed tracking keys for the position share page, with PAGE_TYPE as the page key. Changing a
 * string changes the key that is recorded. The AI interview keys do not use the zp_b_ prefix.
 */
public interface TraceLogData {
    String PAGE_TYPE = "zp_b_jdshare";
    /**
     * 分享成功的链接方式，记录 wxappid
     */
    String ZP_B_JDSHARE_RECORD_WXAPPID = "zp_b_jdshare_record_wxappid";
    /**
     * 分享-链接（豆腐块）- 曝光点
     */
    String ZP_B_JDSHARE_LINK_EXPO = "zp_b_jdshare_link_expo";
    /**
     * 分享-链接（豆腐块）- 微信好友
     */
    String ZP_B_JDSHARE_LINK_WEXIN_CLICK = "zp_b_jdshare_link_wexin_click";
    /**
     * 分享-链接（豆腐块）- 微信朋友圈
     */
    String ZP_B_JDSHARE_LINK_PENGYOUQUAN_CLICK = "zp_b_jdshare_link_pengyouquan_click";
    /**
     * 分享-图片（豆腐块）- 曝光点
     */
    String ZP_B_JDSHARE_PIC_EXPO = "zp_b_jdshare_pic_expo";
    /**
     * 分享-图片（豆腐块）- 微信好友
     */
    String ZP_B_JDSHARE_PIC_WEIXIN_CLICK = "zp_b_jdshare_pic_weixin_click";
    /**
     * 分享-图片（豆腐块）- 微信朋友圈
     */
    String ZP_B_JDSHARE_PIC_PENGYOUQUAN_CLICK = "zp_b_jdshare_pic_pengyouquan_click";
    /**
     * 分享海报面板，保存到本地 - 点击
     */
    String ZP_B_JDSHARE_PIC_SAVE_CLICK = "zp_b_jdshare_pic_save_click";
    /**
     * STYLE_TYPE_GANJI 风格海报，引导入口bar - 曝光
     */
    String ZP_B_JOB_DETAIL_SHARE_POSTER_GJGUIDE_SHOW = "zp_b_job_detail_share_poster_gjguide_show";
    /**
     * STYLE_TYPE_GANJI 风格海报，引导入口bar - 点击
     */
    String ZP_B_JOB_DETAIL_SHARE_POSTER_GJGUIDE_CLICK = "zp_b_job_detail_share_poster_gjguide_click";


    /**
     * AI 面试分享 - 卡片曝光
     */
    String SHARE_AIINTERVIEW_SHOW = "share_aiinterview_show";

    /**
     * AI 面试分享 - 分享到微信点击
     */
    String SHARE_AIINTERVIEW_WCHAT_CLICK = "share_aiinterview_wxchat_click";

    /**
     * AI 面试分享 - 分享到微信朋友圈点击
     */
    String SHARE_AIINTERVIEW_WXZON_CLICK = "share_aiinterview_wxzone_click";
}
