/*
 * Loads, checks and applies downloadable skins for the five-tab home bar. The last theme
 * descriptor is kept as JSON in SpManager, and isDownLoadSkinData compares it with a fresh server
 * result to decide whether to fetch again. downloadSkin saves the zip under its md5 name, and
 * finishDownload verifies the checksum, clears the folder and unpacks the archive. getSkinBean
 * parses skin_json.json and turns its image file names and color strings into drawables and
 * ColorStateLists, which it stores back on each HomeTabSkin. The getJobTab methods then copy these
 * into the caller's five-slot arrays. A separate check reads a grey-filter window from MMKV.
 */
package com.dortefen.bangjob.job.skin.util;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.dortefen.bangjob.common.im.utils.IMWorker;
import com.dortefen.bangjob.job.skin.HomeTabConfig;
import com.dortefen.bangjob.job.skin.IHomeTabSkinResponseCallBack;
import com.dortefen.bangjob.job.skin.vo.HomeSkinResourceVo;
import com.dortefen.bangjob.job.skin.vo.HomeTabGrey;
import com.dortefen.bangjob.job.skin.vo.HomeTabSkin;
import com.dortefen.bangjob.job.skin.vo.HomeTabSkinResponse;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.MD5Utils;
import com.dortefen.client.core.utils.ZipUtil;
import com.dortefen.client.download.DownloadWorker;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.wand.spi.android.ServiceContext;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.io.File;
import java.io.IOException;

/**
 * Tab皮肤工具类
 */
public class HomeSkinUtils {

    public static Drawable createStateListDrawable(Drawable selected, Drawable normal) {

        // StateListDrawable picks the first state set that matches, so the selected state is added
        // first; the empty set matches every state, so placing it first would make the normal
        // image always win.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selected);
        stateListDrawable.addState(new int[]{}, normal);
        return stateListDrawable;
    }

    public static ColorStateList createStateListColor(String normal, String selected) {

        int normalColor = Color.parseColor(normal);
        // The colors are stored selected-first to line up with states[0]; note that the parameters
        // arrive normal-first, for example ("#333333", "#FF0000") gives the selected color from
        // the second argument. Color.parseColor throws IllegalArgumentException on a malformed
        // string.
        int[] color = new int[]{Color.parseColor(selected), normalColor};

        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_selected};
        states[1] = new int[]{};
        return new ColorStateList(states, color);

    }

    public static File getSkinDir(String type, String skinMd5) {

        // Builds data-directory/skin/type/md5; for example type "tab" and md5 "abc" give <data
        // dir>/skin/tab/abc, and null is returned when that folder does not exist.
        String skinDirPath = String.format("%s%s%s%s%s%s%s",
                Environment.getDataDirectory().getAbsolutePath(),
                File.separator,
                "skin",
                File.separator,
                type,
                File.separator,
                skinMd5);

        File dir = new File(skinDirPath);

        if (dir.exists()) {
            return dir;
        }
        return null;
    }

    /**
     * 根据类型和md5获取皮肤json文件
     */
    public static File getSkinJson(String type, String skinMd5) {
        return getSkinJson(getSkinDir(type, skinMd5));
    }

    public static File getSkinJson(final File dirFile) {
        // Only the folder's direct children are searched, for an entry named exactly
        // skin_json.json; a null or non-directory argument gives null.
        if (dirFile != null && dirFile.isDirectory()) {
            File[] files = dirFile.listFiles();
            for (File file : files) {
                if ("skin_json.json".equals(file.getName())) {
                    return file;
                }
            }
        }
        return null;
    }


    public static void downloadSkin(final String url, final String file, final String md5, final IHomeTabSkinResponseCallBack callBack) {

        DownloadWorker downloadWorker = new DownloadWorker();

        downloadWorker.setDownloadUrl(url);
        downloadWorker.setDownloadDir(file);

        // The archive is named after its expected md5, and finishDownload later uses that same md5
        // both to check the file and to name the unpack folder.
        downloadWorker.setDownloadName(md5 + ".zip");
        downloadWorker.setOnDownLoadListener(new DownloadWorker.OnDownLoadListener() {
            @Override
            public void onStart(String url, String path) {
                Logger.dn(String.format("requestSkinResource:%s", "download request data---onStart"));
            }

            @Override
            public void onFinished(String resourceUrl, String resourcePath) {
                // After unpacking, the skin is read back from the md5-named folder, and callBack
                // is called only when getSkinBean returns a bean; a checksum mismatch, an unzip
                // error or unreadable JSON therefore ends without any callback.
                HomeSkinUtils.finishDownload(file, md5, resourcePath, file + md5 + File.separator);
                HomeTabSkinResponse skinBean = HomeSkinUtils.getSkinBean(file + File.separator + md5);
                if (skinBean != null) {
                    callBack.loadDataSucceed(skinBean);
                }
            }

            @Override
            public void onCanceled(String url, String path) {
                Logger.dn(String.format("requestSkinResource:%s", "download request data---onCanceled,url:" + url + ",path:" + path));
            }

            @Override
            public void onProgressChanged(String url, String path, int progress) {

                Logger.dn(String.format("requestSkinResource:%s", "download request data---onProgressChanged"));
            }
        });
        // The worker runs on the IMWorker pool, so downloadSkin returns before the download
        // starts.
        IMWorker.getPools().submit(downloadWorker);
    }

    /**
     * 删除文件，解压文件，md5验证
     */
    public static boolean finishDownload(String dirPath, String md5, String path, String destDir) {
        Logger.dn(String.format("finishDownload:%s--%s--%s", dirPath, md5, path));
        File zipFile = new File(path);
        if (zipFile.exists()) {
            // If the zip file is missing, the method returns false without touching the folder;
            // md5 must be non-null, since equals is called on it.
            String downLoadFileMd5 = MD5Utils.getMD5(zipFile);
            if (md5.equals(downLoadFileMd5)) {
                // On a match, every other entry in dirPath is removed and only the new zip is
                // kept, so older skins are dropped before the archive is unpacked.
                deleteSkinAllFile(dirPath, path, false);
                return unZip(path, destDir);
            } else {
                Logger.dn(String.format("finishDownload:%s", "md5 is not same"));
                // On a mismatch, everything in dirPath is deleted, including the bad zip.
                deleteSkinAllFile(dirPath, path, true);
                return false;
            }
        }
        return false;
    }

    private static void deleteSkinAllFile(String path, String newPath, boolean isDeleteAll) {
        File dirFile = new File(path);
        if (dirFile.isDirectory()) {
            File[] files = dirFile.listFiles();
            for (File file : files) {
                if (isDeleteAll) {
                    FileUtil.deleteFileDir(file);
                } else {
                    // The kept file is found by comparing absolute paths, so newPath must be given
                    // in absolute form, or the zip itself is deleted too.
                    if (!newPath.equals(file.getAbsolutePath())) {
                        FileUtil.deleteFileDir(file);
                    }
                }
            }
        }
    }

    private static boolean unZip(String path, String destDir) {
        try {
            Logger.dn(String.format("unZip.path:%s,destDir:%s", path, destDir));
            // Any IOException from unpacking is turned into false.
            ZipUtil.unZipFiles(path, destDir);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static HomeTabSkinResponse getSkinBean(String path) {
        Logger.dn(String.format("getSkinBean:%s", path));
        try {
            File file = new File(path);
            if (file.isDirectory()) {
                File skinFile = HomeSkinUtils.getSkinJson(file);
                Logger.dn(String.format("skinFile:%s", skinFile));

                if (skinFile != null) {
                    String json = FileUtil.readFileToString(skinFile);
                    // Only fields marked @Expose are filled, so a field in the JSON without that
                    // annotation is ignored.
                    HomeTabSkinResponse response = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                            .create().fromJson(json, HomeTabSkinResponse.class);
                    // initSkinBean adds the drawables and colors to the parsed object before it is
                    // returned; any exception on the way, including a bad color string, makes the
                    // whole method return null.
                    initSkinBean(response, file);
                    return response;
                }
            }
            return null;
        } catch (Exception e) {
            Logger.dn(String.format("getSkinBean:%s", "Exception:" + e));
            return null;
        }

    }

    private static void initSkinBean(HomeTabSkinResponse response, File file) {
        Logger.dn(String.format("initSkinBean:%s", response));
        // Gson returns null for empty JSON content, and that case is left alone here.
        if (response == null) {
            return;
        }

        if (response.tabMsg != null) {
            initDrawable(response.tabMsg, file);
            initColor(response.tabMsg);
        }

        if (response.tabManager != null) {
            initDrawable(response.tabManager, file);
            initColor(response.tabManager);
        }

        if (response.tabMine != null) {
            initDrawable(response.tabMine, file);
            initColor(response.tabMine);
        }

        if (response.tabOnlineInvite != null) {
            initDrawable(response.tabOnlineInvite, file);
            initColor(response.tabOnlineInvite);
        }

        if (response.tabPublish != null) {
            initDrawable(response.tabPublish, file);
            initColor(response.tabPublish);
        }

        if (response.msgTopBar != null) {
            initDrawable(response.msgTopBar, file);
            initColor(response.msgTopBar);
        }

        if (response.companyQiLogo != null) {
            // The logo entry gets only a drawable and no text colors.
            initDrawable(response.companyQiLogo, file);
        }
    }


    private static void initDrawable(HomeTabSkin tab, File file) {


        // Image names are relative to the skin folder; when both images are present they form a
        // selected/normal state list, when only the normal image is present it is used as is, and
        // when only the selected image is present no drawable is set.
        if (tab.imageNormal != null && tab.imageSelect != null) {
            Bitmap imageNormal = BitmapFactory.decodeFile(file + File.separator + tab.imageNormal);
            Bitmap imageSelect = BitmapFactory.decodeFile(file + File.separator + tab.imageSelect);
            BitmapDrawable normal = new BitmapDrawable(ServiceContext.getResources(), imageNormal);
            BitmapDrawable select = new BitmapDrawable(ServiceContext.getResources(), imageSelect);
            tab.drawable = HomeSkinUtils.createStateListDrawable(select, normal);
            Logger.dn(String.format("initDrawable:%s--%s", tab, file));
        } else if (tab.imageNormal != null) {
            Bitmap imageNormal = BitmapFactory.decodeFile(file + File.separator + tab.imageNormal);
            BitmapDrawable normal = new BitmapDrawable(ServiceContext.getResources(), imageNormal);
            tab.drawable = normal;
        }
    }

    private static void initColor(HomeTabSkin tab) {
        Logger.dn(String.format("initColor:%s", tab.toString()));

        String textNormalColor = tab.textColorNormal;
        String textSelectedColor = tab.textColorSelect;

        // A ColorStateList is built only when both colors are present; when one is missing,
        // colorStateList stays null and the getJobTabTextColor method keeps the caller's default
        // color.
        if (textNormalColor != null && textSelectedColor != null) {
            tab.colorStateList = HomeSkinUtils.createStateListColor(textNormalColor, textSelectedColor);
        }
    }

    /**
     * 判断：处于生效期，资源存在
     */
    public static boolean tabSkinJudge(HomeSkinResourceVo.ThemeBean bean) {

        if (bean != null) {
            // Times are compared in seconds, and both ends of the window are excluded: with start
            // 100 and end 200, a time of 150 passes but 100 or 200 does not.
            long time = System.currentTimeMillis() / 1000;
            long beginTime = bean.getStartTime();
            long endTime = bean.getEndTime();

            if (time > beginTime && time < endTime) {
                if (HomeSkinUtils.isExistTabResource(bean.getMd5())) {
                    Logger.dn(String.format("tabSkinJudge:%s", bean.getMd5()));
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 判断皮肤资源是否存在
     */
    public static boolean isExistTabResource(String fileName) {
        try {
            // The resource is looked up as a file named by the md5 under
            // HomeTabConfig.TAB_IMAGE_STORAGE_PATH; any exception is treated as the resource being
            // absent.
            File file = new File(HomeTabConfig.TAB_IMAGE_STORAGE_PATH, fileName);
            Logger.dn(String.format("isExistTabResource:%s", file.getAbsolutePath()));
            if (file.exists()) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }


    public static void setTabSkinJsonResource(HomeSkinResourceVo.ThemeBean bean) {
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        // The descriptor is stored as JSON under a fixed key, and getTabSkinJsonResource reads it
        // back from that key.
        SpManager.getSP().setString("tab_json_theme_key", json);
    }

    public static HomeSkinResourceVo.ThemeBean getTabSkinJsonResource() {
        HomeSkinResourceVo.ThemeBean entry = null;
        try {
            Gson gson = new Gson();
            String json = SpManager.getSP().getString("tab_json_theme_key", null);
            // When nothing is stored, or the stored JSON fails to parse, the method returns null,
            // which isDownLoadSkinData treats as a reason to download.
            if (json != null) {
                entry = gson.fromJson(json, new TypeToken<HomeSkinResourceVo.ThemeBean>() {
                }.getType());
            }
        } catch (Exception e) {
        }
        return entry;
    }


    /**
     * 获取tab文案
     * {"消息", "在线邀约", "发布", "管理", "我的"};
     */
    public static String[] getJobTabTexts(HomeTabSkinResponse response, String[] texts) {
        // The indexes follow the fixed tab order messages, online invite, publish, manage, mine;
        // any other array length is returned unchanged. The array is changed in place and the same
        // array is returned.
        if (texts.length != 5) {
            return texts;
        }

        if (response == null) {
            return texts;
        }

        //消息
        if (response.tabMsg != null && response.tabMsg.text != null) {
            texts[0] = response.tabMsg.text;
        }

        //在线邀约
        if (response.tabOnlineInvite != null && response.tabOnlineInvite.text != null) {
            texts[1] = response.tabOnlineInvite.text;
        }

        //发布
        if (response.tabPublish != null && response.tabPublish.text != null) {
            texts[2] = response.tabPublish.text;
        }

        //管理
        if (response.tabManager != null && response.tabManager.text != null) {
            texts[3] = response.tabManager.text;
        }

        //我的
        if (response.tabMine != null && response.tabMine.text != null) {
            texts[4] = response.tabMine.text;
        }

        return texts;
    }

    /**
     * 获取tab图标（发布tab除外）
     * {"消息", "在线邀约", "发布", "管理", "我的"};
     */
    public static Drawable[] getJobTabIcons(HomeTabSkinResponse response, Drawable[] icons) {
        // Slot 2, the publish tab, is never replaced here, so the caller's default icon for it is
        // always kept.
        if (icons.length != 5) {
            return icons;
        }

        if (response == null) {
            return icons;
        }

        //消息
        if (response.tabMsg != null && response.tabMsg.drawable != null) {
            icons[0] = response.tabMsg.drawable;
        }

        //在线邀约
        if (response.tabOnlineInvite != null && response.tabOnlineInvite.drawable != null) {
            icons[1] = response.tabOnlineInvite.drawable;
        }

        //管理
        if (response.tabManager != null && response.tabManager.drawable != null) {
            icons[3] = response.tabManager.drawable;
        }

        //我的
        if (response.tabMine != null && response.tabMine.drawable != null) {
            icons[4] = response.tabMine.drawable;
        }

        return icons;
    }


    /**
     * 获取TabColor
     * {"消息", "在线邀约", "发布", "管理", "我的"};
     */
    public static ColorStateList[] getJobTabTextColor(HomeTabSkinResponse response, ColorStateList[] colors) {
        // The same five-slot rule applies here: a tab takes the skin's colors only when initColor
        // built them.
        if (colors.length != 5) {
            return colors;
        }

        if (response == null) {
            return colors;
        }

        //消息
        if (response.tabMsg != null && response.tabMsg.colorStateList != null) {
            colors[0] = response.tabMsg.colorStateList;
        }

        //在线邀约
        if (response.tabOnlineInvite != null && response.tabOnlineInvite.colorStateList != null) {
            colors[1] = response.tabOnlineInvite.colorStateList;
        }

        //发布
        if (response.tabPublish != null && response.tabPublish.colorStateList != null) {
            colors[2] = response.tabPublish.colorStateList;
        }

        //管理
        if (response.tabManager != null && response.tabManager.colorStateList != null) {
            colors[3] = response.tabManager.colorStateList;
        }

        //我的
        if (response.tabMine != null && response.tabMine.colorStateList != null) {
            colors[4] = response.tabMine.colorStateList;
        }

        return colors;
    }

    /**
     * 判断是否需要下载皮肤,
     * 1，本地没有数据
     * 2，本地md5和接口不同,
     * 3，本地资源不存在,
     * 4，开始和结束时间不一样
     */
    public static boolean isDownLoadSkinData(HomeSkinResourceVo.ThemeBean local, HomeSkinResourceVo vo) {
        // Checks run in order, and the first one that holds triggers a download; vo and
        // vo.getTheme() must be non-null. For example, with the same md5 and the file present but
        // a changed end time, the method returns true.
        if (local == null) {
            return true;
        }

        if (!vo.getTheme().getMd5().equals(local.getMd5())) {
            return true;
        }

        if (!isExistTabResource(vo.getTheme().getMd5())) {
            return true;
        }

        if (local.getStartTime() != vo.getTheme().getStartTime() ||
                local.getEndTime() != vo.getTheme().getEndTime()) {
            return true;
        }

        return false;
    }


    public static void test() {
        // Runs the unpack-and-parse path on a fixed test.zip in the app's external files folder
        // "Mob", using "test" as the expected md5, and logs the parsed result.
        File file = new File(ServiceProvider.getApplication().getExternalFilesDir(null), "Mob");
        HomeSkinUtils.finishDownload(file.getAbsolutePath(), "test", file.getAbsolutePath() + File.separator + "test.zip", file.getAbsolutePath() + File.separator + "test/");
        HomeTabSkinResponse response = HomeSkinUtils.getSkinBean(file.getAbsolutePath() + File.separator + "test");
        Logger.dn(String.format("response:%s", response));
    }

    /**
     * 当前tab灰度Json,并且处于起始时间,
     */
    public static boolean isCurrentTabGrey(HomeTabGrey.HomeTabGreyEnum greyCode) {
        // The stored JSON is parsed into HomeTabGrey; a tab is grey only when the current second
        // lies strictly inside the window and grayFilter contains the value of greyCode.
        String greyJson = MMKVHelper.getKV().decodeString("home_tab_gray_filter_mk");
        HomeTabGrey bean = JsonUtils.getDataFromJson(greyJson, HomeTabGrey.class);

        if (bean != null && bean.grayFilter != null) {
            long beginTime = bean.startTime;
            long endTime = bean.endTime;
            long currentTime = System.currentTimeMillis() / 1000;

            if (isCurrentTimeWithinRange(currentTime, beginTime, endTime)) {
                Logger.dn(String.format("HomeTabGrey: %s", bean));

                return bean.grayFilter.contains(greyCode.getValue());
            }
        }
        return false;
    }

    private static boolean isCurrentTimeWithinRange(long currentTime, long beginTime, long endTime) {
        return currentTime > beginTime && currentTime < endTime;
    }

}
