/*
 * Maps key prefixes to handler classes and sends each packet to a new instance of the handler
 * whose prefix is the longest match for the packet key. The constructor fills the map once.
 * handRouter then checks every registered prefix against the key, creates the chosen class through
 * its no-argument constructor and delegates to it. A key that starts with no registered prefix
 * yields false. Once a prefix matches, the result is true even if creating or running the handler
 * fails.
 */
package com.dortefen.bangjob.common.router.typerouter;

import android.content.Context;

import com.dortefen.bangjob.common.router.handlerouter.CommunityDetailHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.CommunityTopicHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobMatchTimeHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobRefreshHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobSmartInvitationHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobSmartInvitationInfoHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobSmartInvitationSettingHandleRouter;
import com.dortefen.client.framework.jump.router.HandleRouterInterface;
import com.dortefen.client.framework.jump.router.RouterPacket;
import com.dortefen.client.framework.jump.router.TypeHandleRouter;

import java.util.HashMap;
import java.util.Map;

public class NotFormatHandlerRouter extends TypeHandleRouter {
    /**
     * Maps a key prefix to a handler class. It is written only by the constructor and read only by
     * handRouter.
     */
    private Map<String, Class> routerInterfaceMap = new HashMap<String, Class>();

    public NotFormatHandlerRouter() {
        //话题详情页
        registRouterInterface("bjob:topic_detail", CommunityTopicHandleRouter.class);
        //社区详情页
        registRouterInterface("bjob:feed_detail", CommunityDetailHandleRouter.class);
        //简历智能邀约设置
        registRouterInterface("bjob:smart_invitation_setting", JobSmartInvitationSettingHandleRouter.class);
        //简历智能邀约详情
        registRouterInterface("bjob:smart_invitation", JobSmartInvitationInfoHandleRouter.class);
        //简历智能邀约信息检测
        registRouterInterface("bjob:smart_invitation_with_check", JobSmartInvitationHandleRouter.class);
        //职位匹配时间
        registRouterInterface("bjob:jobMatchPage", JobMatchTimeHandleRouter.class);
        //职位刷新
        registRouterInterface("bjob:jobRefresh", JobRefreshHandleRouter.class);

    }

    private <T extends HandleRouterInterface> void registRouterInterface(String key, Class<T> clazz) {
        this.routerInterfaceMap.put(key, clazz);
    }

    @Override
    public boolean handRouter(Context context, RouterPacket routerPacket) {
        // 键按前缀匹配，取最长的匹配项，避免被较短的前缀抢先
        String matchedKey = null;
        for (String key : routerInterfaceMap.keySet()) {
            // Example: the key "bjob:smart_invitation_with_check" starts with both
            // "bjob:smart_invitation" and itself, and the longer key wins, so the check handler
            // runs. HashMap iteration order is unspecified, so the length test, not the order,
            // decides the winner. Two distinct prefixes of equal length can never both match.
            if (routerPacket.getKey().startsWith(key)
                    && (matchedKey == null || key.length() > matchedKey.length())) {
                matchedKey = key;
            }
        }
        if (matchedKey == null) {
            return false;
        }
        try {
            // newInstance needs an accessible no-argument constructor, and each packet gets a
            // fresh handler object.
            HandleRouterInterface handleRouterInterface = (HandleRouterInterface) routerInterfaceMap.get(matchedKey).newInstance();
            handleRouterInterface.handRouter(context, routerPacket);
        } catch (Exception e) {
            // Failures in creating or running the handler are only logged, and the packet is still
            // reported as handled below.
            e.printStackTrace();
        }
        return true;
    }
}
