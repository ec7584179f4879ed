package com.dortefen.bangjob.operations;

import android.content.Context;

import com.dortefen.bangjob.operations.callback.LoadDataCallback;
import com.dortefen.bangjob.operations.callback.OperationsSkipCallBack;
import com.dortefen.bangjob.operations.callback.ParamCallBack;
import com.dortefen.bangjob.operations.core.OperationManager;
import com.dortefen.bangjob.operations.model.Advertisement;
import com.dortefen.bangjob.operations.model.IConfig;
import com.dortefen.bangjob.operations.model.OperationConfig;

/**
 * 运营位对宿主的入口
 */
public final class OperationsFacade {

    private OperationsFacade() {
    }

    /**
     * 启动时调用一次：配置、请求参数与点击跳转
     */
    public static void init(Context context, IConfig config, ParamCallBack params, OperationsSkipCallBack skip) {
        OperationConfig.init(config);
        OperationManager manager = OperationManager.getInstance(context.getApplicationContext());
        manager.setParams(params);
        manager.setSkipHandler(skip);
    }

    public static void getOperationsItem(String type, LoadDataCallback callback) {
        OperationManager.getInstance().getOperationsData(type, callback);
    }

    /**
     * 按已取到的该类型运营数据跳转；还没有数据或没有链接时什么都不做
     */
    public static void handleClick(Context context, String type) {
        Advertisement ad = OperationManager.getInstance().getAdvertisement(type);
        if (ad != null && ad.getLinkUrl() != null && ad.getLinkUrl().length() > 0) {
            OperationManager.getInstance().skipPage(context, type, ad.getLinkUrl());
        }
    }
}
