/*
 * Dispatches route requests. Every public entry point builds a RouterPacket and ends in the packet
 * overload, which logs the packet, sends a trace event, and then offers it to the registered type
 * routers in turn until one returns true. The constructor fills the router list once, and the
 * order of registration sets precedence. The result is false for empty input or when no router
 * accepts.
 */
package com.dortefen.bangjob.common.router;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dortefen.bangjob.common.router.typerouter.NotFormatHandlerRouter;
import com.dortefen.bangjob.common.router.typerouter.ServiceHandleRouter;
import com.dortefen.bangjob.common.router.typerouter.SimplePageHandleRouter;
import com.dortefen.bangjob.common.router.typerouter.TypeHandleRouter;
import com.dortefen.client.framework.component.trace.CFTracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Description 路由的统一调度器，会统一分发到各个不同的routerType的处理类中去
 */
public class RouterManager {

    public static final String TAG = "RouterManager";

    //通过类型页面跳转
    private List<TypeHandleRouter> typeRouters;

    /**
     * The holder class creates the shared instance on the first getInstance call; the constructor
     * is still public, so separate instances can also exist.
     */
    private static class Singleton{
        private static RouterManager instance=new RouterManager();
    }

    public static RouterManager getInstance(){
        return Singleton.instance;
    }

    public RouterManager(){
        typeRouters=new ArrayList<>();
        // Order matters: the service router is asked first and the not-format router last.
        registTypeRouter(new ServiceHandleRouter());
        registTypeRouter(new SimplePageHandleRouter());
        registTypeRouter(new NotFormatHandlerRouter());
    }

    private void registTypeRouter(TypeHandleRouter router){
        typeRouters.add(router);
    }


    /**
     * urlConvert returns null only for an empty url, which is already excluded here; the given
     * routerType replaces whatever the packet had.
     */
    public boolean handRouter(Context context, String url, RouterType routerType) {
        if (!TextUtils.isEmpty(url)) {
            RouterPacket routerPacket = RouterPacket.urlConvert(url);
            if(routerPacket != null){
                routerPacket.setRouterType(routerType);
                return handRouter(context, routerPacket);
            }
        }
        return false;
    }

    /**
     * 处理直接页面跳转
     */
    public boolean handRouter(Context context, String key, String json, RouterType routerType) {
        if (!TextUtils.isEmpty(key)) {
            // A key starting with "bangjob" is parsed as a URL and json is dropped; any other key
            // becomes the packet key, with json as data and no report source.
            if (key.startsWith("bangjob")) {
                return handRouter(context, key, routerType);
            } else {
                return handRouter(context, key, json, null,routerType);
            }
        }
        return false;
    }

    /**
     * 处理一些特殊的路由数据自定义
     */
    public boolean handRouter(Context context, String key, String json, String extra, RouterType routerType) {
        RouterPacket routerPacket = new RouterPacket();
        routerPacket.setKey(key);
        routerPacket.setData(json);
        routerPacket.setReportFrom(extra);
        routerPacket.setRouterType(routerType);
        return handRouter(context, routerPacket);
    }

    /**
     * 传递routerPacket处理路由事件
     */
    public boolean handRouter(Context context, RouterPacket packet) {
        // A null context or packet, or an empty key, returns false without tracing.
        if (context != null && packet != null) {

            if (!TextUtils.isEmpty(packet.getKey())) {
                Log.d(TAG, "handRouter: " + packet.toString());

                // The event name is the key with a prefix, e.g. key "bjob:me" gives
                // "zcmSkip_bjob:me".
                String key = "zcmSkip_" + packet.getKey();
                Map<String, String> reportMap = new HashMap<>();
                if (!TextUtils.isEmpty(packet.getReportFrom())) {
                    reportMap.put("source", packet.getReportFrom());
                }
                // The packet must carry a router type here; its enum name, such as PUSH, becomes
                // the "from" field.
                reportMap.put("from", packet.getRouterType().toString());

                // Tracing happens before dispatch, so routes that no router handles are still
                // recorded.
                CFTracer.trace(key, "", reportMap);
                for (TypeHandleRouter router : typeRouters) {
                    if (router.handRouter(context, packet)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
