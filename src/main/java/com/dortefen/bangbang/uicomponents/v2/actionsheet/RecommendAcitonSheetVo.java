package com.dortefen.bangbang.uicomponents.v2.actionsheet;

/**
 * 推荐选择弹层的一行：标题、描述、左右图标，标题旁可带提示图标；图片 id 小于等于0表示不显示
 */
public class RecommendAcitonSheetVo {
    private String titleName;
    private String titleDesc;
    private int leftImageId = -1;
    private String leftImageString;
    private int rightImageId = -1;
    private int titleTipImgId = -1;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getTitleDesc() {
        return titleDesc;
    }

    public void setTitleDesc(String titleDesc) {
        this.titleDesc = titleDesc;
    }

    public int getLeftImageId() {
        return leftImageId;
    }

    public void setLeftImageId(int leftImageId) {
        this.leftImageId = leftImageId;
    }

    public String getLeftImageString() {
        return leftImageString;
    }

    public void setLeftImageString(String leftImageString) {
        this.leftImageString = leftImageString;
    }

    public int getRightImageId() {
        return rightImageId;
    }

    public void setRightImageId(int rightImageId) {
        this.rightImageId = rightImageId;
    }

    public int getTitleTipImgId() {
        return titleTipImgId;
    }

    public void setTitleTipImgId(int titleTipImgId) {
        this.titleTipImgId = titleTipImgId;
    }
}
