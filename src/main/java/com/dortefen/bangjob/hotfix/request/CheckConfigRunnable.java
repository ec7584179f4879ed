/*
 * Fetches the hotfix patch configuration over HTTP and hands it on, meant to run on a worker
 * thread. run() skips if the static isRequesting flag is already set. Otherwise it loads the body
 * through loadConfig, which builds a per-version URL in getRequestUrl and returns the body only on
 * status 200. The text is parsed by PathXmlParser, checked with HotfixInfoUtils.isHotfixInfoValid,
 * stored by saveInfo and passed to HotfixProxy.onPatchConfigLoadSucceed, which may start a
 * download. Exceptions go to onPatchConfigLoadFailed.
 */
package com.dortefen.bangjob.hotfix.request;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.InputStreamUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.docker.Docker;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * <p>
 * 检查配置
 */

public class CheckConfigRunnable implements Runnable {
    /**
     * Set only inside the try of run() and cleared in its finally, so it stays true for the whole
     * request; HotfixProxy reads it before starting another thread.
     */
    public static boolean isRequesting = false;

    @Override
    public void run() {
        if (isRequesting) {
            HotfixProxy.log("正在请求配置,跳过");
            return;
        }
        HotfixProxy.log("开始请求配置");
        String xmlStr;
        try {
            isRequesting = true;
            xmlStr = loadConfig();
            // Empty covers three cases: no app version name, a non-200 status, or an empty body.
            // In each case nothing is stored.
            if (TextUtils.isEmpty(xmlStr)) {
                HotfixProxy.log("tinker_config: null");
                return;
            }
            Logger.ti(HotfixProxy.TAG, "tinker_config: \n", xmlStr);

            HotfixInfo hotfixInfo = PathXmlParser.parse(xmlStr);
            if (!HotfixInfoUtils.isHotfixInfoValid(hotfixInfo)) {
                //请求数据是无效数据
                HotfixProxy.log("解析错误");
                return;
            }
            // saveInfo silently skips info whose version or channel doesn't match this app, but
            // onPatchConfigLoadSucceed below still receives it.
            HotfixInfoUtils.saveInfo(hotfixInfo);
            HotfixProxy.onPatchConfigLoadSucceed(hotfixInfo);

        } catch (Exception e) {
            e.printStackTrace();
            HotfixProxy.onPatchConfigLoadFailed();
        } finally {
            isRequesting = false;
        }
    }

    @Nullable
    private String loadConfig() throws Exception {
        final String result;
        String strUrl = getRequestUrl();
        if (strUrl == null) {
            return null;
        }

        URL url = new URL(strUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            // The 3000 ms limit applies to connecting only.
            conn.setConnectTimeout(3000);
            conn.setRequestMethod("GET");
            int responseCode = conn.getResponseCode();
            if (responseCode == 200) {
                InputStream is = conn.getInputStream();
                result = InputStreamUtils.InputStreamTOString(is);
                HotfixProxy.log("升级文件信息====\n" + result);
            } else {
                HotfixProxy.log("请求结果：" + conn.getResponseCode());
                return null;
            }
            return result;
        } finally {
            conn.disconnect();
        }
    }


    /**
     * 获取请求URL
     */
    @Nullable
    private String getRequestUrl() {
        String appVerion = AndroidUtil.getAppVersionName(Docker.getGlobalContext());
        String baseUrl = "https://static.patchhost.example/bangbang/androidhotfix";

        if (!StringUtils.isNullOrEmpty(appVerion)) {
            // For example, version name "3.2.1" turns the base into ".../jarverFile_3.2.1.xml", so
            // each app version reads its own config file.
            baseUrl = String.format("%s/jarverFile_%s.xml", baseUrl, appVerion);

            HotfixProxy.log("配置文件url：" + baseUrl);
            return baseUrl;
        }

        return null;
    }


}
