package com.dortefen.bangjob.common.im.core;

import com.dortefen.bangjob.common.im.interfaces.ChatListChangeCallback;
import com.dortefen.bangjob.common.im.refer.IMReferHelper;
import com.dortefen.bangjob.common.im.vo.IMChatBean;
import com.dortefen.client.framework.docker.visible.IMNoReadCounter;

import java.util.ArrayList;
import java.util.List;

/**
 * 由会话列表算出未读数：普通会话、老板圈会话、有未读的会话数
 */
public class IMMessageNoReadManager implements ChatListChangeCallback, IMNoReadCounter {

    private static final IMMessageNoReadManager INSTANCE = new IMMessageNoReadManager();

    private volatile int noReadCount;
    private volatile int bossCommunityNoReadCount;
    private volatile int sessionCount;

    public static IMMessageNoReadManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void onChatListChanged(List<IMChatBean> beans) {
        int normal = 0;
        int boss = 0;
        int sessions = 0;
        List<IMChatBean> list;
        synchronized (beans) {
            list = new ArrayList<>(beans);
        }
        for (IMChatBean bean : list) {
            if (bean == null || bean.getTalk() == null) {
                continue;
            }
            int count = (int) bean.getTalk().mNoReadMsgCount;
            if (count <= 0) {
                continue;
            }
            if (IMReferHelper.isBossCommunity(bean.getRefer())) {
                boss += count;
            } else {
                normal += count;
                sessions++;
            }
        }
        noReadCount = normal;
        bossCommunityNoReadCount = boss;
        sessionCount = sessions;
    }

    @Override
    public int getNoReadCount() {
        return noReadCount;
    }

    @Override
    public int getBossCommunityNoReadCount() {
        return bossCommunityNoReadCount;
    }

    @Override
    public int getSessionCount() {
        return sessionCount;
    }
}
