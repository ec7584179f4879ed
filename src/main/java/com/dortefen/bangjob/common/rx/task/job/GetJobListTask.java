/*
 * Builds the request for one page of the employer's job list and turns the server's reply into a
 * JobJobManagerVo. The constructor sets every query parameter up front, including the page index
 * and a fixed page size. deserializeByGenericType then reads page-wide values from the result
 * object and copies some of them onto each parsed list item. Any failure leaves the method as an
 * ErrorResult: it carries the server's own code when resultcode is non-zero, or 1101 when parsing
 * throws.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.JobJobManagerVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 职位列表
 *
 */
public class GetJobListTask extends AbsEncryptTask<JobJobManagerVo> {

    /**
     * Sent as the ps parameter on every request, whatever page is asked for.
     */
    private static final int PAGE_SIZE = 30;
    private PageInfo pageInfo;

    public GetJobListTask(PageInfo pageInfo,int recruitmentState, int jobState, int page) {
        super("https://position.example", "/zcm/position/list");
        this.pageInfo=pageInfo;
        addParams("recruitmentstate", recruitmentState);
        addParams("jobstate", jobState);
        addParams("p", page);
        addParams("postSdkVersion", ReqCmd.PBSDK_VERSION);
        addParams("ps", PAGE_SIZE);
    }

    @Override
    public JobJobManagerVo deserializeByGenericType(Wrapper02 retome, String cMd) {
        try {
            JobJobManagerVo jobManagerVo = new JobJobManagerVo();
            ArrayList<JobJobManagerListVo> listData = new ArrayList<>();

            // Only resultcode 0 is parsed; any other value is thrown with the server's code and
            // message.
            if (retome.resultcode == 0) {
                JSONObject jobManagerInfoJson = (JSONObject) retome.result;

                // Read once and copied onto every item below. Missing keys give an empty string
                // here, 0 for the int fields, and an explicit empty string for pullUpMsg.
                String bsGraySrouce = jobManagerInfoJson.optString("bsGraySrouce");

                String bssource = jobManagerInfoJson.optString("bsSource");
                jobManagerVo.setBsSource(bssource);

                int authState=jobManagerInfoJson.optInt("authState");
                int authType=jobManagerInfoJson.optInt("authType");
                int tabstate = jobManagerInfoJson.optInt("tabState");
                int competitive = jobManagerInfoJson.optInt("competitive");
                String pullUpMsg = jobManagerInfoJson.optString("pullUpMsg", "");
                int resultState = jobManagerInfoJson.optInt("resultState");
                String tipsMessage = jobManagerInfoJson.optString("resultMsg");

                // A missing or empty list still leaves a non-null, empty arr on the result.
                JSONArray jobManagerInfoJsonList = jobManagerInfoJson.optJSONArray("list");
                if (null != jobManagerInfoJsonList && jobManagerInfoJsonList.length() > 0) {
                    for (int i = 0; i < jobManagerInfoJsonList.length(); i++) {
                        JSONObject listItem = jobManagerInfoJsonList.getJSONObject(i);
                        JobJobManagerListVo jobManagerListVo = JobJobManagerListVo.parse(listItem);
                        // Auth state and type come from the top level, so all items in one page
                        // carry the same values.
                        jobManagerListVo.setAuthstate(authState);
                        jobManagerListVo.setAuthtype(authType);
                        // The position is the index within this page, so it restarts at 0 on every
                        // page.
                        jobManagerListVo.setPosition(i);
                        JobJobManagerListVo.GanjiAttr.parse(listItem, jobManagerListVo);
                        JobJobManagerListVo.OptButton.parse(listItem, jobManagerListVo);
                        JobJobManagerListVo.CardGuideEntity.parse(listItem, jobManagerListVo);
                        JobJobManagerListVo.WuBaAttr.parse(listItem, jobManagerListVo);
                        JobJobManagerListVo.AllInfoShelfState.parse(listItem, jobManagerListVo);
                        jobManagerListVo.setBsGraySrouce(bsGraySrouce);
                        listData.add(jobManagerListVo);
                    }
                }
                jobManagerVo.setArr(listData);
                jobManagerVo.setTabstate(tabstate);
                jobManagerVo.setCompetitive(competitive);
                jobManagerVo.setPullUpMsg(pullUpMsg);
                jobManagerVo.setTipsState(resultState);
                jobManagerVo.setTipsMessage(tipsMessage);
            } else {
                throw new ErrorResult(retome.resultcode, retome.resultmsg);
            }
            return jobManagerVo;
        } catch (ErrorResult e) {
            throw e;
        } catch (Exception e) {
            // Other failures become code 1101 with the exception's message. Examples are a result
            // that is not a JSONObject, or a list entry that is not an object.
            throw new ErrorResult(1101, e.getMessage());
        }
    }


}
