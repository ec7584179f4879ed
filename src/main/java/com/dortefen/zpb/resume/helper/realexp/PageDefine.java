/*
 * Declares the resume module's Page constants, each built by PageRealExpHelper.getZpbPage from a
 * page key, a Chinese display label and the names of the tasks on that page. Task keeps those
 * names in one place so that the pages refer to them in the same way.
 */
package com.dortefen.zpb.resume.helper.realexp;

import com.dortefen.hrg.realexp.Page;

@SuppressWarnings("unused")
public interface PageDefine {

    /**
     * Each task string equals its field name.
     */
    interface Task {
        String recommendResumeList = "recommendResumeList";
        String recommendJobList = "recommendJobList";
        String recommendOption = "recommendOption";
        String recommendGuide = "recommendGuide";
        String deliverList = "deliverList";
        String visitorList = "visitorList";
        String downloadList = "downloadList";
        String callResumeList="callResumeList";
        String callInfoList="callInfoList";
        String resumeSearch="resumeSearch";
    }

    /**
     * The talent tab carries four tasks and the call-phone page carries two; every other page
     * carries one.
     */
    Page ZPNearbyTalent = PageRealExpHelper.getZpbPage("ZPNearbyTalent", "找人才tab",
            Task.recommendResumeList, Task.recommendJobList, Task.recommendOption, Task.recommendGuide);

    Page bDeliverResumePage = PageRealExpHelper.getZpbPage("bDeliverResumePage", "聊一聊/收到的简历",
            Task.deliverList);

    Page bVisitorResumePage = PageRealExpHelper.getZpbPage("bVisitorResumePage", "聊一聊/看过我",
            Task.visitorList);

    Page bDownloadResumePage = PageRealExpHelper.getZpbPage("bDownloadResumePage", "聊一聊/下载的简历",
            Task.downloadList);

    Page bCallPhoneResumePage = PageRealExpHelper.getZpbPage("bCallPhoneResumePage", "聊一聊/拨打电话",
            Task.callResumeList,Task.callInfoList);

    Page bSearchResumeList = PageRealExpHelper.getZpbPage("bSearchResumeList", "简历搜索列表页",
            Task.resumeSearch);

}
