/*
 * Interface constants are implicitly public static final, so any class reads these keys without an
 * instance.
 */
package com.dortefen.jobb.audit.config;

/**
 * @描述： sp 相关key
 */
public interface SPKey {

    String LOCATE_CITY = "";
    String LOCATE_CITY_ID = "";

    //    首次查看工作地点弹框提示
    String AUDIT_ADDRESS_TIP_KEY = "zpb_audit_address_tip_key";

    //    实名认证自己拍照缓存
    String AUDIT_SELF_IMAGE_CACHE = "audit_self_image_cache";

}
