/*
 * Models the AI interview invitation card, message type job_card_6, and maps it to and from nested
 * JSON. Reading splits the nested objects jobArea, topArea and buttonArea into flat fields through
 * JsonUtils, and takes infoid and interviewTip from the top level. Writing rebuilds the same three
 * objects from those fields and adds fixed top-level keys. The button url and action have no
 * setters and are set only by parsing.
 */
package com.dortefen.bangjob.common.im.msg.aiinterroom;

import com.dortefen.bangjob.common.im.conf.base.BaseIMMessage;
import com.dortefen.client.core.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IMAIInterRoomInviteMsg extends BaseIMMessage {

    private String companyName;

    private String jobName;

    private String jobPlace;

    private String salary;

    private String title;

    private String subtitle;

    private String nTitle;

    private String nSubtitle;

    private String contentTitle;

    /**
     * Starts as an empty list; parsing appends to it rather than replacing it, and setLabels may
     * swap in any list, including null, which parseToJson checks before writing.
     */
    private List<String> labels = new ArrayList<String>();

    private String buttonUrl;

    private String buttonAction;

    private String interviewTip;

    private Long infoID;

    /**
     * TopArea, JobArea and ButtonArea only mirror the nested objects for mapping; their field
     * names match the keys parseToJson writes, which is why ntitle and nsubtitle are lowercase
     * here.
     */
    class TopArea {

        public String title;

        public String subtitle;

        public String ntitle;

        public String nsubtitle;

    }

    class JobArea {

        public String companyName;

        public String jobName;

        public String jobPlace;

        public String salary;

        public String title;

        public List<String> labels;
    }

    class ButtonArea {

        public String url;

        public String action;
    }

    public IMAIInterRoomInviteMsg() {
        super("job_card_6");
    }

    @Override
    protected void parseFromJson(JSONObject jsonObject) throws JSONException {
        // optJSONObject yields null when jobArea is absent, leaving the job fields null; any
        // failure while mapping it is caught and printed so the other areas are still read.
        JSONObject jobAreaJson = jsonObject.optJSONObject("jobArea");
        if (jobAreaJson != null) {
            try {
                JobArea data = JsonUtils.getDataFromJson(jobAreaJson.toString(), JobArea.class);
                if (data != null) {
                    companyName = data.companyName;
                    jobName = data.jobName;
                    jobPlace = data.jobPlace;
                    salary = data.salary;
                    // The nested title becomes contentTitle, kept apart from the top-area title.
                    contentTitle = data.title;
                    if (data.labels != null && !data.labels.isEmpty()) {
                        labels.addAll(data.labels);
                    }
                }
            } catch (Exception e) {
                //不需要处理，不影响其余area
                e.printStackTrace();
            }

        }

        // topArea is fetched with getJSONObject, which throws JSONException when the key is
        // missing and ends the parse; only failures inside the mapping below are caught.
        JSONObject topAreaJson = jsonObject.getJSONObject("topArea");
        if (topAreaJson != null) {
            try {
                TopArea data = JsonUtils.getDataFromJson(topAreaJson.toString(), TopArea.class);
                title = data.title;
                subtitle = data.subtitle;
                nTitle = data.ntitle;
                nSubtitle = data.nsubtitle;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // buttonArea is fetched the same way and its mapping has no try block, so any failure here
        // leaves the method before infoid and interviewTip are read.
        JSONObject buttonAreaJson = jsonObject.getJSONObject("buttonArea");
        if (buttonAreaJson != null) {
            ButtonArea data = JsonUtils.getDataFromJson(buttonAreaJson.toString(), ButtonArea.class);
            buttonUrl = data.url;
            buttonAction = data.action;
        }

        // optLong gives 0 for a missing infoid, so infoID is non-null after parsing; optString
        // gives an empty string for a missing interviewTip.
        infoID = jsonObject.optLong("infoid");
        interviewTip = jsonObject.optString("interviewTip");
    }

    @Override
    protected void parseToJson(JSONObject jsonObject) throws JSONException {
        // Rebuilds jobArea with the keys parsing reads, so a parsed card writes back the same
        // shape; labels are written only when the list has entries.
        JSONObject jobAreaJson = new JSONObject();
        jobAreaJson.put("companyName", companyName);
        jobAreaJson.put("jobName", jobName);
        jobAreaJson.put("jobPlace", jobPlace);
        jobAreaJson.put("salary", salary);
        jobAreaJson.put("title", contentTitle);
        if (labels != null && !labels.isEmpty()) {
            jobAreaJson.put("labels", labels);
        }
        jsonObject.put("jobArea", jobAreaJson);

        JSONObject topAreaJson = new JSONObject();
        topAreaJson.put("subtitle", subtitle);
        topAreaJson.put("title", title);
        topAreaJson.put("ntitle", nTitle);
        topAreaJson.put("nsubtitle", nSubtitle);
        jsonObject.put("topArea", topAreaJson);

        JSONObject buttonAreaJson = new JSONObject();
        buttonAreaJson.put("action", buttonAction);
        buttonAreaJson.put("url", buttonUrl);
        jsonObject.put("buttonArea", buttonAreaJson);

        // Apart from infoid and interviewTip these top-level values are constants; type repeats
        // the constructor's tag, and source and clickType both mark the card as aiInterview.
        jsonObject.put("action_url", "");
        jsonObject.put("clickType", "aiInterview");
        jsonObject.put("extend", "");
        jsonObject.put("infoid", infoID);
        jsonObject.put("interviewTip", interviewTip);
        jsonObject.put("source", "aiInterview");
        jsonObject.put("type", "job_card_6");
        jsonObject.put("version", "1.0");
    }

    @Override
    protected String getDescription() {
        return "[AI面试邀请卡片]";
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobPlace() {
        return jobPlace;
    }

    public void setJobPlace(String jobPlace) {
        this.jobPlace = jobPlace;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public java.util.List<String> getLabels() {
        return labels;
    }

    public void setLabels(java.util.List<String> labels) {
        this.labels = labels;
    }

    public Long getInfoID() {
        return infoID;
    }

    public void setInfoID(Long infoID) {
        this.infoID = infoID;
    }

    public String getnTitle() {
        return nTitle;
    }

    public void setnTitle(String nTitle) {
        this.nTitle = nTitle;
    }

    public String getnSubtitle() {
        return nSubtitle;
    }

    public void setnSubtitle(String nSubtitle) {
        this.nSubtitle = nSubtitle;
    }

    public String getInterviewTip() {
        return interviewTip;
    }

    public void setInterviewTip(String interviewTip) {
        this.interviewTip = interviewTip;
    }
}
