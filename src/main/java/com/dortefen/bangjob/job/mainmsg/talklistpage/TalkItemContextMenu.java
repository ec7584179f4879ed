package com.dortefen.bangjob.job.mainmsg.talklistpage;

import android.app.Activity;

import com.common.gmacs.core.RecentTalkManager;
import com.dortefen.bangbang.uicomponents.dialog.CustomListDialog;
import com.dortefen.bangjob.common.im.core.IMChatMgr;
import com.dortefen.bangjob.common.im.vo.IMChatBean;
import com.dortefen.bangjob.job.mainmsg.talklistpage.item.JobTalkVO;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.Arrays;
import java.util.List;

/**
 * 会话行长按菜单：置顶、免打扰（及取消）、删除
 */
public final class TalkItemContextMenu {

    private static final String TAG = "TalkItemContextMenu";
    static final String TEXT_CANCEL = "取消";
    static final String TEXT_DELETE = "删除";
    static final String TEXT_SET_SILENT = "免打扰";
    static final String TEXT_SILENT_REVERT = "取消免打扰";
    static final String TEXT_TOP = "置顶";
    static final String TEXT_TOP_REVERT = "取消置顶";

    private TalkItemContextMenu() {
    }

    public static void show(PageInfo pageInfo, Activity activity, JobTalkVO vo, TalkListAdapter adapter) {
        if (activity == null || vo == null) {
            return;
        }
        ZCMTrace.trace(pageInfo, "bjob_xxl_changan_click");
        IMChatBean chat = vo.getChat();
        boolean silent = vo.getRow().getTalkOtherUserInfo() != null && vo.getRow().getTalkOtherUserInfo().isSilent;
        List<String> items = Arrays.asList(chat.isTop() ? TEXT_TOP_REVERT : TEXT_TOP,
                silent ? TEXT_SILENT_REVERT : TEXT_SET_SILENT, TEXT_DELETE, TEXT_CANCEL);
        new CustomListDialog(activity, items, (parent, view, position, id) -> {
            String key = items.get(position);
            String uid = chat.getTalkOtherUid();
            int source = chat.getSource();
            switch (key) {
                case TEXT_TOP:
                case TEXT_TOP_REVERT:
                    RecentTalkManager.getInstance().setTopAsync(uid, source, TEXT_TOP.equals(key),
                            (code, msg) -> Logger.d(TAG, "setTop result:" + code + ":::" + msg));
                    break;
                case TEXT_SET_SILENT:
                case TEXT_SILENT_REVERT:
                    RecentTalkManager.getInstance().setSilenceAsync(uid, source, TEXT_SET_SILENT.equals(key),
                            (code, msg) -> Logger.d(TAG, "setSilent result:" + code + ":::" + msg));
                    break;
                case TEXT_DELETE:
                    int index = adapter.getData().indexOf(vo);
                    if (index >= 0) {
                        adapter.getData().remove(index);
                        adapter.notifyItemRemoved(index);
                    }
                    IMChatMgr.getInstance().deleteTalkByFriendId(uid, source);
                    ZCMTrace.trace(pageInfo, "bjob_xxl_changan_ok_click");
                    break;
                default:
                    break;
            }
        }).show();
    }
}
