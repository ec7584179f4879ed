/*
 * Contract for requesting invite data by page, with a load-more flag, and for receiving state text
 * changes.
 */
package com.dortefen.bangjob.job.interfaces;

public interface IJobInviteGetData {
    void getInviteData(String gjuid, String uid, String ssocode, String appId, String jobtitle, int tabTypeIndex, int type, int pageNum, boolean isLoadMore);

    void onStateChange(String stateText);
}
