/*
 * Groups six address items of a publish action. Each is parsed from the child object with the same
 * key, except unfixedcityid, which reads the key localcityidv2.
 */
package com.dortefen.client.module.number.publish.bean.address;

import java.io.Serializable;

import org.json.JSONObject;

public class PublishActionAddressVo implements Serializable {

    public PublishActionAddressItemVo localdiduanid = new PublishActionAddressItemVo();
    public PublishActionAddressItemVo localcityid = new PublishActionAddressItemVo();
    public PublishActionAddressItemVo localareaid = new PublishActionAddressItemVo();
    public PublishActionAddressItemVo addressid = new PublishActionAddressItemVo();
    public PublishActionAddressItemVo address = new PublishActionAddressItemVo();
    public PublishActionAddressItemVo unfixedcityid = new PublishActionAddressItemVo();

    /**
     * Null input yields null. A missing or non-object key is handed to the item parser as null,
     * and whatever that parser returns replaces the field's default instance.
     */
    public static PublishActionAddressVo parseObject(JSONObject json) {
        if (json == null) {
            return null;
        }
        PublishActionAddressVo vo = new PublishActionAddressVo();
        vo.localdiduanid = PublishActionAddressItemVo.parseObject(json.optJSONObject("localdiduanid"));
        vo.localcityid = PublishActionAddressItemVo.parseObject(json.optJSONObject("localcityid"));
        vo.localareaid = PublishActionAddressItemVo.parseObject(json.optJSONObject("localareaid"));
        vo.addressid = PublishActionAddressItemVo.parseObject(json.optJSONObject("addressid"));
        vo.address = PublishActionAddressItemVo.parseObject(json.optJSONObject("address"));
        vo.unfixedcityid = PublishActionAddressItemVo.parseObject(json.optJSONObject("localcityidv2"));
        return vo;
    }
}
