package com.dortefen.bangjob.job.model.vo;

import com.dortefen.bangjob.common.im.msg.invitation.SimpleJobCardVo;

import java.io.Serializable;

/**
 * Most fields start with defaults ("" for strings), so fields missing from the data read as empty
 * rather than null. simpleJobCard has no default and can be null.
 */
public class JobInvitationVO implements Serializable{
    public String jobName = "";            //职位名称
    public String jobId = "";              //职位ID
    public String time = "";               //发布时间
    public String url = "";                //职位分享
    public String contact = "";            //联系人
    public String phone = "";              //联系电话
    public String address = "";            //地址
    public int localId = 0;           //区ID
    public int sqId = 0;                //商圈ID
    public int cityId = 0;              //成交城市ID
    public String cityName = "";           //成交城市名称
    public String localName = "";          //区名称
    public String sqName = "";             //商圈名称
    public String lat = "";               //纬度
    public String lng = "";               //经度
    public String toUserName = "";         //招聘方
    public String toUid = "";              //招聘方ID
    /**
     * Defaults to 1.
     */
    public int type = 1;              //是否青岛职位,1青岛,2非青岛
    public String sal = "";                //青岛职位时的薪资
    public String mUrl = "";               //跳转的url
    /**
     * No initializer, so an unset state reads as 0, which the listed codes treat as paused.
     */
    public int jobState;            //招聘状态: 0为暂停招聘  1为正在招聘  2为已过期  3 已拒绝  4 已删除 5 未审核 6 任务标记
    public int shelvesstate;            //职位的上下架状态 1：上架 3：下架
    public String jobSalary = "";          //薪水
    public String jobCompany = "";         //公司
    public String jobWelfare = "";         //福利
    public String cateName = "";           //所属分类Name
    public int jobType;             //0普通职位1青岛职位2赶集同步职位 3是帮帮同步职位
    public int jobClass;            //0默认职位,1推广职位

    public SimpleJobCardVo simpleJobCard;

    public String cardTitle = "";
}
