/*
 * Sends a packet to the handler class registered under exactly its key, creating a new handler
 * instance for each packet. The constructor registers the keys. handRouter looks up the whole key,
 * creates the class through its no-argument constructor and forwards the context and packet. Any
 * extra text in the key means no match, and false is returned so the packet is left unhandled
 * here.
 */
package com.dortefen.bangjob.common.router.typerouter;

import android.content.Context;

import com.dortefen.bangjob.common.router.handlerouter.CallPayViewHandleRouterImpl;
import com.dortefen.bangjob.common.router.handlerouter.JobAIInterRoomHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobCateringMainHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobCompanyIntroHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobPersonalIdentityHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.ZlogUploadDebugHandleRouter;
import com.dortefen.client.framework.jump.router.HandleRouterInterface;
import com.dortefen.client.framework.jump.router.RouterPacket;
import com.dortefen.client.framework.jump.router.TypeHandleRouter;

import java.util.HashMap;
import java.util.Map;

public class ServiceHandleRouter extends TypeHandleRouter {
    private Map<String, Class> routerInterfaceMap = new HashMap<String, Class>();

    /**
     * Registers seven keys, and "bjob_catering" and "bjob:serviceComboView" both resolve to the
     * same catering handler class. Registering a key twice would replace the earlier class.
     */
    public ServiceHandleRouter() {
        //支付
        registRouterInterface("zcm_pay", CallPayViewHandleRouterImpl.class);

        //餐饮流程页
        registRouterInterface("bjob_catering", JobCateringMainHandleRouter.class);

        //餐饮流程页
        registRouterInterface("bjob:serviceComboView", JobCateringMainHandleRouter.class);

        //公司介绍
        registRouterInterface("bjob:companyIntro", JobCompanyIntroHandleRouter.class);

        //个人身份信息
        registRouterInterface("bjob:personalInfo", JobPersonalIdentityHandleRouter.class);

        //Zlog上报调试面板
        registRouterInterface("bjob:zlogDebug", ZlogUploadDebugHandleRouter.class);

        //AI面试面板
        registRouterInterface("bjob:job_ai_inter_room", JobAIInterRoomHandleRouter.class);
    }

    private <T extends HandleRouterInterface> void registRouterInterface(String key, Class<T> clazz) {
        this.routerInterfaceMap.put(key, clazz);
    }

    @Override
    public boolean handRouter(Context context, RouterPacket routerPacket) {
        // The match is exact and case-sensitive over the whole key, so "bjob:companyIntro" matches
        // but "bjob:companyIntro?id=1" does not.
        if (this.routerInterfaceMap.containsKey(routerPacket.getKey())) {
            try {
                HandleRouterInterface handleRouterInterface = (HandleRouterInterface) routerInterfaceMap.get(routerPacket.getKey()).newInstance();
                handleRouterInterface.handRouter(context, routerPacket);
            } catch (Exception e) {
                // Errors from reflection or from the handler itself are only printed, and true is
                // still returned.
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }
}
