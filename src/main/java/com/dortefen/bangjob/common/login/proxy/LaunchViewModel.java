/*
 * Fetches remote app configuration when the app starts and applies each result to static flags,
 * preference stores (SpManager, MMKV) and helper or SDK setters. getConfig is the entry point: a
 * static guard lets only its first call start the fetches, which run independently and finish in
 * no fixed order. The XML config arrives through a Retrofit callback and is parsed on the disk IO
 * executor. The common-config, zlog and privacy requests are Rx chains on the io scheduler: the
 * map step does the parsing, and the subscriber discards the result. The common-config response is
 * split by key in processAllConfigData, and each handler reads that entry's nested "data" object.
 */
package com.dortefen.bangjob.common.login.proxy;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import com.dortefen.bangjob.common.im.refer.ImMsgFilterHelper;
import com.dortefen.bangjob.common.login.vo.ConfigReqBean;
import com.dortefen.bangjob.common.operations.OpenAppDataHandleTask;
import com.dortefen.bangjob.common.operations.ScanDataHandleTask;
import com.dortefen.bangjob.common.pay.PayUtils;
import com.dortefen.bangjob.common.performance.PfInitializer;
import com.dortefen.bangjob.common.qa.UserZlogDebugJob;
import com.dortefen.bangjob.job.helper.MoveSubjectHelper;
import com.dortefen.bangjob.job.utils.ChatListStatusConfigUtil;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.InputStreamUtils;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.NumberUtils;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.MiitManager;
import com.dortefen.client.framework.protoconfig.serviceapi.api.FreedomApi;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.client.framework.rx.utils.UIDDeleteHelper;
import com.dortefen.client.framework.util.AppExecutors;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.hrg.sam.ScreenAnomalyMonitorSDK;
import com.dortefen.zp.tracecontrol.ZpTraceCtrlMgr;
import com.dortefen.zpb.resume.helper.mark.IMChatMarkStatusHelper;
import com.dortefen.zpb.resume.talent.view.JobBPausedPositionTipView;
import com.dortefen.zpb.resume.talent.view.JobBTalentPausedTipBean;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.schedulers.Schedulers;

/**
 * <p> 类描述：app中的配置文件 \n
 */
public class LaunchViewModel {
    private static final String TAG = "LaunchViewModel";
    /**
     * Created once when the class loads and shared by every request method below.
     */
    protected static final FreedomApi mFreedomApi =  RetrofitApiFactory.createApi(FreedomApi.class);
    /**
     * Set before any request completes, so it means fetching has started, not that results
     * arrived. Nothing in this class resets it, so a fetch that failed is not repeated by a later
     * getConfig call.
     */
    public static boolean hadGetResult = false;

    public static void getConfig(Context context){
        // Runs on every call, including calls the guard below turns away.
        MoveSubjectHelper.getMoveSubjectInfo();
        if (hadGetResult)
        {
            return;
        }
        // Set before the requests start, so a second call made while they are in flight returns at
        // once.
        hadGetResult = true;
        //加载其他配置
        doGetConfig(context);
        //加载zcm通用配置信息
        getCommonConfig();
        //获取zlog回捞配置信息
        getZlogDebugInfo();
        //获取用户协议与隐私动态配置信息
        getPrivacyInfo();
        //获取uid增加配置
        getUidAddConfig();
    }

    private static void doGetConfig(Context context){
                // The millisecond timestamp makes each URL different, so a cache keyed by URL
                // cannot serve an older copy of the XML.
                String url = "https://static.example/zcma/appconfig/config.xml?t="+System.currentTimeMillis();
                Logger.td(TAG, "加载服务器配置"+url);
                mFreedomApi.getLoadData(url)
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                // Reading the body and parsing the XML happen on the disk IO
                                // executor, not the callback thread. For a non-2xx response
                                // Retrofit's body() is null, so string() throws and is caught
                                // below. A parse or number error is caught the same way, but
                                // settings written before the error stay applied.
                                AppExecutors.getInstance().diskIO().execute(() -> {
                                    try {
                                        String configValue = response.body().string();
                                        analyzeConfig(context, configValue);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });
                            }

                            // Failures are dropped; because hadGetResult is already true, nothing
                            // here tries again.
                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                            }
                        });

    }

    /**
     * 获取通用的配置内容
     */
    private static void getCommonConfig(){
        String url = "https://cfg.example/v1/config/list";
        Logger.td(TAG, "加载zcm通用配置"+url);
        // The body lists the nine keys from createConfigRequestBean, each with an empty md5, and
        // the response is handled by parseCommonConfig.
        String json = JsonUtils.toJson(createConfigRequestBean());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mFreedomApi.postJsonObject(url,requestBody)
                .subscribeOn(Schedulers.io())
                .map(jsonObject -> {
                    // Parsing runs inside map on the io thread; the null result is only passed on
                    // to the subscriber, which ignores it.
                    parseCommonConfig(jsonObject);
                    return null;
                })
                .observeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<>());
    }

    private static ConfigReqBean createConfigRequestBean() {
        ConfigReqBean map = new ConfigReqBean();
        map.appid = "zcm_app_android";
        ConfigReqBean.Config zcm_common_cfg_flags = createConfig("zcm_common_cfg_flags", "");
        // Each key here has a matching lookup in processAllConfigData; a key added here needs a
        // handler there to have any effect.
        map.configs = Arrays.asList(createConfig("zcm_app_chat_config_android", ""),
                zcm_common_cfg_flags,
                createConfig("zcm_app_screen_view_sdk_config_android", ""),
                createConfig("zcm_scan_cfg", ""),
                createConfig("zcm_open_browser_white_cfg", ""),
                createConfig("zcm_open_white_list_cfg", ""),
                createConfig("zcm_android_erwa_report_settings", ""),
                createConfig("mark_text_color_map_cfg", ""),
                createConfig("zcm_talent_pause_position_tip_android","")
                );
        return map;
    }

    /**
     * Builds one request entry; m5 becomes the entry's md5 field.
     */
    public static ConfigReqBean.Config createConfig(String key,String m5){
        ConfigReqBean.Config configIntDto = new ConfigReqBean.Config();
        configIntDto.key = key;
        configIntDto.md5 = m5;
        return configIntDto;
    }

    private static Void parseCommonConfig(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        // optString also returns the text of a nested object, so "data" can be either a JSON
        // string or an inline object. Example: {"data":{"configs":{"zcm_scan_cfg":{...}}}} reaches
        // processAllConfigData with the inner configs object.
        String dataStr = jsonObject.optString("data");
        try {
            if (TextUtils.isEmpty(dataStr)) {
                Logger.d(TAG, "zcm通用配置 数据为空~！");
                return null;
            }

            Logger.d(TAG, "zcm通用配置="+dataStr);
            JSONObject data = new JSONObject(dataStr);
            if (data.has("configs")) {
                JSONObject allConfig = data.optJSONObject("configs");
                if (allConfig == null) {
                    return null;
                }
                processAllConfigData(allConfig);
            }


        } catch (Exception e) {
            // This also catches exceptions thrown by handlers in processAllConfigData; handlers
            // after the one that failed do not run.
            Logger.d(TAG, "zcm通用配置 配置数据异常："+dataStr );
        }
        return null;
    }

    /**
     * Keys missing from the response are skipped, except the mark-color and talent-tip entries,
     * whose calls are made even when the value is null.
     */
    private static void processAllConfigData(JSONObject allConfig) {
        JSONObject zcm_common_cfg_flags = allConfig.optJSONObject("zcm_common_cfg_flags");
        JSONObject chatCfg = allConfig.optJSONObject("zcm_app_chat_config_android");
        JSONObject zcmScreenViewCfg = allConfig.optJSONObject("zcm_app_screen_view_sdk_config_android");
        JSONObject zcmScanCfg = allConfig.optJSONObject("zcm_scan_cfg");
        JSONObject openBrowserCfg = allConfig.optJSONObject("zcm_open_browser_white_cfg");
        JSONObject openWhiteCfg = allConfig.optJSONObject("zcm_open_white_list_cfg");
        JSONObject erwaCfg = allConfig.optJSONObject("zcm_android_erwa_report_settings");
        JSONObject chatDialogMarkColor = allConfig.optJSONObject("mark_text_color_map_cfg");
        JSONObject talentPauseTipCfg = allConfig.optJSONObject("zcm_talent_pause_position_tip_android");
        if (zcm_common_cfg_flags != null) {
            processZcmCommonCfgFlags(zcm_common_cfg_flags);
        }
        if (chatCfg != null) {
            processZcmAppChatConfigAndroid(chatCfg);
        }

        if (zcmScreenViewCfg != null) {
            processZcmScreenViewSdkConfigAndroid(zcmScreenViewCfg);
        }

        if (zcmScanCfg != null) {
            ScanDataHandleTask.setCfg(zcmScanCfg);
        }

        // 聊天中打开外部浏览器的白名单
        if (openBrowserCfg != null) {
            JSONObject data = openBrowserCfg.optJSONObject("data");
            if (data != null) {
                // The data object is stored as JSON text under EXT_BROWSER_WHITE_CFG; when data is
                // missing, any earlier stored value is left unchanged.
                SpManager.getSP().setString("EXT_BROWSER_WHITE_CFG", data.toString());
            }
        }

        // 打开App的数据Scheme黑白名单
        if (openWhiteCfg != null) {
            OpenAppDataHandleTask.setCfg(openWhiteCfg);
        }
        //二网配置。
        if (erwaCfg != null) {
            parseErwaCfg(erwaCfg);
        }

        // Called even when the key is absent, so it receives null in that case.
        IMChatMarkStatusHelper.updateColorMappingByCfg(chatDialogMarkColor);

        //初始化b端职位人才失效提示内容
        talentPausePositionTipsCfg(talentPauseTipCfg);
    }
    /**
     * Does nothing when the entry or its "data" object is missing; otherwise data is parsed into
     * JobBTalentPausedTipBean and passed to JobBPausedPositionTipView.
     */
    private static void talentPausePositionTipsCfg(JSONObject tipsInfoObj){
        if(tipsInfoObj != null){
            JSONObject dataObj = tipsInfoObj.optJSONObject("data");
            if(dataObj != null){
                JobBTalentPausedTipBean tipBean = com.dortefen.hrg.utils.json.JsonUtils.fromJson(dataObj.toString(),JobBTalentPausedTipBean.class);
                JobBPausedPositionTipView.setData(tipBean);
            }
        }
    }

    /**
     * For each string flag, "1" gives true and any other value gives false; optString returns ""
     * for a missing key. Example: buglyNative "0", absent or "true" all store false.
     */
    private static void processZcmCommonCfgFlags(JSONObject data) {
        JSONObject zcm_app_chat_config_android = data.optJSONObject("data");
        if (zcm_app_chat_config_android != null) {
            //是否开启bugly性能监控 0/1，0表示关闭，1表示打开
            String buglyNative = zcm_app_chat_config_android.optString("buglyNative");
            MMKVHelper.getKV().encode("bugly_native_monitor", "1".equals(buglyNative));
            //消息去重策略：1 - 使用缓存去重
            String useCacheFilter = zcm_app_chat_config_android.optString("useCacheFilter");
            // This flag lives only in memory for the current process, unlike the MMKV and
            // SpManager values around it, which persist.
            ImMsgFilterHelper.useReferCache  = "1".equals(useCacheFilter);

            //是否打开Baize自动追踪功能 0/1，0表示关闭，1表示打开
            String baizeSwitch = zcm_app_chat_config_android.optString("baizeSwitch");
            MMKVHelper.getKV().encode("baize_switch","1".equals(baizeSwitch));
            //h5下线功能是否禁用开关
            String h5OfflineDisabled = zcm_app_chat_config_android.optString("h5OfflineDisabled");
            Docker.h5OfflineDisabled = "1".equals(h5OfflineDisabled);

            //首页tab根据灰度策略展示灰色滤镜
            String homeGrayTabFilter = zcm_app_chat_config_android.optString("homeTabGrayFilter","");
            // A missing or empty value deletes the stored key, so an earlier gray filter does not
            // stay active.
            if(TextUtils.isEmpty(homeGrayTabFilter)){
                MMKVHelper.getKV().removeValueForKey("home_tab_gray_filter_mk");
            }else{
                MMKVHelper.getKV().encode("home_tab_gray_filter_mk",homeGrayTabFilter);
            }
            // 开启记录主页面时长
            int  pageTimeRecordOpen = zcm_app_chat_config_android.optInt("openPageTimeRecord", 0);
            SpManager.getSP().setBoolean("page_time_record_open_flag", pageTimeRecordOpen == 1);
        }
    }

    private static void processZcmAppChatConfigAndroid(JSONObject data) {
        JSONObject zcm_app_chat_config_android = data.optJSONObject("data");
        if (zcm_app_chat_config_android != null) {
            ChatListStatusConfigUtil.init(zcm_app_chat_config_android.toString());
        }
    }

    /**
     * Flattens the "data" object into a string map for the SDK; a nested object or array becomes
     * its JSON text through optString.
     */
    private static void processZcmScreenViewSdkConfigAndroid(JSONObject data) {
        JSONObject allData = data.optJSONObject("data");
        if (allData == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        try {
            Iterator<String> iterator = allData.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                map.put(key, allData.optString(key));
            }
            ScreenAnomalyMonitorSDK.configBuilder().updateConfig(map);
            // Applied after updateConfig, so in a debug build debug mode is switched on whatever
            // the remote map contains.
            if (Docker.isDebug()) {
                ScreenAnomalyMonitorSDK.configBuilder().setDebug(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取Zlog回捞日志配置信息
     */
    public static void getZlogDebugInfo() {
        String url = "https://cfg.example/v1/config";
        Logger.td(TAG, "加载zlog回捞配置"+url);
        ConfigReqBean configReqBean = new ConfigReqBean();
        configReqBean.appid = "log_zcm_app_android";
        List<ConfigReqBean.Config> tempList = new ArrayList<>();
        ConfigReqBean.Config config = new ConfigReqBean.Config();
        config.key = "log_default_parent_zcm_app_android";
        // The md5 slot sends the last reported zlog id stored in MMKV, or "" when none has been
        // stored.
        config.md5 = MMKVHelper.getKV().decodeString(UserZlogDebugJob.LAST_REPORT_ZLOG_ID, "");
        tempList.add(config);
        configReqBean.configs = tempList;


        String json = JsonUtils.toJson(configReqBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);


        // Same request and parse pattern as getCommonConfig, but with a single key under a
        // different appid.
        mFreedomApi.postJsonObject(url,requestBody)
                .subscribeOn(Schedulers.io())
                .map(jsonObject -> {
                    parseZlogDebugInfo(jsonObject);
                    return null;
                })
                .observeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<>());

    }

    /**
     * Passes the "data" text to UserZlogDebugJob.handle, or "" when the response has no "data".
     */
    private static void parseZlogDebugInfo(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        UserZlogDebugJob.handle(jsonObject.optString("data"));
    }


    /**
     * Passes the "data" text to PfInitializer, or "" when the entry has no "data".
     */
    private static void parseErwaCfg(JSONObject erwaCfg) {
        PfInitializer.INSTANCE.setPfConfig(erwaCfg.optString("data"));
    }


    /**
     * 隐私弹窗适配,进行协议文案，路由适配
     */
    private static void getPrivacyInfo(){
        // Cache-busted like the XML URL; the JSON is parsed by AgreePrivacyHelper on the io
        // thread.
        String infoUrl = "https://static.example/zcma/appconfig/privacy.json?t="+System.currentTimeMillis();
        Logger.td(TAG, String.format("加载隐私弹框配置:%s",infoUrl));
        mFreedomApi.getJsonObject(infoUrl)
                .subscribeOn(Schedulers.io())
                .map(jsonObject -> {
                    AgreePrivacyHelper.parsePrivacyInfo(jsonObject);
                    return null;
                })
                .observeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<>());
    }

    /**
     * 获取uid增加配置
     */
    private static void getUidAddConfig() {
        // Delegates entirely to UIDDeleteHelper; nothing here depends on its result.
        UIDDeleteHelper.getInstance().getRemoteConfig();
    }

    /**
     * Walks XML pull events and acts only on start tags with known names; tags and text it does
     * not recognize are passed over. nextText reads the element's text and moves to its end tag.
     */
    private static void analyzeConfig(Context context, String configValue) throws Exception{
        Logger.td(TAG, String.format("解析服务器配置：%s",configValue));
        InputStream inputStream = InputStreamUtils.StringTOInputStream(configValue);

        XmlPullParser xmlPullParser = Xml.newPullParser();
        xmlPullParser.setInput(inputStream,"UTF-8");
        int type = xmlPullParser.getEventType();

        while (type != XmlPullParser.END_DOCUMENT){
            switch (type) {
                case XmlPullParser.START_TAG:
                    // Each recognized tag is read wherever it appears in the document; if a name
                    // occurs more than once, the last value read wins.
                    if ("complaintPhone".equals(xmlPullParser.getName())) {
                        String tel = xmlPullParser.nextText();
                        SpManager.getSP().setString("zcm_report_tel", tel);
                    } else if ("complaintEmail".equals(xmlPullParser.getName())) {
                        String mail = xmlPullParser.nextText();
                        SpManager.getSP().setString("zcm_report_email", mail);
                    }else if (TextUtils.equals("uploadOfflineData", xmlPullParser.getName())) {
						String notUpload = xmlPullParser.nextText();
                        // Integer.parseInt throws on empty or non-numeric text. That ends the
                        // walk, skips the remaining tags and the calls after the loop, and the
                        // exception reaches the catch in doGetConfig.
                        int offlineData = Integer.parseInt(notUpload);
                        // Any non-zero number enables it. Example: "0" gives false, "2" gives
                        // true.
                        Docker.isUploadOfflineData = offlineData != 0;
                    }else if ("initstatisticssdk".equals(xmlPullParser.getName())) {
                        String initValue = xmlPullParser.nextText();
                        SpManager.getSP().setBoolean("time_statistics_sdk_init", "1".equals(initValue));
                    }else if("userBlackList".equals(xmlPullParser.getName())){
						String userBlackList = xmlPullParser.nextText();
                        // Unlike the neighbouring tags, this value goes through
                        // NumberUtils.parseInt rather than Integer.parseInt.
                        SpManager.getSP().setInt("userBlackList", NumberUtils.parseInt(userBlackList));
					}else if ("traceSdkSwitch".equals(xmlPullParser.getName())) {
                        String notUpload = xmlPullParser.nextText();
                        int value = Integer.parseInt(notUpload);
                        Docker.traceSdkSwitch = value != 0;
                    }else if ("isFilterIm".equals(xmlPullParser.getName())) {
                        String filterImStr = xmlPullParser.nextText();
                        // Only exactly 1 enables filtering. Example: "2" gives false here,
                        // although "2" gives true for uploadOfflineData and traceSdkSwitch.
                        boolean filterIm = Integer.parseInt(filterImStr) == 1;
                        Docker.filterImSwitch = filterIm;
                    }else if ("phone400UserGuide".equals(xmlPullParser.getName())) {
						String phone400 = xmlPullParser.nextText();
                        MMKVHelper.getKV().encode("phone_400_user_guide", phone400);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    break;
                default:
                    break;
            }
            // Advances to the next event; the loop stops at END_DOCUMENT.
            type = xmlPullParser.next();
        }
        // Reads the flag possibly set in the loop; if the XML had no traceSdkSwitch tag, the value
        // already held by Docker.traceSdkSwitch decides.
        if (Docker.traceSdkSwitch) {
            ZpTraceCtrlMgr.getInstance().syncRemoteConfig();
        }

        // Reached only when the whole document parsed without an exception.
        PayUtils.setPayEnable();
        MiitManager.getInstance().setEnable(true);
    }

}
