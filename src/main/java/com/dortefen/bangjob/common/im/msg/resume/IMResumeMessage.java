/*
 * Defines the chat message of type "job_card_12", which carries a job seeker's resume details as a
 * single JSON string. When read, the "resume_info" field may be either a nested object or a plain
 * string. An object is normalised through JobInviteOrderVo and re-serialised with Gson, so both
 * forms end up as a string. When written, the string is emitted, and getDescription supplies the
 * summary label.
 */
package com.dortefen.bangjob.common.im.msg.resume;

import com.google.gson.Gson;
import com.dortefen.bangjob.common.im.conf.base.BaseIMMessage;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;

import org.json.JSONException;
import org.json.JSONObject;

public class IMResumeMessage extends BaseIMMessage {

    /**
     * The type key passed to the base class identifies this message kind.
     */
    public IMResumeMessage(){
        super("job_card_12");
    }

    //简历信息
    private String resumeInfo;

    public String getResumeInfo() {
        return resumeInfo;
    }

    public void setResumeInfo(String resumeInfo) {
        this.resumeInfo = resumeInfo;
    }

    @Override
    protected void parseFromJson(JSONObject msgObj) {

        // A "resume_info" string is the form parseToJson writes; without either, resumeInfo keeps its previous value.
        JSONObject jobInfoObject = msgObj.optJSONObject("resume_info");
        if (jobInfoObject == null) {
            resumeInfo = msgObj.optString("resume_info", resumeInfo);
            return;
        }
        // JobInviteOrderVo.parse reads "type", so linkType is copied into it first; a missing
        // linkType gives "" from optString.
        String linkType = jobInfoObject.optString("linkType");
        try {
            jobInfoObject.put("type", linkType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JobInviteOrderVo jobInviteVo = JobInviteOrderVo.parse(jobInfoObject);
        Gson gson = new Gson();
        // Whichever form arrived, resumeInfo ends up holding a JSON string.
        resumeInfo = gson.toJson(jobInviteVo);
    }

    @Override
    protected void parseToJson(JSONObject msgObj) throws JSONException {
        // Writes the string form, so re-reading a saved message takes the string branch above.
        msgObj.put("resume_info", resumeInfo);
    }

    @Override
    protected String getDescription() {
        return "[求职者简历信息]";
    }


}
