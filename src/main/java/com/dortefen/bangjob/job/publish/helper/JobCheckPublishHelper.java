/*
 * Asks the server whether the current user may publish a job, then sends the answer to a listener,
 * a page or a pop-up. jobPublishLoadData gathers the city id and VIP type and runs
 * JobCheckPublishTask. Its subscriber handles the single Wrapper02. Code 0 is parsed by
 * parseJsonObject into a PublishAuthorityVO and dispatched. Codes -100 and -105 with a message
 * open a verification prompt, and anything else becomes an error. The subscriber reads the
 * listener, blocking and isShowBusy when the response arrives, not when the request starts. The
 * Context's runtime type controls the busy indicator, error messages, the default pop-up and
 * subscription tracking.
 */
package com.dortefen.bangjob.job.publish.helper;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangjob.job.activity.JobCompanyDetailActivity;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobMiniRelJobListVo;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.PublishAuthorityVO;
import com.dortefen.bangjob.job.publish.callback.CheckPublishListener;
import com.dortefen.bangjob.job.task.JobCheckPublishTask;
import com.dortefen.bangjob.job.utils.JobPublishPopWinUtils;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoCheckResultVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.service.location.CFLocationBaseService;
import com.dortefen.client.framework.service.location.model.CFWubaLocationBaseModel;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscription;

/**
 * 检测发布校验任务
 */
public class JobCheckPublishHelper {

    /**
     * Server result code whose non-empty resultmsg goes to recommendVerify with true, instead of
     * taking the generic error path.
     */
    public static final int PUBLISH_VERIFY_CODE = -100;

    /**
     * Same as PUBLISH_VERIFY_CODE but passes false to recommendVerify; with an empty resultmsg
     * either code falls into the generic error branch.
     */
    public static final int PUBLISH_COMPANY_DENIED_CODE = -105;

    /**
     * When set, takes successful results in place of the default pop-up, and error text for parse,
     * network and generic failures; it is not told about -100 or -105.
     */
    private CheckPublishListener checkPublishListener;

    /**
     * Its runtime type decides side effects: an RxActivity gets the busy indicator, error messages
     * and the subscription, and a BaseActivity gets the default pop-up; null makes
     * jobPublishLoadData do nothing.
     */
    private Context context;

    /**
     * When true (the default), a result with errorcode -51 and company check data opens the
     * company detail page instead of reaching the listener.
     */
    private boolean blocking = true;

    /**
     * Gates both the busy indicator and showErrorMsg, so turning it off also silences error
     * messages.
     */
    private boolean isShowBusy = true;

    public JobCheckPublishHelper(Context context) {
        this.context = context;
    }

    public void setBlocking(boolean blocking) {
        this.blocking = blocking;
    }

    public void setCheckPublishListener(CheckPublishListener checkPublishListener) {
        this.checkPublishListener = checkPublishListener;
    }

    /**
     * 设置是否显示忙碌对话框，默认显示
     * @param showBusy
     */
    public void setShowBusy(boolean showBusy) {
        this.isShowBusy = showBusy;
    }

    /**
     * Starts the check and does nothing without a context; results come back asynchronously
     * through the subscriber below, on the main thread as JobCheckPublishTask arranges.
     */
    public void jobPublishLoadData() {
        if (context != null) {
            // Falls back to "1" unless the location model has a non-empty city id whose integer
            // form is non-zero.
            String cityId = "1";
            CFWubaLocationBaseModel cfWubaLocationBaseModel = Docker.getService(CFLocationBaseService.class).get58LocationModel();
            if (cfWubaLocationBaseModel != null && !StringUtils.isNullOrEmpty(cfWubaLocationBaseModel.getCityId()) && cfWubaLocationBaseModel.getCityIDInt() != 0) {
                cityId = cfWubaLocationBaseModel.getCityId();
            }

            // Stays "-1" only when there is no JobUserInfo instance.
            String isVip = "-1";
            if (JobUserInfo.getInstance() != null) {
                isVip = JobUserInfo.getInstance().getUserTypeVip();
            }
            JobCheckPublishTask jobCheckPublishTask = new JobCheckPublishTask(isVip, cityId);
            // The busy indicator switched on here is switched off at the start of onNext and in
            // onError under the same condition, so those checks must stay in step.
            if (context != null && context instanceof RxActivity && this.isShowBusy) {
                ((RxActivity)context).setOnBusy(true);
            }
            Subscription subscription = jobCheckPublishTask.exeForObservable().subscribe(new SimpleSubscriber<Wrapper02>() {
                @Override
                public void onNext(Wrapper02 wrapper02) {
                    if (context != null && context instanceof RxActivity && isShowBusy) {
                        ((RxActivity)context).setOnBusy(false);
                    }
                    // Traced for every non-zero code, including -100 and -105.
                    if (wrapper02.resultcode != 0) {
                        ZCMTrace.trace("bjob_fa_failed");
                    }
                    if (wrapper02.resultcode == 0) {
                        PublishAuthorityVO publishAuthorityVO = parseJsonObject(wrapper02);
                        // A parse failure both notifies the listener and shows the same generic
                        // error message.
                        if (publishAuthorityVO == null) {
                            if (checkPublishListener != null) {
                                checkPublishListener.checkPublishOnError(ResultCode.getError(800002));
                            }
                            Wrapper02 errorWrapper = new Wrapper02();
                            errorWrapper.resultmsg = ResultCode.getError(800002);
                            showErrorMsg(errorWrapper);
                            return;
                        }
                        // createqy is stored inverted: "0" when createfirm is true, "1" otherwise;
                        // createfirm defaults to true when the response omits it.
                        JobUserInfo jobUserInfo = JobUserInfo.getInstance();
                        if (jobUserInfo != null) {
                            if (publishAuthorityVO.createfirm) {
                                jobUserInfo.setCreateqy("0");
                            } else {
                                jobUserInfo.setCreateqy("1");
                            }
                        }
                        // -51：公司信息校验未通过，阻断模式下跳转公司详情页
                        if (publishAuthorityVO.errorcode == -51 && publishAuthorityVO.jobCompanyInfoCheckResultVo != null && blocking && context != null) {
                            JobCompanyDetailActivity.startActivity(context, publishAuthorityVO.jobCompanyInfoCheckResultVo, false);
                        } else if (checkPublishListener != null) {
                            checkPublishListener.checkPublishOnSuccess(publishAuthorityVO);
                        } else if (context != null && context instanceof BaseActivity) {
                            JobPublishPopWinUtils.popPublishWin(publishAuthorityVO, (BaseActivity)context);
                        }
                    } else if (wrapper02.resultcode == PUBLISH_VERIFY_CODE && !TextUtils.isEmpty(wrapper02.resultmsg)) {
                        JobPublishPopWinUtils.recommendVerify(wrapper02.resultmsg, true, context);
                    } else if (wrapper02.resultcode == PUBLISH_COMPANY_DENIED_CODE && !TextUtils.isEmpty(wrapper02.resultmsg)) {
                        JobPublishPopWinUtils.recommendVerify(wrapper02.resultmsg, false, context);
                    } else {
                        // The listener hears only non-empty messages, and showErrorMsg repeats
                        // that check, so an empty message produces no feedback at all.
                        if (checkPublishListener != null && !TextUtils.isEmpty(wrapper02.resultmsg)) {
                            checkPublishListener.checkPublishOnError(wrapper02.resultmsg);
                        }
                        showErrorMsg(wrapper02);
                    }
                    super.onNext(wrapper02);
                }

                @Override
                public void onError(Throwable e) {
                    // Transport or stream failures are reported with the same generic error text
                    // as a parse failure.
                    if (checkPublishListener != null) {
                        checkPublishListener.checkPublishOnError(ResultCode.getError(800002));
                    }
                    if (context != null && context instanceof RxActivity && isShowBusy) {
                        ((RxActivity)context).setOnBusy(false);
                    }
                    Wrapper02 wrapper02 = new Wrapper02();
                    wrapper02.resultmsg = ResultCode.getError(800002);
                    showErrorMsg(wrapper02);
                    super.onError(e);
                }
            });
            // Only an RxActivity receives the subscription; for other contexts it is not kept
            // anywhere.
            if (context != null && context instanceof RxActivity) {
                ((RxActivity)context).addSubscription(subscription);
            }
        }
    }

    /**
     * Maps the result JSONObject onto a PublishAuthorityVO. Missing keys take the opt defaults:
     * errorcode 0, ordernumber 0, ptcode 0, createfirm true, publishMsg empty. Any exception, such
     * as a result that is null or not a JSONObject, makes the whole parse return null.
     */
    private PublishAuthorityVO parseJsonObject(Wrapper02 mWrapper) {
        PublishAuthorityVO resultVo = new PublishAuthorityVO();
        try {
            JSONObject respData = (JSONObject)mWrapper.result;
            resultVo.errorcode = respData.optInt("errorcode");
            ArrayList<JobMiniRelJobListVo> mArrayList = null;
            // jobsList is null when "jobdatas" is absent, and an empty list when it is present but
            // empty or not an array; a non-object element throws and voids the whole parse.
            if (respData.has("jobdatas")) {
                mArrayList = new ArrayList<>();
                JSONArray resultDataArray = respData.optJSONArray("jobdatas");
                if (resultDataArray != null && resultDataArray.length() > 0) {
                    for (int i = 0; i < resultDataArray.length(); i++) {
                        JobMiniRelJobListVo vo = new JobMiniRelJobListVo();
                        vo.setJobId(resultDataArray.getJSONObject(i).optString("jobid"));
                        vo.setJobInfo(resultDataArray.getJSONObject(i).optString("jobinfo"));
                        vo.setJobTitle(resultDataArray.getJSONObject(i).optString("jobtitle"));
                        vo.setSalary(resultDataArray.getJSONObject(i).optString("sal"));
                        vo.setSalayrId(resultDataArray.getJSONObject(i).optString("salid"));
                        mArrayList.add(vo);
                    }
                }
            }
            String canpublish = respData.optString("canpublish");
            String canpublishquick = respData.optString("canpublishquick");
            resultVo.jobsList = mArrayList;
            resultVo.orderNumber = respData.optInt("ordernumber", 0);
            resultVo.canPublishJob = canpublish;
            resultVo.canpublishquick = canpublishquick;
            resultVo.canPulishJz = respData.optString("canpublishjz");
            String jzurlStr = respData.optString("jzurl");
            // Only a query part exactly equal to "cityid=0" is rewritten: with current city "12",
            // "path?cityid=0" becomes "path?cityid=12", and with no location it becomes
            // "path?cityid=".
            if (!TextUtils.isEmpty(jzurlStr)) {
                String cityIdStr = jzurlStr.substring(jzurlStr.lastIndexOf("?") + 1, jzurlStr.length());
                if ("cityid=0".equals(cityIdStr)) {
                    CFLocationBaseService service = Docker.getService(CFLocationBaseService.class);
                    String currentCityID = "";
                    // Ganji users take the city from getGJLocationInfo(), others from
                    // get58LocationModel().
                    if (User.getInstance().isGanji()) {
                        if (service.getGJLocationInfo() != null) {
                            currentCityID = service.getGJLocationInfo().getCityId();
                        }
                    } else {
                        if (service.get58LocationModel() != null) {
                            currentCityID = service.get58LocationModel().getCityId();
                        }
                    }
                    cityIdStr = cityIdStr.replace("0", currentCityID);
                    jzurlStr = jzurlStr.replace("cityid=0", cityIdStr);
                }
            }
            resultVo.jzurl = jzurlStr;
            resultVo.ptcode = respData.optInt("ptcode", 0);
            resultVo.ptresultmsg = respData.optString("ptresultmsg");
            resultVo.hasKZOrder = respData.optBoolean("hadkzorder");
            resultVo.publishMsg = respData.optString("publishMsg", "");
            resultVo.createfirm = respData.optBoolean("createfirm", true);
            // Assigned only when "comerrors" is present; the -51 redirect also needs this value to
            // be non-null.
            if (respData.has("comerrors")) {
                resultVo.jobCompanyInfoCheckResultVo = JobCompanyInfoCheckResultVo.parse(respData.optJSONObject("comerrors"));
            }
        } catch (Exception e) {
            resultVo = null;
        }
        return resultVo;
    }

    /**
     * Shows the message only for an RxActivity context with isShowBusy on and a non-empty
     * resultmsg.
     */
    private void showErrorMsg(Wrapper02 wrapper02) {
        if (context != null && wrapper02 != null && !TextUtils.isEmpty(wrapper02.resultmsg) && context instanceof RxActivity && isShowBusy) {
            ((RxActivity)context).showMsg(wrapper02.resultmsg);
        }
    }
}
