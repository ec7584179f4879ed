/*
 * Collects device, screen, build and storage details into a SystemInfo holder and returns it as a
 * JSON string for the dynamic-update initialization hook. init fills the fields in one pass from
 * the supplied Context, or from the application object when none is given. The nested SystemInfo
 * class is a plain holder with public fields. The result reflects the display and storage state at
 * the moment of the call.
 */
package com.dortefen.bangjob.du;

import android.content.Context;
import java.io.File;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.utils.AndroidUtil;
import com.dortefen.job.dynamicupdate.init.OnInitSystemInfo;
import com.dortefen.wand.spi.android.ServiceProvider;

public class InitSystemInfo implements OnInitSystemInfo {

    @Override
    public String init(Context context) {
        // A null context is replaced by the application, so the service and package lookups below
        // always have a context to use.
        if(context == null){
            context = ServiceProvider.getApplication();
        }

        SystemInfo systemInfo = new SystemInfo();
        systemInfo.imei = AndroidUtil.getImei(context);   // IMEI

        systemInfo.device = AndroidUtil.getDeviceId(context); //Device

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Values describe the default display; density converts dp to px, so a density of 2.0
        // makes 100dp equal 200px.
        windowManager.getDefaultDisplay().getMetrics(dm);
        systemInfo.widthPixels = dm.widthPixels;
        systemInfo.heightPixels = dm.heightPixels;
        systemInfo.density = dm.density; // 屏幕密度
        systemInfo.densityDpi = dm.densityDpi; // 屏幕密度,为每英寸的像素点
        systemInfo.scaledDensity = dm.scaledDensity;// 字体的缩放因子
        systemInfo.xdpi = dm.xdpi;
        systemInfo.ydpi = dm.ydpi;

        //statusBarHeight
        systemInfo.statusBarHeight = DensityUtil.getStatusBarHeight(context);

        //systemVersion
        systemInfo.systemVersion = com.dortefen.client.core.utils.AndroidUtil.getSystemVersion();

        systemInfo.appVersionName = com.dortefen.client.core.utils.AndroidUtil.getAppVersionName(context);

        //渠道
        systemInfo.channel = AndroidUtil.getChannel(context);

        //debug
        systemInfo.debug = false;

        //包名
        systemInfo.packageName = context.getPackageName();

        //应用外部文件目录
        File externalFilesDir = ServiceProvider.getApplication().getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, and the path then
        // falls back to the internal files directory, so esdirectory is never null. Both
        // directories come from the application object, not from the passed context.
        systemInfo.esdirectory = externalFilesDir != null ? externalFilesDir.getAbsolutePath()
                : ServiceProvider.getApplication().getFilesDir().getAbsolutePath();

        //图片路径相对 esdirectory（Android/data/包名）
        systemInfo.IMAGE_CACHE_DIR = "/58bangjob/images";

        return JsonUtils.toJson(systemInfo);
    }

    /**
     * Only init fills these fields, and it does so just to serialize the object with JsonUtils.
     */
    public static class SystemInfo{

        //imei
        public String imei;

        //device
        public String device;

        //systemVersion
        public String systemVersion;

        //density
        public float density;

        //density_dpi
        public int densityDpi;

        //width_pixels
        public int widthPixels;

        //height_pixels
        public int heightPixels;

        //statusBarHeight
        public int statusBarHeight;

        public String channel;

        //appVersionName
        public String appVersionName;

        /**
         * init always sets this to false.
         */
        public boolean debug;

        //esdirectory
        public String esdirectory;

        public String packageName;

        //scaledDensity
        public float scaledDensity;

        //xdpi
        public float xdpi;

        //ydpi
        public float ydpi;

        public String IMAGE_CACHE_DIR;
    };
}
