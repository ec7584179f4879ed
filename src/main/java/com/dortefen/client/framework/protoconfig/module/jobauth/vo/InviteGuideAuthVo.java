/*
 * Holds whether an invitation flow needs an auth guide and, if it does, the guide's title, icon,
 * router action and button text.
 */
package com.dortefen.client.framework.protoconfig.module.jobauth.vo;

public class InviteGuideAuthVo {
    public boolean ifNeedGuide;

    public GuideInfo guideInfo;

    /**
     * Not static, so a GuideInfo instance needs an enclosing InviteGuideAuthVo.
     */
    public class GuideInfo {

        public String title;
        public String iconUrl;
        public String routerAction;
        public String buttonTitle;

    }
}
