package com.dortefen.bangjob.job.utils;

import android.app.Activity;

import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.number.publish.Interface.IPublishCallBack;
import com.dortefen.client.module.number.publish.view.dialog.ZCMPublishGokuValidatePhoneDlg;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 发布时的风控（goku）处理：服务端要求验证手机号时弹出验证框，验证通过后带上验证信息重发原请求，
 * 新的结果交回 OriginAttachment
 */
public class JobGokuHelper {

    /** 发布被拦截，需要验证手机号，result 中带 phone **/
    public static final int CODE_VALIDATE_PHONE = 502;

    /**
     * 重发结果两种交回方式，按需实现其一：Wrapper02，或 {JobHttpResultVO, url, params, entity, from}
     */
    public interface OriginAttachment {
        default void onCallback(Wrapper02 wrapper) {
        }

        default void onCallback(Object[] args) {
        }

        Activity getActivity();
    }

    public static class Origin {
        private final boolean isPublish;
        private final int resultCode;
        private final String result;
        private final OriginAttachment attachment;
        private final String url;
        private final Map<String, String> params;
        private final ProxyEntity entity;
        private final String from;

        public Origin(boolean isPublish, int resultCode, String result, OriginAttachment attachment,
                      String url, Map<String, String> params, ProxyEntity entity, boolean hasOriginPhone, String from) {
            this(null, isPublish, resultCode, result, attachment, url, params, entity, hasOriginPhone, from);
        }

        public Origin(PageInfo pageInfo, boolean isPublish, int resultCode, String result, OriginAttachment attachment,
                      String url, Map<String, String> params, ProxyEntity entity, boolean hasOriginPhone, String from) {
            this.isPublish = isPublish;
            this.resultCode = resultCode;
            this.result = result;
            this.attachment = attachment;
            this.url = url;
            this.params = params;
            this.entity = entity;
            this.from = from;
        }

        /**
         * @return true 表示结果已由风控流程接管，调用方不再处理
         */
        public boolean check() {
            if (resultCode != CODE_VALIDATE_PHONE || attachment == null) {
                return false;
            }
            Activity activity = attachment.getActivity();
            if (activity == null || activity.isFinishing()) {
                return false;
            }
            String phone = "";
            try {
                phone = new JSONObject(result).optString("phone");
            } catch (Exception ignored) {
            }
            new ZCMPublishGokuValidatePhoneDlg(activity, isPublish, phone, new IPublishCallBack() {
                @Override
                public void callback(String action, Object object) {
                }

                @Override
                public void gokuCallback(String action, boolean isNextStepLegal, Map<String, Object> gokuDataMap) {
                    replay(gokuDataMap);
                }
            }).show();
            return true;
        }

        private void replay(Map<String, Object> gokuDataMap) {
            ReplayTask task = new ReplayTask(url);
            if (params != null) {
                task.setParams(new HashMap<String, Object>(params));
            }
            if (gokuDataMap != null) {
                for (Map.Entry<String, Object> entry : gokuDataMap.entrySet()) {
                    task.addParams(entry.getKey(), entry.getValue());
                }
            }
            task.exeForObservable().subscribe(wrapper -> {
                attachment.onCallback(wrapper);
                JobHttpUtils.JobHttpResultVO vo = new JobHttpUtils.JobHttpResultVO();
                vo.resultType = wrapper.resultcode == 0 ? JobHttpUtils.JobHttpResultType.SUCCESS
                        : JobHttpUtils.JobHttpResultType.OTHER_SERVER_ERROR;
                vo.resultCode = wrapper.resultcode;
                vo.resultMessage = wrapper.resultmsg;
                vo.result = wrapper.result;
                vo.cmd = url;
                attachment.onCallback(new Object[]{vo, url, params, entity, from});
            }, throwable -> {
                throwable.printStackTrace();
                JobHttpUtils.JobHttpResultVO vo = new JobHttpUtils.JobHttpResultVO();
                vo.resultType = JobHttpUtils.JobHttpResultType.OTHER_SERVER_ERROR;
                vo.resultMessage = throwable.getMessage();
                vo.cmd = url;
                attachment.onCallback(new Object[]{vo, url, params, entity, from});
            });
        }
    }

    private static class ReplayTask extends AbstractEncrptyRetrofitTask<Wrapper02> {
        ReplayTask(String cmd) {
            super(cmd);
        }

        @Override
        public Observable<Wrapper02> exeForObservable() {
            return encrptyExeForObservable().observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        protected int getRetrofitBaseUrl() {
            return 1;
        }
    }
}
