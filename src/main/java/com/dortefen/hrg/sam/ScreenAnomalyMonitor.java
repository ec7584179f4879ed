/*
 * Collects error marks for one page into a capped, deduplicated list, optionally captures the
 * page's scan view as a bitmap to classify it, and sends the result through the SDK trace. Callers
 * record errors with mark(), then trigger a report with check() or a timed countDownCheck(). Each
 * of these first passes the config switches, then hands off to the monitor's delegate when it
 * supplies a different IScreenAnomalyAction, before scanning or reporting locally. The error list,
 * businessExtParams, startTime, countDownChecked and the handler are shared by all three paths.
 * report() turns the list into per-type counts and clears it after a common scan.
 */
package com.dortefen.hrg.sam;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyActionDispatch;
import com.dortefen.hrg.sam.interfaces.IViewScreenAnomalyMonitor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is bound to one page name and one monitored view host, and is built only through
 * the static create methods.
 */
public class ScreenAnomalyMonitor implements IScreenAnomalyAction {

    /**
     * Sent with every trace call; exitPage tagging and H5 JSON merging write into this map, which
     * is the caller's own map when one was passed in.
     */
    protected Map<String, Object> businessExtParams;//页面流水
    /**
     * Each entry carries a zpws_same_count in its params; the list size is capped by
     * pageMaxErrorCount in mark().
     */
    protected List<ScreenAnomalyActionBean> anomalyActionBeanList = new ArrayList<>();//错误列表
    protected String pageName;//页面名称
    protected IViewScreenAnomalyMonitor monitor;//当前需要监测的View对象
    protected String className;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so countdown scans
     * run on that thread and construction needs a Looper there.
     */
    private Handler mHandler = new Handler();
    /**
     * Set once a delayed scan actually starts, after which countDownCheck() and any stale callback
     * do nothing.
     */
    private boolean countDownChecked;
    /**
     * Used by check() to enforce pageCheckMinTime, and reset at the end of a check that reaches
     * the scan or report stage.
     */
    private long startTime;//record open time

    /**
     * The monitor must be non-null because its class name is read immediately.
     */
    private ScreenAnomalyMonitor(String pageName, IViewScreenAnomalyMonitor monitor, HashMap<String, Object> businessExtParams) {

        this.pageName = pageName;

        this.monitor = monitor;
        // A null map is replaced so later put/remove calls on businessExtParams need no null
        // handling; a non-null map is kept by reference, not copied.
        if (businessExtParams == null) {
            businessExtParams = new HashMap<>();
        }
        this.businessExtParams = businessExtParams;

        className = monitor.getClass().getName();
        ScreenAnomalyMonitorSDK.log(String.format("create monitor,ClassName=%s, pageName=%s", className, pageName));
        startTime = SystemClock.elapsedRealtime();
    }

    /**
     * Supplies a fresh empty map, so the business parameters start with nothing but what marks and
     * exit events add.
     */
    public static ScreenAnomalyMonitor create(String pageName, IViewScreenAnomalyMonitor monitor) {
        return new ScreenAnomalyMonitor(pageName, monitor, new HashMap<>());
    }

    public static ScreenAnomalyMonitor create(String pageName, IViewScreenAnomalyMonitor monitor, HashMap<String, Object> businessExtParams) {
        return new ScreenAnomalyMonitor(pageName, monitor, businessExtParams);
    }

    public static ScreenAnomalyMonitor create(String pageName, IViewScreenAnomalyMonitor monitor, HashMap<String, Object> businessExtParams, boolean dynamicInvalid) {
        return new ScreenAnomalyMonitor(pageName, monitor, businessExtParams);
    }


    @Override
    public void mark(ScreenAnomalyType anomalyType, String url, String errorInfo) {
        // Passes null params; the full overload creates a map if the entry turns out to be new.
        mark(anomalyType, url, errorInfo, null);
    }

    @Override
    public synchronized void mark(ScreenAnomalyType anomalyType, String url, String errorInfo, Map<String, Object> params) {
        ScreenAnomalyMonitorSDK.log(String.format("mark %s: anomalyType=%s, url=%s, errorInfo=%s", pageName, anomalyType, url, errorInfo));

        if (!ScreenAnomalyMonitorSDK.getConfig().mainSwitch) {
            ScreenAnomalyMonitorSDK.log("检测总开关关闭");
            return;
        }

        // The cap is checked before duplicate matching, so once the list is full even repeats of
        // existing entries stop being counted.
        if (anomalyActionBeanList.size() >= ScreenAnomalyMonitorSDK.getConfig().pageMaxErrorCount) {//错误列表已达配置的上限
            ScreenAnomalyMonitorSDK.log(String.format("Sorry you can't mark %s: anomalyType=%s, url=%s, errorInfo=%s, this list size is max~!", pageName, anomalyType, url, errorInfo));
            return;
        }

        if (monitor instanceof IScreenAnomalyActionDispatch) {
            ScreenAnomalyMonitorSDK.log(String.format("mark %s dispatch~!", pageName));
            IScreenAnomalyAction action = ((IScreenAnomalyActionDispatch) monitor).dispatchMarkAction();
            // A delegate that is null or this instance is ignored, so handling falls through to
            // the local list instead of calling back into itself.
            if (action != this && action != null) {
                action.mark(anomalyType, url, errorInfo, params);
                return;
            } else {
                ScreenAnomalyMonitorSDK.log("The IScreenAnomalyAction object returned by the dispatchMarkAction method is null or same as host");
            }
        }

        boolean isSame = false;
        // The loop does not stop at a match; every entry with the same type, url and errorInfo
        // gets its count raised.
        for (int i = 0; i < anomalyActionBeanList.size(); i++) {
            ScreenAnomalyActionBean oldAnomalyActionBean = safeGet(anomalyActionBeanList, i);
            if (null == oldAnomalyActionBean) {
                break;
            }
            // TextUtils.equals treats two nulls as equal, so marks with null url or errorInfo
            // still merge.
            if (oldAnomalyActionBean.type == anomalyType && TextUtils.equals(oldAnomalyActionBean.url, url) && TextUtils.equals(oldAnomalyActionBean.errorInfo, errorInfo)) {//url和errorInfo一致时，认为这条消息是一样的，进行累加
                // 有相同的提示信息累加次数

                int count = 1;
                // A missing or non-Integer stored count is treated as 1; for example a stored 3
                // becomes 4 below, and a missing count becomes 2.
                if (oldAnomalyActionBean.params != null && oldAnomalyActionBean.params.containsKey("zpws_same_count")) {
                    Object oValue = oldAnomalyActionBean.params.get("zpws_same_count");
                    if (oValue instanceof Integer) {
                        count = (int) oValue;
                    }
                }

                // Non-empty new params replace the old map and then receive the count. For
                // example, new params {a:1} over an entry counted 2 become {a:1,
                // zpws_same_count:3}, and the caller's map is the one written to.
                if (null != params && params.size() > 0) {//如果当前参数不为空，则用最后一次params
                    oldAnomalyActionBean.params = params;
                } else if (null == oldAnomalyActionBean.params) {
                    oldAnomalyActionBean.params = new HashMap<>();
                }

                oldAnomalyActionBean.params.put("zpws_same_count", count + 1);
                isSame = true;
            }
        }

        if (!isSame) {//没有相同，添加新的

            // The caller's params map is written to directly with the starting count of 1.
            if (params == null) params = new HashMap<>();
            params.put("zpws_same_count", 1);

            // The whitelist is consulted only for new entries, so a whitelisted URL is never added
            // to the list.
            if (ScreenAnomalyMonitorSDK.getConfig().urlWhiteList(url)) {
                ScreenAnomalyMonitorSDK.log("当前url不进行打点");
                return;
            }

            anomalyActionBeanList.add(new ScreenAnomalyActionBean(anomalyType, url, errorInfo, params));
        }
    }


    /**
     * Also emits the exit-page event and pv trace on every call, before any switch is checked.
     */
    @Override
    public void check() {

        // 1.页里面结束时 就不在执行重试操作
        handleExitProcess();

        // By now any pending countdown scan has been cancelled and the exitPage trace has already
        // been sent, even if the checks below return early.
        ScreenAnomalyMonitorSDK.log(String.format("check %s, error count = %s", pageName, anomalyActionBeanList.size()));

        if (!ScreenAnomalyMonitorSDK.getConfig().mainSwitch) {
            ScreenAnomalyMonitorSDK.log("检测总开关关闭");
            return;
        }

        // For example, with pageCheckMinTime 1000 and 600 ms since creation or the last completed
        // check, nothing is scanned and startTime is left unchanged.
        long usedTime = SystemClock.elapsedRealtime() - startTime;
        if (usedTime < ScreenAnomalyMonitorSDK.getConfig().pageCheckMinTime) {
            ScreenAnomalyMonitorSDK.log(String.format("pageName=%s, 当前页面展现时间过短， time=%s", pageName, usedTime));
            return;
        }

        if (monitor instanceof IScreenAnomalyActionDispatch) {
            ScreenAnomalyMonitorSDK.log(String.format("check %s dispatch~!", pageName));
            IScreenAnomalyAction action = ((IScreenAnomalyActionDispatch) monitor).dispatchCheckAction();
            if (action != this && action != null) {
                action.check();
                return;
            } else {
                ScreenAnomalyMonitorSDK.log("The IScreenAnomalyAction object returned by the dispatchCheckAction method is null or same as host");
            }
        }


        // 2.集合为空 上报控制判断
        if (anomalyActionBeanList.isEmpty()) {    //无错误,那么看所在pageName对应的ViewScreenAnomalyMonitor是否需要进行屏幕扫描
            // With no recorded errors, a scan still happens only for pages the config marks as
            // always scanned.
            boolean pageAlwaysScan = ScreenAnomalyMonitorSDK.getConfig().pageAlwaysScan(pageName);

            if (!pageAlwaysScan) {// 不需要总是扫描
                ScreenAnomalyMonitorSDK.log(String.format("check %s end, not report", pageName));
                return;
            } else {
                ScreenAnomalyMonitorSDK.log("error count is zero, page always scan~!");
            }
        }


        ScreenAnomalyMonitorSDK.log(String.format("check %s, error list size = %s", pageName, anomalyActionBeanList.size()));

        // The result starts as NoCheck, so every early report below carries that type and skips
        // the bitmap timing fields.
        View screenScanView = monitor.getScreenScanView();
        // 扫描结的类型
        SAMScreenHelper.Result screenResult = new SAMScreenHelper.Result(ScreenViewResult.NoCheck);
        if (screenScanView != null) {
            if (!ScreenAnomalyMonitorSDK.getConfig().viewScanSwitch) {
                ScreenAnomalyMonitorSDK.log("屏幕扫描开关关闭");
                report(screenResult);
                return;
            }

            if (!ScreenAnomalyMonitorSDK.memoryAllow()) {
                ScreenAnomalyMonitorSDK.log("当前内存不允许进行扫描");
                report(screenResult);
                return;
            }


            if (ScreenAnomalyMonitorSDK.getConfig().pageNoCheck(pageName)) {//当前页面杜绝白屏扫描
                ScreenAnomalyMonitorSDK.log("当前页面不进行扫描");
                report(screenResult);
                return;
            }

            // 4.开始扫描
            statScan(screenResult, screenScanView);

        } else {
            ScreenAnomalyMonitorSDK.log("check:screenScanView is null, or viewScanSwitch is " + ScreenAnomalyMonitorSDK.getConfig().viewScanSwitch);
            report(screenResult);
        }

        // Restarts the minimum-display timer only when this call reached a scan or a report.
        startTime = SystemClock.elapsedRealtime();
    }

    /**
     * 处理页面关闭或者退出
     */
    private void handleExitProcess() {
        // Passing null removes every pending callback on this handler, which cancels a queued
        // countdown scan.
        mHandler.removeCallbacksAndMessages(null);

        // 退出时 上报当前页面中收集到的错误
        reportEventType(new SAMScreenHelper.Result(ScreenViewResult.NoCheck));

        // 上报 pv埋点
        ScreenAnomalyMonitorSDK.getTrace().pvTrace(pageName, businessExtParams);

    }

    /**
     * Schedules at most one delayed scan per instance. It needs the main switch, view-scan switch
     * and timer switch, a page not excluded from scans, and a page listed for timed checks.
     */
    @Override
    public void countDownCheck() {
        if (countDownChecked) {
            return;
        }

        ScreenAnomalyMonitorSDK.log(String.format("countDownCheck %s, error count = %s", pageName, anomalyActionBeanList.size()));

        if (!ScreenAnomalyMonitorSDK.getConfig().mainSwitch) {
            ScreenAnomalyMonitorSDK.log("检测总开关关闭");
            return;
        }

        if (!ScreenAnomalyMonitorSDK.getConfig().viewScanSwitch) {
            ScreenAnomalyMonitorSDK.log("屏幕扫描开关关闭");
            return;
        }

        if (!ScreenAnomalyMonitorSDK.getConfig().timerSwitch) {
            ScreenAnomalyMonitorSDK.log("时间为因素倒计时扫描开关关闭");
            return;
        }

        if (ScreenAnomalyMonitorSDK.getConfig().pageNoCheck(pageName)) {//当前页面杜绝白屏扫描
            ScreenAnomalyMonitorSDK.log(pageName + " 当前页面不进行扫描");
            return;
        }

        if (!ScreenAnomalyMonitorSDK.getConfig().pageTimeCheckWhiteList(pageName)) {
            ScreenAnomalyMonitorSDK.log(pageName + " 当前页面不在按倒计时扫描的名单中");
            return;
        }

        if (monitor instanceof IScreenAnomalyActionDispatch) {
            ScreenAnomalyMonitorSDK.log(String.format("countDownCheck %s dispatch~!", pageName));
            IScreenAnomalyAction action = ((IScreenAnomalyActionDispatch) monitor).dispatchCheckAction();
            if (action != this && action != null) {
                action.countDownCheck();
                return;
            } else {
                ScreenAnomalyMonitorSDK.log("The IScreenAnomalyAction object returned by the dispatchCheckAction method is null or same as host");
            }
        }


        View screenScanView = monitor.getScreenScanView();
        // This result object is captured by the delayed runnable and shared by whichever report it
        // ends in.
        SAMScreenHelper.Result screenResult = new SAMScreenHelper.Result(ScreenViewResult.NoCheck, 1);
        if (screenScanView != null) {
            // The runnable holds only a weak reference, so the pending delay does not keep the
            // view alive.
            WeakReference<View> weakView = new WeakReference<>(screenScanView);

            int countDownTime = ScreenAnomalyMonitorSDK.getConfig().pageCheckedTime;

            // A countDownTime of zero or less posts nothing and sends no report.
            if (countDownTime > 0) {
                mHandler.postDelayed(() -> {
                    // Another run may have started the scan between posting and running this
                    // callback.
                    if (countDownChecked) {
                        ScreenAnomalyMonitorSDK.log("countDownCheck:countDownTime finish, but countDownChecked is true");
                        return;
                    }
                    // 延长后再次进行内存判断
                    if (!ScreenAnomalyMonitorSDK.memoryAllow()) {
                        ScreenAnomalyMonitorSDK.log("当前内存不允许进行扫描");
                        report(screenResult);
                        return;
                    }

                    // Set before scanning so a later countDownCheck() returns at its first line.
                    countDownChecked = true;

                    // Drops any other callbacks posted to this handler so that only this scan
                    // runs.
                    mHandler.removeCallbacksAndMessages(null);
                    ScreenAnomalyMonitorSDK.log("countDownCheck:countDownTime finish statScan " + pageName);
                    statScan(screenResult, weakView.get());
                }, countDownTime);
            }

        } else {
            ScreenAnomalyMonitorSDK.log("countDownCheck:screenScanView is null, or viewScanSwitch is " + ScreenAnomalyMonitorSDK.getConfig().viewScanSwitch);
            report(screenResult);
        }

    }

    /**
     * Captures the view into a bitmap, classifies it into screenResult and reports. Any exception
     * becomes an Error result with its message, and that result is still reported.
     */
    private void statScan(SAMScreenHelper.Result screenResult, View screenScanView) {
        Bitmap screenScanBitmap;
        try {
            ScreenAnomalyMonitorSDK.log("check:screenScanView pageName=" + pageName);
            screenScanBitmap = SAMScreenHelper.screenAnomalyView(screenScanView, screenResult);
            SAMScreenHelper.isWhiteScreen(screenScanBitmap, screenResult, pageName);
            ScreenAnomalyMonitorSDK.log(String.format("check %s, screen scan result=%s", pageName, screenResult.type));
            report(screenResult);
        } catch (Exception e) {
            e.printStackTrace();
            String errorInfo = "check:screenScanView pageName=" + pageName + ", errorInfo=" + e;

            screenResult.type = ScreenViewResult.Error;
            screenResult.errorMsg = errorInfo;

            ScreenAnomalyMonitorSDK.log(errorInfo);
            report(screenResult);
        }
    }

    /**
     * 进行倒计时截图
     */
    private void countDownStatScan(SAMScreenHelper.Result screenResult, View screenScanView) {
        try {
            ScreenAnomalyMonitorSDK.log("countDownCheck:screenScanView pageName=" + pageName);
            SAMScreenHelper.screenAnomalyView(screenScanView, screenResult, screenScanBitmap -> {
                SAMScreenHelper.isWhiteScreen(screenScanBitmap, screenResult, pageName);
                ScreenAnomalyMonitorSDK.log(String.format("countDownCheck %s, screen scan result=%s", pageName, screenResult.type));
                report(screenResult);
            });

        } catch (Exception e) {
            e.printStackTrace();
            String errorInfo = "check:screenScanView pageName=" + pageName + ", errorInfo=" + e;
            screenResult.type = ScreenViewResult.Error;
            screenResult.errorMsg = errorInfo;
            ScreenAnomalyMonitorSDK.log(errorInfo);
        }
    }


    /**
     * Synchronized with mark() because it reads and may clear the shared list. A report is skipped
     * only when the result is a common scan, the list is empty, and the type is neither Error nor
     * Anomaly.
     */
    private synchronized void report(SAMScreenHelper.Result screenResult) {
        boolean needReport = !(screenResult.isCommonScan() && anomalyActionBeanList.isEmpty() && screenResult.type != ScreenViewResult.Error && screenResult.type != ScreenViewResult.Anomaly);
        ScreenAnomalyMonitorSDK.log(String.format("check %s end, %s report", pageName, (needReport ? "need" : "don't need")));
        if (!needReport) {
            return;
        }

        // The primary block time sums the first scan's time and bitmap creation; the second uses
        // scanBitmapTime2, and both share createBitmapTime.
        long blockTime = screenResult.scanBitmapTime + screenResult.createBitmapTime;
        long blockTime2 = screenResult.scanBitmapTime2 + screenResult.createBitmapTime;

        Map<String, Object> screenScanInfo = new HashMap<>();
        // The error message and UI-thread bitmap time are attached only for Error results.
        if (screenResult.type == ScreenViewResult.Error) {
            screenScanInfo.put("zpws_screen_error", screenResult.errorMsg);
            screenScanInfo.put("zpws_uithread_time", screenResult.createBitmapTime);
        }

        int noNetwork = 0;
        int httpError = 0;
        int serverError = 0;
        int serverDataParse = 0;
        int other = 0;
        int total = 0;

        // Sums stored zpws_same_count values per type, counting 0 for entries without one. For
        // example, NoNetWork entries counted 2 and 3 plus one HttpError counted 1 give noNetwork
        // 5, httpError 1 and total 6.
        for (int i = 0; i < anomalyActionBeanList.size(); i++) {
            ScreenAnomalyActionBean anomalyActionBean = safeGet(anomalyActionBeanList, i);
            if (null == anomalyActionBean) {
                break;
            }

            int count = 0;

            Map<String, Object> dataParam = anomalyActionBean.params;

            if (dataParam != null) {
                Object oValue = dataParam.get("zpws_same_count");
                if (oValue instanceof Integer) {
                    count = (int) oValue;
                }
            }

            switch (anomalyActionBean.type) {
                case NoNetWork:
                    noNetwork += count;
                    break;
                case HttpError:
                    httpError += count;
                    break;
                case ServerError:
                    serverError += count;
                    break;
                case DataParser:
                    serverDataParse += count;
                    break;
                // Any type without its own case, including Other, is added to the other bucket.
                default:
                    other += count;
            }
        }

        total = noNetwork + httpError + serverError + serverDataParse + other;
        // Sized for the six keys put below: the total and five per-type counts.
        Map<String, Object> errorCountInfo = new ArrayMap(6);
        errorCountInfo.put("totalCount", total);
        errorCountInfo.put(ScreenAnomalyType.HttpError.name, httpError);
        errorCountInfo.put(ScreenAnomalyType.NoNetWork.name, noNetwork);
        errorCountInfo.put(ScreenAnomalyType.ServerError.name, serverError);
        errorCountInfo.put(ScreenAnomalyType.DataParser.name, serverDataParse);
        errorCountInfo.put(ScreenAnomalyType.Other.name, other);


        screenScanInfo.put("zpws_error_count_info", errorCountInfo);
        screenScanInfo.put("checkType", screenResult.scanType);
        screenScanInfo.put("block_algorithm_result", screenResult.type2);
        screenScanInfo.put("block_algorithm_time", blockTime2);
        screenScanInfo.put("block_image_name", screenResult.resultId);
        // Proportions are sent as two-decimal strings, for example 0.8567 becomes "0.86".
        screenScanInfo.put("block_algorithm_white_proportion", String.format("%.2f", screenResult.whiteBlockProportion));
        screenScanInfo.put("white_pixel_proportion", String.format("%.2f", screenResult.whitePixelProportion));
        screenScanInfo.put("block_algorithm_normal_areas", screenResult.blockNormalIndex);

        // Runs before trace so any H5 white-screen fields appear in this report's business
        // parameters.
        modifyBusinessExtParams();

        ScreenAnomalyMonitorSDK.getTrace().trace(pageName, screenResult.type, blockTime, anomalyActionBeanList,
                screenScanInfo, businessExtParams);

        // After a common-scan report the list is cleared, so later reports count only new marks;
        // other scan types keep the entries.
        if (screenResult.isCommonScan()) {
            anomalyActionBeanList.clear();
        }
    }

    /**
     * Finds the first entry whose params hold a String zp_h5_content_white_error, parses it as a
     * JSON object, and copies each top-level key into businessExtParams, overwriting same-named
     * keys. It stops after that entry whether parsing succeeds or fails; non-String values are
     * skipped and the search continues.
     */
    private void modifyBusinessExtParams() {
        for (int i = 0; i < anomalyActionBeanList.size(); i++) {
            ScreenAnomalyActionBean anomalyActionBean = anomalyActionBeanList.get(i);

            if (null == anomalyActionBean || null == anomalyActionBean.params) {
                continue;
            }

            Map<String, Object> param = anomalyActionBean.params;

            if (!param.containsKey("zp_h5_content_white_error")) {
                continue;
            }


            Object zp_h5_content_white_error = param.get("zp_h5_content_white_error");
            if (zp_h5_content_white_error instanceof String) {
                String whiteError = (String) zp_h5_content_white_error;

                try {
                    JSONObject object = new JSONObject(whiteError);

                    Iterator<String> keys = object.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();

                        Object value = object.get(key);
                        businessExtParams.put(key, value);
                    }
                    return;
                } catch (JSONException e) {
                    ScreenAnomalyMonitorSDK.errorLog("兼容H5白屏错误信息处理失败" + e.getMessage());
                    return;
                }
            }
        }
    }

    /**
     * 仅上报 事件删除事件
     */
    private synchronized void reportEventType(SAMScreenHelper.Result screenResult) {
        // Sends only the scan type and a block time of 0, with the current list unchanged.
        Map<String, Object> screenScanInfo = new HashMap<>();
        screenScanInfo.put("checkType", screenResult.scanType);

        // The eventType key is present only during this trace call and is removed afterwards, so
        // later report() traces do not carry it.
        businessExtParams.put("eventType", "exitPage");
        ScreenAnomalyMonitorSDK.getTrace().trace(pageName, screenResult.type, 0, anomalyActionBeanList,
                screenScanInfo, businessExtParams);
        if (businessExtParams != null) {
            businessExtParams.remove("eventType");
        }
    }


    /**
     * Returns null instead of throwing for a null list or an index outside 0 to size-1, and
     * callers stop their loops on null.
     */
    public ScreenAnomalyActionBean safeGet(List<ScreenAnomalyActionBean> list, int index) {
        if (null == list || (index < 0 || index >= list.size())) {
            return null;
        }
        return list.get(index);
    }

}
