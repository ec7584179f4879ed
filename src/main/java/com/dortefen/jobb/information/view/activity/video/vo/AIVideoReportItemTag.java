package com.dortefen.jobb.information.view.activity.video.vo;

/**
 * 举报/合适标签弹窗中的一个可选标签
 */
public class AIVideoReportItemTag {
    private String id;
    private int index;
    private boolean enable;
    private int layoutID;
    private String value;
    private AIVideoPlayerVo.SuitTagBean suitValue;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void changeEnable() {
        enable = !enable;
    }

    public int getLayoutID() {
        return layoutID;
    }

    public void setLayoutID(int layoutID) {
        this.layoutID = layoutID;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public AIVideoPlayerVo.SuitTagBean getSuitValue() {
        return suitValue;
    }

    public void setSuitValue(AIVideoPlayerVo.SuitTagBean suitValue) {
        this.suitValue = suitValue;
    }
}
