/*
 * Declares the cross-module operations that app modules call without depending on each other:
 * publishing flows, address and map selection, resume invitations, authentication prompts, video,
 * chat and job promotion. It extends IWebJSEngineBuilder, so an implementation also serves as an
 * H5 engine builder. Docker.getGlobalVisitor returns the instance held by GlobalConfig, or null
 * when no config exists, so callers reach every method here through that null-checked getter. Many
 * methods return void and take a listener or callback parameter, while a few return values
 * directly.
 */
package com.dortefen.client.framework.docker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dortefen.certify.CertifyItem;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.listener.SimpleTypeCallback;
import com.dortefen.client.framework.docker.visible.IMNoReadCounter;
import com.dortefen.client.framework.docker.visible.JobAuthGuidePage;
import com.dortefen.client.framework.jump.webviews.IWebJSEngineBuilder;
import com.dortefen.client.framework.mvp.ActionActivity;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobDistrictVo;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPromotionVo;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobComNameContactVo;
import com.dortefen.client.framework.protoconfig.module.font.IFontManager;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthGuideShowListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthResultListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.PositiveClickListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobCompanyMailAuthVo;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.client.framework.protoconfig.module.jobdetail.listener.QuickResultListener;
import com.dortefen.client.framework.protoconfig.module.jobedit.callback.JobDownGanjiListener;
import com.dortefen.client.framework.protoconfig.module.jobedit.callback.JobUpGanjiListener;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.callback.InviteResumeNextListener;
import com.dortefen.client.framework.protoconfig.module.jobresume.callback.JobInviteListener;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.module.live.ILiveManager;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.City;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.JobAreaVo;
import com.dortefen.client.framework.protoconfig.module.video.callback.VideoActionSheetClickListener;
import com.dortefen.client.framework.protoconfig.module.video.callback.VideoGuideClickListener;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 全局访问方法接口声明
 */
public interface GlobalVisitor extends IWebJSEngineBuilder {

    /**
     * 获取招聘者
     */
    String getNumberPublishNo();

    /**
     * 跳转招聘者的发布流程
     *
     * @param context
     * @param params
     */
    void goToNumberPublish(Context context, Bundle params);

    /**
     * Passes the publish number and the field to edit as plain strings, unlike goToNumberModify,
     * which carries its arguments in a Bundle.
     */
    void goToNumberFieldModify(Context context, String publishNo, String field);

    /**
     * Bundle-based counterpart of goToNumberFieldModify; the bundle keys it reads are defined by
     * the implementation.
     */
    void goToNumberModify(Context context, Bundle params);

    /**
     * Takes only a Context, so any data the part-time publish flow needs must come from the
     * implementation.
     */
    void goToNumberParttimePublish(Context context);

    /**
     * 执行线程队列
     */
    void commit2TaskManager(String nmsTasks);

    /**
     * 数字招聘者的图片上传结果回调
     *
     * @param params       回调的参数
     */
    void handlePicActResult(Object... params);

    /**
     * 打开GatherImageUI
     *
     * @param activity 当前的Activity
     */
    void openImageUpload(BaseActivity activity);

    /**
     * 选择同行的地址
     * 匹配的地址选择
     */
    void selectForCityAndArea(Activity activity, int requestCode, City city, JobDistrictVo areaVo,
                              String cityDirName);

    /**
     * 选择新的地址
     * 地址管理的地址选择
     */
    void selectAreaOnly(Activity activity, int requestCode, City city, JobDistrictVo areaVo, String
            cityDirName, String position);

    /**
     * 开启商家口碑页面
     */
    void startBusinessWebPage(Context context, JobPromotionVo jobPromotionVo);

    /**
     * 开启业务口碑详情页面
     */
    void openBusinessProductPage(Context context, JobPromotionVo jobPromotionVo);

    /**
     * 获取猫币页面
     */
    void openCatMoneyAct(Context context, String type, String comeFrom);

    /**
     * 打开web页
     *
     * @param context
     * @param url
     * @param title
     */
    void openJobCommWebActivity(Context context, String url, String title, boolean isFromPublish,
                                int resumeId);

    /**
     * 地图页面
     *
     * @param activity
     * @param map
     */
    void startSelectorWithMapActivity(Activity activity, JobAreaVo map);

    /**
     * The request_code is passed with the Activity so the caller can tell this selection apart
     * from other results; useCache is passed through to the implementation unchanged.
     */
    void openAreaSelectorWithMapAct(Activity activity, int request_code, boolean useCache);

    /**
     * 简历详情
     *
     * @param context
     * @param pos
     * @param list
     */
    void openJobResumeDetailActivity(Context context, int pos,
                                     ArrayList<JobResumeListItemVo> list);

    //数字招聘者项目--------------------------------
    /**
     * 刷新推荐列表
     */
    void refreshRecommendList(boolean isRefresh, JobInviteListener listener);

    /**
     * 解析职位管理
     *
     * @param jRes
     */
    JobResumeListItemVo parseJobJobManager(JSONObject jRes);

    /**
     * 开启选择职位列表
     *
     * @param jobManagerList
     */
    void handleInviteResume(ActionActivity activity, int header, JobResumeListItemVo jobManagerList,
                            int from);


    /**
     * 打开推荐推广微聊
     *
     * @param resume
     */
    void sendInvitation(String source, int resumeid, String resume, String jobId, int jobType);

    /**
     * 升级提示框
     *
     * @param context
     * @param oldVer
     * @param newVer
     * @param desc
     */
    void showUpdateCpcDialog(Context context, String oldVer, String newVer, String desc);

    /**
     * 上传视频的域名初始化
     */
    String getUploadCompanyVideoDomainPath();

    /**
     * 打开上传公司视频的引导提示层
     *
     * @param activity
     * @param videoGuideClickListener
     */
    void openPublishVideoGuideView(Context activity,
                                   VideoGuideClickListener videoGuideClickListener);

    /**
     * 跳转到视频制作页面
     *
     * @param activity
     * @param actionSheetListener
     */
    void openSelectMediaMakeVideoDialog(RxActivity activity,
                                        VideoActionSheetClickListener actionSheetListener);

    /**
     * 处理公司介绍关联的跳转
     *
     * @param relativeActivity
     * @param info
     */
    boolean handleCompanyRelateResult(Activity relativeActivity, JobComNameContactVo info, int
            requestCode);

    //======================================招聘者任务化中心=======================================

    void startAuthenticateDialog(Activity context, JobGuideAuthVo guideAuthVo);

    /***
     * 招聘者导航指引主页
     */
    JobAuthGuidePage getJobAuthGuidePage();

    /***
     * 判断是否要展示引导
     */
    void getIsAuthGuideDialog(RxActivity rxActivity, int widthPixels, JobAuthGuideShowListener jobAuthGuideShowListener, PositiveClickListener positiveClickListener);
    /***
     * 判断是否要展示引导
     */
    void getIsAuthGuide(RxActivity rxActivity, int widthPixels, JobAuthGuideShowListener jobAuthGuideShowListener);

    /**
     * Returns the unread IM counter object from the visible package directly, rather than through
     * Docker's service lookup.
     */
    IMNoReadCounter getIMNoReadCounter();

    /***
     * 跳转用户日志上传页面
     */
    void goToUserLogUploadPage(Context context);

    /***
     * 公司邮箱认证
     */
    void startCompanyMailAuth(Activity activity, JobCompanyMailAuthVo jobCompanyMailAuthVo);

    /***
     * 招聘者个人信息、视频认证引导弹框
     */
    void startCertify(Activity activity, CertifyItem certifyItem, Bundle bundle);

    /***
     * 招聘者个人信息、视频认证引导弹框
     */
    void startCertify(Activity activity, CertifyItem certify, Bundle bundle, JobAuthResultListener jobAuthResultListener);

    /**
     * preImType is an int code and sendMsg is passed with the target user's id and name.
     */
    void startChat(Context context, int preImType, String userId, String userName, String sendMsg);

    /***
     * caivs-动态认证
     */
    void openDynamicUpdateActivity(Context mContext, String dynamicType, String dynamicid, String processid, JSONObject extJo);

    /**
     * Takes a Wrapper02 server object, a string map and a user id, and receives its result through
     * the SimpleTypeCallback.
     */
    void newPublishGokuProgress(Activity activity, String preCate, Wrapper02 server, Map<String, String> map, String uid, SimpleTypeCallback back);

    /**
     * Needs only the starting Activity; no job data is passed in.
     */
    void startJobFirstBuyActivity(Activity activity);

    /**
     * Returns the full URL for a picture key synchronously, with no callback.
     */
    String getFullPicUrl(String key);
    /**
     * Takes the list item together with its position and the hosting RxActivity.
     */
    void handleJobSpread(JobJobManagerListVo jobSpread, int position, RxActivity rxActivity);

    /**
     * The purchase count is passed as number, and the outcome arrives through QuickResultListener.
     */
    void jobQuickBuy(Activity context, String jobId, int number, QuickResultListener quickResultListener);

    /**
     * Counterpart of jobQuickBuy: it takes a type code instead of a count and uses the same
     * listener type.
     */
    void jobQuickUse(Activity context,String jobId,int type,QuickResultListener quickResultListener);

    /**
     * Unlike downGanjiJob, this also takes a url argument; each direction has its own listener
     * type.
     */
    void upGanjiJob(Context context, String jobID, JobUpGanjiListener jobUpGanjiListener, String url);
    /**
     * Has no url parameter, only the job id and JobDownGanjiListener.
     */
    void downGanjiJob(Context context, String jobID, JobDownGanjiListener jobDownGanjiListener);
    /**
     * Returns a Fragment that the caller must attach itself.
     */
    Fragment getBossCommunityChatListFragment();

    /**
     * Takes the job id and the RxActivity that hosts the helper.
     */
    void startJobMatchHelper(String jobId, RxActivity rxActivity);
    /**
     * Selects a tab of the job main page by its string name.
     */
    void changeJobMainPageTab(Activity activity,String tabName);
    /**
     * Passes an event name and a callback name, both as strings.
     */
    void sendNotify2DUApi(String event, String callback);
    /**
     * Accepts an untyped Object, so the expected type is defined only by the implementation.
     */
    void changeJobDataUtils(Object obj);



    /**
     * Takes a long user id, lists of names, positions and abTests values, and an int type; the
     * next step is reported through InviteResumeNextListener.
     */
    void inviteResumeAlone(RxActivity rxActivity, long userid, List<String> imName, List<String> pos,
                           InviteResumeNextListener inviteResumeNextListener, int type, List<String> abTests);


    /**
     * Exposed as the IFontManager interface; the concrete class is whatever the GlobalVisitor
     * implementation returns.
     */
    IFontManager getFontManager();

    /**
     * Like getFontManager, it returns an interface type, so callers never see the implementing
     * class.
     */
    ILiveManager getLiveManager();

}
