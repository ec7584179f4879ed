package com.dortefen.jobb.information.view.activity.video;

import android.content.Context;

import com.dortefen.client.framework.docker.Docker;

/**
 * 云存储的应用id和视频桶，取自宿主应用的wos_app_id_value、wos_bucket_video_value
 */
public final class WosConfig {

    public static String sAppId = hostString("wos_app_id_value");
    public static String sBucketVideo = hostString("wos_bucket_video_value");

    private WosConfig() {
    }

    private static String hostString(String name) {
        Context context = Docker.getGlobalContext();
        if (context == null) {
            return "";
        }
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    /**
     * 公司视频上传后的访问地址前缀，以"/"结尾
     */
    public static String getUploadCompanyVideoDomainPath() {
        return Docker.getGlobalVisitor() == null ? "" : Docker.getGlobalVisitor().getUploadCompanyVideoDomainPath();
    }
}
