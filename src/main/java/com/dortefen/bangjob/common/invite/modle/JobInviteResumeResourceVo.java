/*
 * Gson model for one resume resource option in the invite flow, with each field read from the JSON
 * key named in its annotation. On the code 13 auto-deduct path of the pre-invitation check,
 * rootCities, inviteSign, timeStamp, consumeType and consumeNum are passed to the listener to
 * continue the invitation. The int constants form two groups of codes, described by their own
 * comments.
 */
package com.dortefen.bangjob.common.invite.modle;

import com.google.gson.annotations.SerializedName;

public class JobInviteResumeResourceVo {

    public static final int CODE_NO_SHOW = 0;//不显示消耗说明
    public static final int CODE_SHOW_ONE = 1;//显示一个简历，没有按钮
    public static final int CODE_SHOW_TWO = 2;//显示次数，有筛简历的按钮
    public static final int CODE_SHOW_THREE = 3;//显示次数，有刷新次数的按钮

    public static final int CODE_CAN_CONSUME = 0;//可以消耗，勾选框显示，选中状态显示
    public static final int CODE_NO_CONSUME = 1;//不可消耗，勾选框不显示，文案显示状态
    public static final int CODE_NO_USE = 2;//有简历，无可用刷新/筛选简历次数，提示不可用状态显示

    @SerializedName("content")
    public String content;
    @SerializedName("rootCities")
    public String rootCities;
    @SerializedName("inviteSign")
    public String inviteSign;
    @SerializedName("timeStamp")
    public String timeStamp;
    @SerializedName("consumeType")
    public String consumeType;
    @SerializedName("consumeNum")
    public String consumeNum;
    @SerializedName("typeContent")
    public String typeContent;
    /**
     * If the key is missing, the int stays 0, which is the default style.
     */
    @SerializedName("consumeMode")//0默认展示样式，1:红包提示样式
    public int consumeMode;//展示样式
    @SerializedName("descContent")//消耗说明
    public String descContent;
    /**
     * An int, so a missing key leaves it at 0.
     */
    @SerializedName("disableResType")
    public int disableResType;

    //选择样式返回
    @SerializedName("linkContent")
    public String linkContent;
    @SerializedName("linkUrl")
    public String linkUrl;
    @SerializedName("clickToast")
    public String clickToast;
    @SerializedName("resourceType")
    public int resourceType;
    @SerializedName("resourceName")
    public String resourceName;

    public boolean isSelect;//简历选中状态


}
