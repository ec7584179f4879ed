/*
 * Dispatches navigation requests held in RouterPacket objects. Every handRouter overload ends in
 * the packet-based one. That method rejects null or keyless input and opens http, https and ftp
 * keys directly in CommonWebViewActivity. It rewrites bangjob-scheme keys into a packet parsed
 * from that URL, and otherwise offers the packet to each registered TypeHandleRouter until one
 * accepts it. Handlers receive packets only after registTypeRouter has added them to the single
 * instance's shared map, and trace reports a packet's source, type and key through ZCMTrace.
 */
package com.dortefen.client.framework.jump.router;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.webviews.AbsBaseWebViewActivity;
import com.dortefen.client.framework.protoconfig.module.router.RouterType;

import java.util.HashMap;
import java.util.Map;

public class RouterManager {
    public static final String TAG = "RouterManager";

    /**
     * Holder class: the JVM initializes instance only when getInstance first touches Singleton,
     * and class initialization runs once, so every caller gets the same manager.
     */
    private static class Singleton{
        private static RouterManager instance = new RouterManager();
    }

    public static RouterManager getInstance(){
        return Singleton.instance;
    }

    /**
     * Holds one handler per concrete class; HashMap iteration order is unspecified, so when
     * several handlers could accept a packet, which one wins is not set by registration order.
     */
    private Map<Class,TypeHandleRouter> typeRouters = new HashMap<>();

    public boolean handRouter(Context context, RouterPacket pack){
        if(context == null || pack == null || TextUtils.isEmpty(pack.getKey())) {
            return false;
        }

        LogProxy.d(TAG, "handRouter: " + pack.toString());

        boolean flag = false;

        // The check only tests the prefix, so keys like "https..." or "ftps..." also match. Web
        // keys skip the registered handlers and always return true.
        if(pack.getKey().startsWith("http") || pack.getKey().startsWith("https")
                || pack.getKey().startsWith("ftp")){
            AbsBaseWebViewActivity.WebReqBean web = AbsBaseWebViewActivity.WebReqBean.build(pack.getKey(),
                    pack.tryParserJsonData());
            // When build returns null, the page opens from the bare key and the packet's JSON data
            // is not passed along.
            if(web == null){
                CommonWebViewActivity.startActivity(context,pack.getKey());
            }else {
                CommonWebViewActivity.startActivity(context,web,false);
            }

            return true;
        }

        if(RouterPacket.isBangjobScheme(pack.getKey())){
            // The packet is replaced by one rebuilt from the URL: its key is the URL path without
            // the leading slash, and data and reportFrom come from the query, so other fields of
            // the incoming packet, such as the router type, are not carried over.
            pack = RouterPacket.urlConvert(pack.getKey());
        }

        for(TypeHandleRouter router : typeRouters.values()){
            if(router.handRouter(context,pack)){
                Logger.d(TAG,"router:" + router + " pack:" + pack);
                flag = true;
                break;
            }
        }

        if(!flag) {
            return false;
        }
        return true;
    }

    public boolean handRouter(Context context, String url, RouterType type){
        if(!TextUtils.isEmpty(url)){
            // 解析url 为RouterPacket
            RouterPacket pack = RouterPacket.urlConvert(url);
            if(pack != null) {
                pack.setRouterType(type);
                return handRouter(context, pack);
            }
        }
        return false;
    }

    public boolean handRouter(Context context, String url, String data, RouterType type){
        if(!TextUtils.isEmpty(url)){
            // Any url starting with "bangjob" is parsed as a URL and data is ignored; any other
            // url becomes the key, with data attached as given and no reportFrom.
            if(url.startsWith("bangjob")){
                return handRouter(context, url, type);
            }else {
                return handRouter(context, url, data, null, type);
            }
        }
        return false;
    }

    public boolean handRouter(Context context,String key, String data,String reportFrom, RouterType type) {
        RouterPacket pack =  new RouterPacket();
        pack.setKey(key);
        pack.setData(data);
        pack.setReportFrom(reportFrom);
        pack.setRouterType(type);
        return handRouter(context, pack);
    }

    /**
     * Registration is keyed by the handler's class: a second instance of an already registered
     * class is logged and dropped, keeping the first; typeRouter must be non-null.
     */
    public void registTypeRouter(TypeHandleRouter typeRouter){
        if(!typeRouters.containsKey(typeRouter.getClass())){
            typeRouters.put(typeRouter.getClass(),typeRouter);
        }else {
            LogProxy.e(TAG,typeRouter.getClass().getSimpleName() + " had registed~!");
        }
    }

    public void trace(String traceAction,RouterPacket packet){
        if(TextUtils.isEmpty(traceAction) || packet == null){
            return;
        }
        // A null or empty key, reportFrom or router type is sent as an empty string.
        String key = TextUtils.isEmpty(packet.getKey()) ? "" : packet.getKey();
        ZCMTrace.traceDev(traceAction,
                TextUtils.isEmpty(packet.getReportFrom()) ? "" : packet.getReportFrom(),
                packet.getRouterType() != null ? packet.getRouterType().toString() : "",
                key
        );
    }
}
