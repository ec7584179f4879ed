/*
 * Serializable bundle of an info id, a resume id, an entrance code and two further string ids.
 */
package com.dortefen.bangjob.job.vo;

import java.io.Serializable;

public class InviteBeforeRequestBean implements Serializable{
    private static final long serialVersionUID = -4099289550684909558L;

    public long mInfoId;
    public String mResumeId;
    public int mEntrance;
    public String mCuserid;
    public String mSeriesid;
}
