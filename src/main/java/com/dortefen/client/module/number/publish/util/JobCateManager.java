/*
 * Starts a job-publishing flow from an Android activity. It runs a pre-check request, sets a fresh
 * alert id, and then requests a page list that decides between the NRPublishActivity entry and the
 * older template-driven screens. Entry points lead into startNumberPublish, then publishPreCheck,
 * executeGrayTask and getNRPageList. Failures and empty page lists on the page-list path fall back
 * to getCateTemplateInfo, which fetches template JSON and opens NumberPublishActivity or
 * NumberPublishEditActivity according to its pageType. Each request's result is handled on the
 * main thread, and its Disposable goes to the activity when that activity is a BaseActivity; the
 * static AI_FLAG and currentSubmitMap carry state between calls.
 */
package com.dortefen.client.module.number.publish.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.dortefen.client.module.number.NRPublish.bean.pageList.PublishPageListVo;
import com.dortefen.client.module.number.NRPublish.bean.samestyle.NRSameStyleContextVo;
import com.dortefen.client.module.number.NRPublish.bean.samestyle.NRSameStylePrefillData;
import com.dortefen.client.module.number.NRPublish.task.NRPageListTask;
import com.dortefen.client.module.number.NRPublish.task.NRSameStylePrefillTask;
import com.dortefen.client.module.number.NRPublish.view.NRPublishActivity;
import com.dortefen.client.module.number.publish.ZpNumberPublish;
import com.dortefen.client.module.number.publish.bean.PublishExParam;
import com.dortefen.client.module.number.publish.bean.PublishModuleSingle;
import com.dortefen.client.module.number.publish.bean.gray.PublishGrayVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpPublishJobCateInfoTask;
import com.dortefen.client.module.number.publish.net.task.ZpPublishPreCheckTask;
import com.dortefen.client.module.number.publish.util.rxbus.RxBus;
import com.dortefen.client.module.number.publish.utils.NetUtils;
import com.dortefen.client.module.number.publish.view.activity.NumberPublishActivity;
import com.dortefen.client.module.number.publish.view.activity.NumberPublishEditActivity;
import com.dortefen.client.module.number.publish.view.activity.PositionCateSelectActivity;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.activity.base.BusyDialogHelper;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.hrg.zrequest.exception.ServerApiException;
import com.dortefen.zpb.common.business.devtrace.JobBDevLogTrace;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JobCateManager {

    public static final String TAG = "JobCateManager";
    public static int GRAY_TYPE= PublishGrayVo.NORMAL_FLAG; //灰度下发标志位
    /**
     * 常量:默认的 表示不选择类目
     */
    public static final String DEFAULT_CATE_ID = "0";
    /**
     * Read by the three-argument getCateTemplateInfo as its submitParam and reset to null by
     * executeGrayTask. The long getCateTemplateInfo also resets it after sending its request, so a
     * value set here is sent with at most one request.
     */
    public static Map<String, Object> currentSubmitMap = null;
    public static String modifySource = null;


    /**
     * Private so the only instance is the one held by the Sington holder.
     */
    private JobCateManager() {

    }

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so exactly one
     * JobCateManager is created without explicit locking.
     */
    private static class Sington {
        private static final JobCateManager INSTANCE = new JobCateManager();
    }

    public static JobCateManager getInstance() {
        return Sington.INSTANCE;
    }


    /**
     * Instance state, reached only through getInstance; it starts empty and nothing in this class
     * reads it besides the getter.
     */
    private String cateId = "";

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }


    /**
     * Mode values compared against AI_FLAG; only AI_PUBLISH changes behavior in
     * getCateTemplateInfo.
     */
    public static final int NORMAL_PUBLISH = 0;
    //AI智能选类目发布
    public static final int AI_PUBLISH = 1;
    public static final int NORMAL_PUBLISH_NEW = 2;

    /**
     * Static and unset by default, so it starts at 0, which equals NORMAL_PUBLISH.
     * getCateTemplateInfo sends it as "aiFlag" on every template request.
     */
    public static int AI_FLAG;

    /**
     * 启动选择职位类别页面
     *
     * @param context 上下文
     */
    public static void startJobCate(Context context) {
        // Only a FragmentActivity starts the flow; any other Context is ignored silently. The flow
        // begins with DEFAULT_CATE_ID and no same-style id.
        FragmentActivity fragmentActivity = null;
        if (context instanceof FragmentActivity) {
            fragmentActivity = (FragmentActivity) context;
            JobCateManager.startNumberPublish(fragmentActivity, DEFAULT_CATE_ID);
        }
    }

    /**
     * 预校验
     *
     * @param fragmentActivity
     * @param cateId
     */
    public static void publishPreCheck(FragmentActivity fragmentActivity, final String cateId) {
        // A null sameStyleId makes getNRPageList skip the prefill request and go straight to the
        // plain page-list request.
        publishPreCheck(fragmentActivity, cateId, null);
    }

    /**
     * 预校验
     *
     * @param fragmentActivity
     * @param cateId
     * @param sameStyleId 随发同款 id，非空时走随发同款入口
     */
    public static void publishPreCheck(FragmentActivity fragmentActivity, final String cateId, final String sameStyleId) {
        // The busy dialog is shown before the request and hidden in both the success and error
        // callbacks.
        final BusyDialogHelper busyDialogHelper = new BusyDialogHelper(fragmentActivity);
        busyDialogHelper.setOnBusy(true, true);

        ZpPublishPreCheckTask zpPublishPreCheckTask= new ZpPublishPreCheckTask();
        zpPublishPreCheckTask.setPublishType(ZpPublishPreCheckTask.PublishType.FULL_TIME);
        // The pre-check response body is not inspected: any successful response continues to
        // executeGrayTask.
        Disposable disposable = zpPublishPreCheckTask.method("POST").exec().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<IBaseResponse<String>>() {
            @Override
            public void accept(IBaseResponse<String> stringIBaseResponse) throws Exception {
                if (busyDialogHelper != null) {
                    busyDialogHelper.setOnBusy(false, true);
                }
                executeGrayTask(fragmentActivity, cateId, sameStyleId);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (busyDialogHelper != null) {
                    busyDialogHelper.setOnBusy(false, true);
                }

                Logger.e(TAG, throwable.toString());
                // Only a ServerApiException with code 302302 ends the flow here, with no further
                // navigation. Any other server code, and any non-server error such as a network
                // timeout, still continues to executeGrayTask.
                if (throwable instanceof ServerApiException) {
                    ServerApiException serverApiException = (ServerApiException) throwable;
                    if (serverApiException.getCode() != 302302) {
                        executeGrayTask(fragmentActivity, cateId, sameStyleId);
                    }
                } else {
                    executeGrayTask(fragmentActivity, cateId, sameStyleId);
                }
            }
        });
        // FragmentActivity already implements LifecycleOwner, so this test only filters out a null
        // activity. On ON_PAUSE the busy dialog is torn down so it does not stay up after the
        // screen leaves the foreground.
        if (fragmentActivity != null && fragmentActivity instanceof LifecycleOwner) {
            LifecycleOwner lifecycleOwner = fragmentActivity;
            lifecycleOwner.getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                private void onPause() {
                    if (busyDialogHelper != null) {
                        busyDialogHelper.onDestroy();
                    }
                }

            });

        }
        // Only a BaseActivity receives the subscription for disposal; other activity types keep no
        // handle to it.
        if (fragmentActivity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) fragmentActivity;
            baseActivity.addDisposable(disposable);
        }
    }

    //执行灰度任务
    private static void executeGrayTask(FragmentActivity fragmentActivity, String cateId){
        executeGrayTask(fragmentActivity, cateId, null);
    }

    /**
     * The alert id is stored before the page-list request starts. currentSubmitMap is cleared
     * right after the asynchronous request is launched; the fallback calls pass a null submit map
     * anyway.
     */
    private static void executeGrayTask(FragmentActivity fragmentActivity, String cateId, String sameStyleId){
        generateAlertId();
        getNRPageList(fragmentActivity, cateId, sameStyleId);
        currentSubmitMap = null;
    }


    //生成alertId
    private static void generateAlertId() {
        //用当前时间生成 String类型的alertId
        String alertId = System.currentTimeMillis() + "";
        // The id is userId + "_" + current millis, or millis alone when the user id is empty. For
        // example, user "42" at 1700000000000 gives "42_1700000000000". The second
        // currentTimeMillis call can return a later value than the first.
        String userId = ZpNumberPublish.getmProxy().getUserId();
        if(!TextUtils.isEmpty(userId)){
            alertId = userId + "_" + System.currentTimeMillis();
        }
        PublishModuleSingle.getInstance().setPublishPolicyAlertId(alertId);
    }

    /**
     * 拉取 NR 字段信息并判定走新版录入流程
     * 流程:拉取字段信息 → 判定是否走新流程
     *      → 存在则跳转新版录入页面(NRPublishActivity)
     *      → 不存在则降级走老链路录入
     *
     * @param fragmentActivity Activity上下文
     * @param cateId 类目id
     */
    public static void getNRPageList(FragmentActivity fragmentActivity, final String cateId) {
        // Delegates with a null sameStyleId, so no prefill request is made.
        getNRPageList(fragmentActivity, cateId, null);
    }

    /**
     * 拉取 NR 字段信息并判定走新版录入流程
     *
     * @param fragmentActivity Activity上下文
     * @param cateId 类目id（可能被随发同款返回的值覆盖）
     * @param sameStyleId 随发同款 id，非空时优先走随发页录入
     */
    public static void getNRPageList(FragmentActivity fragmentActivity, final String cateId, final String sameStyleId) {
        // A null or empty sameStyleId skips the prefill request entirely.
        if (TextUtils.isEmpty(sameStyleId)) {
            requestPageListOnly(fragmentActivity, cateId);
            return;
        }

        // Fetches the same-style prefill data first; its result decides which category the
        // page-list step uses.
        Disposable disposable = new NRSameStylePrefillTask(sameStyleId).exec1()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(prefillData -> {
                    // A non-empty prefill cateId overrides the caller's value. For example, caller
                    // "0" and prefill "105" gives "105"; a null prefill or empty prefill cateId
                    // keeps "0". A prefill error falls back to the plain path with the caller's
                    // cateId.
                    String targetCateId = prefillData != null && !TextUtils.isEmpty(prefillData.getCateId())
                            ? prefillData.getCateId() : cateId;
                    requestPageListWithSameStyle(fragmentActivity, targetCateId, sameStyleId, prefillData);
                }, throwable -> {
                    requestPageListOnly(fragmentActivity, cateId);
                });
        if (fragmentActivity instanceof BaseActivity) {
            ((BaseActivity) fragmentActivity).addDisposable(disposable);
        }
    }

    /**
     * 随发页拉取：成功带 sameStyleContext 跳转；失败降级老链路
     *
     * @param fragmentActivity Activity上下文
     * @param cateId 目标类目id
     * @param sameStyleId 随发同款id
     * @param prefillData 随发同款预填结果（可为 null）
     */
	private static void requestPageListWithSameStyle(FragmentActivity fragmentActivity, String cateId,
			String sameStyleId, NRSameStylePrefillData prefillData) {
		// Same decision as requestPageListOnly, but a successful page list also carries the
		// same-style context into NRPublishActivity.
		Disposable disposable = new com.dortefen.client.module.number.NRPublish.task.NRPageListTask()
				.exec1()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(publishPageListVo -> {
					// A non-null response with a non-empty pageList selects the NR entry;
					// otherwise the same-style data is dropped and the template path is used.
					if (publishPageListVo != null && ArrayUtils.notEmpty(publishPageListVo.getPageList())) {
						android.content.Intent intent = new android.content.Intent(fragmentActivity,
								NRPublishActivity.class);
						intent.putExtra("param_page_list", publishPageListVo);
						// create can return null; the activity then starts without a same-style
						// context extra.
						NRSameStyleContextVo sameStyleContext = NRSameStyleContextVo.create(sameStyleId, cateId, prefillData);
						if (sameStyleContext != null) {
							intent.putExtra("param_same_style_context", sameStyleContext);
						}
						fragmentActivity.startActivity(intent);
					} else {
						//降级忽略 sameStyle，走老链路
						getCateTemplateInfo(cateId, "", false, fragmentActivity, null, null, null);
					}
				}, throwable -> {
					// On error the same-style data is discarded. The empty jobId and
					// isCurrentFinish false mean the template path loads without a draft and
					// leaves the current screen open.
					getCateTemplateInfo(cateId, "", false, fragmentActivity, null, null, null);
				});
		if (fragmentActivity instanceof BaseActivity) {
			((BaseActivity) fragmentActivity).addDisposable(disposable);
		}
	}

    /**
     * Page-list request without same-style data. Both fallbacks call the template path with no
     * jobId, no submit map, no extra parameters and no listener, and keep the current screen.
     */
    private static void requestPageListOnly(FragmentActivity fragmentActivity, final String cateId) {
        Disposable disposable = new NRPageListTask().exec1()
                .subscribeOn(Schedulers.io())  // 请求切到IO线程（避免ANR）
                .observeOn(AndroidSchedulers.mainThread())  // 结果回主线程（处理UI）
                .subscribe(new Consumer<PublishPageListVo>() {
                    @Override
                    public void accept(PublishPageListVo publishPageListVo) throws Exception {
                        // 新流程:有pageList则走新版路由
                        if (publishPageListVo != null && ArrayUtils.notEmpty(publishPageListVo.getPageList())) {
                            android.content.Intent intent = new android.content.Intent(fragmentActivity, NRPublishActivity.class);
                            intent.putExtra("param_page_list", publishPageListVo);
                            fragmentActivity.startActivity(intent);
                        } else {
                            //降级:走老链路
                            getCateTemplateInfo(cateId, "", false, fragmentActivity, null, null, null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //降级:异常时走老链路
                        getCateTemplateInfo(cateId, "", false, fragmentActivity, null, null, null);
                    }
                });
        if (fragmentActivity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) fragmentActivity;
            baseActivity.addDisposable(disposable);
        }
    }

    /**
     * 根据最新一级类目id获取模板信息
     *
     * @param cateId           类目id
     * @param jobId            草稿id
     * @param activity 当前页面
     */
    public static void getCateTemplateInfo(String cateId, String jobId, FragmentActivity activity) {
        // Short form that finishes the current activity on success and sends whatever
        // currentSubmitMap holds. The long form then clears that map.
        getCateTemplateInfo(cateId, jobId, true, activity, currentSubmitMap, null, null);
    }

    /**
     * 启动发布
     *
     * @param fragmentActivity fragmentActivity
     * @param cateId           上次的类目id
     */
    public static void startNumberPublish(FragmentActivity fragmentActivity, String cateId) {
        startNumberPublish(fragmentActivity, cateId, null);
    }

    /**
     * 启动发布（支持随发同款）
     *
     * @param fragmentActivity fragmentActivity
     * @param cateId 上次的类目id
     * @param sameStyleId 随发同款 id，非空时走随发同款入口
     */
    public static void startNumberPublish(FragmentActivity fragmentActivity, String cateId, String sameStyleId) {
        // Logs the publish-entry trace event, with an empty parameter map, before the pre-check
        // starts.
        JobBDevLogTrace.trace(fragmentActivity, "job_publish_enter", new HashMap<>());

        publishPreCheck(fragmentActivity, cateId, sameStyleId);
    }

    /**
     * 启动选择页面
     *
     * @param activity
     * @param cateId
     * @param jobId
     */
    public static void startJobCateWithId(Context activity, String cateId, String jobId) {
        // The category and draft ids are passed to the selection screen under the extra keys
        // "sub_cateid" and "jobId".
        Intent in = new Intent(activity, PositionCateSelectActivity.class);
        in.putExtra("sub_cateid", cateId);
        in.putExtra("jobId", jobId);
        activity.startActivity(in);
    }

    /**
     * Called on the main thread after the next publish screen has been started and before the
     * current activity is optionally finished.
     */
    public interface ITemplateInfoListener {
        void onGetTemplateInfo();
    }

    /**
     * 根据最新一级类目id获取模板信息
     *
     * @param cateId           类目id
     * @param jobId            草稿id
     * @param fragmentActivity 当前页面
     */
    public static void getCateTemplateInfo(String cateId, String jobId, boolean isCurrentFinish, FragmentActivity fragmentActivity, Map<String, Object> submitParam, PublishExParam exParam,
                                           ITemplateInfoListener templateInfoListener) {
        // Busy state set here is cleared on every exit: a missing request command, a successful
        // response or an error.
        if (fragmentActivity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) fragmentActivity;
            baseActivity.setOnBusy(true);
        }

        // With no request command there is nothing to send, so the busy state is undone and the
        // method returns before any request is made.
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(1);
        if (reqCmd == null) {
            if (fragmentActivity instanceof BaseActivity) {
                ((BaseActivity) fragmentActivity).setOnBusy(false);
            }
            return;
        }
        //添加父节点 页面跳转过来的
        String parentPage = fragmentActivity != null ? fragmentActivity.getClass().getSimpleName() : null;
        // In AI mode an exParam is created if absent, to carry the calling screen's simple class
        // name. finalExParam is then never null, so an extra parameter object is always attached
        // to the next screen in that mode.
        if (AI_FLAG == AI_PUBLISH) {
            if (exParam == null) {
                exParam = new PublishExParam();
            }
            exParam.aiParentPage = parentPage;
        }

        ZpPublishJobCateInfoTask jobCateInfoTask = new ZpPublishJobCateInfoTask(reqCmd.reqUrl, reqCmd.reqParam);

        // Extra request parameters: aiFlag is always sent, submitParam only when it is non-null.
        Map<String, Object> cid = new HashMap<>();
        cid.put("aiFlag", AI_FLAG);

        if (submitParam != null) {
            cid.put("submitParam", submitParam);
        }

        jobCateInfoTask.addParams(cid);
        // exParam may be reassigned above, so an unchanging copy is needed for the anonymous
        // callbacks to capture.
        PublishExParam finalExParam = exParam;
        Disposable disposable = jobCateInfoTask.selectCateId(cateId)
                .selectJobId(jobId)
                .method(reqCmd.reqMethod)
                .exec()
                .observeOn(AndroidSchedulers.mainThread())//返回调用主线程
                .subscribe(new Consumer<IBaseResponse<String>>() {
                    @Override
                    public void accept(IBaseResponse<String> pojo) throws Exception {
                        if (fragmentActivity instanceof BaseActivity) {
                            BaseActivity baseActivity = (BaseActivity) fragmentActivity;
                            baseActivity.setOnBusy(false);
                        }
                        // Busy is already cleared here, so an empty payload only shows a toast and
                        // stays on the current screen.
                        if (TextUtils.isEmpty(pojo.getData())) {
                            ZPToast.showToast("数据异常");
                            return;
                        }
                        // Malformed JSON throws here. RxJava's lambda-based observer then disposes
                        // and passes the exception to the error consumer below.
                        JSONObject data = new JSONObject(pojo.getData());
                        Logger.d(TAG, "---data:" + data.toString());
                        //判定老流程还是新流程
                        int pageType = data.optInt("pageType");
                        Intent intent = new Intent();
                        // pageType 1 opens NumberPublishActivity with extras under "param_ex"; any
                        // other value opens NumberPublishEditActivity with "param_edit_ex". Both
                        // screens receive the raw payload string as "param_input".
                        if (pageType == 1) {
                            intent.setClass(fragmentActivity, NumberPublishActivity.class);
                            intent.putExtra("param_input", pojo.getData());
                            if (finalExParam != null) {
                                intent.putExtra("param_ex", finalExParam);
                            }
                        } else {
                            intent.setClass(fragmentActivity, NumberPublishEditActivity.class);
                            intent.putExtra("param_input", pojo.getData());
                            if (finalExParam != null) {
                                intent.putExtra("param_edit_ex", finalExParam);
                            }
                        }
                        fragmentActivity.startActivity(intent);

                        // overridePendingTransition must come right after startActivity to change
                        // that transition, and it is applied only when noEffect is set.
                        if (finalExParam != null && finalExParam.noEffect) {
                            fragmentActivity.overridePendingTransition(-1, -1);
                        }

                        //通知类目已选择
                        if (finalExParam == null || !finalExParam.shieldCloseTemplate) {
                            // A null exParam always posts the event; shieldCloseTemplate lets a
                            // caller suppress it.
                            RxBus.getInstance().postEmptyEvent("job_cate_click");
                        }
                        // The listener runs after navigation and before any finish, so the current
                        // activity is still alive during the callback.
                        if (templateInfoListener != null) {
                            templateInfoListener.onGetTemplateInfo();
                        }
                        // Only callers passing true close the current screen; the page-list
                        // fallbacks pass false.
                        if (isCurrentFinish) {
                            fragmentActivity.finish();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure a default tip is shown and busy is cleared. No screen is
                        // opened, so the user stays where they were.
                        NetUtils.INSTANCE.netErrorDefaultTip(throwable, "加载失败，请重试");

                        if (fragmentActivity instanceof BaseActivity) {
                            BaseActivity baseActivity = (BaseActivity) fragmentActivity;
                            baseActivity.setOnBusy(false);
                        }
                    }
                });
        // Registered so the BaseActivity can dispose of the request. The clearing of
        // currentSubmitMap that follows runs right after the request is sent, not after its
        // response.
        if (fragmentActivity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) fragmentActivity;
            baseActivity.addDisposable(disposable);
        }
        //置空当前的submitMap
        currentSubmitMap = null;
    }


}
