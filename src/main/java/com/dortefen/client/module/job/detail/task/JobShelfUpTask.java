/*
 * Builds the encrypted request that puts a job listing on shelf and turns the reply into a
 * JobShelfUpResult. The constructor stores the listing id, entry flag, shelf type and optional
 * package id, and processParams sends them under the command "job.infoshelfup".
 * deserializeByGenericType parses the Wrapper02 result and, when the parsed codemsg is empty,
 * fills it from the wrapper's resultmsg. JobShelfUpResult and its nested BsGuidInfo, BtnInfo,
 * JobPackage and BtnLink hold the fields that the response JSON fills in for the shelf-up dialog.
 */
package com.dortefen.client.module.job.detail.task;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import java.util.List;

/**
 * 信息上架请求 ：b端
 */
public class JobShelfUpTask extends AbsEncryptTask<JobShelfUpTask.JobShelfUpResult> {

    private String jobId;//信息id
    private int entryFlag;//入口标记
    private int onShelfType;//上架类型
    /**
     * Optional: processParams sends it only when it is non-empty.
     */
    private String jobshelfstate;//上架包id

    /**
     * Host and path go to AbsEncryptTask; the values are only stored here and are read later by
     * processParams.
     */
    public JobShelfUpTask(String jobId, int entryFlag, int onShelfType, String jobshelfstate) {
        super("https://shelf-api.example", "/zcm/user/api/security");
        this.jobId = jobId;
        this.entryFlag = entryFlag;
        this.onShelfType = onShelfType;
        this.jobshelfstate = jobshelfstate;
    }

    @Override
    protected void processParams() {
        // Wire keys differ from the field names (jobId becomes "jobid", onShelfType becomes
        // "onshelves"), so renaming a key here changes what the request carries.
        addParams("jobid", jobId);
        addParams("entryFlag", entryFlag);
        addParams("onshelves", onShelfType);
        // An empty package id is left out, so the request has no jobshelfstate key at all instead
        // of an empty one.
        if (!StringUtils.isEmpty(jobshelfstate)) {
            addParams("jobshelfstate", jobshelfstate);
        }
    }

    @Override
    public JobShelfUpResult deserializeByGenericType(Wrapper02 o, String tag) {
        // A missing wrapper or a missing result gives null instead of an exception, so callers
        // must handle a null result.
        if (o == null) {
            return null;
        }
        if (o.result == null) {
            return null;
        }
        // The result object is turned back into a JSON string with toString and then parsed into
        // JobShelfUpResult.
        JobShelfUpResult js = JsonUtils.getDataFromJson(o.result.toString(), JobShelfUpResult.class);
        // TextUtils.isEmpty is true for both null and "", so a reply with no codemsg borrows the
        // wrapper's message: resultmsg "x" with no codemsg in the result gives codemsg "x".
        if (js != null && TextUtils.isEmpty(js.codemsg)) {
            js.codemsg = o.resultmsg;
        }

        return js;
    }

    @Override
    public String getCmd() {
        // The other encrypted tasks here share the same host and path, so only this command name
        // tells them apart.
        return "job.infoshelfup";
    }

    /**
     * The CODE_* constants name shelf-up status codes, and the GUIDTYPE_* constants name the two
     * values of guidType.
     */
    public static class JobShelfUpResult {
        /**
         * 上架状态码
         */
        public static final int CODE_SUCCEED = 0;//上架成功
        public static final int CODE_NEED_USER_SELECT = 1;//用户自己点击上架
        public static final int CODE_NEED_APPLY_QUICK = -4;//用户没有申请快聊 无法上架
        public static final int CODE_NEED_QUICK_BUY = -5;//用户没有快聊购买记录 无法在上架
        public static final int CODE_NEED_USER_AUTH = -100;//用户没有认证，需要进行认证操作，跳转到H5
        /**
         * The values 1 and 2 match the two flow types listed on guidType.
         */
        public static final int GUIDTYPE_GANJI = 1;
        public static final int GUIDTYPE_WUBA = 2;
        public int targetCode;
        public BtnInfo button;
        public String headContent;//第一行标题内容（头顶文案）
        public String headTitle;//第一个标题
        public String iconName;
        public String iconPath;
        public boolean isShelf; // 是否已在上架中
        public String msgContent;
        public String msgTitle;
        public BsGuidInfo bsGuidInfo;

        /**
         * It can hold the wrapper's resultmsg instead of a value from the result JSON (see
         * deserializeByGenericType).
         */
        public String codemsg;
        public String jobname;
        public String logPoint;//上架埋点

        /**
         * 1001定制化页面 展示数据
         */
        public String isNewStyle;//抽离的上架弹窗 （ 0 老弹窗  1 新弹窗 ）
        public String guideImg;//上架弹窗引导图片
        public String headerContent;//右上角还剩多少次提示
        public int guidType;//hybrid对应流程类型，1是赶集，2是58
        public String topContent;//上架顶部文字
        public int type;
        public boolean isGjShelf;//是否需要赶集 上架
        public int showType;//弹窗类型
        public List<JobPackage> packageList;//岗位包
        public String firstPoint;
        public String secondPoint;
        public String pictureUrlV1;
        public String pictureUrlV2;
        /**
         * It is a String here, while JobPackage.productType is an int.
         */
        public String productType;
        public String infoId;
        public String msgIcon;//弹窗左上角icon
        /**
         * linkOne and linkTwo hold the left and right dialog buttons, and each one carries its own
         * name, link and type.
         */
        public BtnLink linkOne;//左边按钮链接
        public String source;//入口渠道
        public BtnLink linkTwo;//右边按钮链接
        // 1 是文本样式
        // 2 是包样式
        public int templateType;


        /**
         * topContent, pictureUrlV1, pictureUrlV2, productType, source and templateType are not
         * printed; a new field shows up only if it is added here.
         */
        @Override
        public String toString() {
            return "JobShelfUpResult{" +
                    "targetCode=" + targetCode +
                    ", headContent='" + headContent + '\'' +
                    ", button=" + button +
                    ", headTitle='" + headTitle + '\'' +
                    ", iconName='" + iconName + '\'' +
                    ", iconPath='" + iconPath + '\'' +
                    ", isShelf=" + isShelf +
                    ", msgContent='" + msgContent + '\'' +
                    ", msgTitle='" + msgTitle + '\'' +
                    ", bsGuidInfo=" + bsGuidInfo +
                    ", codemsg='" + codemsg + '\'' +
                    ", jobname='" + jobname + '\'' +
                    ", logPoint='" + logPoint + '\'' +
                    ", isNewStyle='" + isNewStyle + '\'' +
                    ", guideImg='" + guideImg + '\'' +
                    ", headerContent='" + headerContent + '\'' +
                    ", guidType=" + guidType +
                    ", type=" + type +
                    ", isGjShelf=" + isGjShelf +
                    ", showType=" + showType +
                    ", firstPoint='" + firstPoint + '\'' +
                    ", secondPoint='" + secondPoint + '\'' +
                    ", infoId='" + infoId + '\'' +
                    ", msgIcon='" + msgIcon + '\'' +
                    ", linkOne=" + linkOne +
                    ", linkTwo=" + linkTwo +
                    ", packageList=" + packageList +
                    '}';
        }

        public static class BsGuidInfo {
            public String bsJobId;
            public String bsUrl;
            public String targetUrl;
            public String title;
            public int type;
        }

        /**
         * It holds one button's label, target and type, and it is printed by
         * JobShelfUpResult.toString.
         */
        public static class BtnInfo {
            public String bsJobId;
            public String buttonName;//按钮名称
            public String targetUrl;//跳转地址
            /**
             * Gson reads the JSON key "type" or "buttonType" into this field and writes it back as
             * "type".
             */
            @SerializedName(value = "type", alternate = {"buttonType"})
            public int type;
            public int bsSubType;
            public String titleName;

            @Override
            public String toString() {
                return "BtnInfo{" +
                        "bsJobId='" + bsJobId + '\'' +
                        ", buttonName='" + buttonName + '\'' +
                        ", targetUrl='" + targetUrl + '\'' +
                        ", type=" + type +
                        ", bsSubType=" + bsSubType +
                        ", titleName='" + titleName + '\'' +
                        '}';
            }
        }

        /**
         * 岗位包
         */
        public static class JobPackage {
            /**
             * The counts and prices are kept as display strings; only productType is numeric.
             */
            public String id;//id
            public String connect;//标题 64人面试
            public String connectDw;//接通单位
            public String connectDes;//连接描述
            public String discount;
            public String discountPrice;
            public String name;//套餐名
            public String price;//套餐价格
            public String priceDw;//价格单位
            public String showTime;//展示期内数值
            public String showTimeDw;//展示单位
            public String time;
            public String showTimeContent;//展示期文本
            public String showTimeDes;//展示期描述
            public int productType;//传递至下单请求
            public String connectContent;//面试内容


            /**
             * It prints every field of the package.
             */
            @Override
            public String toString() {
                return "JobPackage{" +
                        "id='" + id + '\'' +
                        ", connect='" + connect + '\'' +
                        ", connectDw='" + connectDw + '\'' +
                        ", discount='" + discount + '\'' +
                        ", discountPrice='" + discountPrice + '\'' +
                        ", name='" + name + '\'' +
                        ", price='" + price + '\'' +
                        ", priceDw='" + priceDw + '\'' +
                        ", showTime='" + showTime + '\'' +
                        ", showTimeDw='" + showTimeDw + '\'' +
                        ", time='" + time + '\'' +
                        ", productType=" + productType +
                        ", connectContent='" + connectContent + '\'' +
                        ", connectDes='" + connectDes + '\'' +
                        ", showTimeContent='" + showTimeContent + '\'' +
                        ", showTimeDes='" + showTimeDes + '\'' +
                        '}';
            }
        }

        /**
         * 盲选弹窗按钮
         */

        public static class BtnLink {
            public String buttonLink;
            public String buttonName;
            public int buttonType;
            public String titleName;
            public int order;


            @Override
            public String toString() {
                return "BtnLink{" +
                        "buttonLink='" + buttonLink + '\'' +
                        ", buttonName='" + buttonName + '\'' +
                        ", buttonType=" + buttonType +
                        ", titleName='" + titleName + '\'' +
                        ", order=" + order +
                        '}';
            }
        }

    }
}
