/*
 * Groups the skins the server returns. There is one HomeTabSkin for each bottom tab (messages,
 * online invite, manager, mine, publish), one for the message notice bar and one for the visitor
 * top bar. It also holds msgVC, a HomeGraySkin, and companyQiLogo. Every field is @Expose, so an
 * @Expose-aware Gson fills each of them.
 */
package com.dortefen.bangjob.job.skin.vo;

import com.google.gson.annotations.Expose;

public class HomeTabSkinResponse {
    /**
     * 消息TAB皮肤
     */
    @Expose
    public HomeTabSkin tabMsg;
    /**
     * 人才-在线邀约 易通TAB皮肤
     */
    @Expose
    public HomeTabSkin tabOnlineInvite;
    /**
     * 管理TAB皮肤
     */
    @Expose
    public HomeTabSkin tabManager;
    /**
     * 我的TAB皮肤
     */
    @Expose
    public HomeTabSkin tabMine;
    /**
     * 发布TAB皮肤
     */
    @Expose
    public HomeTabSkin tabPublish;
    /**
     * 消息 通知 栏
     */
    @Expose
    public HomeTabSkin msgTopBar;
    /**
     * 未登录访客 职位 页 顶栏
     */
    @Expose
    public HomeTabSkin visitorHomeTopBar;
    @Expose
    public HomeGraySkin msgVC;
    @Expose
    public HomeTabSkin companyQiLogo;

    /**
     * companyQiLogo is left out of this string, so log output never shows that skin.
     */
    @Override
    public String toString() {
        return "HomeTabSkinResponse{" +
                "tabMsg=" + tabMsg +
                ", tabOnlineInvite=" + tabOnlineInvite +
                ", tabManager=" + tabManager +
                ", tabMine=" + tabMine +
                ", tabPublish=" + tabPublish +
                ", msgTopBar=" + msgTopBar +
                ", visitorHomeTopBar=" + visitorHomeTopBar +
                ", msgVC=" + msgVC +
                '}';
    }
}
