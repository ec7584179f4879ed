/*
 * Fetches the business-area state for one job and turns it into a BusinessInfoVO. The constructor
 * adds uid and jobid. exeForObservable runs the encrypted call; on result code 0 it casts the
 * result to a JSONObject and builds the value through BusinessInfoVO.from, delivering it on the
 * main thread. Non-zero codes become ErrorResult, while a parsing failure is wrapped in a
 * RuntimeException.
 */
package com.dortefen.bangjob.job.proxy;

import android.text.TextUtils;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class BusinessPositionTask extends AbstractEncrptyRetrofitTask<BusinessPositionTask.BusinessInfoVO> {

    public BusinessPositionTask(String jobinfoId) {
        super(JobRetrofitEncrptyInterfaceConfig.BUSINESS_POSTION_BUS_STATE);
        addParams("uid", mUid);
        addParams("jobid", jobinfoId);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 2;
    }

    @Override
    public Observable<BusinessInfoVO> exeForObservable() {
        return encrptyExeForObservable()
                .map(new Func1<Wrapper02, BusinessInfoVO>() {
                    @Override
                    public BusinessInfoVO call(Wrapper02 wrapper02) {
                        // Only the success path sits inside the try. A ClassCastException from a
                        // non-object result, or a JSONException from from(), is printed and
                        // rethrown wrapped. The ErrorResult below is outside the try, so it
                        // reaches subscribers unwrapped.
                        try {
                            if (wrapper02.resultcode == 0) {
                                JSONObject jsonObj = (JSONObject) wrapper02.result;
                                return BusinessInfoVO.from(jsonObj);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new RuntimeException(e);
                        }
                        throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static class BusinessInfoVO {
        /**
         * 商圈状态
         */
        public int status;

        /**
         * 文案标题
         */
        public String busmsg;

        /**
         * 是否展示卡券，>=1 时展示
         */
        public int showHuiCode;

        /**
         * 提示条
         */
        public List<BizItem> itemList;

        /**
         * For example, showHuiCode 2 gives true, while 0 or a missing isShowHui key gives false.
         */
        public boolean isShowHui() {
            return showHuiCode >= 1;
        }

        /**
         * The constructor is private, so from() is the only way to build one.
         */
        private BusinessInfoVO() {
        }

        /**
         * The opt getters let missing keys fall back: busstate to 0, busmsg to an empty string and
         * isShowHui to 0. bizlist is read as a string and reparsed, so itemList stays null both
         * when the key is absent and when the array is empty. For example, [{"title":"a"}] yields
         * one item with title "a", an empty subTitle, bsUrl and bsPageTitle, and bsType 0.
         */
        static BusinessInfoVO from(JSONObject jsonObj) throws JSONException {
            BusinessInfoVO vo = new BusinessInfoVO();
            vo.status = jsonObj.optInt("busstate");
            vo.busmsg = jsonObj.optString("busmsg");
            vo.showHuiCode = jsonObj.optInt("isShowHui", 0);
            String bizStr = jsonObj.optString("bizlist", "");
            if (!TextUtils.isEmpty(bizStr)) {
                JSONArray bizlist = new JSONArray(bizStr);
                if (bizlist.length() > 0) {
                    vo.itemList = new ArrayList<>();
                    for (int i = 0; i < bizlist.length(); i++) {
                        // getJSONObject throws when an element is not an object, which fails the
                        // whole parse rather than skipping that element.
                        JSONObject itemObj = bizlist.getJSONObject(i);
                        BizItem item = new BizItem();
                        item.title = itemObj.optString("title", "");
                        item.subTitle = itemObj.optString("subTitle", "");
                        item.bsType = itemObj.optInt("bsType");
                        item.bsUrl = itemObj.optString("bsUrl", "");
                        item.bsPageTitle= itemObj.optString("bsPageTitle", "");
                        vo.itemList.add(item);
                    }
                }
            }
            return vo;
        }

        public static class BizItem {
            public String title;
            public String subTitle;
            public int bsType;
            public String bsUrl;
            public String bsPageTitle;
        }
    }
}
