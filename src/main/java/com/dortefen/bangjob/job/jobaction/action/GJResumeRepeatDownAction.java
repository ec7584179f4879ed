/*
 * An RxAction bound to an activity that keeps a user id, a resume id and a code given at
 * construction; exec overrides RxAction's entry point.
 */
package com.dortefen.bangjob.job.jobaction.action;

import android.text.TextUtils;

import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.mvp.RxAction;

public class GJResumeRepeatDownAction extends RxAction {

    public static final String PHONE_STR = "phone_str";

    private String mGJUID;
    private String mResumeID;
    private String mSscode;

    /**
     * The three values are stored as given, with no null or empty check.
     */
    public GJResumeRepeatDownAction(RxActivity activity, String GJUID, String resumeID, String sscode) {
        super(activity);
        this.mGJUID = GJUID;
        this.mResumeID = resumeID;
        this.mSscode = sscode;
    }

    @Override
    public void exec() {
        checkGJResumeIsDown();
    }


    private void checkGJResumeIsDown() {

    }


    /**
     * Trims the url and replaces a "uid=0" placeholder with the given user id.
     */
    private String handleRespUrl(String url, String gjuid) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        url = url.trim();
        if (url.contains("uid=0"))
            return url.replace("uid=0", "uid=" + gjuid);
        return url;
    }

}
