package com.dortefen.jobb.information.vo;

import java.io.Serializable;

/**
 * 公司相册中的一张图片；type 为列表中的条目类型（首张、普通、末尾的添加按钮）
 */
public class CompanyAlbumPicVo implements Serializable {

    private int type;
    private String url;
    private String domain;
    private String labelID;
    private String labelName;
    private boolean showEditBtn;

    public CompanyAlbumPicVo() {
    }

    public CompanyAlbumPicVo(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getLabelID() {
        return labelID;
    }

    public void setLabelID(String labelID) {
        this.labelID = labelID;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public boolean isShowEditBtn() {
        return showEditBtn;
    }
}
