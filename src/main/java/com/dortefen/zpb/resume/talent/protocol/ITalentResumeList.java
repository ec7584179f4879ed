/*
 * Actions on one talent resume list page: refreshing, paging, selection, its Info and scrolling to
 * the top.
 */
package com.dortefen.zpb.resume.talent.protocol;

import com.dortefen.zpb.resume.talent.bean.Info;

public interface ITalentResumeList {

    void onRefresh(boolean isUser);

    void loadMore();

    void onPageSelected();

    String getInfoId();

    Info getInfo();

    void smoothScrollToTop();

}
