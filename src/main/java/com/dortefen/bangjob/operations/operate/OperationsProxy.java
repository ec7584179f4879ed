/*
 * Builds query parameters for operation (ad slot) requests and dispatches each one as a GetRequest
 * through a GetOperationsTask. GetRequest delivers the result to the caller's ProxyResponse on the
 * main thread. getNewLaunchOperation targets OperationConfig.REQUEST_NEW_OPERATION_URL, read at
 * call time.
 */
package com.dortefen.bangjob.operations.operate;

import android.content.Context;

import com.dortefen.bangjob.operations.core.OperationManager;
import com.dortefen.bangjob.operations.model.OperationConfig;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.permission.LogProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * 运营位的代理
 */
public class OperationsProxy {

    public static final String TAG = "OperationsProxy";

    public final static String GET_OPERATIONS_CONFIG = "GET_OPERATIONS_CONFIG";

    Context mContext;

    public OperationsProxy(Context mContext) {
        super();
        this.mContext = mContext;
    }

    private void getOperations(String requestUrl, String adTypes, double latitude, double longitude, long uid, ProxyResponse proxyResponse) {
        OperationManager om = OperationManager.getInstance();
        Map<String, String> param = new HashMap<>();
        // zcm-type and token are added only when the OperationManager instance is non-null. The
        // remaining parameters are always sent, with screen width and height as decimal strings.
        if (om != null) {
            param.put("zcm-type", om.getZcmType());
            param.put("token", om.getDeviceId());
        }
        param.put("os", "android");
        param.put("adtypes", adTypes);
        param.put("uid", uid + "");
        param.put("w", AndroidUtil.gettDisplayWidth(mContext) + ""); // 分辨率—宽
        param.put("h", AndroidUtil.gettDisplayHeight(mContext) + ""); // 分辨率—高
        new GetOperationsTask().execute(new GetRequest(mContext, requestUrl, param, proxyResponse));
    }

    /**
     * 请求新版启动页运营位，uid 为 101 时不带 uid 参数
     */
    public void getNewLaunchOperation(long uid, ProxyResponse proxyResponse) {
        Map<String, String> param = new HashMap<>();
        if (uid != 101) {
            param.put("uid", uid + "");
        }
        param.put("platform", "android");
        param.put("position", "launch");
        new GetOperationsTask().execute(new GetRequest(mContext, OperationConfig.REQUEST_NEW_OPERATION_URL, param, proxyResponse));
    }

    /**
     * 拼接广告位类型并输出日志
     *
     * @param types 广告位类型
     */
    public void getOperationsByType(ProxyResponse proxyResponse, double latitude, double longitude, long uid, String ... types) {
        // With no types nothing is logged. Otherwise StringUtils.appondStr joins each type onto
        // the previous result with a comma separator.
        if (types.length > 0) {
            String typesAppond = "";
            for (String type : types) {
                typesAppond = StringUtils.appondStr(typesAppond, type, ",");
            }
            LogProxy.d(TAG, typesAppond);
        }
    }
}
