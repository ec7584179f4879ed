/*
 * Adds a one-time local chat tip that suggests phoning the other party when a chat has gone quiet.
 * insertDownloadTip requires source 2, a resume URL and a BaseActivity context. After 500 ms it
 * checks that vo.hasphone is 0 and that checkShowDownloadTip passes, then inserts the message. The
 * shown state lives in shared preferences, under a key built from the current user's uid and the
 * peer uid. hasDownloadInfoChat reads that key and setDownloadInfoChat writes it, so each user and
 * peer pair sees the tip at most once.
 */
package com.dortefen.bangjob.common.im.msg.downloadtip;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangjob.common.im.core.IMMessageMgr;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;
import com.dortefen.bangjob.common.im.utils.CommTools;
import com.dortefen.bangjob.job.activity.JobChatResumeVo;
import com.dortefen.bangjob.job.utils.JobSharedPrefencesUtil;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.List;

public class DownloadUtils {

    public static void insertDownloadTip(final ChatPage chatActivity, final int source, final String ruid, final JobChatResumeVo vo) {
        if (source != 2) {
            return;
        }

        if (vo != null && vo.resumeVo != null && !TextUtils.isEmpty(vo.resumeVo.url)) {
            if (chatActivity.context() instanceof BaseActivity) {
                final BaseActivity activity = (BaseActivity) chatActivity.context();
                // hasphone and the message list are read when this runnable runs 500 ms later, not
                // at the time insertDownloadTip is called.
                activity.getProxyCallbackHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (vo.hasphone == 0) {
                            if (checkShowDownloadTip(chatActivity, ruid, vo.interval)) {
                                insertDownloadTipInterl(source, ruid, vo, activity);
                            }
                        }
                    }
                }, 500);
            }
        }
    }

    private static void insertDownloadTipInterl(final int source, final String ruid,
                                                final JobChatResumeVo vo, Context activity) {
        IMDownTipMessage message = new IMDownTipMessage();
        String tipText = "<html>对方回复较慢，点击<font color='#09D57E'>电话沟通</font>可直接与TA联系</html>";
        message.setTip(tipText);
        message.setVo(vo.resumeVo);
        IMMessageMgr.insertLocalMessage(message, ruid, message.refer, source, false, true, true);
        ZCMTrace.trace(PageInfo.get(activity), "download_tips_show");
        // Marking the pair right after insertion makes hasDownloadInfoChat return true from then
        // on, so checkShowDownloadTip rejects every later attempt for this peer.
        setDownloadInfoChat(ruid);
    }

    //间隔时间判断
    private static boolean checkShowDownloadTip(ChatPage chatActivity, String ruid, long interval){
        if(hasDownloadInfoChat(ruid)){
            return false;
        }
        if (JobSharedPrefencesUtil.getInstance().isInvitationTipExist("" + ruid)) {
            //如果是邀请点了立即沟通过来的，不弹下载提示窗
            return false;
        }
        long currentTime = System.currentTimeMillis();
        List<UIMessage> dataList = chatActivity.getMessageList();
        // An empty chat never shows the tip.
        if(dataList.size() == 0) return false;
        UIMessage timeMessage = null;
        // Walks from newest to oldest to find the latest message the other party sent; if every
        // message is self-sent, the newest message is used instead.
        for(int i = dataList.size() - 1; i >= 0; i--){
            UIMessage message = dataList.get(i);
            if(!message.isSelfSendMsg()){
                timeMessage = message;
                break;
            }
        }

        if(timeMessage == null){
            timeMessage = dataList.get(dataList.size() - 1);
        }
        long messageTime = timeMessage.getTime();
        // Integer division floors the gap to whole hours. With interval 24, a gap of 30 h gives 30
        // > 24 and shows the tip, while 24 h 59 min gives 24 and does not.
        if((int) ((currentTime - messageTime) / (1000 * 60 * 60)) > interval){
            return true;
        }else{
            return false;
        }
    }

    public static boolean hasDownloadInfoChat(String ruid) {
        // An empty peer uid counts as already shown, which suppresses the tip entirely.
        if(CommTools.isUidEmpty(ruid)){
            return true;
        }
        String hasDowload = JobSharedKey.IM_HAS_DOWNLOAD_TIP + User.getInstance().getUid() + "_" + ruid;
        return SpManager.getSP().getBoolean(hasDowload, false);
    }

    public static void setDownloadInfoChat(String ruid) {
        String hasDowload = JobSharedKey.IM_HAS_DOWNLOAD_TIP + User.getInstance().getUid() + "_" + ruid;
        SpManager.getSP().setBoolean(hasDowload, true);
    }
}
