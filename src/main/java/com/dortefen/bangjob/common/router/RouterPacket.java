/*
 * Carries one route request. The key selects the target, data holds its payload string, reportFrom
 * feeds the trace "source" field and routerType feeds the "from" field. urlConvert builds a packet
 * from a URL string, and toString serializes the packet to JSON for logging.
 */
package com.dortefen.bangjob.common.router;

import android.net.Uri;
import android.text.TextUtils;

import com.dortefen.client.core.utils.JsonUtils;

public class RouterPacket {

    private String key;
    private String data;
    private String reportFrom;

    private RouterType routerType;

    public RouterPacket() {
    }

    public RouterPacket(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getReportFrom() {
        return reportFrom;
    }

    public void setReportFrom(String reportFrom) {
        this.reportFrom = reportFrom;
    }

    public RouterType getRouterType() {
        return routerType;
    }

    public void setRouterType(RouterType routerType) {
        this.routerType = routerType;
    }

    public static RouterPacket urlConvert(String url){
        RouterPacket packet = null;
        if (!TextUtils.isEmpty(url)){
            packet = new RouterPacket();

            Uri uri = null;
            try {
                uri = Uri.parse(url);
            }catch (Exception e){
                e.printStackTrace();
            }
            if (uri != null && !TextUtils.isEmpty(uri.getHost()) && !TextUtils.isEmpty(uri.getHost()) && !TextUtils.isEmpty(uri.getPath()) ){
                String data = uri.getQueryParameter("data");
                String rf = uri.getQueryParameter("rf");
                String key = uri.getPath().substring(1);

                packet.setKey(key);
                packet.setData(data);
                packet.setReportFrom(rf);
            }else{
                packet.setKey(url);
                packet.setData(url);
            }
        }
        return packet;
    }

    @Override
    public String toString() {
        return JsonUtils.makeDataToJson(RouterPacket.this);
    }
}
