/*
 * Lets a web page shown in a RichWebView call native Android code by sending named commands, and
 * carries each answer back as a string tagged with the request's session id. dealJsCommand is the
 * single entry point. It tries commands declared by annotated activity methods first (collected by
 * filterNativeMethod, which must run beforehand), then a fixed chain of built-in command names,
 * and then hands any other "bjob:" command to the WebJSEngine. Most handlers answer later, from
 * SDK callbacks, RxBus events, activity results or background tasks, and all answers go through
 * sendCmdToWebPage. Several callback objects (payment, binding, address and job pickers) are
 * single shared instances that remember only the latest request, so a second command of the same
 * kind redirects the answer meant for the first.
 */
package com.dortefen.bangjob.common.utils.javascript;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.telnetor.sdk.base.common.PayResult;
import com.telnetor.sdk.order.Order;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.notification.NotifyManager;
import com.dortefen.bangbang.uicomponents.v2.custom.timepicker.JobActionSheetTimePicker;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.im.core.IMMessageNoReadManager;
import com.dortefen.bangjob.common.im.helper.IMChatHelper;
import com.dortefen.bangjob.common.im.utils.CommTools;
import com.dortefen.bangjob.common.pay.Pay58SDKManager;
import com.dortefen.bangjob.common.pay.Pay58SDKResult;
import com.dortefen.bangjob.common.pay.PayUtils;
import com.dortefen.bangjob.common.rx.task.job.GetWXBindCode;
import com.dortefen.bangjob.common.pay.Pay58SDKManagerCallBack;
import com.dortefen.bangjob.common.utils.ZCMWXPayUtil;
import com.dortefen.bangjob.common.utils.calendar.CalendarReminderUtils;
import com.dortefen.bangjob.common.utils.javascript.core.WebJSEngine;
import com.dortefen.bangjob.common.webapm.WebApmHandler;
import com.dortefen.bangjob.job.activity.JobAreaSelectorWithMapActivity;
import com.dortefen.bangjob.job.activity.JobSelectActivity;
import com.dortefen.bangjob.job.jobaction.action.InviteAction;
import com.dortefen.bangjob.job.model.vo.JobRequestInviteResultVo;
import com.dortefen.bangjob.job.publish.NumberPublishHelper;
import com.dortefen.bangjob.job.utils.JobFunctionalUtils;
import com.dortefen.bangjob.job.utils.TimePickerTrace;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.CloseUtils;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.core.xmpermission.OnPermission;
import com.dortefen.client.core.xmpermission.Permission;
import com.dortefen.client.core.xmpermission.PermissionChecker;
import com.dortefen.client.core.xmpermission.PermissionState;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.webviews.EngineResponse;
import com.dortefen.client.framework.jump.webviews.IJSEngineCallback;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.jump.webviews.javascript.JSCmdReq;
import com.dortefen.client.framework.jump.webviews.javascript.JSCmdResp;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.JobAreaVo;
import com.dortefen.client.framework.protoconfig.module.share.callback.OnShareListener;
import com.dortefen.client.framework.protoconfig.module.share.service.ModuleShareService;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareInfo;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareOption;
import com.dortefen.client.framework.service.location.CFLocationBaseService;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.OpenSystemBrowserUtils;
import com.dortefen.client.framework.utils.PermissionAllowDialog;
import com.dortefen.client.framework.utils.ZCMPermissionTextUtils;
import com.dortefen.client.framework.utils.ZCMPermissions;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.job.publish.common.JobCheckPublishHelper;
import com.dortefen.client.module.job.publish.view.dialog.PublishHelper;
import com.dortefen.client.share.core.OnHandleResponse;
import com.dortefen.client.share.core.OnLaunchMiniProgramResponse;
import com.dortefen.client.share.core.OnOAuthResponse;
import com.dortefen.client.share.core.Platform;
import com.dortefen.client.share.core.ShareDevice;
import com.dortefen.client.share.core.info.OAuthInfo;
import com.dortefen.client.share.downloader.DownLoader;
import com.dortefen.client.share.utils.Util;
import com.dortefen.job.dynamicupdate.DynamicUpdateApi;
import com.dortefen.job.dynamicupdate.jsengine.utils.CalcUtils;
import com.dortefen.wand.spi.android.ServiceProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

/**
 * Each instance is tied to one activity, the web view that receives answers, and an engine that
 * may be null. Handlers read the request payload either as a JSONObject, a String or the
 * positional args list, depending on the command.
 */
public class JavaScriptUtils {

    /**
     * Target of reflective calls and the host for dialogs, toasts and startActivityForResult. It
     * is also where result listeners are registered when it is a BaseActivity.
     */
    private Activity activity;

    private String mTag;

    /**
     * Resolved once from the activity at construction and passed to every trace call, the publish
     * helper and the time picker.
     */
    private PageInfo pageInfo;

    /**
     * Receives every answer; also used to close the page and to toggle parent touch interception.
     */
    private RichWebView webView;

    /**
     * May be null; in that case "bjob:" commands with no built-in handler fall through and
     * dealJsCommand returns false.
     */
    private WebJSEngine engine;

    /**
     * Filled by filterNativeMethod, keyed by each method's jsCommand annotation value. When two
     * methods declare the same jsCmd, the one put last wins, and getDeclaredMethods gives no fixed
     * order.
     */
    private Map<String, Method> filteredCmdMap = new HashMap<String, Method>();

    /** Activity methods a page may call by name: the recharge page's showRecharge and getResult */
    private static final List<String> PAGE_ACTIVITY_METHODS = Arrays.asList("showRecharge", "getResult");

    /**
     * Share callback that relays "<type>&<state>" strings to the request it holds, if any.
     */
    private MyOnHandleResponse onHandleResponse = new MyOnHandleResponse();

    /**
     * Values of calendarOptionType read by calendarInfo. Any other value, including the default 0
     * for a missing key, makes calendarInfo do nothing and send no answer.
     */
    public static final int CALENDAR_STATE_CODE = 1; //查询是否已获得日历权限
    public static final int CALENDAR_PERMISSION_CODE = 2; //申请日历权限
    public static final int CALENDAR_GET_CODE = 3; //查询日历中是否存在该活动
    public static final int CALENDAR_ADD_CODE = 4; //添加日历

    /**
     * Time in milliseconds of the last pay() call that was let through; pay() hands it to
     * CalcUtils.isFastDoubleClick to drop rapid repeats. payMyFunds does not check it.
     */
    public long currentCallPayFunctionTime = 0;
    /**
     * One callback shared by every payment. call58Pay overwrites its request, order and engine
     * callback before each payment, so only the latest payment's page session gets the result.
     */
    private MyPay58ResultCallback myPay58ResultCallback = new MyPay58ResultCallback();

    /**
     * Request codes that the two shared result listeners compare against, so each one only reacts
     * to the activity it started. The contacts picker uses its own code inside
     * FetchContactsResultListener.
     */
    final static int SELECT_ADDRESS_REQUEST_CODE = 0x2020;// 选取地址的请求码
    final static int SELECT_JOB_REQUEST_CODE = 0x2022;// 选取职位的请求码

    /**
     * Only stores references; filterNativeMethod is not called here, so annotated commands are
     * unknown until the owner calls it. mTag becomes the simple class name used as the log tag.
     */
    public JavaScriptUtils(Activity activity, RichWebView webView, WebJSEngine engine){
        this.activity = activity;
        this.pageInfo = PageInfo.get(activity);
        this.webView = webView;
        this.engine = engine;
        mTag = getClass().getSimpleName();
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Wraps the answer in a JSCmdResp with a fixed third argument of 0. When there is no web view
     * the answer is dropped without any error.
     */
    public void sendCmdToWebPage(String sessionId, String result) {
        if (webView != null) {
            webView.sendCmdToJs(new JSCmdResp(sessionId, result, 0));
		}
	}
	
	/**
	 * Reads only methods declared directly on the activity's own class, so annotated methods that
	 * are only inherited from a superclass are not registered. On an exception the stack trace is
	 * printed and any entries added so far stay in the map.
	 */
	public void filterNativeMethod(){
		try {
            Method[] methods = activity.getClass().getDeclaredMethods();
            for(Method method : methods){
                if(method.isAnnotationPresent(JavaScriptMethod.class)){
                    String cmdName = method.getAnnotation(JavaScriptMethod.class).jsCmd();
                    filteredCmdMap.put(cmdName, method);
                }
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Returns true when a handler claimed the command, not when the action succeeded: many
     * handlers answer later or swallow their own errors. Annotated activity methods are checked
     * first, so an activity can take over any built-in command name. Unknown commands, and any
     * exception thrown while dispatching, return false.
     */
    public boolean dealJsCommand(JSCmdReq jsCmdReq, IJSEngineCallback callback){
        try {
            String cmd = jsCmdReq.getCmd();
            if(filteredCmdMap.containsKey(cmd)){
                exeJavaScriptMethod(jsCmdReq);
            }//注解声明的方法
            else if("zcm_payMyFunds".equals(cmd)){ // 支付我的余额
                payMyFunds(jsCmdReq, callback);
            }else if("zcm_pay".equals(cmd) || "zcm_pay_with_result".equals(cmd)){ // 如果是58支付
                pay(jsCmdReq, callback);
            }else if(("zcm_finishView").equals(cmd) || ("bb_finishView").equals(cmd)){// 关闭当前页
                // Both command names close the page through the web view.
                webView.closeSourcePage();
            }//直接调用方法的
            else if("invokeActivityMethodAsyc".equals(cmd)){// 异步调用Activity方法
                invokeActivityMethodAsyc(jsCmdReq);
            }else if("invokeStaticMethod".equals(cmd)){
                // 静态函数调用已停用，不做处理
            }else if("invokeActivityMethod".equals(cmd)){// Activity调用函数返回结果
                invokeActivityMethod(jsCmdReq);
            }else if("zcm_showTimeView".equals(cmd)){//邀约时间选择
                openInviteTimeView(jsCmdReq);
            }else if("zcm_showMapView".equals(cmd)){// 打开定位地图
                openSelectAddressView(jsCmdReq);
            }else if("zcm_getLocation".equals(cmd)){// 获取定位
                getLocationData(jsCmdReq);
            }else if("zcm_showMessageDialog".equals(cmd)){// 弹出对话框
                showMessageDialog(jsCmdReq);
            }else if("zcm_notify".equals(cmd)){//普通通知
                JSNotification.sendNotify(jsCmdReq);
            }else if("zcm_richNotify".equals(cmd)){//富通知
                JSNotification.sendRichNotify(jsCmdReq);
            } else if ("zcm_wxbinding".equals(cmd)) {  //微信号绑定
                wxbind(jsCmdReq);
            } else if("zcm_wx_launch_mini_program".equals(cmd)){
                launchMiniProgram(jsCmdReq);
            } else if ("zcm_wxpay".equals(cmd)) {     //微信支付
                callWXPay(jsCmdReq);
            }else if("zcm_openBrowser".equals(cmd)){// 打开系统浏览器
                openBrowser(jsCmdReq);
            }else if("zcm_show_snack_bar".equals(cmd)){
                taskComplete(jsCmdReq);
            }else if("bjob:imChat".equals(cmd)){//启动IM聊天界面
                startChatPage(activity, jsCmdReq);
            }else if ("bjob:startOtherApp".equals(cmd)){
                startOtherApp(activity, jsCmdReq);
            }else if ("zcm_save_pic_album_from_url".equals(cmd)){
                savePicAlbumForUrl(jsCmdReq);
            }else if ("bjob:interceptTouch".equals(cmd)) {
                // The payload must be a String; any other type throws a ClassCastException here,
                // which the catch below turns into false. "1" stops parent views from intercepting
                // touches; any other value allows it again.
                String isIntercept = (String) jsCmdReq.getObject();
                webView.requestDisallowInterceptTouchEvent("1".equals(isIntercept));
            }
            else if ("bjob:fetchContactInfo".equals(cmd)){
                // 不做处理
            }//选择职位列表
            else if ("bjob:selectJobList".equals(cmd)){
                startJobSelectActivity(jsCmdReq);
            }//启动视频播放界面
            else if("zcm_open_video".equals(cmd)){
                startOpenVideoActivity(jsCmdReq);
            }else if("bjob:publish".equals(cmd)){
                openBjobPublishDialog(jsCmdReq, activity);
            }else if("zcm_add_application_status_callback".equals(cmd)){
                addApplicationCallBack(jsCmdReq);
            }else if("zcm_get_net_status".equals(cmd)){
                getNetStatus(jsCmdReq);
            }else if("zcm_device_id".equals(cmd)){
                getDeviceId(jsCmdReq);
            }else if("zcm_check_is_login".equals(cmd)){
                getCheckIsLogin(jsCmdReq);
            }else if("zcm_logout_login".equals(cmd)){
                logoutLogin();
            } else if ("zcm_trace".equals(cmd)) {
                trace(jsCmdReq);
            }else if ("zcm_network_verification".equals(cmd)){//网络恢复
                networkRefresh(jsCmdReq);
            }else if("zcm_getNotificationState".equals(cmd)){//获取推送开关状态
                getNotifyStatus(jsCmdReq);
            }else if("zcm_calendarInfo".equals(cmd)){//日历处理方法
                calendarInfo(jsCmdReq);
            } else if ("get_webpage_vessel_init_time".equals(cmd)){
                WebApmHandler.collectVesselInitTime(activity, this, jsCmdReq);
            } else if ("zcm_numberwidget_edit".equals(cmd)){
                startNumberActionWidget(jsCmdReq);
            }//bjob:指令交给JS引擎处理
            else{
                // Uses contains, so a command with "bjob:" anywhere in its name goes to the engine
                // when one exists. "bjob:" names that already matched a branch above never get
                // this far.
                if (cmd.contains("bjob:") && null != engine){
                    // The engine's own verdict becomes the return value, so it may also report the
                    // command as unhandled.
                    return engine.shouldInterceptUrlLoading(cmd, null);
                }
                else if("zcm_submit_task".equals(cmd)){
                    // Reached only when the command has no "bjob:" part or there is no engine,
                    // because these two names sit inside the final else.
                    handleSubmitTaskIdCmd(jsCmdReq);
                } else if ("zcm_getUnreadSession".equals(cmd)){
                    getUnreadSessionCount(jsCmdReq);
                }
                else {
                    return  false;//到此已经找不着这条指令了....
                }
            }
            // Every branch that matched a name, including those that do nothing, ends here.
            return true;
        } catch (Exception e) {
            // Any exception from a handler that runs synchronously is logged and reported as
            // unhandled. Exceptions thrown later inside callbacks do not come back here.
            Logger.td("JavaScriptUtils", "dealJsCommand has error~!~!\n"+e);
            return false;
        }
    }

    /**
     * H5获取当前的网络状态
     * @param jsCmdReq
     */
    private void getNetStatus(JSCmdReq jsCmdReq) {
        // The network type string is sent exactly as NetworkDetection returns it, measured from
        // the global context rather than the activity.
        String type = NetworkDetection.getNetworkType(Docker.getGlobalContext());
        sendCmdToWebPage(jsCmdReq.getSessionId(), type);
    }

    /**
     * 向指定的任务增加一个新的taskId
     * @param jsCmdReq
     */
    private void handleSubmitTaskIdCmd(JSCmdReq jsCmdReq) {
        // Null requests and null or empty String payloads are ignored; a non-String payload throws
        // a ClassCastException that dealJsCommand catches. The string is committed as is, and no
        // answer is sent.
        if(null != jsCmdReq){
            String params = (String)jsCmdReq.getObject();
            if(!TextUtils.isEmpty(params)){
                Docker.getGlobalVisitor().commit2TaskManager(params);
            }
        }
    }

    /**
     * 打开招聘发布弹窗
     * @param jsCmdReq
     * @param context
     */
    private void openBjobPublishDialog(final JSCmdReq jsCmdReq, Activity context) {
        // When the payload is not a JSONObject, tjfromSource stays empty and the static
        // PublishHelper flag keeps whatever value an earlier call left.
        String tjfromSource = "";
        Object obj = jsCmdReq.getObject();
        if (obj instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) obj;
            String flag = jsonObject.optString("flag", "");
            // 是否是新用户活动
            if (TextUtils.equals(flag, "new_user_activities")) {
                // A static flag, so it is shared by every page. It is set before the helper is
                // created so that the load below sees the current choice.
                PublishHelper.iSNewUserActivity = true;
            } else {
                PublishHelper.iSNewUserActivity = false;
            }
            tjfromSource = jsonObject.optString("tjfromSource", "");
        }
        // The publish flow continues inside the helper; nothing is sent back to the page.
        JobCheckPublishHelper helper = new JobCheckPublishHelper(context, pageInfo, tjfromSource);
        helper.jobPublishLoadData();
    }

    /**
     * 监听职位申请状态事件，并回传给H5
     * @param jsCmdReq
     */
    private void addApplicationCallBack(final JSCmdReq jsCmdReq) {
        // Each call adds a new subscription, so calling this command twice makes each event
        // produce two answers. The event's attached object is sent as text on the main thread.
        Subscription subscription = RxBus.getInstance().toObservableOnMain("job_application_active_status")
                .subscribe(new SimpleSubscriber<Event>(){
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        if(event != null && event instanceof SimpleEvent){
                            SimpleEvent simpleEvent = (SimpleEvent)event;
                            if(null != jsCmdReq){
                                sendCmdToWebPage(jsCmdReq.getSessionId(), simpleEvent.getAttachObj().toString());
                            }
                        }
                    }
                });

        // Ties the subscription to the RxActivity so it is released with the activity. For any
        // other activity type nothing here releases it.
        if(activity instanceof RxActivity){
            ((RxActivity) activity).addSubscription(subscription);
        }
    }

    /**
     * Posts a TASK_COMPLETE event carrying the task name; a null request or a non-String payload
     * gives an empty name. No answer is sent to the page.
     */
    private void taskComplete(JSCmdReq jsCmdReq) {
        Object obj = null != jsCmdReq ? jsCmdReq.getObject() : null;
        String taskName = "";
        if(obj instanceof String){
            taskName = (String)obj;
        }
        RxBus.getInstance().postEvent(new SimpleEvent("TASK_COMPLETE", taskName));
    }

    /**
     * Only three method shapes are invoked: (JavaScriptResponse), (JavaScriptRequest,
     * JavaScriptResponse) and (JavaScriptRequest). Any other signature is skipped with no answer.
     * The response object keeps a reference to this instance, so the activity method can answer
     * later through it. Invocation errors are logged here and never reach dealJsCommand.
     */
    private void exeJavaScriptMethod(JSCmdReq jsCmdReq) {
        Method method = filteredCmdMap.get(jsCmdReq.getCmd());
        try {
            JavaScriptResponse  javaScriptResponse = new JavaScriptResponse(this, jsCmdReq);
            JavaScriptRequest javaScriptRequest = new JavaScriptRequest(jsCmdReq);
            if(method.getParameterTypes().length == 1 && method.getParameterTypes()[0] == JavaScriptResponse.class){
                method.invoke(activity, javaScriptResponse);
            }else if(method.getParameterTypes().length == 2             // 有两个参数的
                    && method.getParameterTypes()[0] == JavaScriptRequest.class
                    && method.getParameterTypes()[1] == JavaScriptResponse.class // 其中一个参数需要指定是JavaScriptResponse
                    ){
                method.invoke(activity, javaScriptRequest, javaScriptResponse);
            }else if(method.getParameterTypes().length == 1             // 只有JavaScriptRequest一个参数的
                    && method.getParameterTypes()[0] == JavaScriptRequest.class
                    ){
                method.invoke(activity, javaScriptRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.td(mTag, "exeJavaScriptMethod has error~!");
        }
    }

    /**
     * 显示分享界面
     * @param shareInfo
     */
    public void showShareView(ShareInfo shareInfo, final JSCmdReq jsCmdReq) {
        if(activity instanceof FragmentActivity){
            ModuleShareService service = Docker.getModuleGlobalManager().getModuleApi(ModuleShareService.class);
            if (null != service) {
                List<ShareOption> list = service.getDefaultOptions();
                service.openShare(((FragmentActivity) activity).getSupportFragmentManager(), shareInfo, list, new OnShareListener() {

                    @Override
                    public void onSharing(int shareWay) {
                        if (null != jsCmdReq) {
                            sendCmdToWebPage(jsCmdReq.getSessionId(), "" + shareWay + "&" + "sharing");
                        }
                    }

                    @Override
                    public void onCompleted(int shareWay) {
                        if (null != jsCmdReq) {
                            sendCmdToWebPage(jsCmdReq.getSessionId(), "" + shareWay + "&" + "success");
                        }
                    }

                    @Override
                    public void onCanceled(int shareWay) {
                        if (null != jsCmdReq) {
                            sendCmdToWebPage(jsCmdReq.getSessionId(), "" + shareWay + "&" + "cancel");
                        }
                    }

                    @Override
                    public void onFailed(int shareWay, String message) {
                        if (null != jsCmdReq) {
                            sendCmdToWebPage(jsCmdReq.getSessionId(), "" + shareWay + "&" + "failed" + "&" + message);
                        }

                    }
                }, null);
            }
        }
    }

    /**
     * 支付我的余额
     * @param jsCmdReq
     * @param callback
     */
    private void payMyFunds(JSCmdReq jsCmdReq, IJSEngineCallback callback) {
        // Reads four positional args: 0 is an editable flag where "1" means not editable, 1 is
        // payfrom, 2 is the amount and 3 is merid. Fewer than four args throw an
        // IndexOutOfBoundsException that dealJsCommand turns into false. The resulting order
        // always goes through the recharge path (type 1).
        Order order = generateOrder(!"1".equals(jsCmdReq.getArgs().get(0).toString()), jsCmdReq.getArgs().get(1).toString(), jsCmdReq.getArgs().get(2).toString(), jsCmdReq.getArgs().get(3).toString());
        // 按充值方式支付
        call58Pay(jsCmdReq, order, 1, callback);
    }

    /**
     * 58支付
     */
    private void pay(JSCmdReq jsCmdReq, IJSEngineCallback callback) {
        // A call that arrives too soon after the last accepted one is dropped without an answer,
        // while dealJsCommand still returns true.
        if(CalcUtils.isFastDoubleClick(currentCallPayFunctionTime)){
            return ;
        }
        // Updated only after the guard passes, so the interval is counted from the last accepted
        // call, not from the last attempt.
        currentCallPayFunctionTime = System.currentTimeMillis();
        Order order = PayUtils.OrderParse(jsCmdReq.getObject());
        PayUtils.setPayEnable(jsCmdReq.getObject());
        // Editability and the order type are read from the same request, and setRechargeEditable
        // changes a singleton shared with generateOrder.
        Pay58SDKManager.getInstance().setRechargeEditable(PayUtils.getRechargeEditable(jsCmdReq));
        int orderType = PayUtils.getOrderType(jsCmdReq);
        call58Pay(jsCmdReq, order, orderType, callback);
    }

    /**
     * The shared callback is filled before the SDK starts so that the result reaches this request.
     * Type 1 starts a recharge; 0 and any other value start a normal payment and differ only in
     * their trace key. Exceptions thrown while starting are logged, and no answer is sent.
     */
    private void call58Pay(JSCmdReq jsCmdReq, Order order, int orderType, IJSEngineCallback callback) {
        ZCMTrace.trace(pageInfo, "zcm_js_call58Pay");
        myPay58ResultCallback.setJsCommand(jsCmdReq);
        myPay58ResultCallback.setOrder(order);
        myPay58ResultCallback.setInterName(order.getParameter("interName"));
        myPay58ResultCallback.setJSEngineCallback(callback);
        try {
            switch(orderType){
                case 0:
                    ZCMTrace.trace(pageInfo, "zcm_js_call58Pay_pay");
                    Pay58SDKManager.getInstance().pay58(activity, order, myPay58ResultCallback);
                    break;
                case 1:
                    ZCMTrace.trace(pageInfo, "zcm_js_call58Pay_recharge");
                    Pay58SDKManager.getInstance().pay58Recharge(activity, order, myPay58ResultCallback);
                    break;
                default:
                    ZCMTrace.trace(pageInfo, "zcm_js_call58Pay_defalut");
                    Pay58SDKManager.getInstance().pay58(activity, order, myPay58ResultCallback);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.td(mTag, "Pay58 has error");
        }
    }

    /**
     * payfrom is only logged; the order always carries payfrom "10". The cookie parameter is added
     * only when a PPU value exists, and appid comes from the product flavor config. Calling this
     * also changes the singleton's recharge-editable setting as a side effect.
     */
    private Order generateOrder(boolean isEditable, String payfrom, String orderMoney, String merid) {
        Logger.td(mTag,"generateOrder", isEditable, payfrom, orderMoney, merid);
        Order order= new Order();
        order.setParameter("productName", "示例平台账户充值");
        order.setParameter("productDesc", "示例平台账户充值");
        order.setParameter("buyAccountId", UserHelper.getUid());
        order.setParameter("payfrom", "10");
        order.setParameter("orderMoney", orderMoney);
        order.setParameter("merid", merid);
        String cookie = UserHelper.getPpu();
        if(!TextUtils.isEmpty(cookie)){
            order.setParameter("cookie", cookie);
        }
        order.setParameter("appid", ServiceProvider.getService(IProductFlavorConfig.class).getWXiId());
        Pay58SDKManager.getInstance().setRechargeEditable(isEditable);
        return order;
    }

    /**
     * 调用Activity的方法
     * @param jsCommand
     */
    private void invokeActivityMethodAsyc(JSCmdReq jsCommand) {
        String methodName = jsCommand.getArgs().get(0).toString();
        if (!PAGE_ACTIVITY_METHODS.contains(methodName)) {
            return;
        }
        try {
            // The method is looked up on the request's own activity rather than the stored field.
            // getMethod only finds public methods, inherited ones included.
            Class activityClazz = jsCommand.getActivity().getClass();
            Object[] objs  = new Object[jsCommand.getArgs().size()];
            Class[] paramClazzs  = new Class[jsCommand.getArgs().size()];

            // Slot 0 held the method name in args; it is reused for the request object, so
            // parameter types line up with the remaining args.
            paramClazzs[0] = jsCommand.getClass();
            objs[0] = jsCommand;


            for(int i=1; i < jsCommand.getArgs().size(); i++){
                paramClazzs[i] = getClassType(jsCommand.getArgs().get(i));
                objs[i] = getArgsValue(jsCommand.getArgs().get(i));
            }
            Method method = activityClazz.getMethod(methodName, paramClazzs);

            Logger.td(mTag, "[invokeActivityMethodAsyc]", methodName);

            method.invoke(jsCommand.getActivity(), objs);// 此处有异步执行风险

        } catch (Exception e) {
            Logger.te(mTag, e.getMessage());
            e.printStackTrace();
        }
    }

    @Deprecated
    private void invokeStatic(JSCmdReq jsCommand) {
        // Layout: args[0] is the method name, args[1] a fully qualified class name, and args[2..]
        // typed parameters. The result is sent back through its toString, or as an empty string
        // when it is null.
        String methodName = jsCommand.getArgs().get(0).toString();
        try {
            Class activityClazz = Class.forName(jsCommand.getArgs().get(1).toString());
            Object[] objs  = new Object[jsCommand.getArgs().size()-2];
            Class[] paramClazzs  = new Class[jsCommand.getArgs().size()-2];

            for(int i=2; i < jsCommand.getArgs().size(); i++){
                paramClazzs[i-2] = getClassType(jsCommand.getArgs().get(i));
                objs[i-2] = getArgsValue(jsCommand.getArgs().get(i));
            }
            Method method = activityClazz.getMethod(methodName, paramClazzs);

            Logger.td(mTag, "[invokeStatic]", methodName);

            Object result = method.invoke(null, objs);// 此处有异步执行风险
            if(null != result){
                sendCmdToWebPage(jsCommand.getSessionId(), result.toString());
            }else{
                sendCmdToWebPage(jsCommand.getSessionId(), "");
            }

        } catch (Exception e) {
            Logger.te(mTag, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 调用Activity的方法
     * @param jsCommand
     */
    private void invokeActivityMethod(JSCmdReq jsCommand) {
        // args[0] names the method and args[1..] are typed parameters decoded by getClassType and
        // getArgsValue. For example, ["showRecharge", {"type":"String","value":"10"}] calls
        // showRecharge(String) with "10". The call is synchronous, and only a non-null return
        // value is sent back, through its toString.
        String activityMethod = jsCommand.getArgs().get(0).toString();
        if (!PAGE_ACTIVITY_METHODS.contains(activityMethod)) {
            return;
        }
        try {
            Class activityClazz = jsCommand.getActivity().getClass();
            Object[] objs  = new Object[jsCommand.getArgs().size()-1];
            Class[] paramClazzs  = new Class[jsCommand.getArgs().size()-1];

            for(int i=1; i < jsCommand.getArgs().size(); i++){
                paramClazzs[i-1] = getClassType(jsCommand.getArgs().get(i));
                objs[i-1] = getArgsValue(jsCommand.getArgs().get(i));
            }
            Method method = activityClazz.getMethod(activityMethod, paramClazzs);

            Logger.td(mTag, "[invokeActivityMethod]", activityMethod);

            Object result = method.invoke(jsCommand.getActivity(), objs);
            if(null != result){
                sendCmdToWebPage(jsCommand.getSessionId(), result.toString());
            }
        } catch (Exception e) {
            Logger.te(mTag, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 打开日期选择界面
     * @param jsCommand
     */
    private void openInviteTimeView(final JSCmdReq jsCommand) {
        // Only month, day, hour and minute come from the page; the year is added when the user
        // confirms.
        int year = Calendar.getInstance().get(Calendar.YEAR);

        String defTime = "";
        ArrayList params = jsCommand.getArgs();
        // Exactly four args build the picker's default text in the month, day, hour, minute
        // pattern; any other count leaves it empty.
        if(null != params && params.size() == 4){
            defTime = params.get(0)+ "月" +params.get(1)+ "日" +params.get(2)+ "时"
                    +params.get(3)+ "分";
        }

        // Captured when the picker opens, so a confirmation made after the year changes still uses
        // the year the picker was opened in.
        final int finalYear = year;
        JobActionSheetTimePicker startTimePicker = new JobActionSheetTimePicker(activity, defTime, new TimePickerTrace(pageInfo));
        startTimePicker.setOnConfirmListener(new JobActionSheetTimePicker.OnConfirmListener() {
            @Override
            public void onClick(JobActionSheetTimePicker sheet, String info) {
                // With "yy", a four-digit year is not exactly two digits, so SimpleDateFormat
                // reads it literally instead of mapping it into a century. Parsing uses the
                // device's default time zone.
                SimpleDateFormat formatYMD = new SimpleDateFormat("yy年MM月dd日HH时mm分");
                String info2 = "";

                info2 += (finalYear+"年") + info;

                Date dt = null;
                try {
                    dt = formatYMD.parse(info2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The answer joins the picker text and the parsed epoch milliseconds with "|".
                sendCmdToWebPage(jsCommand.getSessionId(), info+"|"+dt.getTime());


            }
        });
        startTimePicker.show();
    }

    /**
     * 指令:zcm_showMapView
     * @param jsCmdReq
     */
    private void openSelectAddressView(JSCmdReq jsCmdReq) {
        // Only a BaseActivity can register result listeners, so other hosts get no map and no
        // answer. The payload is parsed into a JobAreaVo and passed as the "vo" extra. The shared
        // listener is pointed at this request before the activity starts.
        if (activity instanceof BaseActivity) {
            Intent intent = new Intent(activity, JobAreaSelectorWithMapActivity.class);
            intent.putExtra("vo", JobAreaVo.parse(jsCmdReq.getObject()));
            ((BaseActivity) activity).addActivityResultListner(selectAddressResultListener);
            selectAddressResultListener.setJsCommand(jsCmdReq);
            activity.startActivityForResult(intent, SELECT_ADDRESS_REQUEST_CODE);
        }
    }

    /**
     * Holds the current listener for the number widget, so that a repeated call can cancel the
     * previous one before adding its own.
     */
    private Subscription subscription = null;
    /***
     * 弹出号码发布编辑工具条，并监听编辑成功事件
     * @param jsCmdReq
     */
    private void startNumberActionWidget(final JSCmdReq jsCmdReq){
        if(activity == null){
            return;
        }

        try{
            JSONObject jsonObject = (JSONObject)jsCmdReq.getObject();
            String jobId = jsonObject.optString("jobId", "");
            String moduleKey = jsonObject.optString("moduleKey", "");

            NumberPublishHelper.openActionWidgetDirect(activity, jobId, moduleKey, null);

            // Cancelling first keeps a single live listener, so an edit answers only the latest
            // request.
            if (subscription != null && !subscription.isUnsubscribed()){
                subscription.unsubscribe();
            }

            subscription = RxBus.getInstance().toObservableOnMain("number_publish_widget_edit_success")
                    .subscribe(new SimpleSubscriber<Event>(){
                        @Override
                        public void onNext(Event event) {
                            super.onNext(event);
                            if(event != null && event instanceof SimpleEvent){
                                SimpleEvent simpleEvent = (SimpleEvent)event;
                                if(null != jsCmdReq){
                                    sendCmdToWebPage(jsCmdReq.getSessionId(), simpleEvent.getAttachObj().toString());
                                }
                            }
                        }
                    });

            if(activity instanceof RxActivity){
                ((RxActivity)activity).addSubscription(subscription);
            }
        }catch (Exception e){
            Logger.td(mTag, "startJobSelectActivity has error~!");
        }
    }
    /**
     * Shared listener for the address picker; it answers the request set by the last
     * openSelectAddressView. It answers only when the result carries "resultVo", so a cancelled
     * picker sends nothing. It returns false so other registered listeners still see the result.
     */
    private class SelectAddressResultListener implements PreferenceManager.OnActivityResultListener{

        private JSCmdReq jsCommand;

        public void setJsCommand(JSCmdReq jsCommand) {
            this.jsCommand = jsCommand;
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            Logger.td(mTag, "[SelectAddressResultListener-onActivityResult]",requestCode);
            if(requestCode == SELECT_ADDRESS_REQUEST_CODE && data != null && data.hasExtra("resultVo")){
                JobAreaVo resultVo = (JobAreaVo) data.getSerializableExtra("resultVo");
                sendCmdToWebPage(jsCommand.getSessionId(), JsonUtils.toJson(resultVo));
            }
            return false;
        }
    }
    /**
     * 指令: bjob:selectJobList
     * @param jsCmdReq
     */
    private void startJobSelectActivity(JSCmdReq jsCmdReq) {
        // The payload's "title" is passed to the job picker. The shared job listener is pointed at
        // this request, and the picker only opens on a BaseActivity. A payload that is not a
        // JSONObject is caught and logged.
        if(activity == null){
            return;
        }

        try{
            JSONObject jsonObject = (JSONObject)jsCmdReq.getObject();
            String title = jsonObject.optString("title", "");
            if (activity instanceof BaseActivity) {
                Intent intent = JobSelectActivity.startJobSelectActivity(activity, title);
                ((BaseActivity) activity).addActivityResultListner(selectJobResultListener);
                selectJobResultListener.setJsCommand(jsCmdReq);
                activity.startActivityForResult(intent, SELECT_JOB_REQUEST_CODE);
            }
        }catch (Exception e){
            Logger.td(mTag, "startJobSelectActivity has error~!");
        }
    }

    /**
     * 打开微视频
     * @param jsCommand
     */
    private void startOpenVideoActivity(JSCmdReq jsCommand) {
        if(activity == null){
            return;
        }

        try{
            JSONObject jsonObject = (JSONObject)jsCommand.getObject();
            String resumeUid = jsonObject.optString("ruid", "");
            int videoType = jsonObject.optInt("type", -1);
            String videoId = jsonObject.optString("videoId", "");
            final String extendData = jsonObject.optString("ext", "");
            Logger.d(getClass().getSimpleName(), jsonObject.toString());
            Logger.d(getClass().getSimpleName(), "扩展字段是：" + extendData);
            final String zcmresume = jsonObject.optString("zcmresume", "");
            final String cataExtra = jsonObject.optString("cateExtra", "");
            final int isVideo = jsonObject.optInt("isVideo", 0);
            // Defaults to 0 when missing.
            int jobId = jsonObject.optInt("jobid");
            String mbr = jsonObject.optString("mb");
            final String rid = jsonObject.optString("rid");
            if (activity instanceof BaseActivity) {
                if(!TextUtils.isEmpty(mbr)) {
                    IMChatHelper.faceOpenVideoActivity(2,mbr,"","",videoId,extendData,zcmresume,cataExtra,isVideo);
                } else {
                    JobInviteOrderVo videoInviteOrder = new JobInviteOrderVo();
                    videoInviteOrder.sourceType = "1";
                    videoInviteOrder.setAppJobId(jobId);
                    videoInviteOrder.setResumeId(rid);
                    // Both casts require the BaseActivity to also be an RxActivity; otherwise a
                    // ClassCastException is caught and logged below.
                    final InviteAction action = new InviteAction((RxActivity) activity, ((RxActivity) activity).getProxyCallbackHandler(), videoInviteOrder, "0");
                    action.setOnInviteResult(new InviteAction.OnInviteResult() {
                        @Override
                        public void inviteSucceed(JobRequestInviteResultVo jobRequestInviteResultVo) {
                            if (jobRequestInviteResultVo.mSessionInfo != null) {
                                IMChatHelper.faceOpenVideoActivity(2,jobRequestInviteResultVo.toChatId,"","",videoId,extendData,zcmresume,cataExtra,isVideo);
                            }
                        }

                        @Override
                        public void inviteFailed() {
                            IMCustomToast.makeText(activity, ResultCode.getError(800002), IMCustomToast.TYPE_ALERT).show();
                        }
                    });
                    action.exec();
                }
            }
        }catch (Exception e){
            Logger.td(mTag, "startJobSelectActivity has error~!");
        }
    }


    /**
     * errorCode values placed in the contacts answer built by onRespFetchContacts.
     */
    public static final int FETCH_CONTACTS_ERR_SUCCEED = 0;//返回成功
    public static final int FETCH_CONTACTS_ERR_CANCEL = 1;//用户取消
    public static final int FETCH_CONTACTS_ERR_FAILURE = 2;//返回异常
    public static final int FETCH_CONTACTS_ERR_PERMISSION = 3;//权限问题
    public static final int FETCH_CONTACTS_ERR_SYS = 4;//系统不支持

    /**
     * Starts the system phone picker. The result arrives in a new FetchContactsResultListener that
     * owns this request. The default code FAILURE is sent when the host is not a BaseActivity, and
     * SYS is sent when no app handles the pick intent.
     */
    private void fetchContactsInfo(JSCmdReq jsCmdReq)  {
        int errResult = FETCH_CONTACTS_ERR_FAILURE;
        if (activity instanceof BaseActivity) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            ((BaseActivity) activity).addActivityResultListner(new FetchContactsResultListener(jsCmdReq));
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(intent, FetchContactsResultListener.REQUEST_CODE);
                //拉起系统通讯录成功
                return;
            } else {
                errResult =  FETCH_CONTACTS_ERR_SYS;
            }
        }
        onRespFetchContacts(jsCmdReq, errResult, "", "");
    }

    /**
     * Android6.0 get contacts:先判断权限
     * @param jsCmdReq
     */
    private void checkContactsPermission(final JSCmdReq jsCmdReq) {
        final String contactsPermission = "android.permission.READ_CONTACTS";
        if(PermissionChecker.hasSelfPermissions(activity, contactsPermission)){
            fetchContactsInfo(jsCmdReq);
        }else{
            onRespFetchContacts(jsCmdReq, FETCH_CONTACTS_ERR_PERMISSION, "", "");
        }
    }

    /**
     * Builds {"errorCode":…, "name":…, "phone":…}; for example, a denied permission sends
     * errorCode 3 with two empty strings.
     */
    private void onRespFetchContacts(final JSCmdReq jsCmdReq,  int errCode, String name,
                                     String phone){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("errorCode", errCode);
            jsonObject.put("name", name);
            jsonObject.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCmdToWebPage(jsCmdReq.getSessionId(), jsonObject.toString());
    }
    /** handle results of jump to system contact ui */
    private class FetchContactsResultListener implements PreferenceManager.OnActivityResultListener{
        static final int REQUEST_CODE = 0x1010;

        private JSCmdReq jsCommand;

        public FetchContactsResultListener(JSCmdReq jsCommand) {
            this.jsCommand = jsCommand;
        }

        /**
         * Cleans the number before sending it: replace removes every "+86" (not just a leading
         * one) once the number starts with it, then spaces and hyphens are removed. For example,
         * "+86 12-34" becomes "1234". An empty result is reported as FAILURE; otherwise the code
         * is 0.
         */
        void onResponse(String name, String phone) {
            String formatPhone = phone;
            int errResult = 0;
            if (phone.startsWith("+86")) {
                formatPhone = formatPhone.replace("+86", "");
            }

            // 去掉空字符
            formatPhone = formatPhone.replace(" ","");

            // 去掉-
            formatPhone = formatPhone.replace("-","");

            if (TextUtils.isEmpty(formatPhone)) {
                errResult = FETCH_CONTACTS_ERR_FAILURE;
            }

            onRespFetchContacts(jsCommand, errResult, name, formatPhone);
        }

        /** Called when a activity you launched exits, giving you the requestCode you started it with,
         * the resultCode it returned, and any additional data from it.  */
        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            // Claims only its own request code and returns true for it, so other listeners ignore
            // that result. No Intent data is reported as CANCEL. A missing URI or an empty cursor
            // leaves the phone empty, which onResponse turns into FAILURE.
            if (requestCode == REQUEST_CODE) {
                String name = "";
                String phone = "";
                if (data != null) {
                    Cursor cursor = null;
                    try {
                        Uri uri = data.getData();
                        if (null != uri) {
                            cursor = activity.getContentResolver().query(uri, null, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                //获取联系人的电话号码列的下标
                                int phoneindex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                                phone = cursor.getString(phoneindex);
                                int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                                name = cursor.getString(nameIndex);
                                // The finally block below also closes the cursor when the query or
                                // a read throws.
                                cursor.close();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        CloseUtils.closeQuietly(cursor);
                    }
                    onResponse(name, phone);
                } else {
                    onRespFetchContacts(jsCommand, FETCH_CONTACTS_ERR_CANCEL, "", "");
                }
                return true;
            }
            return false;
        }
    }

    /**
     * 获取位置
     * @param jsCommand
     */
    private void getLocationData(JSCmdReq jsCommand) {
        // la holds the longitude and lo the latitude, and each is placed under its matching key.
        // The values go in unquoted, so the page gets valid JSON only when both are numeric
        // strings.
        String la = Docker.getService(CFLocationBaseService.class).getLongtitudeStr();
        String lo = Docker.getService(CFLocationBaseService.class).getLatitudeStr();
        sendCmdToWebPage(jsCommand.getSessionId(), "{\"longitude\":"+la+",\"latitude\":"+lo+"}");
    }

    /**
     * 获取设备ID
     * @param jsCommand
     */
    private void getDeviceId(JSCmdReq jsCommand){
        // Always answers with an empty string.
        sendCmdToWebPage(jsCommand.getSessionId(), "");
    }

    /**
     * 获取判断是否是登录
     * @param jsCommand
     */
    private void getCheckIsLogin(JSCmdReq jsCommand){
        // Sends "true" or "false".
        sendCmdToWebPage(jsCommand.getSessionId(), UserHelper.isLogin()+"");
    }

    /**
     * Logs out through JobFunctionalUtils with the current activity; no answer is sent.
     */
    private void logoutLogin(){
        JobFunctionalUtils.logout(getActivity());
    }

    /**
     * A missing or empty "key" sends nothing. The param fields default to null, and "describe" is
     * sent in the extra map under the name "key", in the "web_view_log" category. Payload errors
     * are caught and logged.
     */
    private void trace(JSCmdReq jsCommand) {
        try {
            JSONObject jsonObject = (JSONObject)jsCommand.getObject();
            String key    = jsonObject.optString("key", "");

            if(StringUtils.isEmpty(key)){
                return;
            }

            String param1 = jsonObject.optString("param1", null);
            String param2 = jsonObject.optString("param2", null);
            String param3 = jsonObject.optString("param3", null);
            String param4 = jsonObject.optString("param4", null);
            String describe = jsonObject.optString("describe", null);

            Map<String, String> para = new HashMap<>();
            para.put("key", describe);
            ZCMTrace.traceMap(pageInfo, key, param1, param2, param3, param4, "web_view_log", null, para);

        }catch (Exception e){
            e.printStackTrace();
            Logger.td(mTag, "trace add error~!");
        }
    }


    /**
     * 网络恢复
     * @param jsCommand
     */
    private void networkRefresh(JSCmdReq jsCommand) {
        // Only code 1 posts the verification-success event; anything else, or an invalid payload,
        // does nothing. No answer is sent.
        try {
            JSONObject jsonObject = (JSONObject)jsCommand.getObject();
            if (1 == jsonObject.optInt("code", 0)) {
                RxBus.getInstance().postEmptyEvent("job_network_verification_success");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * h5 获取推送开关状态,返回值：0 关闭，1 打开
     * @param jsCommand
     */
    private void getNotifyStatus(JSCmdReq jsCommand) {
        // Sends {"state":"1"} when notifications are enabled for the activity, and {"state":"0"}
        // otherwise.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("state", NotifyManager.checkNotifyEnabled(activity)?"1":"0");
        sendCmdToWebPage(jsCommand.getSessionId(), JsonUtils.toJson(hashMap));
    }
    /**
     * 日历事件操作
     * @param jsCommand
     */
    private void calendarInfo(JSCmdReq jsCommand) {
        // Every field is read up front with defaults (empty strings, 0 times, 0 alarms), although
        // only option 4 uses more than the title. Errors are printed and no answer is sent.
        try {
            JSONObject jsonObject = (JSONObject)jsCommand.getObject();
            int calendarOptionType = jsonObject.optInt("calendarOptionType", 0);   //1.查询日历权限 2.申请日历权限 3.查询日历活动   4.添加日历
            String calendarTitle = jsonObject.optString("calendarTitle", "");   //日历标题(事件类型)
            String calendarContent = jsonObject.optString("calendarContent", "");  //日历内容
            long calendarStartTime = jsonObject.optLong("calendarStartTime", 0);  //开始时间(时间戳)
            long calendarEndTime = jsonObject.optLong("calendarEndTime", 0);  //结束时间(时间戳)
            int calendarAlarmList = jsonObject.optInt("calendarAlarmList", 0);  // 提醒设置
            if (CALENDAR_STATE_CODE == calendarOptionType) {  //查询日历权限是否开启
                isOpenCalendar(jsCommand);
            } else if (CALENDAR_PERMISSION_CODE == calendarOptionType) {  //申请日历权限
                getCalendarPermission(jsCommand);
            } else if (CALENDAR_GET_CODE == calendarOptionType) {  //查询日历活动是否存在
                getCalendar(jsCommand, calendarTitle);
            } else if (CALENDAR_ADD_CODE == calendarOptionType) {  //添加日历
                addCalendar(jsCommand, calendarTitle, calendarContent, calendarStartTime, calendarEndTime, calendarAlarmList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询是否已获得日历写入权限
     * @param jsCommand
     */
    private void isOpenCalendar(JSCmdReq jsCommand) {
        // Checks WRITE_CALENDAR only. A runtime exception during the check returns without any
        // answer.
        int state = 0;
        try {
            state = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        Map<String, String> hashMap = new HashMap<>();
        if(state != PackageManager.PERMISSION_GRANTED){
            hashMap.put("state", "0");
        }else{
            hashMap.put("state", "1");
        }
        sendCmdToWebPage(jsCommand.getSessionId(), JsonUtils.toJson(hashMap));
    }

    /**
     * 获取日历权限
     * @param jsCommand
     */
    private void getCalendarPermission(final JSCmdReq jsCommand) {
        // Asks for the CALENDAR permission group and does nothing on a host that is not a
        // FragmentActivity. A grant sends {"agree":"1"}; a refusal opens an explanation dialog
        // whose two listeners decide what is sent.
        if (getActivity() instanceof FragmentActivity) {
            ZCMPermissions.with((FragmentActivity) getActivity()).permission(Permission.Group.CALENDAR).request(new OnPermission() {
                @Override
                public void hasPermission() {
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("agree", "1");
                    sendCmdToWebPage(jsCommand.getSessionId(), JsonUtils.toJson(hashMap));
                }

                @Override
                public void noPermission(List<PermissionState> declined) {
                    String permissionStr = ZCMPermissionTextUtils.getPermissionStr(declined);
                    PermissionAllowDialog.show(getActivity(),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // When the dialog calls this listener with a null view, the
                                    // page is told {"agree":"0"} and the app's permission settings
                                    // open; with a real view only the permission text is used.
                                    if (v == null) {
                                        Map<String, String> hashMap = new HashMap<>();
                                        hashMap.put("agree", "0");
                                        sendCmdToWebPage(jsCommand.getSessionId(), JsonUtils.toJson(hashMap));
                                        //跳转配置权限
                                        ZCMPermissions.gotoPermissionSettings(getActivity());
                                    } else {
                                        IMCustomToast.makeText(App.getApp(), permissionStr, 2000, IMCustomToast.TYPE_ALERT);
                                    }
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The second button always reports a refusal.
                                    Map<String, String> hashMap = new HashMap<>();
                                    hashMap.put("agree", "0");
                                    sendCmdToWebPage(jsCommand.getSessionId(), JsonUtils.toJson(hashMap));
                                }
                            },
                            "“示例应用”想访问您的日历权限是否允许示例应用访问日历权限，您可以在“设置”-“隐私”-“日历”中关闭。"
                    );
                }
            });
        }
    }

    /**
     * 添加日历
     * @param jsCommand
     * @param calendarTitle
     * @param calendarContent
     * @param calendarStartTime
     * @param calendarEndTime
     * @param calendarAlarmList
     */
    private void addCalendar(final JSCmdReq jsCommand, final String calendarTitle, final  String calendarContent,
                             final  long calendarStartTime, final long calendarEndTime, final  int calendarAlarmList) {

        // Inserts the event on an IO thread, then checks again whether any event with this title
        // exists. Success therefore means an event with that title is present afterwards, which
        // includes one that was already there. The toast and {"writeState":"1"} or
        // {"writeState":"0"} happen on the main thread.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                CalendarReminderUtils.addCalendarEvent(getActivity(), calendarTitle, calendarContent,  calendarStartTime, calendarEndTime, calendarAlarmList);
                emitter.onNext(!CalendarReminderUtils.isNoCalendarData(getActivity(), calendarTitle));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<Boolean>() {
              @Override
              public void accept(Boolean aBoolean) throws Exception {
                  Map<String, String> hashMap = new HashMap<>();
                  if (aBoolean) {
                      hashMap.put("writeState", "1");
                      IMCustomToast.makeText(activity, "成功将活动时间加入日程", IMCustomToast.TYPE_SUCCESS).show();
                  } else {
                      hashMap.put("writeState", "0");
                      IMCustomToast.makeText(activity, "添加日程失败", IMCustomToast.TYPE_FAIL).show();
                  }
                  sendCmdToWebPage(jsCommand.getSessionId(), JsonUtils.toJson(hashMap));
              }
        });
    }

    /**
     * 查询日历活动是否存在
     * @param jsCommand
     */
    private void getCalendar(final JSCmdReq jsCommand, final String calendarTitle) {
        // Looks up events by title on an IO thread and answers {"remind":"1"} when one exists,
        // else {"remind":"0"}, on the main thread.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                emitter.onNext(!CalendarReminderUtils.isNoCalendarData(getActivity(), calendarTitle));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        Map<String, String> hashMap = new HashMap<>();
                        if (aBoolean) {
                            hashMap.put("remind", "1");
                        } else {
                            hashMap.put("remind", "0");
                        }
                        sendCmdToWebPage(jsCommand.getSessionId(), JsonUtils.toJson(hashMap));
                    }
                });
    }
    /**
     * jscmd for h5，获取当前登录用户的uid
     * @param jsCmdReq
     */
    private void getUserInfo(JSCmdReq jsCmdReq){
        // Sends nothing when there is no JobUserInfo instance; otherwise it sends the current uid
        // as plain text.
        if (null == JobUserInfo.getInstance())
            return;
        String uid = UserHelper.getUid();
        sendCmdToWebPage(jsCmdReq.getSessionId(), uid);
    }

    /**
     * jscmd for h5，获取当前IM未读消息
     * @param jsCmdReq
     */
    private void getUnreadSessionCount(JSCmdReq jsCmdReq){
        // The count is sent as a string inside JSON, for example {"sessionCount":"3"}.
        int unreadMsgCount = IMMessageNoReadManager.getInstance().getSessionCount();
        Map<String, String> info = new HashMap<>();
        info.put("sessionCount", unreadMsgCount + "");
        sendCmdToWebPage(jsCmdReq.getSessionId(), JsonUtils.toJson(info));
    }

    /**
     * 显示消息弹窗，弹窗的按钮的点击事件可以异步回调
     * 指令：zcm_showMessageDialog
     * @param jsCmdReq
     */
    private void showMessageDialog(final JSCmdReq jsCmdReq) {

        try {
            JSONObject jsonObject = (JSONObject)jsCmdReq.getObject();
            String title = jsonObject.optString("title");
            String message = jsonObject.optString("message");

            // Empty or missing button texts fall back to the default confirm and cancel labels.
            String okText = TextUtils.isEmpty(jsonObject.optString("okText")) ? "确认":jsonObject.optString("okText");
            String cancelText = TextUtils.isEmpty(jsonObject.optString("cancelText")) ? "取消":jsonObject.optString("cancelText");

            // The two branches differ only in whether a title is set; an empty title builds a
            // dialog without one. Either button answers "ok" or "cancel".
            if(!TextUtils.isEmpty(title)) {
                new IMAlert.Builder(activity)
                        .setEditable(false)
                        .setMessage(message)
                        .setPositiveButton(okText, new IMAlert.IOnClickListener() {
                            @Override
                            public void onClick(View view, int which) {
                                sendCmdToWebPage(jsCmdReq.getSessionId(), "ok" );
                            }
                        })
                        .setNegativeButton(cancelText, new IMAlert.IOnClickListener() {
                            @Override
                            public void onClick(View view, int which) {
                                sendCmdToWebPage(jsCmdReq.getSessionId(), "cancel" );
                            }
                        })
                        .setTitle(title)
                        .create()
                        .show();
            } else {
                new IMAlert.Builder(activity)
                        .setEditable(false)
                        .setMessage(message)
                        .setPositiveButton(okText, new IMAlert.IOnClickListener() {
                            @Override
                            public void onClick(View view, int which) {
                                sendCmdToWebPage(jsCmdReq.getSessionId(), "ok" );
                            }
                        })
                        .setNegativeButton(cancelText, new IMAlert.IOnClickListener() {
                            @Override
                            public void onClick(View view, int which) {
                                sendCmdToWebPage(jsCmdReq.getSessionId(), "cancel" );
                            }
                        })
                        .create()
                        .show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.td(mTag, "showMessageDialog has error~!");
        }

    }

    /**
     * Single shared responder for account binding; wxbind points it at the latest request. It
     * shows the busy state on sending and clears it on cancel, failure, or when the bind request
     * ends. Answers are "sending", "success", "failed", "failed&<reason>" or "cancel"; onNoInstall
     * sends nothing.
     */
    private class MyOnOAuthResponse implements OnOAuthResponse {
        private JSCmdReq jsCommand;

        public void setJsCommand(JSCmdReq jsCommand) {
            this.jsCommand = jsCommand;
        }

        @Override
        public void onSending(Platform.OAuthType type) {
            if(JavaScriptUtils.this.activity instanceof BaseActivity){
                ((BaseActivity)JavaScriptUtils.this.activity).setOnBusy(true);
            }

            sendCmdToWebPage("sending");
        }

        @Override
        public void onCompleted(Platform.OAuthType type, OAuthInfo authInfo) {
            // Exchanges the returned open id and union id through GetWXBindCode.
            Subscription subscription = new GetWXBindCode(authInfo.getOpenId(), authInfo.getUnionId()).exeForObservable()
                    .subscribe(new SimpleSubscriber<Object>() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();

                            if(JavaScriptUtils.this.activity instanceof BaseActivity){
                                ((BaseActivity)JavaScriptUtils.this.activity).setOnBusy(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            sendCmdToWebPage("failed");

                            if(JavaScriptUtils.this.activity instanceof BaseActivity){
                                ((BaseActivity)JavaScriptUtils.this.activity).setOnBusy(false);
                            }
                        }

                        @Override
                        public void onNext(Object result) {
                            super.onNext(result);
                            // Only the string "BIND_WX_SUCCESS" counts as success. Any other
                            // result throws ErrorResult, which RxJava 1's subscribe turns into
                            // onError, so the page gets "failed" and the busy state is cleared.
                            if (null != result && result instanceof String) {
                                if("BIND_WX_SUCCESS".equals((String)result)){
                                    sendCmdToWebPage("success");
                                } else {
                                    throw new ErrorResult();
                                }
                            } else {
                                throw new ErrorResult();
                            }
                        }



                    });

            // Ties the bind request to the RxActivity's lifetime when the host is one.
            if(JavaScriptUtils.this.activity instanceof RxActivity){
                ((RxActivity)JavaScriptUtils.this.activity).addSubscription(subscription);
            }

        }

        @Override
        public void onCanceled(Platform.OAuthType type) {
            if(JavaScriptUtils.this.activity instanceof BaseActivity){
                ((BaseActivity)JavaScriptUtils.this.activity).setOnBusy(false);
            }

            sendCmdToWebPage("cancel");

        }

        @Override
        public void onFailed(Platform.OAuthType type, String reason) {
            if(JavaScriptUtils.this.activity instanceof BaseActivity){
                ((BaseActivity)JavaScriptUtils.this.activity).setOnBusy(false);
            }
            sendCmdToWebPage("failed"+ "&" + reason);
        }

        @Override
        public void onNoInstall(Platform.OAuthType type) { }

        /**
         * Drops the answer when no request has been set yet.
         */
        private void sendCmdToWebPage(String result) {
            if (jsCommand != null) {
                JavaScriptUtils.this.sendCmdToWebPage(jsCommand.getSessionId(), result);
            }
        }

    }

    /**
     * Shared across calls, so starting a second bind before the first finishes sends the first
     * one's later answers to the second request.
     */
    private MyOnOAuthResponse onAuthResponse = new MyOnOAuthResponse();

    /**
     * 微信号绑定
     * @param jsCmdReq
     */
    private void wxbind(JSCmdReq jsCmdReq) {
        // A new ShareDevice per call, but the responder it gets is the shared one prepared just
        // above.
        ShareDevice shareDevice = new ShareDevice();

        onAuthResponse.setJsCommand(jsCmdReq);
        shareDevice.setOnAuthResponse(onAuthResponse);
        shareDevice.sendOAuthReqForWXPubic(activity);
    }

    /**
     * 拉起微信小程序
     * @param js
     */
    private void launchMiniProgram(final JSCmdReq js) {
        // "username" is required; "path", "type" (default "0") and "wxappid" (default empty) are
        // optional. Answers are JSON such as {"type":…, "state":"sending"}, or "failed" with an
        // "err" field. onCompleted sends nothing. A missing username only shows a toast, with no
        // answer.
        try {
            JSONObject jsonObject = (JSONObject)js.getObject();
            String wxid = jsonObject.optString("username");

            String path = jsonObject.optString("path");
            String type = jsonObject.optString("type", "0");
            String wxappid = jsonObject.optString("wxappid", "");

            if (TextUtils.isEmpty(wxid)) {
                IMCustomToast.makeText(activity, "参数错误", IMCustomToast.TYPE_ALERT).show();
            } else {
                ShareDevice shareDevice = new ShareDevice();
                shareDevice.setOnLaunchMiniProgramResponse(new OnLaunchMiniProgramResponse() {
                    @Override
                    public void onSending(Platform.MiniProgramType type) {
                        Map<String, String> info = new HashMap<>();
                        info.put("type", type.name());
                        info.put("state", "sending");
                        sendCmdToWebPage(js.getSessionId(), JsonUtils.toJson(info));
                    }

                    @Override
                    public void onCompleted(Platform.MiniProgramType type, String msg) {

                    }

                    @Override
                    public void onFailed(Platform.MiniProgramType type, String message) {
                        Map<String, String> info = new HashMap<>();
                        info.put("type", type.name());
                        info.put("state", "failed");
                        info.put("err", message);
                        sendCmdToWebPage(js.getSessionId(), JsonUtils.toJson(info));
                    }
                });

                shareDevice.launchMiniProgramForWXPubic(activity, wxid, path, type, wxappid);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.td(mTag, "launchMiniProgram  error~!");
        }
    }

    /**
     * Decodes one typed argument of the form {"type":…, "value":…}. Primitive names map to
     * primitive classes, and any other type string is loaded with Class.forName; for example,
     * {"type":"long","value":7} gives long.class. Non-JSON args, a missing "type" and unknown
     * class names all end up as String.class.
     */
    public Class<?> getClassType(Object obj){
        Class clazz = String.class;

        if(obj instanceof JSONObject){
            JSONObject jsonObject = (JSONObject)obj;
            try {
                if("CharSequence".equals(jsonObject.get("type"))){
                    clazz = CharSequence.class;
                }else if("String".equals(jsonObject.get("type"))){
                    clazz = String.class;
                }else if("long".equals(jsonObject.get("type"))){
                    clazz = long.class;
                }else if("int".equals(jsonObject.get("type"))){
                    clazz = int.class;
                }else if("float".equals(jsonObject.get("type"))){
                    clazz = float.class;
                }else if("double".equals(jsonObject.get("type"))){
                    clazz = double.class;
                }else if("boolean".equals(jsonObject.get("type"))){
                    clazz = boolean.class;
                }
                else {
                    clazz = Class.forName(jsonObject.getString("type"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return clazz;
    }

    /**
     * Returns the "value" field of a typed argument, or the argument itself when it is not a
     * JSONObject. A JSONObject without "value" is returned whole. Method.invoke later unboxes and
     * widens it, so an Integer value can feed a long parameter.
     */
    private Object getArgsValue(Object obj){
        Object value = obj;
        if(obj instanceof JSONObject){
            JSONObject jsonObject = (JSONObject)obj;
            try {
                value = jsonObject.get("value");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return value;
    }

    /**
     * 调用微信支付
     * @param jsCommand
     */
    private void callWXPay(final JSCmdReq jsCommand) {
        // A null PayReq from the request ends the call without an answer. States -2, -1 and 0 map
        // to "cancel", "fail" and "success"; any other state sends nothing.
        PayReq payReq = PayUtils.getWXPayResp(jsCommand);

        if (null != payReq) {
            ZCMWXPayUtil.getInstance(activity, payReq.appId).pay(payReq, new ZCMWXPayUtil.WxPayResultCallBack() {
                @Override
                public void callback(int state) {
                    switch (state) {
                        case -2: sendCmdToWebPage(jsCommand.getSessionId(), "cancel"); break;
                        case -1: sendCmdToWebPage(jsCommand.getSessionId(), "fail"); break;
                        case 0: sendCmdToWebPage(jsCommand.getSessionId(), "success"); break;
                    }
                }
            });
        }
    }

    /**
     *  打开系统浏览器
     * @param jsCmdReq
     */
    private void openBrowser(final JSCmdReq jsCmdReq) {
        // Only a non-empty String payload opens the system browser; every other case returns
        // without an answer.
        Object obj = jsCmdReq.getObject();
        if(obj == null){
            return;
        }

        String url = null;
        if(obj instanceof String){
            url = (String)obj;
        }

        if(TextUtils.isEmpty(url)){
            return;
        }

        if(activity == null){
            return;
        }

        OpenSystemBrowserUtils.openSystemBrowser(activity, url);
    }

    public interface PayCallBackByOrderInterface{
        void pay58ResultCallback(Pay58SDKResult result, Order order);
    }

    /**
     * Receives every payment result for call58Pay. The engine callback, when set, always gets the
     * result paired with its order. The page then gets either the full PayResult JSON (for
     * zcm_pay_with_result) or a status word. With neither a request nor a callback, only a toast
     * is shown.
     */
    private class MyPay58ResultCallback extends Pay58SDKManagerCallBack{

        private JSCmdReq jsCommand;
        private Order order;
        private IJSEngineCallback callback;

        public void setOrder(Order order) {
            this.order = order;
        }

        public void setJsCommand(JSCmdReq jsCommand) {
            this.jsCommand = jsCommand;
        }

        public void setJSEngineCallback(IJSEngineCallback callback) {
            this.callback = callback;
        }

        @Override
        public void resuleCallBack(Pay58SDKResult result) {
            PayResult payResult = result.result;
            // Copies the result code into the PayResult so that the JSON sent for
            // zcm_pay_with_result carries it.
            payResult.result = result.resultCode;

            if(null != callback){
                String action = jsCommand == null ? "" : jsCommand.getCmd();
                callback.onEngineResponse(new EngineResponse(action, 4, Pair.create(result, order)));
            }

            if (null != jsCommand) {
                // 基于回调把支付结果返回给H5页面
                if("zcm_pay_with_result".equals(jsCommand.getCmd())){
                    sendCmdToWebPage(jsCommand.getSessionId(), JsonUtils.toJson(payResult));
                }else if(0 == result.resultCode){
                    sendCmdToWebPage(jsCommand.getSessionId(), "success");
                    // 通知购买成功事件
                    DynamicUpdateApi.sendNotify("buy_cat_coin_success", null);
                    RxBus.getInstance().postEmptyEvent("buy_cat_coin_success");
                }else if(-1001 == result.resultCode){
                    sendCmdToWebPage(jsCommand.getSessionId(), "fail");
                }else if(-1002 == result.resultCode){
                    sendCmdToWebPage(jsCommand.getSessionId(), "cancel");
                }else if(-1 == result.resultCode) {
                    sendCmdToWebPage(jsCommand.getSessionId(), "back");
                }
            }else if(null == callback){ // 既没有jsCommand也没有callback时，直接提示支付结果
                if (0 == result.resultCode) {
                    IMCustomToast.makeText(JavaScriptUtils.this.activity, "支付成功", 1).show();
                } else {
                    IMCustomToast.makeText(JavaScriptUtils.this.activity, "支付失败", 2).show();
                }
            }
        }
    }

    /**
     * Relays share states as "<type>&<state>", with the message added on failure, but only after a
     * request has been set through setJsCmdReq.
     */
    private class MyOnHandleResponse implements OnHandleResponse {
        private JSCmdReq jsCmdReq;

        public void setJsCmdReq(JSCmdReq jsCmdReq) {
            this.jsCmdReq = jsCmdReq;
        }

        @Override
        public void onSharing(int type) {
            Logger.td("share", "onSharing: ");
            sendCmdToWebPage(type + "&sharing");
        }

        @Override
        public void onCompleted(int type) {
            Logger.td("share", "onCompleted: ");
            sendCmdToWebPage(type + "&success");
        }

        @Override
        public void onCanceled(int type) {
            Logger.td("share", "onCanceled: ");
            sendCmdToWebPage(type + "&cancel");
        }

        @Override
        public void onFailed(int type, String message) {
            Logger.td("share", "onFailed: ");
            sendCmdToWebPage(type + "&failed" + "&" + message);
        }

        private void sendCmdToWebPage(String result) {
            if (jsCmdReq != null) {
                JavaScriptUtils.this.sendCmdToWebPage(jsCmdReq.getSessionId(), result);
            }
        }
    }

    /**
     * Shared listener for the job picker, answering the request set by the last
     * startJobSelectActivity. It reacts only to its own code with the "job_result_fe_key" extra,
     * and returns false so other listeners also see the result.
     */
    private class SelectJobResultListener implements PreferenceManager.OnActivityResultListener{

        private JSCmdReq jsCommand;

        public void setJsCommand(JSCmdReq jsCommand) {
            this.jsCommand = jsCommand;
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            Logger.td(mTag, "[SelectJobResultListener-onActivityResult]",requestCode);
            if(requestCode == SELECT_JOB_REQUEST_CODE && data != null && data.hasExtra("job_result_fe_key")){
                String resultVo = data.getStringExtra("job_result_fe_key");
                sendCmdToWebPage(jsCommand.getSessionId(), JsonUtils.toJson(resultVo));
            }
            return false;
        }
    }

    /**
     * Created once and registered again on each open, so their held request always belongs to the
     * latest opener.
     */
    final SelectAddressResultListener selectAddressResultListener = new SelectAddressResultListener();
    final SelectJobResultListener selectJobResultListener = new SelectJobResultListener();

    /**
     * Hosts compared exactly and case-sensitively with URL.getHost(), which excludes the port; a
     * subdomain of a listed host does not match.
     */
    public static final String [] DownHostWhiteList = {
            "node.app.example",
            "img.cdn.example",
            "pic2.app.example",
            "pic1.cdn.example",
            "pic2.cdn.example",
            "pic3.cdn.example",
            "pic4.cdn.example",
            "pic5.cdn.example",
            "pic6.cdn.example",
            "pic7.cdn.example",
            "pic8.cdn.example"
    };
    /**
     * Saves an image from an http(s) URL or from a base64 data URI into the album under
     * "ZCM_<millis><ext>". For URLs, the extension is the path's last dot segment when it comes
     * after the last slash: "/a/b.png" gives ".png", while "/a.b/c" falls back to ".jpg". A host
     * outside the list answers "error". The final answer comes from DownLoadPicAsyncTask as
     * "success" or "error".
     */
    private void savePicAlbumForUrl(JSCmdReq jsCmdReq) {
        String uri = (String)jsCmdReq.getObject();

        if(TextUtils.isEmpty(uri) && !StringUtils.isHttpOrHttpsUrl(uri)){
            return;
        }

        String picName = "";
        String suffix  = ".jpg";
        picName += "ZCM_" + System.currentTimeMillis();
        if(StringUtils.isHttpOrHttpsUrl(uri)){
            try {
                URL myFileUrl = new URL(uri);
                String path = myFileUrl.getPath();
                String ext = path.lastIndexOf(".") > path.lastIndexOf("/") ? path.substring(path.lastIndexOf(".")) : "";
                picName += (!TextUtils.isEmpty(ext) ? ext : suffix);
                // 只允许下载白名单域名下的图片
                for(String host : DownHostWhiteList){
                    if(host.equals(myFileUrl.getHost())){
                        new DownLoader().loadThumbImage(uri, App.getApp(), new DownLoaderPicListener(jsCmdReq, picName));
                        return ;
                    }
                }
                // Reached only when no listed host matched.
                sendCmdToWebPage(jsCmdReq.getSessionId(), "error");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // base64
        else{
            String startToken = "image/";
            // The type between "image/" and the first ";" becomes the extension, so
            // "data:image/png;base64,…" gives ".png". Unlike the URL branch, this branch has no
            // try block.
            String ext = uri.substring(uri.indexOf(startToken)+startToken.length(), uri.indexOf(";"));
            picName += (!TextUtils.isEmpty(ext) ? ("."+ext) : suffix);
            byte[] bytes = Util.getImageDataWithBase64(uri);
            DownLoadPicAsyncTask downLoadPicAsyncTask = new DownLoadPicAsyncTask(activity, jsCmdReq, this, picName);
            downLoadPicAsyncTask.execute(new Object[]{bytes});
        }
    }

    /**
     * Connects the thumbnail download to the album save; a download failure answers "error" at
     * once.
     */
    private class DownLoaderPicListener implements DownLoader.DownLoaderListener{

        private JSCmdReq jsCmdReq;
        private String picName;

        public DownLoaderPicListener(JSCmdReq jsCmdReq, String picName) {
            this.jsCmdReq = jsCmdReq;
            this.picName = picName;
        }

        @Override
        public void onLoadThumbSuccess(byte[] bytes) {
            DownLoadPicAsyncTask downLoadPicAsyncTask = new DownLoadPicAsyncTask(activity, jsCmdReq, JavaScriptUtils.this, picName);
            downLoadPicAsyncTask.execute(new Object[]{bytes});

        }

        @Override
        public void onLoadThumbFailed() {
            sendCmdToWebPage(jsCmdReq.getSessionId(), "error");
        }
    }

    /**
     * Static, with the activity held weakly, so a pending save does not keep the activity through
     * this reference. The bytes are saved on a background thread. A save exception leaves the
     * result null and the answer becomes "error".
     */
    public static class DownLoadPicAsyncTask extends AsyncTask<Object, Void, File> {
        private WeakReference<Activity> activity;
        private JSCmdReq jsCmdReq;
        private String picName;
        private JavaScriptUtils javaScriptUtils;

        public DownLoadPicAsyncTask(Activity activity, JSCmdReq jsCmdReq, JavaScriptUtils javaScriptUtils, String picName) {
            this.activity = new WeakReference<>(activity);
            this.jsCmdReq = jsCmdReq;
            this.javaScriptUtils = javaScriptUtils;
            this.picName = picName;
        }

        @Override
        protected File doInBackground(Object[] params) {
            File resultFile = null;
            byte[] bytes = (byte[]) params[0];

            try {
                resultFile = FileUtil.savePicAlbum(bytes, picName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return resultFile;
        }

        /**
         * 通知媒体库并把保存结果回传给H5
         * @param result
         */
        @Override
        protected void onPostExecute(File result) {

            // The page is answered even when the activity is gone; only the media-scan broadcast
            // needs a live activity.
            String resultStr = result!=null ? "success" : "error";
            if(result !=null && activity.get() != null){
                Intent localIntent = new Intent();
                localIntent.setAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                localIntent.setData(Uri.fromFile(result));
                activity.get().sendBroadcast(localIntent);
            }

            if (null != jsCmdReq && null != javaScriptUtils) {
                javaScriptUtils.sendCmdToWebPage(jsCmdReq.getSessionId(), resultStr);
            }
        }
    }

    /**
     * 打开第三方应用
     * @param activity
     * @param jsCmdReq
     */
    private void startOtherApp(Activity activity, JSCmdReq jsCmdReq) {
        // "appName" (a package) and "appLauncherName" are required, "query" becomes launch extras,
        // and "errorMsg" replaces the default toast text. An installed app is launched with the
        // answer "success"; otherwise the answer is "fail" and a toast is shown. A missing
        // required key throws JSONException and also answers "fail".
        try {
            String errorMsg = "此应用未安装";
            JSONObject jsonObject = (JSONObject)jsCmdReq.getObject();
            String targetPackName = jsonObject.getString("appName");
            String targetLunchUIName = jsonObject.getString("appLauncherName");
            Map<String, String> queryExt = parserQueryExtMap(jsonObject.optString("query", null));

            if(jsonObject.has("errorMsg")){
                errorMsg = jsonObject.getString("errorMsg");
            }

            if (AndroidUtil.isAppAvilible(activity, targetPackName)) {
                com.dortefen.client.framework.utils.AndroidUtil.startAppLauncherUI(activity, targetPackName, targetLunchUIName, queryExt);
                sendCmdToWebPage(jsCmdReq.getSessionId(), "success");
            } else {
                sendCmdToWebPage(jsCmdReq.getSessionId(), "fail");
                IMCustomToast.makeText(activity, errorMsg, IMCustomToast.TYPE_FAIL).show();
            }
        } catch (Exception e) {
            Logger.td(mTag, "skipStartOtherApp  error~!");
            sendCmdToWebPage(jsCmdReq.getSessionId(), "fail");
        }
    }

    /**
     * 解析query参数问题
     * @param query
     * @return
     */
    private Map<String, String> parserQueryExtMap(String query) {
        // Splits on "&" and then on "=". Items without "=" are skipped, a repeated key keeps its
        // last value, and any text after a second "=" is lost, so "k=a=b" stores k as "a". An
        // empty or null query returns null rather than an empty map.
        Map<String, String> queryExt = null;
        if(!TextUtils.isEmpty(query)){
            queryExt = new HashMap<>();

            String[] result = query.split("&");
            for(String item : result){
                String[] keyValue = item.split("=");
                if(keyValue.length >= 2){
                    queryExt.put(keyValue[0], keyValue[1]);
                }
            }
        }
        return queryExt;
    }


    /**
     * chat interface
     *
     * @param activity
     * @param jsCommand
     */
    private void startChatPage(Activity activity, JSCmdReq jsCommand) {
        // A non-empty "sessionInfo" opens that session directly, adding "imPreExtend" to a bundle
        // when given. Otherwise the chat target is userid if it passes CommTools.isMbUid, or else
        // mb if that passes. When neither passes, an invite is sent instead, and this only happens
        // on an RxActivity. No answer is sent to the page.
        try {
            if (null == jsCommand || null == jsCommand.getObject()
                    || !(jsCommand.getObject() instanceof JSONObject)) {
                return;
            }
            ZCMTrace.trace("dev_jscmd_startChatPage");
            JSONObject dataObj = (JSONObject) jsCommand.getObject();
            String sessionId = dataObj.optString("sessionInfo");
            if (!TextUtils.isEmpty(sessionId)) {
                Bundle bundle = null;
                String imPreExtend = dataObj.optString("imPreExtend", "");
                if (!TextUtils.isEmpty(imPreExtend)) {
                    bundle = new Bundle();
                    bundle.putString("page_ext_imPreExtend", imPreExtend);
                }
                IMChatHelper.openChatWithSession(activity,sessionId, bundle);
            } else {
                String userid = dataObj.optString("userid");
                int source  = dataObj.optInt("source", 0);
                String image = dataObj.optString("image");
                String name = dataObj.optString("name");
                String mb = dataObj.optString("mb");
                int jobid = dataObj.optInt("jobid", 0);
                String rid = dataObj.optString("rid");
                if(!CommTools.isMbUid(userid)) {
                    if(!CommTools.isMbUid(mb)){
                        if (!(activity instanceof RxActivity)){
                            return;
                        }

                        JobInviteOrderVo videoInviteOrder = new JobInviteOrderVo();
                        videoInviteOrder.setUserId(userid);
                        videoInviteOrder.setResumeId(rid);
                        videoInviteOrder.setSource(source);
                        videoInviteOrder.sourceType = "1";
                        videoInviteOrder.setAppJobId(jobid);

                        new InviteAction((RxActivity) activity, ((RxActivity) activity).getProxyCallbackHandler(), videoInviteOrder, "0").exec();

                        return;
                    }
                    userid = mb;
                }

                // Opens the chat with FriendInfo built from the chosen uid, source, name and
                // avatar, using a fixed from-type of 4.
                IMChatHelper.openChat(activity, new FriendInfo.Builder().buildUid(userid).buildSource(source).buildName(name).buildAvatar(image).buildFromType(4).create());
            }
        } catch (Exception e) {
            Logger.td("Order", "JsCommand don't have type field~!");
        }
    }

    /**
     * Case-sensitive prefix test for "javascript:", so "JavaScript:alert(1)" returns false; empty
     * or null input also returns false.
     */
    public static boolean isJavaScript(String javaScriptUrl){
        if(TextUtils.isEmpty(javaScriptUrl)){
            return false;
        }

        int maxLength = javaScriptUrl.length();
        int length = "javascript:".length();

        return !(maxLength < length) && "javascript:".equals(javaScriptUrl.substring(0, length));
    }

    /**
     * Finds the first occurrence of tag anywhere in the string, not only as a whole parameter
     * name, then skips tag.length()+1 characters for the "=". Example: "p?a=1&b=2" with tag "b"
     * gives "2", running to the end because no "&" follows. A missing tag or empty input gives "".
     */
    public static String getValueForUrl(String url, String tag){
        String val = "";
        if(!TextUtils.isEmpty(url) && !TextUtils.isEmpty(tag)){
            int tagIndex = url.indexOf(tag, 0);
            int start = tagIndex < 0 ? -1 : tagIndex + (tag + "=").length();
            int end   = url.indexOf("&", start);
            if(start >= 0 && end < 0){
                end = url.length();
            }

            if(start >= 0 && end >= 0){
                val = url.substring(start, end);
            }
        }
        return val;
    }

    /**
     * javascript: URLs come back unchanged. Otherwise "?" or "&" is chosen by whether a "?"
     * already exists: "p" becomes "p?k=v" and "p?a=1" becomes "p?a=1&k=v". Values are not encoded,
     * and an existing key is appended again rather than replaced.
     */
    public static String addKeyValueForUrl(String url, String tag, String val){
        if(isJavaScript(url)){
            return url;
        }

        if(url.indexOf("?") == -1){
            url += ("?" + tag + "=" +val);
        }else{
            url += ("&" + tag + "=" +val);
        }

        return url;
    }

    /**
     * Shows msg as an alert-style toast over the bound activity.
     */
    public void showMsg(String msg) {
        IMCustomToast.makeText(activity, msg, IMCustomToast.TYPE_ALERT).show();
    }

    /**
     * Uses the text ResultCode holds for code 800002, the same one startOpenVideoActivity shows
     * when an invite fails.
     */
    public void showErrormsg() {
        showMsg(ResultCode.getError(800002));
    }

}
