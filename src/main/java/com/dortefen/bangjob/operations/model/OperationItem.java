package com.dortefen.bangjob.operations.model;

/**
 * 交给页面使用的运营位数据
 */
public class OperationItem {

    public String type;
    public boolean isOn;
    public String picurl;
    public String url;
    public String texttips;
    public long loadTime;

    /**
     * on 为 "1" 才算打开；ad 为 null 时返回 null
     */
    public static OperationItem change(Advertisement ad) {
        if (ad == null) {
            return null;
        }
        OperationItem item = new OperationItem();
        item.type = ad.getType();
        item.isOn = Advertisement.SWITCH_ON.equals(ad.getOn());
        item.picurl = ad.getPicUrl();
        item.url = ad.getLinkUrl();
        item.texttips = ad.getTextTip();
        item.loadTime = ad.getLoadTime();
        return item;
    }
}
