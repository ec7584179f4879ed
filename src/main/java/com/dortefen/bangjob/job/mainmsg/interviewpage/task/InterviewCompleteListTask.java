/*
 * Fetches one page of ended interviews from /interview/endlist, sending paging, type, marker and
 * font parameters. A custom map function parses the response into JobInterCompleteVo. It then
 * copies the list-level font key onto every resume entry, so each item can be rendered with that
 * key on its own.
 */
package com.dortefen.bangjob.job.mainmsg.interviewpage.task;

import com.dortefen.bangjob.job.mainmsg.interviewpage.vo.JobInterCompleteVo;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.protoconfig.module.font.TemporaryFontKey;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;
import com.dortefen.client.framework.rx.task.MapFunc2;

public class InterviewCompleteListTask extends DemotionNewBaseEncryptTask<JobInterCompleteVo> {

    private String interviewType;
    private String interviewMarker;

    public InterviewCompleteListTask() {
        super("/interview/endlist");
        interviewType = "0";
        // The marker defaults to "-1" and the type to "0" until setInterviewParams replaces both
        // together.
        interviewMarker = "-1";
    }

    public void setInterviewParams(String type, String marker) {
        this.interviewType = type;
        this.interviewMarker = marker;
    }

    @Override
    public MapFunc2 getMapFunc() {
        return new MapFunc2<Wrapper02, JobInterCompleteVo>() {

            @Override
            public JobInterCompleteVo transform(Object response) {
                // Parses from the response's string form. A parse that yields null is returned as
                // null to the subscriber.
                JobInterCompleteVo data = JsonUtils.getDataFromJson(response.toString(), JobInterCompleteVo.class);
                // The copy happens only when there is at least one resume and a non-empty font
                // key. Otherwise each entry keeps whatever fontKey it was parsed with.
                if (data != null
                        && data.resumeList != null
                        && data.resumeList.size() > 0
                        && data.fontData != null
                        && StringUtils.isNotEmpty(data.fontData.getFontKey())) {
                    // For example, three resumes and a font key k leave all three entries with
                    // fontKey k, replacing any per-item value.
                    for (int i = 0; i < data.resumeList.size(); i++) {
                        data.resumeList.get(i).fontKey = data.fontData.getFontKey();
                    }
                }
                return data;
            }
        };
    }

    @Override
    protected void processParams() {
        addParams("page", pageIndex);
        addParams("pageSize", pageSize);
        addParams("interviewType", interviewType);
        addParams("interviewMarker", interviewMarker);
        // Sends the font key currently held by the TemporaryFontKey singleton, read at the moment
        // the parameters are built, together with fixed format and ttf font type values.
        addParams("fontKey", TemporaryFontKey.instance().getTemporaryFontKey());
        addParams("format", "1");
        addParams("fontType", "ttf");
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 25;
    }

}
