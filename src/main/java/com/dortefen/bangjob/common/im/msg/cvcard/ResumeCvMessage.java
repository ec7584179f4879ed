/*
 * Models a résumé card IM message and passes "cv_card" to the base class. parseFromJson reads the
 * optional listTitle and the required resume_info object into public fields, a list of previous
 * jobs and an education record, and copies the school name up for direct use. getDescription
 * supplies the text summary, while getJobUserDesc and getJobLastWorkDesc build the lines that
 * ResumeCvCardGen displays. parseToJson adds nothing to the object it is given.
 */
package com.dortefen.bangjob.common.im.msg.cvcard;

import android.text.TextUtils;

import com.dortefen.bangjob.common.im.conf.base.BaseIMMessage;
import com.dortefen.bangjob.common.im.msg.utils.IMCardUtils;
import com.dortefen.client.framework.utils.CollectionUtils;
import com.dortefen.hrg.utils.log.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResumeCvMessage extends BaseIMMessage {

    public String image;

    public String sex;

    public String applyjob;

    public String idsal;

    public String age;

    public String experience;

    public String educational;

    public String userid;

    public String letter;

    public String dynamicAction;

    public String jobState;

    public String infoName;

    /**
     * Read with optInt, so a missing or non-numeric value becomes 0. Only the value 1 makes the
     * card use the protected-call path.
     */
    public int phoneProtected;

    public String phone;

    public String resumeid;

    public List<LastWork> lastWorks;

    public Education mEducation;

    public JSONObject listTitle;

    public String schoolName;

    public ResumeCvMessage() {
        super("cv_card");
    }

    @Override
    protected void parseFromJson(JSONObject object) throws JSONException {
        // Any failure, including a missing resume_info, is logged and swallowed, so this method
        // does not throw. Fields assigned before the failure keep their values, and the rest stay
        // at their defaults of null or 0.
        try {
            listTitle = object.optJSONObject("listTitle");

            // Unlike the opt calls, getJSONObject throws when resume_info is absent or not an
            // object, which ends parsing with every field unset.
            JSONObject jobCvJsonObject = object.getJSONObject("resume_info");
            image = jobCvJsonObject.optString("image");
            sex = jobCvJsonObject.optString("sex");
            applyjob = jobCvJsonObject.optString("applyjob");
            idsal = jobCvJsonObject.optString("idsal");
            age = jobCvJsonObject.optString("age");
            experience = jobCvJsonObject.optString("experience");
            educational = jobCvJsonObject.optString("educational");
            userid = jobCvJsonObject.optString("userid");
            letter = jobCvJsonObject.optString("letter");
            dynamicAction = jobCvJsonObject.optString("dynamicAction");
            jobState = jobCvJsonObject.optString("jobState");
            infoName = jobCvJsonObject.optString("infoName");
            phoneProtected = jobCvJsonObject.optInt("phoneProtected");
            phone = jobCvJsonObject.optString("phone");
            resumeid = jobCvJsonObject.optString("resumeid");

            // lastWorks stays null when the array is absent. An element that is not an object
            // throws and ends parsing early; the works added so far are kept, and education is
            // left unparsed.
            JSONArray workJsonArray = jobCvJsonObject.optJSONArray("lastWorks");
            if (workJsonArray != null) {
                this.lastWorks = new ArrayList<>();
                for (int index = 0; index < workJsonArray.length(); index++) {
                    JSONObject work = workJsonArray.getJSONObject(index);
                    String companyName = work.optString("companyName");
                    String positionName = work.optString("positionName");
                    String positionTime = work.optString("positionTime");
                    LastWork lastWork = new LastWork(companyName, positionName, positionTime);
                    this.lastWorks.add(lastWork);
                }
            }
            // schoolName is set only when an education object exists, and a missing schoolName key
            // inside it gives an empty string.
            mEducation = Education.buildFromJson(jobCvJsonObject.optJSONObject("education"));
            if (mEducation != null) {
                schoolName = mEducation.schoolName;
            }
        } catch (Exception e) {
            Logger.e("ResumeCvMessage parseFromJson error:" ,e.getMessage());
        }
    }

    @Override
    protected String getDescription() {
        // Falls back to a fixed Chinese placeholder when the description built from listTitle and
        // the message is empty.
        String value = IMCardUtils.getDesc(listTitle, message, true);
        return TextUtils.isEmpty(value) ? "[求职者简历信息]" : value;
    }

    @Override
    protected void parseToJson(JSONObject object) throws JSONException {

    }

    /**
     * Joins the non-empty experience, education, age and job state with a full-width "｜", then
     * drops the trailing separator. Age gets "岁" appended unless it already ends with it. Example:
     * "3年", "", "25", "" gives "3年｜25岁". A null field, as left by a failed parse, counts as
     * empty.
     */
    public String getJobUserDesc() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(experience)) {
            builder.append(experience);
            builder.append("｜");
        }
        if (!TextUtils.isEmpty(educational)) {
            builder.append(educational);
            builder.append("｜");
        }
        if (!TextUtils.isEmpty(age)) {
            builder.append(age.endsWith("岁") ? age : age + "岁");
            builder.append("｜");
        }
        if (!TextUtils.isEmpty(jobState)) {
            builder.append(jobState);
            builder.append("｜");
        }
        String value = builder.toString();
        if (value.endsWith("｜")) {
            return value.substring(0, value.length() - 1);
        }
        return value;
    }

    /**
     * Uses only the first entry of lastWorks and joins its non-empty company and position names
     * with " · ", then trims the trailing separator; positionTime is never shown. For example, a
     * company "Company A" with an empty position gives "Company A", and a null or empty list gives
     * "". It relies on both names being non-null, which the optString calls in parseFromJson
     * ensure.
     */
    public String getJobLastWorkDesc() {
        StringBuilder builder = new StringBuilder();
        LastWork lastWork = null;
        if (CollectionUtils.isEmpty(lastWorks)) {
            return "";
        }
        if (lastWorks.size() > 0) {
            lastWork = lastWorks.get(0);
        }
        if (lastWork != null) {
            if (!lastWork.getCompanyName().isEmpty()) {
                builder.append(lastWork.getCompanyName());
                builder.append(" · ");
            }
            if (!lastWork.getPositionName().isEmpty()) {
                builder.append(lastWork.getPositionName());
                builder.append(" · ");
            }
        }
        String value = builder.toString();
        if (value.endsWith(" · ")) {
            return value.substring(0, value.length() - 3);
        }
        return value;
    }

    /**
     * Education block of the résumé; parseFromJson copies its schoolName into the enclosing
     * message.
     */
    public static class Education implements Serializable {
        public String schoolName;
        public String graduateTime;
        public String major;

        public Education(String schoolName, String graduateTime, String major) {
            this.schoolName = schoolName;
            this.graduateTime = graduateTime;
            this.major = major;
        }

        public Education() {
        }

        /**
         * Returns null for a missing object, which leaves the message's schoolName null; missing
         * keys become empty strings.
         */
        public static Education buildFromJson(JSONObject object) {
            if (object == null) {
                return null;
            }
            Education education = new Education();
            education.schoolName = object.optString("schoolName");
            education.graduateTime = object.optString("graduateTime");
            education.major = object.optString("major");
            return education;
        }
    }

    /**
     * One previous job entry, added by parseFromJson in array order.
     */
    public static class LastWork implements Serializable {
        public String companyName;
        public String positionName;
        public String positionTime;

        public LastWork(String companyName, String positionName, String positionTime) {
            this.companyName = companyName;
            this.positionName = positionName;
            this.positionTime = positionTime;
        }


        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getPositionTime() {
            return positionTime;
        }

        public void setPositionTime(String positionTime) {
            this.positionTime = positionTime;
        }
    }
}
