/*
 * Fetches one page of the interest-me visitor list and turns the JSON result into a DataHolder.
 * processParams sends the timestamp, the base-class page index and page size, the channel and the
 * font parameters. getMapFunc hands the result object to parseDataHolder, which fills the summary
 * fields, the business-guide settings, an optional alert and the visitor list. It also decides
 * whether the set-top guide should show.
 */
package com.dortefen.bangjob.common.rx.task.im;

import android.text.TextUtils;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.job.model.vo.JobInterestMeVo;
import com.dortefen.bangjob.job.model.vo.PromoteAlert;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.module.font.TemporaryFontKey;
import com.dortefen.client.framework.protoconfig.module.font.vo.FontBean;
import com.dortefen.client.framework.protoconfig.module.tracelog.vo.ExposureLog;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;
import com.dortefen.client.framework.rx.task.MapFunc2;
import com.dortefen.client.framework.utils.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetInterestMeList extends DemotionNewBaseEncryptTask<GetInterestMeList.DataHolder> {

    /**
     * Stays 0 unless setTimestamp is called before the task runs, because processParams reads it
     * at request time.
     */
    private long timestamp;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public GetInterestMeList() {
        super(JobRetrofitEncrptyInterfaceConfig.VISITOR_GET_INTEREST_ME_LIST);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 37;
    }

    @Override
    protected void processParams() {
        addParams("timestamp", timestamp);
        addParams("page", getPageIndex());
        addParams("pagesize", super.pageSize);
        String channelPack = AndroidUtil.getChannel(App.getApp());
        // A null or empty channel is sent as an empty string, so the parameter is always present.
        channelPack = TextUtils.isEmpty(channelPack) ? "" : channelPack;
        addParams("channelPack", channelPack);
        addParams("fontKey", TemporaryFontKey.instance().getTemporaryFontKey());
        addParams("format", "1");
        addParams("fontType","ttf");
    }

    /**
     * Result for one page: server summary fields plus the parsed visitor list. showSetTopGuide and
     * the list are filled last, after the other fields.
     */
    public static class DataHolder {
        public static final String SHOW = "1";
        /**
         * Threshold for the set-top guide. The guide shows only while fewer than this many listed
         * visitors are recent.
         */
        public static int MIN_VISITORS = 9;
        public boolean showSetTopGuide;
        public int total;
        public int canVisitorsNum;
        public String canVisitorsTips;
        public int topnum;
        public String showVisitorBuyTip;
        public int isFirst;
        public int level;
        public String operationid;
        public int postionEffect;
        public String dropDownMsg;
        public BusinessGuidVo businessGuidVo;
        public FontBean fontBean;
        public ExposureLog exposureLog;
        public PromoteAlert promoteAlert;
        public List<JobInterestMeVo> jobInterestMeVoList;

        @Override
        public String toString() {
            return "DataHolder{" +
                    "total=" + total +
                    ", showSetTopGuide=" + showSetTopGuide +
                    ", canVisitorsNum=" + canVisitorsNum +
                    ", canVisitorsTips='" + canVisitorsTips + '\'' +
                    ", topnum=" + topnum +
                    ", showVisitorBuyTip='" + showVisitorBuyTip + '\'' +
                    ", isFirst=" + isFirst +
                    ", level=" + level +
                    ", operationid='" + operationid + '\'' +
                    ", postionEffect=" + postionEffect +
                    ", dropDownMsg='" + dropDownMsg + '\'' +
                    ", businessGuidVo=" + businessGuidVo +
                    ", fontBean=" + fontBean +
                    ", exposureLog=" + exposureLog +
                    ", promoteAlert=" + promoteAlert +
                    ", jobInterestMeVoList=" + jobInterestMeVoList +
                    '}';
        }
    }

    /**
     * Texts and type codes for the business-guide popup. parseDataHolder fills the fields directly
     * and uses the setter only for bsGraySrouce.
     */
    public static class BusinessGuidVo {
        public String busibtntext;                    //标题操作按钮名称
        public String busititle;                    //弹层标题
        public String busisubtitle;                    //弹层副标题
        public String busisource;                    //业务购买来源
        public int bsType;
        public int openType;
        public int busishowtype;
        public String novisitorbtntext;                //无访客默认按钮
        public String bsGraySrouce;

        /**
         * Fallback guide. openType keeps its field default of 0, bsGraySrouce stays null, and the
         * empty busisource makes check() return false for it.
         */
        public static final BusinessGuidVo DEFAULT = new BusinessGuidVo("置顶", "置顶推广，增加曝光", "增加职位曝光，提升访客量", "", 2, -1, "置顶职位，首页展示");

        public BusinessGuidVo(String busibtntext, String busititle, String busisubtitle, String busisource, int bsType, int busishowtype, String novisitorbtntext) {
            this.busibtntext = busibtntext;
            this.busititle = busititle;
            this.busisubtitle = busisubtitle;
            this.busisource = busisource;
            this.bsType = bsType;
            this.busishowtype = busishowtype;
            this.novisitorbtntext = novisitorbtntext;
        }

        public BusinessGuidVo() {
        }

        /**
         * True only when busisource is non-empty and bsType is not 0. A parsed guide has bsType 2
         * when the field is missing, so busisource usually decides the result.
         */
        public boolean check() {
            boolean b = !TextUtils.isEmpty(busisource) && bsType != 0;
            return b;
        }

        public void setBsGraySrouce(String bsGraySrouce) {
            this.bsGraySrouce = bsGraySrouce;
        }

    }

    @Override
    public MapFunc2 getMapFunc() {
        // The base class passes the result object in. The cast assumes it is a JSONObject, and any
        // other type fails with a ClassCastException.
        return new MapFunc2<Wrapper02, DataHolder>() {

            @Override
            public DataHolder transform(Object o) {
                JSONObject jsonObject = (JSONObject) o;
                return parseDataHolder(jsonObject);
            }
        };
    }

    /**
     * Every parse failure, whether a missing "list" array, a non-numeric yesterday date or a bad
     * cast, is rethrown as a RuntimeException. The whole page then fails rather than returning a
     * half-filled holder.
     */
    private DataHolder parseDataHolder(JSONObject jsonObject) {
        DataHolder dataHolder = new DataHolder();
        try {
            dataHolder.canVisitorsNum = jsonObject.optInt("canVisitorsNum");
            dataHolder.canVisitorsTips = jsonObject.optString("canVisitorsTips");
            dataHolder.topnum = jsonObject.optInt("topnum", 0);
            dataHolder.showVisitorBuyTip = jsonObject.optString("showVisitorBuyTip");
            dataHolder.isFirst = jsonObject.optInt("isFirst");
            dataHolder.level = jsonObject.optInt("level");
            dataHolder.operationid = jsonObject.optString("operationid");
            dataHolder.postionEffect = jsonObject.optInt("postionEffect");
            dataHolder.dropDownMsg = jsonObject.optString("dropDownMsg", "");
            // A guide object is always created, even when the JSON has no guide fields. Missing
            // values fall back to empty strings, bsType 2, openType 100 and busishowtype -1.
            dataHolder.businessGuidVo = new BusinessGuidVo();
            dataHolder.businessGuidVo.busititle = jsonObject.optString("busititle", "");
            dataHolder.businessGuidVo.busisubtitle = jsonObject.optString("busisubtitle", "");
            dataHolder.businessGuidVo.busibtntext = jsonObject.optString("busibtntext", "");
            dataHolder.businessGuidVo.busisource = jsonObject.optString("busisource", "");
            dataHolder.businessGuidVo.novisitorbtntext = jsonObject.optString("novisitorbtntext", "");
            dataHolder.businessGuidVo.bsType = jsonObject.optInt("bsType", 2);
            dataHolder.businessGuidVo.openType = jsonObject.optInt("openType", 100);
            dataHolder.businessGuidVo.busishowtype = jsonObject.optInt("busishowtype", -1);
            String bsGraySource = jsonObject.optString("bsGraySrouce", "");
            dataHolder.businessGuidVo.setBsGraySrouce(bsGraySource);
            // The font key parsed here is later copied onto each visitor item that has one, so it
            // must be parsed before the list loop.
            dataHolder.fontBean = FontBean.parse(jsonObject);
            dataHolder.exposureLog = ExposureLog.parse(jsonObject);
            // bizAlert is optional. Without it promoteAlert stays null, so readers must check for
            // null.
            JSONObject alertJsonObject = jsonObject.optJSONObject("bizAlert");
            if (null != alertJsonObject) {
                dataHolder.promoteAlert = new PromoteAlert();
                dataHolder.promoteAlert.title = alertJsonObject.optString("title", "");
                dataHolder.promoteAlert.leftBtn = alertJsonObject.optString("leftBtn", "");
                dataHolder.promoteAlert.rightBtn = alertJsonObject.optString("rightBtn", "");
                dataHolder.promoteAlert.rightBtnUrl = alertJsonObject.optString("rightBtnUrl", "");
            }
            // total is the server's count, not the number of items parsed on this page.
            int total = jsonObject.optInt("total");
            //昨天的日期
            long yesterday = Long.parseLong(DateUtil.getYesterdayDate());
            List<JobInterestMeVo> jobInterestMeVos = new ArrayList<>();
            // getJSONArray throws when "list" is absent, which the outer catch turns into a failed
            // parse.
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            int visitorsNum = 0;
            if (null != jsonArray && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); ++i) {
                    JobInterestMeVo jobInterestMeVo = new JobInterestMeVo();
                    // A malformed item is logged and skipped. It is neither added nor counted as
                    // recent, and the remaining items still parse.
                    try {
                        jobInterestMeVo.parse(jsonArray.getJSONObject(i));
                        //判断是不是新的
                        if (jobInterestMeVo.getTime() >= yesterday) {
                            visitorsNum++;
                        }

                        if (!StringUtils.isEmpty(dataHolder.fontBean.getFontKey())) {
                            jobInterestMeVo.setFontKey(dataHolder.fontBean.getFontKey());
                        }

                        jobInterestMeVos.add(jobInterestMeVo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            dataHolder.total = total;
            dataHolder.jobInterestMeVoList = jobInterestMeVos;
            // For example, 12 parsed items with 5 recent gives true. 12 items with 9 recent gives
            // false, because 9 is not below 9. An empty list always gives false.
            dataHolder.showSetTopGuide = (jobInterestMeVos.size() > 0 && visitorsNum < DataHolder.MIN_VISITORS);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return dataHolder;
    }

}
