package com.dortefen.bangjob.common.im.vo;

import com.dortefen.bangjob.common.model.bean.post.PostInfo;

/**
 * 面试邀请用的职位：职位信息加上工作地址、区域商圈、坐标和联系人
 */
public class JobPostInfo extends PostInfo {

    public String zpWorkAddress;
    public int cityId;
    public String cityName;
    public int areaId;
    public String areaName;
    public int quanId;
    public String quaName;
    public String latitude;
    public String longitude;
    public String nickName;
    public String phone;
}
