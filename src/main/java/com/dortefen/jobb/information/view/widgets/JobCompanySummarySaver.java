package com.dortefen.jobb.information.view.widgets;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.jobb.audit.task.CompanySaveMainInfoTask;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.jobb.information.utils.ErrorResultHelper;
import com.dortefen.jobb.information.utils.rxbus.RxBus;
import com.dortefen.jobb.information.vo.protoconfig.CompanySummaryInfoVo;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 保存公司介绍(companySummary)，成功后通知主页刷新
 */
final class JobCompanySummarySaver {

    private JobCompanySummarySaver() {
    }

    static Disposable save(Context context, CompanySummaryInfoVo summary, Runnable onSaved) {
        Map<String, Object> params = new HashMap<>();
        params.put("companySummary", JsonUtils.toJson(summary));
        return new CompanySaveMainInfoTask(params).method("POST").exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    String errorMsg = response.getData() == null ? ""
                            : new JSONObject(response.getData()).optString("errorMessage", "");
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ServiceProvider.getService(ZpBInfoProxy.class).showFailedToast(context, errorMsg);
                        return;
                    }
                    RxBus.getInstance().postEmptyEvent("company_main_update");
                    onSaved.run();
                }, ErrorResultHelper::showErrorMsg);
    }
}
