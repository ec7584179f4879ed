/*
 * Supplies dynamic dialog template configs for an id and page key by running an
 * XMiniDialogTemplateTask. Each response's data is converted by TemplateConverter into a
 * TemplateConfigs. The callback receives a Result for each response or error, with null data
 * whenever there is no usable response.
 */
package com.dortefen.hrg.dialogctr.dynamic;

import com.dortefen.hrg.dialogctr.dynamic.bean.DynamicTemplateResponse;
import com.dortefen.hrg.dialogctr.dynamic.bean.TemplateConverter;
import com.dortefen.hrg.dialogctr.dynamic.task.XMiniDialogTemplateTask;
import com.dortefen.hrg.minicard.beans.Result;
import com.dortefen.hrg.minicard.beans.StyleConfigs;
import com.dortefen.hrg.minicard.beans.TemplateConfigs;
import com.dortefen.hrg.minicard.configs.IConfigsProvider;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;

import io.reactivex.functions.Consumer;

public class DynamicDialogConfigsProvider implements IConfigsProvider {

    public static final String TAG = "DynamicDialogConfigsProvider";
    /**
     * Holds the most recent successfully converted Result, overwritten on each response that
     * carries data.
     */
    Result<TemplateConfigs> templetesResult = null;

    @Override
    public void getTemplateConfigs(String id, String pageKey, final ICallback<TemplateConfigs> callback) {

        // A new task is created per call; its response and error streams are each mapped to a
        // callback Result.
        XMiniDialogTemplateTask task = new XMiniDialogTemplateTask(id, pageKey);
        task.exec().subscribe(new Consumer<IBaseResponse<DynamicTemplateResponse>>() {
            @Override
            public void accept(IBaseResponse<DynamicTemplateResponse> dynamicTemplateResponseIBaseResponse) throws Exception {

                // A null response or null data is handed on as a Result with null data.
                if (dynamicTemplateResponseIBaseResponse != null && dynamicTemplateResponseIBaseResponse.getData() != null) {

                    TemplateConfigs templateConfigs = TemplateConverter.convertToOriginalStructure(dynamicTemplateResponseIBaseResponse.getData());
                    // Success carries an empty message and code 0, while the failure paths carry a
                    // null message, also with code 0, so callers must test the data for null to
                    // tell them apart.
                    templetesResult = new Result<TemplateConfigs>(templateConfigs, "", 0);
                    callback.onCompleted(templetesResult);
                } else {
                    callback.onCompleted(new Result<TemplateConfigs>(null, null, 0));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An error is logged and handed on as a Result with null data.
                Logger.d(TAG, throwable.getMessage());
                callback.onCompleted(new Result<TemplateConfigs>(null, null, 0));
            }
        });
    }

    @Override
    public void getStyleConfigs(String id, ICallback<StyleConfigs> callback) {

    }

    @Override
    public String getSceneId() {
        // Fixed scene id identifying this provider.
        return "scene_job_dialog";
    }
}
