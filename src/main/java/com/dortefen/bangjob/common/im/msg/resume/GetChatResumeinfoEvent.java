/*
 * A chat page event that, when the page is created, requests the chat partner's resume info using
 * the friend's id and session info. A successful answer is passed to callback in a ProxyEntity
 * with error code zero, holding the result, or null when there is no resume url. A failure uses
 * code 800001 with a message. onResponse passes whatever entity it receives to showResumeButton,
 * which sets the head portrait click to open the friend head event with or without the resume.
 * onAddMessage and showResumeButton share hasInsertDownloadTip so that a download tip can still be
 * inserted when the resume arrives after a message. onDestory clears the page and the resume.
 */
package com.dortefen.bangjob.common.im.msg.resume;

import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangjob.common.im.conf.busbeh.BusinessBehaviorProxy;
import com.dortefen.bangjob.common.im.conf.event.ProxyOnChatPageEvent;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.msg.downloadtip.DownloadUtils;
import com.dortefen.bangjob.common.im.utils.IMLog;
import com.dortefen.bangjob.common.im.utils.IMTrace;
import com.dortefen.bangjob.common.rx.task.im.GetChatResumeInfoTask;
import com.dortefen.bangjob.job.activity.JobChatResumeVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

public class GetChatResumeinfoEvent extends ProxyOnChatPageEvent {

    /**
     * Holds the resume from the latest answer that had data. It is null before any answer arrives,
     * after a request starts, after an answer without data, and after destroy.
     */
    private JobChatResumeVo currentResumeVo;
    private ZpbbApi mZpbbApi;
    /**
     * Set by onAddMessage; if the resume arrives later, showResumeButton inserts the tip and
     * clears the flag.
     */
    boolean hasInsertDownloadTip = false;
    private PageInfo mPageInfo;
    private ChatPage chatPage;

    @Override
    public void onCreate(ChatPage page) {
        super.onCreate(page);
        chatPage = page;
        mPageInfo = page.getPageInfo();
        mZpbbApi = RetrofitApiFactory.createApi(ZpbbApi.class);
        getChatResumeinfo(page);

    }


    private void reqWuBaChatResumeInfo(String uid, String recruitId, ProxyEntity entity) {
        new GetChatResumeInfoTask(uid, recruitId)
                .exeForObservable().subscribe(new SimpleSubscriber<JobChatResumeVo>() {
            @Override
            public void onNext(JobChatResumeVo jobChatResumeVo) {
                super.onNext(jobChatResumeVo);
                handChatResumeInfoSuccess(jobChatResumeVo, entity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only an ErrorResult carries a server message; other errors give an empty string,
                // which the failure handler replaces with the text for code 800001.
                String msg = (e instanceof ErrorResult) ? ((ErrorResult) e).getMsg() : "";
                handChatResumeInfoFailure(entity, msg);
            }
        });
    }


    private void handChatResumeInfoSuccess(JobChatResumeVo jobChatResumeVo, ProxyEntity entity) {
        // the page may already be destroyed when the response arrives
        if (1 == jobChatResumeVo.phoneProtected && chatPage != null) {
            chatPage.hideSendMessage();
        }
        // Without a resume url the callback carries no resume, so the plain head action is set.
        if (jobChatResumeVo.resumeVo != null && !TextUtils.isEmpty(jobChatResumeVo.resumeVo.url)) {
            entity.setErrorCode(0);
            entity.setData(jobChatResumeVo);
            callback(entity);
        } else {
            // Null data sends showResumeButton down its no-resume branch.
            entity.setErrorCode(0);
            entity.setData(null);
            callback(entity);
        }
    }

    private void handChatResumeInfoFailure(ProxyEntity entity, String msg) {
        entity.setErrorCode(800001);
        entity.setData(TextUtils.isEmpty(msg) ? ResultCode.getError(800001) : msg);
        callback(entity);
    }

    public void getChatResumeinfo(final ChatPage page) {
        // Cleared first so that onAddMessage does not insert a tip for an older resume while the
        // new request is running.
        currentResumeVo = null;
        ProxyEntity entity = new ProxyEntity();
        page.getFriendInfo().getSource();
        // The friend's id is sent as the uid and the session info as the recruitId.
        reqWuBaChatResumeInfo(page.getFriendInfo().getFriendMB(), page.getFriendInfo().sessionInfo, entity);
    }

    private void showResumeButton(ProxyEntity baseProxyEntity) {

        // Answers that arrive after onDestory find chatPage null and are dropped.
        if (this.chatPage == null) {
            return;
        }

        // A failure entity carries a String, so it fails the instanceof check and takes the
        // no-resume branch, as null data does.
        if (baseProxyEntity.getData() != null && baseProxyEntity.getData() instanceof JobChatResumeVo) {
            currentResumeVo = (JobChatResumeVo) baseProxyEntity.getData();
            chatPage.sendResumeInfo(currentResumeVo);
            chatPage.setHeadPortraitJobResumeListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    // currentResumeVo is read at click time, so a later answer or destroy changes
                    // what the click does.
                    if (currentResumeVo != null && chatPage != null) {
                        IMTrace.trace(mPageInfo, "zcm_chat_companyhead_click");
                        BusinessBehaviorProxy.getInstance().executeFriendHeadClickEvent(true, chatPage, currentResumeVo.resumeVo, 1018);
                    }
                }
            });
            // A message was added before the resume arrived, so the tip is inserted now and the
            // flag is cleared, so it goes in only once.
            if (hasInsertDownloadTip) {
                DownloadUtils.insertDownloadTip(chatPage, chatPage.getFriendInfo().getSource(),
                        chatPage.getFriendInfo().getFriendMB(), currentResumeVo);
                hasInsertDownloadTip = false;
            }
        } else {
            chatPage.setHeadPortraitJobResumeListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    if (chatPage != null) {
                        ZCMTrace.trace(mPageInfo, "bjob_chat_c_headPortrait_img_click");
                        IMTrace.trace(mPageInfo, "zcm_chat_companyhead_click");
                        BusinessBehaviorProxy.getInstance().executeFriendHeadClickEvent(false, chatPage, null, 1018);
                    }
                }
            });
            currentResumeVo = null;
        }
    }

    @Override
    protected void onResponse(ProxyEntity proxyEntity) {
        IMLog.log("[GetChatResumeinfoEvent.onResponse]");
        showResumeButton(proxyEntity);
    }


    @Override
    public void onAddMessage(ChatPage page) {
        super.onAddMessage(page);
        // The flag is set whether or not the tip goes in here; a later answer that has a resume
        // inserts the tip and clears the flag.
        hasInsertDownloadTip = true;
        if (currentResumeVo != null) {
            DownloadUtils.insertDownloadTip(page, page.getFriendInfo().getSource(),
                    page.getFriendInfo().getFriendMB(), currentResumeVo);
        }
    }

    @Override
    public void onDestory(ChatPage page) {
        super.onDestory(page);
        // With chatPage null, late answers and head clicks do nothing.
        currentResumeVo = null;
        chatPage = null;
    }
}
