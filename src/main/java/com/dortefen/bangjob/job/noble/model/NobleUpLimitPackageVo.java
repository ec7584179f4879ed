/*
 * Data for the up-limit pop-up: a title, the current noble text, counts and the upgrade amount, a
 * flag for the cat-coin part with its NobleCatCoinDescVo, and button and bottom texts.
 * NoblePopupInfoVo holds it as upLimitPackage. Every value, including counts, money and the flag,
 * is a String, so nothing here parses or checks numbers, and any conversion is left to whoever
 * reads them.
 */
package com.dortefen.bangjob.job.noble.model;

public class NobleUpLimitPackageVo {

    /**
     * 标题
     */
    private String title;
    /**
     * 当前贵族xxx
     */
    private String currentNoble;
    /**
     * 视频数可发布xx条
     */
    private String videoNumer;
    /**
     * 升级贵族所需金额
     */
    private String nextNobleMoney;
    /**
     * 升级贵族xx可以发布相应的个数
     */
    private String nextNobleNumer;
    /**
     * 是否显示猫币
     */
    private String isShowCatCoin;
    /**
     * 猫币描述
     */
    private NobleCatCoinDescVo catCoinDesc;
    /**
     * 按钮描述
     */
    private String btnDesc;
    /**
     * 底部描述
     */
    private String bottomDesc;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setCurrentNoble(String currentNoble) {
        this.currentNoble = currentNoble;
    }

    public String getCurrentNoble() {
        return currentNoble;
    }

    public void setVideoNumer(String videoNumer) {
        this.videoNumer = videoNumer;
    }

    public String getVideoNumer() {
        return videoNumer;
    }

    /**
     * Money is kept as text, so "30" and "30.00" remain distinct values and no rounding happens
     * here.
     */
    public void setNextNobleMoney(String nextNobleMoney) {
        this.nextNobleMoney = nextNobleMoney;
    }

    public String getNextNobleMoney() {
        return nextNobleMoney;
    }

    public void setNextNobleNumer(String nextNobleNumer) {
        this.nextNobleNumer = nextNobleNumer;
    }

    public String getNextNobleNumer() {
        return nextNobleNumer;
    }

    /**
     * The flag and catCoinDesc have separate setters, and this class does not tie one to the
     * other.
     */
    public void setIsShowCatCoin(String isShowCatCoin) {
        this.isShowCatCoin = isShowCatCoin;
    }

    public String getIsShowCatCoin() {
        return isShowCatCoin;
    }

    public void setCatCoinDesc(NobleCatCoinDescVo catCoinDesc) {
        this.catCoinDesc = catCoinDesc;
    }

    public NobleCatCoinDescVo getCatCoinDesc() {
        return catCoinDesc;
    }

    public void setBtnDesc(String btnDesc) {
        this.btnDesc = btnDesc;
    }

    public String getBtnDesc() {
        return btnDesc;
    }

    public void setBottomDesc(String bottomDesc) {
        this.bottomDesc = bottomDesc;
    }

    public String getBottomDesc() {
        return bottomDesc;
    }
}
