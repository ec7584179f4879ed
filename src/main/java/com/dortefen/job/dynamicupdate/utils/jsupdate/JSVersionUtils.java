/*
 * Reads and writes the JS bundle's version records and decides whether a stored or bundled version
 * should replace the one in use. Two text files, whose paths come from DUFileUtil, hold an "air"
 * record and a "local" record. Each record is parsed by splitting at the first '|' into a
 * JSVersionBean of apk version and JS version. A bundled asset supplies a third record whose apk
 * part is always the running app's versionName. isAirVersionNew and isAssetVersionNew compare
 * these records, getCurrentVersion picks the first usable JS version, and the setters write
 * records back through writeStringToFile.
 */
package com.dortefen.job.dynamicupdate.utils.jsupdate;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.job.dynamicupdate.jsengine.utils.DUFileUtil;
import com.dortefen.job.dynamicupdate.jsengine.utils.DUStringUtils;
import com.dortefen.job.dynamicupdate.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 管理js版本。
 */
public class JSVersionUtils {
    /**
     * Chunk size for InputStreamTOString, which also uses it as the read length, so it must not
     * exceed the buffer's length.
     */
    static final int BUFFER_SIZE = 4096;

    // TODO: 是否有可能js的版本号和app本身的版本号，同时存在的危险，比如app1.0包含js1.0，但是app2.0的js为1.0，就导致不升级 

    /**
     * 通过一个输入流，得到字符串
     *
     * @param in
     * @return
     * @throws Exception
     */
    public static String InputStreamTOString(InputStream in) throws Exception {

        // Collects every chunk before decoding, so a UTF-8 character split across two reads is
        // still decoded whole; the stream is not closed here, and callers close it.
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] data = new byte[BUFFER_SIZE];
        int count = -1;
        // Writes exactly count bytes, since the last read usually fills the buffer only partly.
        while ((count = in.read(data, 0, BUFFER_SIZE)) != -1)
            outStream.write(data, 0, count);

        return new String(outStream.toByteArray(), "utf-8");
    }


    /**
     * 得到空中的js的已有的最新可以使用版本。
     *
     * @param context
     * @return
     */
    public static JSVersionBean getAirVersion(Context context) {
        JSVersionBean airVersion = null;
        // A missing or unreadable file yields an empty string, which skips parsing and returns
        // null.
        String versionStr = readStringFromFile(DUFileUtil.getJSAirVersionPath(context));
        LogProxy.d("JSVersionManager", "getAirVersion vs=" + versionStr);
        if (DUStringUtils.isNotEmpty(versionStr)) {
            try {
                // Limit 2 splits only at the first '|', so the JS part keeps any later '|'; e.g.
                // "1.0.1|2.3" gives apk "1.0.1" and JS "2.3". Text without '|' has no s[1], the
                // index error is caught below, and null is returned.
                String[] s = versionStr.split("\\|", 2);
                LogProxy.d("JSVersionManager", "getAirVersion: s[0]=" + s[0] + ", s[1]=" + s[1]);
                airVersion = new JSVersionBean(s[0], s[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return airVersion;
    }

    /**
     * 得到当前的apk版本名字，如1.0.1
     *
     * @param context
     * @return
     */
    public static String getAppVersionName(Context context) {
        // Returned when the package lookup throws; a null or empty versionName also maps to "", so
        // callers never get null.
        String versionName = "";
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            // getPackageName()是你当前类的包名，0代表是获取版本信息
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
            if (versionName != null && versionName.length() > 0) {
                return versionName;
            } else {
                return "";
            }
        } catch (Exception e) {
            Logger.d("VersionInfo", "Exception");
        }
        return versionName;
    }

    /**
     * 得到asset下的js的版本号。注意：现在版本号也是根据apk的版本号为前缀的
     *
     * @param context
     * @return
     */
    public static JSVersionBean getAssetVersion(Context context) {
        InputStream in = null;
        String vsStr = "";
        try {
            in = context.getAssets().open("templates/version");
            vsStr = JSVersionUtils.InputStreamTOString(in);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        LogProxy.d("JSVersionManager", "getAssetVersion: vsStr=" + vsStr);
        JSVersionBean assetVersion = null;
        if (DUStringUtils.isNotEmpty(vsStr)) {
            // The asset file holds only the JS version; the apk half comes from the installed app,
            // so this record always carries the current app version name.
            assetVersion = new JSVersionBean(getAppVersionName(context), vsStr);
        }
        return assetVersion;
    }

    /**
     * 获取渠道号
     *
     * @param context
     * @return
     */
    public static String getChannel(Context context) {
        // Fallback for any failure to open or read the channel asset, whose exception is
        // swallowed; otherwise the content is returned as read, with no trimming.
        String channel = "unknown";
        try {
            InputStream in = context.getAssets().open("bjob_channel/channel");
            try {
                channel = JSVersionUtils.InputStreamTOString(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
        }
        return channel;
    }

    /**
     * 得到当前js版本
     *
     * @param context
     * @return
     */
    public static String getCurrentVersion(Context context) {
        String curVersion = "";
        try {
            // Priority is the local record's trimmed JS version, then the asset's JS version, then
            // the literal "0.1"; e.g. no local file and asset text "3.2" gives "3.2".
            JSVersionBean localVersion = getLocalVersion(context);
            if (localVersion != null) {
                curVersion = localVersion.js_version.trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when there is no local record or its JS version is empty after trimming.
        if (!DUStringUtils.isNotEmpty(curVersion)) {
            JSVersionBean assetVersion = getAssetVersion(context);
            if (assetVersion != null && DUStringUtils.isNotEmpty(assetVersion.js_version)) {
                // The asset value is not trimmed here, unlike the local value.
                curVersion = assetVersion.js_version;
            } else {
                LogProxy.d("JSVersionManager", "isAssetVersionNew 1 false");
                curVersion = "0.1";
            }
        }
        return curVersion;
    }

    /**
     * 得到本地的js版本。
     *
     * @param context
     * @return
     */
    public static JSVersionBean getLocalVersion(Context context) {
        JSVersionBean localVersion = null;
        // Same format and failure handling as getAirVersion, read from the local record path.
        String versionStr = readStringFromFile(DUFileUtil.getJSLocalVersionPath(context));
        LogProxy.d("JSVersionManager", "getLocalVersion vs=" + versionStr);
        if (DUStringUtils.isNotEmpty(versionStr)) {
            try {
                String[] s = versionStr.split("\\|", 2);
                LogProxy.d("JSVersionManager", "getLocalVersion: s[0]=" + s[0] + ", s[1]=" + s[1]);
                localVersion = new JSVersionBean(s[0], s[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return localVersion;
    }

    /**
     * 看空中的js是否有更新的版本
     *
     * @param context
     * @return
     */
    public static boolean isAirVersionNew(Context context) {
        // True when an air record exists and there is either no local record or the two records
        // differ by versionEquals; every other case returns false.
        JSVersionBean airVersion = JSVersionUtils.getAirVersion(context);
        if (airVersion == null) {
            LogProxy.d("JSVersionManager", "isAirVersionNew: 1 false");
            return false;
        } else {
            JSVersionBean localVersion = JSVersionUtils.getLocalVersion(context);
            if (localVersion == null) {
                LogProxy.d("JSVersionManager", "isAirVersionNew: 2 false");
                return true;
            } else {
                try {
                    if (!JSVersionUtils.versionEquals(airVersion, localVersion)) {
                        LogProxy.d("JSVersionManager", "isAirVersionNew: 3 false");
                        return true;
                    }
                } catch (NullPointerException | NumberFormatException e) {
                    // A comparison error falls through to false, so the air version is not treated
                    // as newer.
                    e.printStackTrace();
                }
                LogProxy.d("JSVersionManager", "isAirVersionNew: 4 false");
                return false;
            }
        }
    }

    /**
     * 如果asset的js版本比本地的新(包含本地无版本)（使用apk版本做验证）
     *
     * @param context
     * @return
     */
    public static boolean isAssetVersionNew(Context context) {
        // Newness is judged by apk version alone, and JS versions are not compared; e.g. app 2.0
        // with a local record for apk 1.0 returns true even if both JS versions are equal.
        JSVersionBean assetVersion = JSVersionUtils.getAssetVersion(context);
        if (assetVersion == null) {
            LogProxy.d("JSVersionManager", "isAssetVersionNew 1 false");
            return false;
        } else {
            JSVersionBean localVersion = JSVersionUtils.getLocalVersion(context);
            if (localVersion == null) {
                LogProxy.d("JSVersionManager", "isAssetVersionNew 2 true");
                return true;
            } else {
                try {
                    if (!TextUtils.equals(JSVersionUtils.getAppVersionName(context),
                            localVersion.apk_version)) {
                        LogProxy.d("JSVersionManager", "isAssetVersionNew 3 true");
                        return true;
                    }
                } catch (NullPointerException | NumberFormatException e) {
                    e.printStackTrace();
                }
                LogProxy.d("JSVersionManager", "isAssetVersionNew 4 false");
                return false;
            }
        }
    }

    /**
     * 从指定的文件中读取出字符串
     *
     * @param filePath
     * @return
     */
    public static String readStringFromFile(String filePath) {
        // Any failure, including a missing file, returns ""; callers treat empty as no record.
        String versionStr = "";
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            versionStr = JSVersionUtils.InputStreamTOString(fis);
        } catch (Exception e) {
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return versionStr;
    }

    /**
     * 设置空中js版本
     *
     * @param context
     * @param version
     * @return
     */
    public static boolean setAirVersion(Context context, JSVersionBean version) {
        // Whatever version.toString() yields is stored as is and later parsed by getAirVersion at
        // the first '|'.
        return writeStringToFile(DUFileUtil.getJSAirVersionPath(context), version.toString());
    }

    /**
     * 设置最新js版本
     *
     * @param context
     * @param str     == string(jsversion)
     * @return
     */
    public static boolean setAirVersion(Context context, String str) {
        LogProxy.d("JSVersionManager", "setAirVersion " + str);

        // Pairs the given JS version with the running app's versionName before storing.
        JSVersionBean version = new JSVersionBean(JSVersionUtils.getAppVersionName(context), str);
        return writeStringToFile(DUFileUtil.getJSAirVersionPath(context), version.toString());
    }

    /**
     * 设置当前js版本
     *
     * @param context
     * @param version
     * @return
     */
    public static boolean setLocalVersion(Context context, JSVersionBean version) {
        LogProxy.d("JSVersionManager", "setLocalVersion: bean=" + version);
        return writeStringToFile(DUFileUtil.getJSLocalVersionPath(context), version.toString());
    }

    /**
     * 设置当前js版本
     *
     * @param context
     * @param str     == string(jsversion)
     * @return
     */
    public static boolean setLocalVersion(Context context, String str) {
        // Same pairing as setAirVersion(Context, String), written to the local record path
        // instead.
        JSVersionBean version = new JSVersionBean(JSVersionUtils.getAppVersionName(context), str);
        return writeStringToFile(DUFileUtil.getJSLocalVersionPath(context), version.toString());
    }

    /**
     * 把字符串存入指定的文件里面去
     *
     * @param path
     * @param str
     * @return
     */
    public static boolean writeStringToFile(String path, String str) {
        // Blank input returns false without opening the file, so an existing record is left
        // untouched.
        if (DUStringUtils.isBlank(str)) {
            return false;
        }
        FileOutputStream fos = null;
        try {
            // Opening the stream truncates any existing file, so the record is replaced rather
            // than appended to.
            fos = new FileOutputStream(path);
            fos.write(str.getBytes("UTF-8"));
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 对比两个版本信息
     *
     * @param v1
     * @param v2
     * @return 两个版本信息是否相同
     */
    public static boolean versionEquals(JSVersionBean v1, JSVersionBean v2) {
        LogProxy.d("JSVersionManager", "versionEquals: v1=" + v1 + ", v2=" + v2);
        // Two nulls count as equal; otherwise JSVersionBean.equals decides.
        return v1 == null ? v2 == null : v1.equals(v2);
    }

    /**
     * 比较两个版本字符串
     *
     * @param v1 1.11.1
     * @param v2 0.21.1
     * @return 1: v1>v2, 0: v1==v2, -1: v1<v2
     * @throws NullPointerException
     * @throws NumberFormatException
     */
    public static int versionStrComparison(String v1, String v2) throws NullPointerException, NumberFormatException {
        // Equal strings, including two nulls, give 0 before any parsing; a blank side sorts lower.
        if (android.text.TextUtils.equals(v1, v2)) {
            return 0;
        } else if (DUStringUtils.isBlank(v1)) {
            return -1;
        } else if (DUStringUtils.isBlank(v2)) {
            return 1;
        }
        int result = 0;

        // Limit 5 caps each side at five items, and any further dots stay inside the fifth item.
        // Each compared item must parse as an int, or NumberFormatException reaches the caller.
        String[] items1 = v1.split("\\.", 5);
        String[] items2 = v2.split("\\.", 5);
        int minLength = items1.length < items2.length ? items1.length : items2.length;

        // Compares item by item as numbers, not text; e.g. "1.11.1" vs "0.21.1" stops at 1 > 0 and
        // returns 1, and "1.10" vs "1.9" returns 1 since 10 > 9.
        for (int i = 0; i < minLength; i++) {
            int item1 = Integer.parseInt(items1[i]);
            int item2 = Integer.parseInt(items2[i]);
            if (item1 > item2) {
                result = 1;
                break;
            } else if (item1 < item2) {
                result = -1;
                break;
            }
        }
        if (result == 0) {
            // When all shared items tie, the version with more items wins: "1.2.0" vs "1.2"
            // returns 1.
            result = items1.length > items2.length ? 1 : (items1.length < items2.length ? -1 : 0);
        }
        return result;
    }
}
