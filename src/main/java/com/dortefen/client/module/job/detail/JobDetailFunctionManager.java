package com.dortefen.client.module.job.detail;

import android.app.Activity;
import android.content.Intent;

import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.jobb.position.share.PositionShareEnter;

/**
 * 职位详情页跳往其他模块的入口：分享、人才推荐、地图
 */
public class JobDetailFunctionManager {

    /** 地图页，位于地图模块，按类名打开以免两个模块互相依赖 **/
    static final String LOCATION_MAP_ACTIVITY = "com.dortefen.bangjob.module.location.map.view.activity.LocationMapActivity";

    public static void openShareWindow(Activity activity, String jobId, PageInfo pageInfo, boolean showResultToast) {
        if (activity == null) {
            return;
        }
        PositionShareEnter.startPositionShare(activity, jobId, showResultToast);
    }

    public static void openTalent(Activity activity) {
        ZPRouter.jump(activity, "bjob:talent");
    }

    public static void openLocationMap(Activity activity, double lat, double lon, String address) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(activity, LOCATION_MAP_ACTIVITY);
        intent.putExtra("key_address_str", address);
        intent.putExtra("key_lat", lat);
        intent.putExtra("key_lon", lon);
        activity.startActivity(intent);
    }
}
