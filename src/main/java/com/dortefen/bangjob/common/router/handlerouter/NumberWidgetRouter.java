/*
 * Route handler that reads a job id and a module key from the packet data and opens a number
 * publish action widget directly with them. When no Activity context is available, it shows an
 * error toast instead.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.app.Activity;
import android.content.Context;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.job.publish.NumberPublishHelper;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

import org.json.JSONObject;

/**
 * <p>
 * 路由跳转 职位数字直聘跳转
 * @params
 * data:{
 * "jobId": "123",
 * "moduleKey": "wd",
 * }
 * </p>
 */
public class NumberWidgetRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        try {
            JSONObject data = packet.getDataJSONNoNull();
            // The value under jobId is held in a variable named cateId and passed on as such.
            // Absent keys become empty strings.
            String cateId = data.optString("jobId", "");
            String actionWidget = data.optString("moduleKey", "");
            // instanceof is already false for null, so a null context takes the toast branch.
            if (context != null && context instanceof Activity) {
                NumberPublishHelper.openActionWidgetDirect(context, cateId, actionWidget, null);
            } else {
                IMCustomToast.show(context, "context数据异常");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
