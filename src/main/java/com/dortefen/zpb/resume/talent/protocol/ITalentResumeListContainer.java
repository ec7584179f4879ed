/*
 * Host of resume lists; supplies ids and filter parameters, a shared scroll listener, workbench
 * visibility and refresh callbacks.
 */
package com.dortefen.zpb.resume.talent.protocol;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

public interface ITalentResumeListContainer {
    String getJinrikeliaoId();

    Map<String, Object> getSelectFilterParam();

    void refreshInfoList();

    RecyclerView.OnScrollListener getContainerScrollListener();

    boolean isWorkbenchShow();

    void onRefreshComplete();

    String getJingxuanId();
}
