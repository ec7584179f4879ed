/*
 * Holds the detail data a pre-invite check returns: dialog text and buttons, selectable jobs and
 * consumption types, package, price and coupon figures, and the guide-to-buy blocks (card, cities,
 * clause, button, countdown). It also carries recommended resume resources, the top info block,
 * and the session info with its invite signature and timestamp strings. Annotated fields take
 * their JSON names from Gson SerializedName. The constant groups name the values of autoDeduct and
 * tiptype and a set of alert kinds. The class has no behaviour of its own.
 */
package com.dortefen.bangjob.job.model.vo;

import com.google.gson.annotations.SerializedName;
import com.dortefen.bangjob.common.im.vo.ImComSessionInfoVo;
import com.dortefen.bangjob.common.invite.modle.JobInviteResumeResourceVo;
import com.dortefen.bangjob.common.invite.modle.JobInviteSelectTopInfoVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JobInviteBeforeCheckVo implements Serializable {

    /**
     * These three values are the ones autoDeduct takes.
     */
    public static final int CODE_NO_AUTO_INVITE_DEFAULT = 0;
    public static final int CODE_AUTO_INVITE = 1;
    public static final int CODE_SELECT_AUTO_INVITE = 2;

    public static final int CODE_BUY_RESUME_SHOW_ALERT = 1;
    public static final int CODE_BUY_VIP_RESUME_SHOW_ALERT = 2;
    public static final int CODE_BUY_DISCOUNT_RESUME_SHOW_ALERT = 3;
    public static final int CODE_BUY_NON_VIP_RESUME_SHOW_ALERT = 4;
    public static final int CODE_BUY_GUIDE_CHAT_SHOW_ALERT = 5;
    public static final int CODE_BUY_GUIDE_GANJI_CHAT_SHOW_ALERT = 6;
    public static final int CODE_BUY_COMMON_ALERT = 7;

    /**
     * These match tiptype's 1 and 2; tiptype 0, meaning no tip, has no constant.
     */
    public static final int CODE_TIP_TYPE_SHOW_TOAST = 1;
    public static final int CODE_TIP_TYPE_SHOW_ALERT = 2;
    
    public String title;
    public String content;
    public String confirm;
    @SerializedName("btnContent")
    public String btnContent;
    public String buyurl;
    public String cancelbtn;
    public List<JobSelectMatchItemVo> jobs;
    public List<JobInviteSelectConsumeVo> fundinfo;// 成交类型
    public String useCity = "";
    public String useCityId;
    public int autoDeduct = 0;// 是否配置自动消耗，0：默认即没有自动消耗配置；1：有自动消耗并选择自动消耗；2：有自动消耗且不选择自动消耗
    @SerializedName("autoConsume")
    public JobInviteAutoConsumeVo autoConsume;
    
    public String sourcetype;//友信息来源类型
    public String  consumetype;//权益消耗提示框上方的品牌门店或者企业名称
    public List<PriceSkuListDTO> priceSkuList;
    public int packegetype;
    /**
     * Boxed Long, so it is null when absent; unboxing it without a check throws.
     */
    public Long applyjobid;
    public Long infoId;
    public String selecttip;//权益消耗提示文字，没有话不显示
    public String consumenum;//消耗几个简历查看
    public String chatty;
    public String superChatty;
    public String packageid;
    public String packagenum;
    public String packagefreenum;
    public String packagetitle;
    public String packageprice ;
    public String packageoriginalprice;
    public String packagevalitidy;
    public String packagediscount;
    public String jobid;
    public int intername;
    public String cardIds;
    public String workTypeName;//工作类型
    public String discount;//折扣

    public List<ChattyPositionInfo> positions;//工作地点
    public String targetCityName ;//目标城市名称
    public String targetCateName;
    public int tiptype;//0 不提示  1 toast提示  2 alert 提示
    public String disprootcities;
    public int sceneType;//1 全职，2兼职
    public String chatDetailAction;
    /**
     * 权益卡详情
     */
    public JobInviteGuideBuyCardInfoVo cardInfo;

    /**
     * 同城权益包含的城市列表
     */
    public List<JobInviteGuideBuyCityListVo> cityList;

    /**
     * 底部条款展示
     */
    public JobInviteGuideBuyClauseInfoVo clauseInfo;

    /**
     * 底部按钮
     */
    public JobInviteGuideBuyBtnVo buyBtn;

    /**
     * 权益购买完成后引导联系人的权益倒计时卡片
     */
    public JobInviteGuideBuyCountDownVo countdown;


     public String couponcode;
     public String couponmoney;
     public int coupontype;
     public String contentdesc;
     public String detail;
     public String serviceAgreement;

    public String bottombtn;
    public String bottommorebtn;
    public String leftbtntext;
    public String lefturl;
    public String rightbtntext;
    public String righturl;
    public String seriesId;
    public String source;

    /**
     * 权益卡选择面板推荐简历数据
     */
    @SerializedName("resourceList")
    public List<JobInviteResumeResourceVo> resourceList = new ArrayList<>();

    /**
     * 权益卡选择面板推荐简历数据(推荐简历)
     */
    @SerializedName("recResource")
    public JobInviteResumeResourceVo recResource;

    @SerializedName("topInfo")
    public JobInviteSelectTopInfoVo topInfo;
    public boolean hasShowInfo;// 是否已展示相关信息
    public int code;
    
    // PB 返回的消耗 sessionInfo 数据
    public ImComSessionInfoVo sessionInfo;
    /**
     * This travels together with timestamp4invite and sessionInfo as returned by the check.
     */
    public String sign4invite;
    public String timestamp4invite;

    public String reporttype;
    public String imPreExtend;
}
