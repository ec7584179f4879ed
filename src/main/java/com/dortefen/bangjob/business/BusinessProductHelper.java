/*
 * Opens the web pages of paid job promotion products and offers a chooser when several products
 * apply to a job. openPage checks a JobPromotionVo and fills its target URL, either from a server
 * template or from a built-in URL picked by type. It then hands the vo to innerStartWebPage, which
 * adds a timestamp, fills a default title and starts BusinessProductWebActivity. popBSSelectWindow
 * acts at once on a single item or shows a dialog or action sheet. Each pick goes to openPage, or
 * for type 19 with the special-deal flag to superJobCard, which runs a network task and shows a
 * toast or guide dialog. The vo is changed in place along the way (target URL, bsSource, title).
 */
package com.dortefen.bangjob.business;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.other.BusinessPromoteListener;
import com.dortefen.bangbang.uicomponents.other.IActionSheetListener;
import com.dortefen.bangbang.uicomponents.v2.actionsheet.RecommendAcitonSheetVo;
import com.dortefen.bangbang.uicomponents.v2.actionsheet.RecommendActionSheet;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.business.activity.BusinessProductWebActivity;
import com.dortefen.bangjob.job.dialog.JobBusinessPromoteDialog;
import com.dortefen.bangjob.job.task.SuperJobCardTask;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.BusinessInfoVO;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPromotionVo;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;
import com.dortefen.client.framework.utils.AndroidUtil;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.job.detail.helper.JobShelfDialogHelper;
import com.dortefen.client.module.job.detail.task.JobShelfUpTask;
import com.dortefen.client.module.job.detail.view.dialog.OnButtonClickListener;
import com.dortefen.client.module.job.detail.view.dialog.SingleUpShelveGuideDialog;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class BusinessProductHelper {
    private static void log(String msg) {
        Logger.d("BusinessProductHelper", msg);
    }

    private static void logE(String msg) {
        Logger.e("BusinessProductHelper", msg);
    }

    /**
     * Reports whether two URLs share scheme and host; paths and queries are ignored, so two https
     * URLs on one host with different paths match, while http against https does not. Returns
     * false when either string is empty or the built-in URL parses without a host.
     */
    private static boolean isSameOrigin(String url, String builtInUrl) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(builtInUrl)) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri builtIn = Uri.parse(builtInUrl);
        return builtIn.getHost() != null
                && TextUtils.equals(target.getScheme(), builtIn.getScheme())
                && TextUtils.equals(target.getHost(), builtIn.getHost());
    }

    /**
     * Every step runs inside a catch-all, so a template whose placeholders outnumber the arguments
     * passed to String.format ends in a printed stack trace instead of a crash. The vo is changed
     * in place, and innerStartWebPage changes it further before the page starts.
     */
    public static void openPage(Context context, JobPromotionVo vo) {
        try {
            if (context == null) {
                logE("openPage context is null!!!");
                return;
            }

            if (vo == null) {
                logE("openPage vo is null!!!");
                return;
            }

            // A type of -100 is treated as unset and stops here.
            if (vo.getType() == -100) {
                logE("openPage Promotion type must be set!!!");
                return;
            }

            String bsUrl = vo.getBsUrl();
            // With no template, innerStartWebPage uses the vo's own targetUrl, or else the
            // built-in URL from getTargetUrl for this type.
            if (TextUtils.isEmpty(bsUrl)) {
                innerStartWebPage(context, vo);
                return;
            }

            //没有%s,则认为后端下发了完整url地址，做纯代理
            if (!bsUrl.contains("%s")) {
                // A targetUrl already set on the vo wins over bsUrl; bsUrl is only copied in when
                // none is present.
                if (TextUtils.isEmpty(vo.getTargetUrl())) {
                    vo.setTargetUrl(bsUrl);
                }
                innerStartWebPage(context, vo);
                return;
            }

            // Every template branch below puts the job ID into the first %s, so it must be
            // present.
            if (TextUtils.isEmpty(vo.getBsJobId())) {
                logE("openPage Promotion bsJobId must be set!!!");
                return;
            }

            String url = null;

            // Types 8 and 2 fill two placeholders, job ID then source; a missing source gets a
            // fixed default per type, which is also written back onto the vo.
            if (vo.getType() == 8 || vo.getType() == 2) {//加入bssource
                if (TextUtils.isEmpty(vo.getBsSource())) {
                    if (vo.getType() == 8) {
                        vo.setBsSource("121117118");
                    } else if (vo.getType() == 2) {
                        vo.setBsSource("4041");
                    }
                }
                url = String.format(bsUrl, vo.getBsJobId(), vo.getBsSource());
            } else if (vo.getType() == 21 || vo.getType() == 20 || vo.getType() == 1) {//传入参数加入imei
                // Types 21, 20 and 1 append platform and IMEI, using ? or & depending on whether
                // the URL already has a query. For example, "a?x=1" becomes
                // "a?x=1&systemName=android&imei=...". The IMEI value is only filled in when the
                // URL has the same scheme and host as the built-in URL for the type.
                url = String.format(bsUrl, vo.getBsJobId());
                // getTargetUrl builds the built-in URL for this type only so it can be compared
                // here; the result is discarded. For types other than 20, 21 and 1 it may return
                // null, and isSameOrigin then gives false.
                String imei = isSameOrigin(url, getTargetUrl(vo)) ? AndroidUtil.getImei(App.getApp()) : "";
                if (url.contains("?")) {
                    url = url + "&systemName=android&imei=" + imei;
                } else {
                    url = url + "?systemName=android&imei=" + imei;
                }
            } else if (vo.getType() == 3 || vo.getType() == 4) {//精准推广,优选推广
                url = String.format(bsUrl, vo.getBsJobId());
            } else {
                logE("the type unSupport!!! Please Check -->" + vo.getType());
                url = String.format(bsUrl, vo.getBsJobId());
            }

            if (TextUtils.isEmpty(url)) {
                return;
            }

            // Setting the built URL here makes innerStartWebPage skip its built-in lookup.
            vo.setTargetUrl(url);

            innerStartWebPage(context, vo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Packs loose fields into a vo; the constructor takes (type, source, url, jobId, title), the
     * same order popBSSelectWindow uses.
     */
    public static void jsOpenPage(Activity activity, String bsJobId, int bsType, String bsPageTitle, String bsSource, String bsUrl) {
        JobPromotionVo vo = new JobPromotionVo(bsType, bsSource, bsUrl, bsJobId, bsPageTitle);
        openPage(activity, vo);
    }

    public static void popBSSelectWindow(final RxActivity context, final BusinessInfoVO businessInfoVO, final String jobID) {
        // Nothing is shown when the server sends no items.
        if (businessInfoVO == null || businessInfoVO.itemList == null || businessInfoVO.itemList.isEmpty()) {//后端下发配置为空
            return;
        }

        // With one item there is no chooser, so the show and click traces are both sent at once
        // and the item is acted on directly.
        if (businessInfoVO.itemList.size() == 1) {//只有一条商业化的数据，不需要弹窗选择
            final BusinessInfoVO.BizItem bizItem = businessInfoVO.itemList.get(0);
            ZCMTrace.trace(PageInfo.get(context), "zcm_business_select_pop_window_item_show", bizItem.bsType + "");
            ZCMTrace.trace(PageInfo.get(context), "zcm_business_select_pop_window_item_click", bizItem.bsType + "");

            if (bizItem.bsType == 19 && bizItem.superInviteInfoSpecialDeal) {
                superJobCard(context, jobID);
            } else {
                openPage(context, new JobPromotionVo(bizItem.bsType, bizItem.bsSource, bizItem.bsUrl, jobID, bizItem.bsPageTitle));
            }
            return;
        }

        // When isNewStyle is "1", items go to JobBusinessPromoteDialog; the click position indexes
        // the copied list, which keeps itemList's order.
        if (!TextUtils.isEmpty(businessInfoVO.isNewStyle) && "1".equals(businessInfoVO.isNewStyle)) {
            final ArrayList<BusinessInfoVO.BizItem> bizItemDataList = new ArrayList<>();
            for (BusinessInfoVO.BizItem bizItem : businessInfoVO.itemList) {
                bizItemDataList.add(bizItem);
            }
            JobBusinessPromoteDialog.show(context, businessInfoVO, bizItemDataList, new BusinessPromoteListener() {
                @Override
                public void onItemClick(int position) {
                    final BusinessInfoVO.BizItem bizItem = bizItemDataList.get(position);
                    if (bizItem == null) {
                        return;
                    }
                    ZCMTrace.trace(PageInfo.get(context), "zcm_business_select_pop_window_item_click", bizItem.bsType + "");
                    if (bizItem.bsType == 19 && bizItem.superInviteInfoSpecialDeal) {
                        superJobCard(context, jobID);
                    } else {
                        openPage(context, new JobPromotionVo(bizItem.bsType, bizItem.bsSource, bizItem.bsUrl, jobID, bizItem.bsPageTitle));
                    }
                }

                @Override
                public void onCloseClick() {

                }
            });
            return;
        }

        // One sheet entry per item in itemList order, so the index passed to onOtherButtonClick
        // maps straight back to itemList.get(index).
        final ArrayList<RecommendAcitonSheetVo> sheetList = new ArrayList<>();
        for (BusinessInfoVO.BizItem bizItem : businessInfoVO.itemList) {
            RecommendAcitonSheetVo sheetVo = getSheetVo(bizItem, jobID);
            sheetList.add(sheetVo);
            ZCMTrace.trace(PageInfo.get(context), "zcm_business_select_pop_window_item_show", bizItem.bsType + "");
        }
        RecommendActionSheet.createBuilder(context, context.getSupportFragmentManager(), R.layout.recommend_actionsheet_layout)
                .setCancelButtonTitle(context.getString(R.string.cancel))
                .setRecommendDataList(sheetList)
                .setCancelableOnTouchOutside(true)
                .setListener(new IActionSheetListener() {
                    @Override
                    public void onOtherButtonClick(Fragment fragment, int index) {
                        final BusinessInfoVO.BizItem bizItem = businessInfoVO.itemList.get(index);
                        if (bizItem == null) {
                            return;
                        }
                        ZCMTrace.trace(PageInfo.get(context), "zcm_business_select_pop_window_item_click", bizItem.bsType + "");
                        if (bizItem.bsType == 19 && bizItem.superInviteInfoSpecialDeal) {
                            superJobCard(context, jobID);
                        } else {
                            // The page starts from the sheet fragment's context, while
                            // superJobCard uses the activity passed in.
                            openPage(fragment.getContext(), new JobPromotionVo(bizItem.bsType, bizItem.bsSource, bizItem.bsUrl, jobID, bizItem.bsPageTitle));
                        }


                    }

                    @Override
                    public void onDismiss(Fragment fragment, boolean isCancel) {

                    }

                }).show();

    }

    /**
     * Maps bsType to a local drawable for the left image; any type other than 2, 3, 4 or 8 keeps
     * -1. The leftIcon string is set on every item whatever the type, and every entry gets the
     * same right arrow and no title tip image.
     */
    private static RecommendAcitonSheetVo getSheetVo(BusinessInfoVO.BizItem bizItem, String jobId) {
        RecommendAcitonSheetVo sheetVo = new RecommendAcitonSheetVo();
        sheetVo.setTitleName(bizItem.title);
        sheetVo.setTitleDesc(bizItem.subTitle);

        int resId = -1;
        switch (bizItem.bsType) {
            case 2:
                resId = R.drawable.set_top;//置顶
                break;
            case 3:
                resId = R.drawable.accurate_recommend;//精准推广
                break;
            case 4:
                resId = R.drawable.essence_diamonds;//优选推广
                break;
            case 8:
                resId = R.drawable.essence_cap;//职位推广
                if (!TextUtils.isEmpty(bizItem.leftIcon)) {
                    sheetVo.setLeftImageString(bizItem.leftIcon);
                }
                break;
        }
        sheetVo.setLeftImageString(bizItem.leftIcon);
        sheetVo.setLeftImageId(resId);
        sheetVo.setRightImageId(R.drawable.invite_right_arrow);
        sheetVo.setTitleTipImgId(-1);
        return sheetVo;
    }

    /**
     * 进入web页
     */
    private static void innerStartWebPage(Context context, JobPromotionVo vo) {
        // The order matters: the URL must be settled before the timestamp is added, and the title
        // is filled only after the URL step has succeeded.
        if (vo == null) {
            return;
        }

        // Only when no URL has been set yet does the type decide it; a null from getTargetUrl
        // stops here without opening anything.
        if (TextUtils.isEmpty(vo.getTargetUrl())) {
            String targetUrl = getTargetUrl(vo);
            if (TextUtils.isEmpty(targetUrl)) {
                logE("innerStartWebPage the type not Support!!! Please Check -->" + vo.getType());
                return;
            }
            vo.setTargetUrl(targetUrl);
        }

        String targetUrl = vo.getTargetUrl();
        // Adds appTime with ? or & depending on whether a query exists, so "p" becomes
        // "p?appTime=<current millis>" and "p?a=1" becomes "p?a=1&appTime=<current millis>".
        if (targetUrl.contains("?")) {
            targetUrl = targetUrl + "&appTime=" + System.currentTimeMillis();
        } else {
            targetUrl = targetUrl + "?appTime=" + System.currentTimeMillis();
        }
        vo.setTargetUrl(targetUrl);

        if (TextUtils.isEmpty(vo.getTitle())) {
            vo.setTitle(getTargetTitle(vo));
        }

        // A missing title is only logged; the page still starts.
        if (TextUtils.isEmpty(vo.getTitle())) {
            logE("not set Bs Web Page Title!!! Please Check-->" + vo.toString());
        }

        BusinessProductWebActivity.start(context, vo);
    }

    /**
     * Builds the built-in URL for a type from the vo's job ID. It returns null when the job ID is
     * empty, when type 8 has no source, or when the type is not 1, 2, 3, 4, 8, 20 or 21.
     */
    private static String getTargetUrl(JobPromotionVo vo) {
        String url = null;

        if (TextUtils.isEmpty(vo.getBsJobId())) {
            logE("openPage Promotion bsJobId must be set!!!");
            return null;
        }

        switch (vo.getType()) {
            // For types 20, 21 and 1, the device IMEI is joined onto the template before
            // formatting, and the job ID fills infoId.
            case 20:
            case 21://购买刷新
                url = String.format("https://refresh.vip.example/m/common/refresh/?infoId=%s&from=7&systemName=android&imei="
                        + AndroidUtil.getImei(App.getApp()), vo.getBsJobId());
                break;
            case 1://精品职位
                url = String.format("https://promotion.vip.example/m/promotionPage?infoId=%s&source=7&systemName=android&imei="
                        + AndroidUtil.getImei(App.getApp()), vo.getBsJobId());
                break;
            case 4://优选推广
                url = String.format("https://webapp.example/cpa/zcmindex?infoid=%s&source=zcm", vo.getBsJobId());
                break;
            case 8://职位推广
                // Type 8 cannot fall back to a default source here, unlike the template path in
                // openPage.
                if (TextUtils.isEmpty(vo.getBsSource())) {
                    logE("openPage using JobSEO type, the BsSource must be set!!! -->" + vo.toString());
                    return null;
                }
                url = String.format("https://webapp.example/zpad/promotion/index?infoId=%s&platform=zcm&source=%s", vo.getBsJobId(), vo.getBsSource());
                break;
            default:
                // Types 2 and 3 build a path-style URL and return it directly. Type 2 adds segment
                // 3 and type 3 adds segment 1, followed by the source and the job ID, and each
                // empty segment is left out. For example, type 2 with source S and job J gives
                // ".../cube/m/pm/3/S/J?s=<current millis>".
                int type = vo.getType();
                String scanType = "";
                if (type == 2) {
                    scanType = "3";
                } else if (type == 3) {
                    scanType = "1";
                } else {
                    return null;
                }

                StringBuilder builder = new StringBuilder();
                builder.append("https://cube.example/");
                builder.append("cube/m/pm");
                if (!TextUtils.isEmpty(scanType)) {
                    builder.append("/");
                    builder.append(scanType);
                }
                if (!TextUtils.isEmpty(vo.getBsSource())) {
                    builder.append("/");
                    builder.append(vo.getBsSource());
                }
                if (!TextUtils.isEmpty(vo.getBsJobId())) {
                    builder.append("/");
                    builder.append(vo.getBsJobId());
                }

                builder.append("?s=").append(System.currentTimeMillis());
                return builder.toString();
        }

        return url;
    }

    /**
     * Gives a fixed default title per type, or null for any type not listed. Type 14 has a title
     * but no built-in URL, so it only opens when a target URL was already set.
     */
    private static String getTargetTitle(JobPromotionVo vo) {
        String title = null;
        switch (vo.getType()) {
            case 1:
                title = "精品职位";
                break;
            case 2:
                title = "置顶";
                break;
            case 3:
                title = "精准推广";
                break;
            case 4:
                title = "优选推广";
                break;
            case 8:
                title = "职位推广";
                break;
            case 14:
                title = "火爆职位";
                break;
            case 20:
            case 21:
                title = "购买刷新";
                break;
        }
        return title;
    }


    @Deprecated
    public static void simpleGoQualityRefresh(Context context, String bsJobId) {
        // Opens the type 21 page for a job, leaving every other vo field at its constructor
        // default.
        JobPromotionVo vo = new JobPromotionVo(21);
        vo.setBsJobId(bsJobId);
        openPage(context, vo);
    }

    @Deprecated
    public static void simpleGoQuality(Context context, String bsJobId, int bsActCode) {
        // Like the type 21 helper but for type 1, also carrying the action code on the vo.
        JobPromotionVo vo = new JobPromotionVo(1);
        vo.setBsJobId(bsJobId);
        vo.setReqActCode(bsActCode);
        openPage(context, vo);
    }

    /**
     * Runs SuperJobCardTask for the job with a busy indicator, doing the work on the IO scheduler
     * and handling the result on the main thread.
     */
    private static void superJobCard(final RxActivity context, String infoid) {
        context
                .submitForObservableWithBusy(new SuperJobCardTask(infoid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JobShelfUpTask.JobShelfUpResult>() {

                    @Override
                    public void onError(Throwable e) {
                        // After the base handling, the error's message is shown to the user.
                        super.onError(e);
                        ErrorResultHelper.showErrorMsg(e);
                    }

                    @Override
                    public void onNext(JobShelfUpTask.JobShelfUpResult result) {
                        super.onNext(result);
                        // A result of type 0 is shown only as a failure toast with msgTitle; any
                        // other type becomes a guide dialog.
                        if (result.type == 0) {
                            //提示框
                            IMCustomToast.showFail(context, result.msgTitle);
                        } else {
                            final SingleUpShelveGuideDialog.GuideVo vo = SingleUpShelveGuideDialog.GuideVo.shelfUpResultToGuideVo(result);
                            // If the result cannot be turned into a guide vo, nothing is shown.
                            if (vo == null) {
                                return;
                            }
                            JobShelfDialogHelper.show(context, vo, result, 1, new OnButtonClickListener() {
                                @Override
                                public void onClickPositive() {
                                    //刷新列表
                                    SimpleEvent<Object> event = new SimpleEvent<>("job_list_refresh", null);
                                    // Posts the "job_list_refresh" event on the shared RxBus, so
                                    // any subscriber to that tag can reload its list after the
                                    // user confirms.
                                    RxBus.getInstance().postEvent(event);
                                }

                                @Override
                                public void onClickCancel() {
                                }
                            });
                        }
                    }
                });
    }
}
