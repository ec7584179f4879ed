/*
 * Holds one job post as a mutable, serializable bean. It carries the post's id, title, mobile and
 * PC links, salary, welfare, visit counts, category, pictures and area, plus integer flags for
 * which actions (refresh, delete, push, cancel push) are enabled. It has no logic beyond field
 * access, and each getter returns the stored reference as is, so the picture list and the discount
 * object are shared with the caller. Besides server data it keeps two pieces of list-screen state,
 * the selection mark and whether the control panel is shown, and both start false.
 */
package com.dortefen.bangjob.common.model.bean.post;

import com.dortefen.bangjob.business.model.vo.BusinessProductDelegateVo;

import java.io.Serializable;
import java.util.ArrayList;

public class PostInfo implements Serializable {

    private String postId;
    private String title;
    private String postUrl;
    private String post_pc_url;
    /**
     * Primitive, so it reads 0 until setTime is called, unlike the Integer fields that stay null.
     */
    private long time;
    /**
     * Integer wrapper that stays null until set, so code that unboxes it or any of the Integer
     * flags below must check for null first.
     */
    private Integer yesterdayVisitCount;
    private String salary;//职位薪水
    private String welfare;//福利
    private String welfareId;//福利id

    public String getRefreshContent() {
        return refreshContent;
    }

    public void setRefreshContent(String refreshContent) {
        this.refreshContent = refreshContent;
    }

    private String refreshContent;
    /**
     * No default is assigned, so this is null unless setState is called.
     */
    private Integer state;
    /**
     * 刷新状态
     */
    private Integer refresh_enable;
    /**
     * 删除状态
     */
    private Integer delete_enable;
    /**
     * 推功能状态
     */
    private Integer push_enable;
    /**
     * 取消推功能状态
     */
    private Integer cancel_push_enable;
    /**
     * 是否是vip类型
     */
    private Integer vip_post;
    /**
     * 类别id
     */
    private Integer cate_id;
    /**
     * 帖子图片数组
     */
    private ArrayList<String> pic_url;
    /**
     * 选中类型
     */
    private boolean selected = false;
    /**
     * 是否显示eidt view
     */
    private boolean mIsShowControlPanel;
    private String area;
    private String business_area;
    /**
     * 职位折扣数量
     */
    private Integer discount;

    /**
     * 职位总浏览数量
     */
    private Integer all_visit_count;
    /**
     * 是否是扫码登陆用户
     */
    private Boolean isQRCodeUser;
    /**
     * 二维码地址
     */
    private String qrCode;
    /**
     * 微聊是否已开通
     */
    private int bindStatus = -1;
    /**
     * 职位折扣信息
     */
    private BusinessProductDelegateVo businessProductDelegateVo;

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public Integer getYesterdayVisitCount() {
        return yesterdayVisitCount;
    }

    public void setYesterdayVisitCount(Integer yesterdayVisitCount) {
        this.yesterdayVisitCount = yesterdayVisitCount;
    }

    /**
     * Returns the boxed flag as stored, possibly null. The snake_case fields are exposed under
     * camelCase accessor names, here and for the flags that follow.
     */
    public Integer getRefreshEnable() {
        return refresh_enable;
    }

    public void setRefreshEnable(Integer refresh) {
        this.refresh_enable = refresh;
    }

    public Integer getDeleteEnable() {
        return delete_enable;
    }

    public void setDeleteEnable(Integer delete) {
        this.delete_enable = delete;
    }

    public Integer getPushEnable() {
        return push_enable;
    }

    public void setPushEnable(Integer push) {
        this.push_enable = push;
    }

    public Integer getCancelPushEnable() {
        return cancel_push_enable;
    }

    public void setCancelPushEnable(Integer cancelPush) {
        this.cancel_push_enable = cancelPush;
    }

    public Integer getVipPost() {
        return vip_post;
    }

    public void setVipPost(Integer vipPost) {
        this.vip_post = vipPost;
    }

    public Integer getCateId() {
        return cate_id;
    }

    public void setCateId(Integer cateId) {
        this.cate_id = cateId;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this post too. It is
     * null until setPicUrl is called.
     */
    public ArrayList<String> getPicUrl() {
        return pic_url;
    }

    /**
     * Keeps the given list reference rather than a copy.
     */
    public void setPicUrl(ArrayList<String> picUrl) {
        this.pic_url = picUrl;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getPostPCUrl() {
        return post_pc_url;
    }

    public void setPostPCUrl(String post_pc_url) {
        this.post_pc_url = post_pc_url;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBusinessArea() {
        return business_area;
    }

    public void setBusinessArea(String business_area) {
        this.business_area = business_area;
    }

    /**
     * Reads the control-panel field under a different name than the field has; it starts false.
     */
    public boolean getIsShowControlView() {
        return mIsShowControlPanel;
    }

    public void setIsShowControlView(boolean v) {
        this.mIsShowControlPanel = v;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public void setAll_visit_count(Integer all_visit_count) {
        this.all_visit_count = all_visit_count;
    }

    public Integer getAll_visit_count() {
        return all_visit_count;
    }

    /**
     * Boolean wrapper that is null until set, so unboxing it into a boolean without a check would
     * throw.
     */
    public Boolean getIsQRCodeUser() {
        return this.isQRCodeUser;
    }

    public void setIsQRCodeUser(Boolean isQRCodeUser) {
        this.isQRCodeUser = isQRCodeUser;
    }

    /**
     * Pairs with getQrCode despite the different capitalization; both touch the same qrCode field.
     */
    public void setQRCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getQrCode() {
        return qrCode;
    }

    /**
     * Returns -1 until setBindStatus is called, since that is the field's initializer.
     */
    public int getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public BusinessProductDelegateVo getBusinessProductDelegateVo() {
        return businessProductDelegateVo;
    }

    /**
     * Serializing this post also serializes the stored object, so its class must be serializable
     * whenever the field is non-null.
     */
    public void setBusinessProductDelegateVo(BusinessProductDelegateVo businessProductDelegateVo) {
        this.businessProductDelegateVo = businessProductDelegateVo;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public String getWelfareId() {
        return welfareId;
    }

    public void setWelfareId(String welfareId) {
        this.welfareId = welfareId;
    }
}
