/*
 * Services the host app gives the publish module: request commands, user and source data, an SSE
 * HTTP client, navigation to the manage, web, bind-phone and router pages, and success
 * notifications. ZpNumberPublish.init stores one, and getmProxy falls back to empty defaults when
 * none is stored.
 */
package com.dortefen.client.module.number.publish.Interface;

import android.app.Activity;
import android.content.Context;

import com.dortefen.client.module.number.publish.bean.singlePublish.SinglePublishResult;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;

import okhttp3.OkHttpClient;

public interface IZpPublishProxy {

    ReqCmd reqCmd(int id);

    String getUserId();

    String getPublishSource();

    boolean isHeaderWrite();

    void editSuccess();

    void jobDeleteSuccess();

    void publishSuccess();

    OkHttpClient getSseOkHttpClient();

    void openManage();

    void openH5(Activity context, String params, String title);

    void doBingPhone(Context context);

    void openRouter(Context context, String router);

    void actionWidgetEditResult(SinglePublishResult data);

    void launchOriginalSuccessGuide(Context context, String springboardData);
}
