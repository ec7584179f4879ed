/*
 * Top-level result of the noble pop-up request, built from JSON by GetNoblePopupInfoTask. It
 * carries three codes as strings (type, isTodayShow, iconType) and three nested parts: the top
 * view, the small package and the up-limit package. The constants below give the string values of
 * those codes, so checks against them must use string equality rather than numbers.
 */
package com.dortefen.bangjob.job.noble.model;

public class NoblePopupInfoVo {

    /**
     * Values for the type field.
     */
    public static final String TYPE_POP = "1";

    public static final String TYPE_APP_INSIDE = "2";

    public static final String TYPE_UP_LIMIT = "3";

    public static final String TYPE_ICON_ROUND = "0";

    /**
     * TYPE_POP and TYPE_ICON_THREE are both "1", so each constant only has meaning against its own
     * field: type for the first group, iconType for the icon pair.
     */
    public static final String TYPE_ICON_THREE = "1";

    /**
     * Values for isTodayShow.
     */
    public static final String IS_SHOW_YES = "1";

    public static final String IS_SHOW_NO = "0";


    /**
     * 弹窗类型
     */
    private String type;
    /**
     * 是否当天显示 1：显示 0：不显示
     */
    private String isTodayShow;
    /**
     * 0:圆形icon 1：3个礼包icon
     */
    private String iconType;
    private NobleTopViewVo topView;
    private NobleLittlePackageVo littlePackage;
    /**
     * uplimit
     */
    private NobleUpLimitPackageVo upLimitPackage;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setIsTodayShow(String isTodayShow) {
        this.isTodayShow = isTodayShow;
    }

    public String getIsTodayShow() {
        return isTodayShow;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public String getIconType() {
        return iconType;
    }

    public void setTopView(NobleTopViewVo topView) {
        this.topView = topView;
    }

    public NobleTopViewVo getTopView() {
        return topView;
    }

    public void setLittlePackage(NobleLittlePackageVo littlePackage) {
        this.littlePackage = littlePackage;
    }

    public NobleLittlePackageVo getLittlePackage() {
        return littlePackage;
    }

    public void setUpLimitPackage(NobleUpLimitPackageVo upLimitPackage) {
        this.upLimitPackage = upLimitPackage;
    }

    public NobleUpLimitPackageVo getUpLimitPackage() {
        return upLimitPackage;
    }
}
