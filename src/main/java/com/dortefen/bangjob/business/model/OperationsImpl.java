package com.dortefen.bangjob.business.model;

import android.content.Context;

import com.dortefen.bangjob.operations.OperationsFacade;
import com.dortefen.bangjob.operations.callback.OperationsSkipCallBack;
import com.dortefen.bangjob.operations.callback.ParamCallBack;
import com.dortefen.bangjob.operations.core.OperationManager;
import com.dortefen.bangjob.operations.model.IConfig;
import com.dortefen.bangjob.operations.model.OperationConfig;

/**
 * 运营位模块的 App 入口：先 init，再设置请求参数与点击跳转
 */
public final class OperationsImpl {

    private OperationsImpl() {
    }

    public static void init(Context context, IConfig config) {
        OperationConfig.init(config);
        OperationManager.getInstance(context.getApplicationContext());
    }

    public static void setParams(ParamCallBack params) {
        OperationManager.getInstance().setParams(params);
    }

    public static void setSkipHandler(OperationsSkipCallBack skip) {
        OperationManager.getInstance().setSkipHandler(skip);
    }

    public static OperationManager getOperationsManager() {
        return OperationManager.getInstance();
    }

    public static void handleClick(Context context, String type) {
        OperationsFacade.handleClick(context, type);
    }
}
