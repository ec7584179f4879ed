package com.dortefen.zp.tracecontrol;

import android.text.TextUtils;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.zp.tracecontrol.bean.ZpKey;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 埋点控制：远端配置中列出的埋点不再上报
 * 配置格式：{"invalid":[{"logKey":"k1"},{"pageType":"p","actionType":"a","type":1}]}
 */
public final class ZpTraceCtrlMgr {

    /**
     * 由接入方提供：日志输出和拉取远端配置
     */
    public interface ITraceCtrlContext {
        /**
         * level 1 为 debug，2 为 error
         */
        void log(int level, String tag, String msg);

        /**
         * 同步拉取远端配置，在子线程调用；失败返回 null
         */
        String fetchRemoteConfig();
    }

    private static final ITraceCtrlContext DEFAULT_CONTEXT = new ITraceCtrlContext() {
        @Override
        public void log(int level, String tag, String msg) {
            if (level >= 2) {
                LogProxy.e(tag, msg);
            } else {
                LogProxy.d(tag, msg);
            }
        }

        @Override
        public String fetchRemoteConfig() {
            return null;
        }
    };

    private static final ZpTraceCtrlMgr INSTANCE = new ZpTraceCtrlMgr();

    private volatile ITraceCtrlContext context = DEFAULT_CONTEXT;

    private volatile Set<ZpKey> invalidKeys = Collections.emptySet();

    private ZpTraceCtrlMgr() {
    }

    public static ZpTraceCtrlMgr getInstance() {
        return INSTANCE;
    }

    public void init(ITraceCtrlContext context) {
        this.context = context != null ? context : DEFAULT_CONTEXT;
    }

    public ITraceCtrlContext getContext() {
        return context;
    }

    /**
     * 在子线程拉取远端配置；拉取失败时保留原配置
     */
    public void syncRemoteConfig() {
        final ITraceCtrlContext ctx = context;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                applyConfig(ctx.fetchRemoteConfig());
            }
        }, "ZpTraceCtrlSync");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * 配置无法解析时返回 false，原配置不变
     */
    boolean applyConfig(String json) {
        if (TextUtils.isEmpty(json)) {
            ZpLog.e("remote config is empty");
            return false;
        }
        try {
            JSONArray array = new JSONObject(json).optJSONArray("invalid");
            Set<ZpKey> keys = new HashSet<>();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    String logKey = item.optString("logKey");
                    if (!TextUtils.isEmpty(logKey)) {
                        keys.add(new ZpKey(logKey));
                    } else {
                        keys.add(new ZpKey(item.optString("pageType"), item.optString("actionType"), item.optInt("type", 1)));
                    }
                }
            }
            invalidKeys = Collections.unmodifiableSet(keys);
            ZpLog.d("remote config applied, invalid keys: " + keys.size());
            return true;
        } catch (Exception e) {
            ZpLog.e("remote config parse failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * zcm 埋点：key 本身或 pageType + key 在配置中即为无效
     */
    public boolean isInvalidTrace(String pageType, String key) {
        Set<ZpKey> keys = invalidKeys;
        if (keys.isEmpty() || TextUtils.isEmpty(key)) {
            return false;
        }
        return keys.contains(new ZpKey(key)) || keys.contains(new ZpKey(pageType, key, 1));
    }
}
