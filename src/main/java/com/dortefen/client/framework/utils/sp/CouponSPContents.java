/*
 * Holds the file names and keys for two preference stores: the coupon store with a daily record
 * key and three clicked-id-list keys, and the company video store with one name-list key.
 */
package com.dortefen.client.framework.utils.sp;

/**
 * 类描述：优惠券key
 */
public class CouponSPContents {
    /**
     * 文件名
     */
    public final static String SHARED_PREFERENCES_NAME = "job.coupon";

    /**
     * The keys are static but not final, so unlike the file name they are not compile-time
     * constants and are read from the field each time.
     */
    public static String KEY_COUPON_DAY_REC = "coupon_day_rec";

    public static String KEY_COUPON_POSITION_CLICKED_ID_LIST = "coupon_position_clicked_id_list";

    public static String KEY_COUPON_POSITION_TOP_CLICKED_ID_LIST = "coupon_position_top_clicked_id_list";

    public static String KEY_COUPON_POSITION_DETAIL_CLICKED_ID_LIST = "coupon_position_detail_clicked_id_list";


    /**
     * 公司视频本地侧日志相关
     */
    public static String COMPANY_VIDEO_PREFERENCES_NAME = "company.video";

    public static String KEY_COMPANY_VIDEO_NAME_LIST = "key_company_video_name_list";
}
