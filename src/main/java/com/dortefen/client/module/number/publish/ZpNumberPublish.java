/*
 * Single entry point for the publish module, held as the one enum constant. Callers register a
 * host proxy through init, and getmProxy returns that proxy or, when none is set, a built-in proxy
 * with empty or fixed answers. The "to" methods open category selection, full-time publishing, job
 * editing, part-time publishing or the map address editor. The editing and part-time paths first
 * send a POST pre-check and open their target on success or on most failures. The category,
 * publish and edit entry points switch on the static showRecommendAddrDialog flag.
 */
package com.dortefen.client.module.number.publish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.client.module.number.publish.Interface.IAreaSelectCallback;
import com.dortefen.client.module.number.publish.Interface.IZpPublishProxy;
import com.dortefen.client.module.number.publish.address.AddrListArg;
import com.dortefen.client.module.number.publish.bean.PublishModuleManager;
import com.dortefen.client.module.number.publish.bean.address.JobAreaVo;
import com.dortefen.client.module.number.publish.bean.singlePublish.SinglePublishResult;
import com.dortefen.client.module.number.publish.map.PublishMapEditActivity;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpPublishPreCheckTask;
import com.dortefen.client.module.number.publish.util.JobCateManager;
import com.dortefen.client.module.number.publish.view.activity.NumberPublishEditActivity;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.hrg.api.router.ZPRouterProvider;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zrequest.exception.ServerApiException;
import com.dortefen.zpb.common.business.devtrace.JobBDevLogTrace;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public enum ZpNumberPublish {
    INSTANCE;

    /**
     * Holds the host-supplied services. It stays null until init stores a proxy, and until then
     * getmProxy answers with mDefProxy.
     */
    private IZpPublishProxy mProxy;

    public static final String TAG = ZpNumberPublish.class.getSimpleName();
    /**
     * Shared across the process. toCateSelect, both toNumberPublish overloads and toJobModify set
     * it to true, and nothing in this class sets it back to false.
     */
    public static Boolean showRecommendAddrDialog = false;

    public static ZpNumberPublish getInstance() {
        return INSTANCE;
    }

    /**
     * Calling init again replaces the stored proxy and runs PublishModuleManager.init once more.
     */
    public void init(IZpPublishProxy proxy) {
        mProxy = proxy;

        new PublishModuleManager().init();
    }

    public void toCateSelect(Context context, Bundle bundle) {
        showRecommendAddrDialog = true;
        JobCateManager.startJobCate(context);
    }

    public void toNumberPublish(FragmentActivity context, String sload) {
        toNumberPublish(context, sload, null);
    }

    /**
     * A null cateId, as passed by the two-argument overload, goes to JobCateManager unchanged.
     */
    public void toNumberPublish(FragmentActivity context, String sload, String cateId){
        showRecommendAddrDialog = true;
        JobCateManager.startNumberPublish(context, sload, cateId);
    }

    public void toJobModify(Context context, Bundle bundle){
        showRecommendAddrDialog = true;
        ZpPublishPreCheckTask task = new ZpPublishPreCheckTask();
        task.setPublishType(ZpPublishPreCheckTask.PublishType.FULL_TIME);
        // Results are delivered on the main thread because the callbacks start an activity through
        // enterJobModify.
        Disposable disposable = task.method("POST")
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(preCheckResponse -> {
                    enterJobModify(context, bundle);
                }, e -> {
                    Logger.e(TAG, e.toString());
                    if (e instanceof ServerApiException) {
                        ServerApiException serverApiException = (ServerApiException) e;
                        // Server error code 302302 ends the flow without opening the editor. Every
                        // other server or network error still opens it, just as a success does.
                        if (serverApiException.getCode() == 302302) {
                        } else {
                            enterJobModify(context, bundle);
                        }
                    } else {
                        enterJobModify(context, bundle);
                    }
                });
        // Only a BaseActivity context takes the subscription through addDisposable; with any other
        // context, nothing here keeps the Disposable.
        if (context instanceof BaseActivity){
            ((BaseActivity) context).addDisposable(disposable);
        }

    }

    public void toPartTimePublish(Context context, String jumpUrl) {
        // An empty or null URL returns before the pre-check request is sent.
        if (TextUtils.isEmpty(jumpUrl)) {
            return;
        }
        ZpPublishPreCheckTask task = new ZpPublishPreCheckTask();
        task.setPublishType(ZpPublishPreCheckTask.PublishType.PART_TIME);
        Disposable disposable = task.method("POST")
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(preCheckResponse -> {
                    ZPRouterProvider.INSTANCE.jump(context, jumpUrl);

                }, e -> {
                    Logger.e(TAG, e.toString());
                    if (e instanceof ServerApiException) {
                        ServerApiException serverApiException = (ServerApiException) e;
                        // Follows the same rule as toJobModify: code 302302 skips the jump, and
                        // any other failure still jumps to jumpUrl.
                        if (serverApiException.getCode() == 302302) {

                        } else {
                            //预校验出错了也要发的
                            ZPRouterProvider.INSTANCE.jump(context, jumpUrl);
                        }
                    } else {
                        //预校验出错了也要发的
                        ZPRouterProvider.INSTANCE.jump(context, jumpUrl);
                    }
                });
        if (context instanceof BaseActivity){
            ((BaseActivity) context).addDisposable(disposable);
        }
    }

    private static void enterJobModify(Context context, Bundle bundle) {

        JobBDevLogTrace.trace(context, "job_edit_enter", new HashMap<>());
        // Resets static state in JobCateManager on each edit entry, so an AI flag or modify source
        // left from an earlier entry does not carry over.
        JobCateManager.AI_FLAG = 0;

        // With no bundle or no modifySource key, the source is cleared to null.
        if (bundle != null && bundle.getString("modifySource") != null){
            JobCateManager.modifySource = bundle.getString("modifySource");
        }else{
            JobCateManager.modifySource = null;
        }

        Intent intent = new Intent(context, NumberPublishEditActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
        // Zero for both animation resources turns off the opening transition, and only an Activity
        // context can apply this.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    public void toAreaSelect(Activity activity, String areaVo, IAreaSelectCallback callback) {
        if (activity == null) {
            return;
        }
        JobAreaVo jobAreaVo = new JobAreaVo();

        // Missing keys fall back to 0 for ids, an empty string for text and 0.0 for coordinates.
        // Input that is not valid JSON throws in the JSONObject constructor; the exception is
        // swallowed and the JobAreaVo is left with none of these fields set.
        if (!TextUtils.isEmpty(areaVo)) {
            try {
                JSONObject jsonObject = new JSONObject(areaVo);
                jobAreaVo.cityId = jsonObject.optInt("cityId");
                jobAreaVo.cityName = jsonObject.optString("cityName");
                jobAreaVo.address = jsonObject.optString("address");
                // The JSON names differ from the field names: "areaId" fills dispLocalId and
                // "businessId" fills bussId.
                jobAreaVo.dispLocalId = jsonObject.optInt("areaId");
                jobAreaVo.dispLocalName = jsonObject.optString("areaName");
                jobAreaVo.bussId = jsonObject.optInt("businessId");
                jobAreaVo.bussName = jsonObject.optString("businessName");
                jobAreaVo.latitude = jsonObject.optDouble("businessLatitude", 0.00);
                jobAreaVo.longitude = jsonObject.optDouble("businessLongitude", 0.00);
                jobAreaVo.workAddress = jsonObject.optString("workAddress");
                jobAreaVo.addressDesc = jsonObject.optString("addressDesc");
            } catch (Exception e) {

            }
        }

        AddrListArg addrListArg = new AddrListArg();
        addrListArg.setScene("scene_hybrid");
        PublishMapEditActivity.start(activity, jobAreaVo, addrListArg, callback);
    }

    /**
     * Never returns null, even after init(null), because mDefProxy stands in whenever no proxy is
     * stored.
     */
    public static IZpPublishProxy getmProxy() {
        if (getInstance().mProxy != null) {
            return getInstance().mProxy;
        }

        return getInstance().mDefProxy;
    }

    /**
     * Fallback proxy: it gives a null ReqCmd and a null user id, reports publish source "1" and
     * header writing as on, and makes every action method do nothing.
     */
    private final IZpPublishProxy mDefProxy = new IZpPublishProxy() {
        @Override
        public ReqCmd reqCmd(int id) {
            return null;
        }

        @Override
        public String getUserId() {
            return null;
        }

        @Override
        public String getPublishSource() {
            return "1";
        }

        @Override
        public boolean isHeaderWrite() {
            return true;
        }

        @Override
        public void editSuccess() {

        }

        @Override
        public void jobDeleteSuccess() {

        }

        @Override
        public void publishSuccess() {

        }

        @Override
        public OkHttpClient getSseOkHttpClient() {
            // Builds a new client on each call, with 30-second connect and read timeouts and retry
            // on connection failure.
            return new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }

        @Override
        public void openManage() {

        }

        @Override
        public void openH5(Activity activity, String params, String title) {

        }

        @Override
        public void doBingPhone(Context context) {
        }

        @Override
        public void openRouter(Context context, String router) {
        }

        @Override
        public void actionWidgetEditResult(SinglePublishResult data) {

        }

        @Override
        public void launchOriginalSuccessGuide(Context context, String springboardData) {

        }
    };

}
