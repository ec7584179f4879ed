/*
 * Connects a JavaScript engine to native Android pages in both directions. Native lifecycle events
 * become JS function-call strings that run in the engine. JSON requests from the engine are
 * parsed, posted to the main thread and dispatched by type to reflective calls on registered
 * activities, fragments, views, dialogs, view holders or static methods. Three name-keyed maps,
 * plus the dialog map on BaseCmDialog, hold the native targets those requests address. Replies go
 * back through onNativeExecute as a Base64 string of {"type":...,"data":...}. init must create the
 * engine before any script call, and intent building, notifies and fragment replacement wait until
 * initJsFinish sets the ready flag.
 */
package com.dortefen.job.dynamicupdate.protocol;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dortefen.bangjob.permission.PrintStreamProxy;
import com.dortefen.job.dynamicupdate.app.BaseCmActivity;
import com.dortefen.job.dynamicupdate.app.BaseCmDialog;
import com.dortefen.job.dynamicupdate.app.BaseCmFragment;
import com.dortefen.job.dynamicupdate.app.CmPageContainer;
import com.dortefen.job.dynamicupdate.app.CmViewContainer;
import com.dortefen.job.dynamicupdate.app.TaskManager;
import com.dortefen.job.dynamicupdate.init.OnInitSystemInfo;
import com.dortefen.job.dynamicupdate.jsengine.AbsJSEngine;
import com.dortefen.job.dynamicupdate.jsengine.crash.JsCrashListener;
import com.dortefen.job.dynamicupdate.jsengine.utils.DUStringUtils;
import com.dortefen.job.dynamicupdate.utils.DUJsonUtils;
import com.dortefen.job.dynamicupdate.utils.Logger;
import com.dortefen.job.dynamicupdate.utils.jsupdate.JSVersionManager;
import com.dortefen.job.dynamicupdate.utils.jsupdate.UpdateCheckVersionListener;
import com.dortefen.job.dynamicupdate.view.reflect.DUViewReflectManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * A single process-wide instance is reached through getInstance, and the static helpers such as
 * findView and onNativeExecute route through it rather than taking an instance as a parameter.
 */
public class ProtocolManager {
    private static final String TAG = "ProtocolManager";
    /**
     * Bound to the main looper, so each request the engine sends is handled on the UI thread,
     * where Android views must be touched.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private OnInitSystemInfo mOnInitSystemInfo;
    /**
     * Activities keyed by instance name, written by addInstanceToMap and removeInstanceFromMap; a
     * plain HashMap with no locking.
     */
    private final HashMap<String, BaseCmActivity> mActivityMap = new HashMap<>();
    /**
     * Fragments registered without an owning activity; getFragment falls back to this map, and
     * replaceFragment reuses an instance found here.
     */
    private final HashMap<String, BaseCmFragment> mFragmentMap = new HashMap<>();
    /**
     * Page containers keyed by getPageContainerId; "container" requests use their activity-name
     * field as this key.
     */
    private final HashMap<String, CmPageContainer> cmPageContainerHashMap = new HashMap<>();
    private Application context;
    private JsCrashListener mJsCrashListener;
    /**
     * Static and volatile so every thread sees the update; only initJsFinish sets it, and no code
     * in this class resets it to false.
     */
    private static volatile boolean mIsInitJsFinished = false;
    /**
     * Null until initJSEngine succeeds and again after destroyEngine; the script-running methods
     * dereference it with no null check.
     */
    private AbsJSEngine jsEngine;

    /**
     * Holder idiom: the JVM initializes INSTANCE once, on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final ProtocolManager INSTANCE = new ProtocolManager();
    }

    private ProtocolManager() {

    }

    /**
     * Sets only the application; init also assigns it, so this is needed only when init is not
     * used.
     */
    public void attachApp(Application context) {
        this.context = context;
    }

    /**
     * json is inserted unquoted, so it must already be JSON text; success true with json "\"ok\""
     * yields {"type":true,"data":"ok"}.
     */
    private String createJson(boolean success, String json) throws Exception {
        return "{" + "\"type\":" + success + "," + "\"data\":" + json + "}";
    }

    /**
     * Invokes parser's method on object, with revokeArgs laid out as [Class[] types, Object[]
     * values]. The optional sub-revoke chain is applied to the return value, and a successful
     * result is sent only when needReturn is set. Any exception in the try, including one wrapped
     * by subRevoke, is reported to JS with type false.
     */
    private void revoke(Object object, ProtocolParser parser) {
        // 1.获取参数
        String methodName = parser.getMethod();
        Object[] revokeArgs = parser.getRevokeArgs();
        Class[] argsTypes = (Class[]) revokeArgs[0];
        Object[] args = (Object[]) revokeArgs[1];
        // 2.获取class
        Class clazz = object.getClass();
        // 3.反射执行
        try {
            Object obj;
            // Views go through DUViewReflectManager, which also receives the parser; every other
            // target uses plain reflection.
            if (object instanceof View) {
                obj = DUViewReflectManager.viewInvoke((View) object, parser, methodName, argsTypes, args);
            } else {
                // getMethod finds only public methods, inherited ones included, and argsTypes must
                // match the declared types exactly: int.class will not match an Integer parameter.
                Method method = clazz.getMethod(methodName, argsTypes);
                obj = method.invoke(object, args);
            }
            // 4.子field或者method调用
            ProtocolParser.SubRevoke subRevoke = parser.getSubRevoke();
            if (subRevoke != null) {
                obj = subRevoke(obj, subRevoke);
            }
            // When needReturn is false, a success sends nothing back, while a failure still sends
            // an error reply.
            boolean needReturn = parser.needReturn();
            if (needReturn) {
                sendToJs(parser, obj, true);
            }
        } catch (Exception e) {
            Logger.d(TAG, "methodName = " + methodName + " argsTypes = " + argsTypes);
            Logger.e(TAG, "revoke failed", e);
            // The error text is "revoke failed" followed by the exception's toString.
            sendToJs(parser, "revoke failed" + e, false);
        }
    }

    /**
     * Serializes result with DUJsonUtils, wraps it through createJson and routes it by the
     * parser's addressing. A serialization failure is only logged, so JS receives no reply in that
     * case.
     */
    private void sendToJs(ProtocolParser parser, Object result, boolean type) {
        try {
            String json = DUJsonUtils.toJson(result);
            String templateJson = createJson(type, json);
            onNativeExecute(parser, templateJson);
        } catch (Exception e) {
            Logger.e(TAG, "revoke failed", e);
        }
    }

    /**
     * A missing view is reported to JS as a failure string naming the view id, not treated as an
     * error.
     */
    private void revokeView(ProtocolParser parser) {
        View view = findView(parser);
        if (view == null) {
            String extra = "view not find viewId:" + parser.getViewId();
            sendToJs(parser, extra, false);
        } else {
            revoke(view, parser);
        }
    }

    /**
     * Resolution follows getFragment: the named activity's fragments first, the standalone
     * fragment map otherwise.
     */
    private void revokeFragment(ProtocolParser parser) {
        String activityName = parser.getActivityName();
        String fragmentName = parser.getFragmentName();
        Fragment fragment = getFragment(activityName, fragmentName);
        if (fragment == null) {
            String extra = "fragment not find fragmentName:" + fragmentName;
            sendToJs(parser, extra, false);
        } else {
            revoke(fragment, parser);
        }
    }

    /**
     * Loads the class by fully qualified name and invokes with a null receiver, so the method must
     * be public and static; unlike revoke, no sub-revoke chain is applied.
     */
    private void revokeStatic(ProtocolParser parser) {
        try {
            String className = parser.getClassName();
            String methodName = parser.getMethod();
            Object[] revokeArgs = parser.getRevokeArgs();
            Class[] argsTypes = (Class[]) revokeArgs[0];
            Object[] args = (Object[]) revokeArgs[1];
            Class clazz = Class.forName(className);
            Method method = clazz.getMethod(methodName, argsTypes);
            Object obj = method.invoke(null, args);
            boolean needReturn = parser.needReturn();
            if (needReturn) {
                sendToJs(parser, obj, true);
            }
        } catch (Exception e) {
            Logger.e(TAG, "revoke failed", e);
            sendToJs(parser, "revoke failed" + e, false);
        }

    }

    /**
     * The parser's activity name must equal the key used in addInstanceToMap.
     */
    private void revokeActivity(ProtocolParser parser) {
        String activityName = parser.getActivityName();
        BaseCmActivity baseCmActivity = mActivityMap.get(activityName);
        if (baseCmActivity == null) {
            String extra = "activity not find activityName:" + activityName;
            sendToJs(parser, extra, false);
        } else {
            revoke(baseCmActivity, parser);
        }
    }

    /**
     * Empty names are rejected with false; a duplicate name replaces the earlier fragment.
     */
    public boolean addFragment(String instanceName, BaseCmFragment baseCmActivity) {
        if (DUStringUtils.isEmpty(instanceName)) {
            Logger.d(TAG, "add instanceName is empty.");
            return false;
        }
        mFragmentMap.put(instanceName, baseCmActivity);
        return true;
    }

    /**
     * Returns true even when the name was not registered.
     */
    public boolean removeFragment(String instanceName) {
        if (DUStringUtils.isEmpty(instanceName)) {
            Logger.d(TAG, "remove instanceName is empty.");
            return false;
        }
        mFragmentMap.remove(instanceName);
        return true;
    }

    /**
     * Walks one step of a sub-revoke chain, then recurses into child. A non-empty method name
     * takes precedence over a field. A field is read when argsTypes or args is null; otherwise
     * args[0] is written and null returned, which ends the chain. Example: method "getParent" with
     * child field "x" calls getParent() and then reads public field x of the result. With neither
     * a method nor a field, the result is null.
     */
    @Deprecated
    private Object subRevoke(Object parentObj, ProtocolParser.SubRevoke subRevoke) {
        try {
            Object obj = null;
            Object[] revokeArgs = subRevoke.revokeArgs;
            Class[] argsTypes = (Class[]) revokeArgs[0];
            Object[] args = (Object[]) revokeArgs[1];
            Class clazz = parentObj.getClass();
            if (subRevoke.method != null && subRevoke.method.length() > 0) {
                Method method = clazz.getMethod(subRevoke.method, argsTypes);
                obj = method.invoke(parentObj, args);
                if (subRevoke.child != null) {
                    obj = subRevoke(obj, subRevoke.child);
                }
            } else if (subRevoke.field != null && subRevoke.field.length() > 0) {
                // getField, like getMethod, sees only public fields, inherited ones included.
                Field field = clazz.getField(subRevoke.field);
                if (argsTypes == null || args == null) {
                    obj = field.get(parentObj);
                    if (subRevoke.child != null) {
                        obj = subRevoke(obj, subRevoke.child);
                    }
                } else {
                    field.setAccessible(true);
                    field.set(parentObj, args[0]);
                    obj = null;
                }
            }
            return obj;
        } catch (Exception e) {
            Logger.e(TAG, "subRevoke failed", e);
            // Rethrown instead of returned so that the catch in revoke turns it into a failure
            // reply.
            throw new RuntimeException("subRevoke failed", e);
        }
    }

    /**
     * Gathers the addressing fields from the parser so the static lookups can also be used without
     * a parser.
     */
    private View findView(ProtocolParser parser) {
        String type = parser.getType();
        String activityName = parser.getActivityName();
        String fragmentName = parser.getFragmentName();
        String viewId = parser.getViewId();
        return findView(type, activityName, fragmentName, viewId);
    }

    /**
     * With no fragment name, the view is searched in the registered activity. Otherwise the
     * fragment is taken from the registered activity, or from the standalone map when that
     * activity is not registered. If the activity is registered but lacks the fragment, the
     * standalone map is not consulted. Every miss logs and returns null.
     */
    public static View findView(String activityName, String fragmentName, String viewId) {
        View view;
        BaseCmFragment baseCmFragment = null;
        if (fragmentName == null || fragmentName.length() == 0) {
            BaseCmActivity baseCmActivity = getInstance().getActivity(activityName);
            if (baseCmActivity == null) {
                Logger.e(TAG, "findView" + " viewId:" + viewId + "," + activityName + ":" + "find view's id is null.");
                return null;
            }
            view = baseCmActivity.findDUViewById(viewId);
        } else {
            BaseCmActivity baseCmActivity = getInstance().getActivity(activityName);
            if (baseCmActivity != null) {
                // The named fragment must be a BaseCmFragment for this cast to succeed.
                baseCmFragment = (BaseCmFragment) baseCmActivity.findFragmentByName(fragmentName);
            } else {
                baseCmFragment = getInstance().getFragment(fragmentName);
            }
            if (baseCmFragment == null) {
                Logger.e(TAG, "findView" + " viewId:" + viewId + "," + fragmentName + ":" + "find view's id is null.");
                return null;
            }
            view = baseCmFragment.findDUViewById(viewId);
        }
        if (view == null) {
            Logger.e(TAG, "findView" + " viewId:" + viewId + "," + (baseCmFragment != null ? baseCmFragment : activityName) + ":" + "find view's id is null.");
        }
        return view;
    }


    /**
     * For type "container", activityName is the page-container id and fragmentName the holder id,
     * and an empty value for either gives null. Every other type goes to the activity and fragment
     * lookup.
     */
    public static View findView(String type, String activityName, String fragmentName, String viewId) {
        //判断type是不是容器
        boolean isStartContainer = TextUtils.equals(type, "container");
        if (isStartContainer) {
            if (TextUtils.isEmpty(activityName) || TextUtils.isEmpty(fragmentName)) {
                return null;
            }
            CmPageContainer cmPageContainer = getInstance().cmPageContainerHashMap.get(activityName);
            if (cmPageContainer != null) {
                CmViewContainer cmViewContainer = cmPageContainer.getViewHolder(fragmentName);
                if (cmViewContainer != null) {
                    return cmViewContainer.findDUViewById(viewId);
                }
            }
            return null;
        }

        return findView(activityName, fragmentName, viewId);
    }

    /**
     * Base64.DEFAULT breaks lines every 76 characters; stripping them keeps the result a one-line
     * value that can sit inside a single-quoted JS literal. "hi" becomes "aGk=". A null data
     * throws.
     */
    public static String getBase64EncodeStr(String data) {
        byte[] bytes = Base64.encode(data.getBytes(), Base64.DEFAULT);
        return (new String(bytes)).replace("\n", "").replace(" ", "");
    }

    public static ProtocolManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Application getContext() {
        return context;
    }

    private OnInitSystemInfo getOnInitSystemInfo() {
        return mOnInitSystemInfo;
    }

    /**
     * Writes the message, then the full trace, which already includes causes, then prints each
     * cause's trace again. Any failure while formatting yields an empty string.
     */
    private static String getStackTraceString(Throwable tr) {
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            pw.append(tr.getMessage());
            tr.printStackTrace(pw);
            Log.getStackTraceString(tr);
            for (Throwable t = tr.getCause(); t != null; t = t.getCause()) {
                t.printStackTrace(pw);
            }

            String result = sw.toString();
            pw.close();
            return result;
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * The crash listener is stored before the engine is built so that reportThrowable, called from
     * initJSEngine's catch, can reach it. The system-info callback is stored for initJsFinish.
     * Resources and config are loaded only after an engine exists, and a version check runs only
     * when a listener is given.
     */
    public static void init(Application application, String engineName, OnInitSystemInfo onInitSystemInfo, JsCrashListener jsCrashListener, UpdateCheckVersionListener updateCheckVersionListener) {
        getInstance().context = application;
        if (jsCrashListener != null) {
            getInstance().setJsCrashListener(jsCrashListener);
        }
        getInstance().initJSEngine(application, engineName);

        if (onInitSystemInfo != null) {
            getInstance().setOnInitSystemInfo(onInitSystemInfo);
        }
        // Second attempt when the first left no engine or a destroyed one; initJSEngine may
        // therefore run twice in one init.
        if (getInstance().jsEngine == null || getInstance().jsEngine.isDestroy()) {
            getInstance().initJSEngine(application, engineName);
        }
        JSEngineHelper.initResource(application);
        JSEngineHelper.initConfig(getInstance().jsEngine);
        if (updateCheckVersionListener != null) {
            JSVersionManager.update(application, updateCheckVersionListener);
        }
    }

    /**
     * System info is computed and pushed into JS before the flag is raised, so the gated calls
     * cannot run ahead of it. Without a callback, only the flag is set.
     */
    public static void initJsFinish() {
        PrintStreamProxy.println(System.out, "initJsFinish");
        OnInitSystemInfo onInitSystemInfo = getInstance().getOnInitSystemInfo();
        if (onInitSystemInfo != null) {
            String systemInfo = onInitSystemInfo.init(getInstance().getContext());
            getInstance().initSystemInfo(systemInfo);
        }
        mIsInitJsFinished = true;
    }

    /**
     * Only jsonData is Base64-encoded; the other four values are placed raw inside single quotes.
     * The script is handed to the engine's execute wrapped in a task, unlike executeScript, which
     * calls the engine directly.
     */
    public static void onNativeExecute(String type, String activityName, String fragmentName, String sessionId, String jsonData) {
        String jsonDataEncode = jsonData;
        String jsCode = "onNativeExecute" + "('" + type + "','" + activityName + "','" + fragmentName + "','" + sessionId + "','" + getBase64EncodeStr(jsonDataEncode) + "')";
        getInstance().jsEngine.execute(() -> getInstance().executeScript(jsCode));
    }

    public static void reportString(String label) {
        ProtocolManager protocolManager = getInstance();
        // getInstance returns the holder's final instance, so this check always passes; only the
        // listener may be absent.
        if (protocolManager != null) {
            JsCrashListener jsCrashListener = protocolManager.getJsCrashListener();
            if (jsCrashListener != null) {
                jsCrashListener.onReport(label);
            }
        }

    }

    public static void reportThrowable(Exception e) {
        ProtocolManager protocolManager = getInstance();
        if (protocolManager != null) {
            JsCrashListener jsCrashListener = protocolManager.getJsCrashListener();
            if (jsCrashListener != null) {
                jsCrashListener.onReport(getStackTraceString(e));
            }
        }
    }

    /**
     * Does nothing when either container is null; a null data throws inside getBase64EncodeStr.
     */
    public void createContainerView(CmPageContainer cmPageContainer, CmViewContainer cmViewContainer, String data) {
        if (cmPageContainer == null || cmViewContainer == null) {
            return;
        }
        String c64Data = getBase64EncodeStr(data);
        String jsCode = "createContainerView" + "('" + cmPageContainer.getPageContainerId() + "','" + cmViewContainer.getHolderId() + "','" + cmViewContainer.getJsName() + "','" + c64Data + "')";
        executeScript(jsCode);
    }

    public void dataBindContainerView(CmPageContainer cmPageContainer, CmViewContainer cmViewContainer, String data) {
        if (cmPageContainer == null
                || cmViewContainer == null) {
            return;
        }
        String c64Data = getBase64EncodeStr(data);
        String jsCode = "dataBindContainerView" + "('" + cmPageContainer.getPageContainerId() + "','" + cmViewContainer.getHolderId() + "','" + c64Data + "')";
        executeScript(jsCode);
    }

    /**
     * Only the page id is sent; the holder ids are not listed.
     */
    public void destroyContainerPage(CmPageContainer cmPageContainer) {
        if (cmPageContainer == null) {
            return;
        }
        String jsCode = "destroyContainerPage" + "('" + cmPageContainer.getPageContainerId() + "')";
        executeScript(jsCode);
    }

    public void destroyContainerView(CmPageContainer cmPageContainer, CmViewContainer cmViewContainer) {
        if (cmPageContainer == null
                || cmViewContainer == null) {
            return;
        }
        String jsCode = "destroyContainerView" + "('" + cmPageContainer.getPageContainerId() + "','" + cmViewContainer.getHolderId() + "')";
        executeScript(jsCode);
    }

    /**
     * systemInfo goes raw inside single quotes, so it must contain no quote, backslash or line
     * break.
     */
    private void initSystemInfo(String systemInfo) {
        String jsCode = "initSystemInfo" + "('" + systemInfo + "')";
        executeScript(jsCode);
    }

    private void setJsCrashListener(JsCrashListener listener) {
        mJsCrashListener = listener;
    }

    private void setOnInitSystemInfo(OnInitSystemInfo onInitSystemInfo) {
        mOnInitSystemInfo = onInitSystemInfo;
    }

    public JsCrashListener getJsCrashListener() {
        return mJsCrashListener;
    }

    /**
     * Empty names are rejected; a duplicate name overwrites the earlier activity.
     */
    public boolean addInstanceToMap(String instanceName, BaseCmActivity baseCmActivity) {
        if (DUStringUtils.isEmpty(instanceName)) {
            Logger.d(TAG, "add instanceName is empty.");
            return false;
        }
        mActivityMap.put(instanceName, baseCmActivity);
        return true;
    }

    /**
     * Keyed by the container's own id, so a null container or an empty id is refused.
     */
    public boolean addInstanceToMap(CmPageContainer pageContainer) {
        if (pageContainer == null || TextUtils.isEmpty(pageContainer.getPageContainerId())) {
            return false;
        }
        cmPageContainerHashMap.put(pageContainer.getPageContainerId(), pageContainer);
        return true;
    }

    /**
     * Returns true even when nothing was removed.
     */
    public boolean removeInstanceFromMap(String instanceName) {
        if (DUStringUtils.isEmpty(instanceName)) {
            Logger.d(TAG, "remove instanceName is empty.");
            return false;
        }
        mActivityMap.remove(instanceName);
        return true;
    }

    /**
     * Leaves jsEngine null, so init must run again before any method that executes script.
     */
    public void destroyEngine() {
        if (jsEngine != null) {
            jsEngine.destroy();
            jsEngine = null;
        }
    }

    public BaseCmActivity getActivity(String instanceName) {
        return mActivityMap.get(instanceName);
    }

    public CmPageContainer getCmPagContainer(String pageContainerName) {
        return cmPageContainerHashMap.get(pageContainerName);
    }

    public Handler getHandler() {
        return handler;
    }

    public BaseCmFragment getFragment(String instanceName) {
        return mFragmentMap.get(instanceName);
    }

    /**
     * The factory picks the engine by name. Each JSON string the engine emits is parsed on the
     * thread that delivers it, then dispatched on the main thread by its type. A type outside the
     * six handled ones is dropped with no reply. Any failure, including loading the asset config,
     * is logged and sent to the crash listener.
     */
    private void initJSEngine(Application context, String engineName) {
        try {
            jsEngine = AbsJSEngine.factory(engineName);
            jsEngine.initEngine(context, (jsonResult) -> {
                ProtocolParser parser = new ProtocolParser();
                parser.initWithJSONString(jsonResult);
                String type = parser.getType();
                // Parsing runs before the post, so only the reflective call waits for the UI
                // thread.
                this.handler.post(() -> {
                    if ("activity".equals(type)) {
                        revokeActivity(parser);
                    } else if ("fragment".equals(type)) {
                        revokeFragment(parser);
                    } else if ("view".equals(type)) {
                        revokeView(parser);
                    } else if ("static".equals(type)) {
                        revokeStatic(parser);
                    } else if ("dialog".equals(type)) {
                        revokeDialog(parser);
                    } else if ("container".equals(type)) {
                        revokeContainer(parser);
                    }

                });
            });

            JSEngineHelper.loadAssetConfig(jsEngine, context);
        } catch (Exception e) {
            Logger.e("zhaobo3", "v8Runtime  Exception", e);
            reportThrowable(e);
        }
    }

    /**
     * These overloads default the JSON data and launch mode to null and the three theme flags to
     * false.
     */
    public synchronized Intent getStartActivityIntent(Context context, String viewUrl, String actvityJsName, String jsClassName) {
        return getStartActivityIntent(context, viewUrl, actvityJsName, jsClassName, null);
    }

    public synchronized Intent getStartActivityIntent(Context context, String viewUrl, String actvityJsName, String jsClassName, JSONObject jsonObject) {
        return getStartActivityIntent(context, viewUrl, actvityJsName, jsClassName, jsonObject, null);
    }

    public synchronized Intent getStartActivityIntent(Context context, String viewUrl, String actvityJsName, String jsClassName, JSONObject jsonObject, String launchMode) {
        return getStartActivityIntent(context, viewUrl, actvityJsName, jsClassName, jsonObject, launchMode, false, false, false);
    }

    /**
     * Returns null until the JS engine reports ready. launchMode matches only the exact strings
     * "SINGLETASK" and "SINGLETOP", so "singleTask" falls back to the standard class. The instance
     * name is "activity_" plus the current millisecond. BUNDLE_DATA is added only for a non-empty
     * JSON object.
     */
    public synchronized Intent getStartActivityIntent(Context context, String viewUrl, String actvityJsName, String jsClassName, JSONObject jsonObject, String launchMode, boolean fullscreen, boolean translucent, boolean closePendingTransition) {
        //js引擎还没有初始化完成时只打日志并返回null
        if (!mIsInitJsFinished) {
            Logger.e("js引擎未初始化");
            return null;
        }
        Class cls;
        if ("SINGLETASK".equals(launchMode)) {
            cls = TaskManager.getSingleTaskClass(jsClassName);
        } else if ("SINGLETOP".equals(launchMode)) {
            cls = TaskManager.getSingleTopClass(jsClassName);
        } else {
            cls = TaskManager.getStandardClass();
        }
        Intent intent = new Intent(context, cls);
        intent.putExtra("THEME_CLOSE_PENDING_TRANSITION", closePendingTransition);
        intent.putExtra("THEME_FULLSCREEN", fullscreen);
        intent.putExtra("THEME_TRANSLUCENT", translucent);
        intent.putExtra("VIEW_URL", viewUrl);
        intent.putExtra("JS_PATH", actvityJsName);
        intent.putExtra("JS_CLASS_NAME", jsClassName);
        intent.putExtra("JS_CLASS_INSTANCE_NAME", "activity_" + System.currentTimeMillis());
        if (jsonObject != null && jsonObject.length() > 0) {
            intent.putExtra("BUNDLE_DATA", jsonObject.toString());
        }
        return intent;
    }

    /**
     * Lifecycle data is placed raw inside single quotes, unlike container data, which is
     * Base64-encoded. These forwarders call jsEngine.executeScript directly, which is the same as
     * going through executeScript.
     */
    public void onActivityCreated(String activityName, String sessionId, String data) {
        String jsCode = "onActivityCreated" + "('" + activityName + "','" + sessionId + "','" + data + "')";
        jsEngine.executeScript(jsCode);
    }

    /**
     * The two result codes are sent quoted, so JS receives them as strings.
     */
    public void onActivityResult(String activityName, String sessionId, int requestCode, int resultCode, String data) {
        String jsCode = "onActivityResult" + "('" + activityName + "','" + sessionId + "','" + requestCode + "','" + resultCode + "','" + data + "')";
        jsEngine.executeScript(jsCode);
    }

    public void onAttachFragment(String activityName, String fragmentName, String sessionId) {
        String jsCode = "onAttachFragment" + "('" + activityName + "','" + fragmentName + "','" + sessionId + "')";
        jsEngine.executeScript(jsCode);
    }

    public void onBackPressed(String activityName, String sessionId) {
        String jsCode = "onBackPressed" + "('" + activityName + "','" + sessionId + "')";
        jsEngine.executeScript(jsCode);
    }

    /**
     * Logs the whole generated script before running it.
     */
    public void onConfigurationChangedActivity(String activityName, String sessionId, String data) {
        String jsCode = "onConfigurationChanged" + "('" + activityName + "','" + sessionId + "','" + data + "')";
        Logger.d("lzq", "ProtocolManager---jsCode:" + jsCode);
        jsEngine.executeScript(jsCode);
    }

    public void onCreateActivity(String activityName, String sessionId, String data) {
        String jsCode = "onCreateActivity" + "('" + activityName + "','" + sessionId + "','" + data + "')";
        jsEngine.executeScript(jsCode);
    }

    /**
     * The dialog's instance name comes first, ahead of its owning activity.
     */
    public void onCreateDialog(String instanceName, String activityName, String sessionId, String data) {
        String jsCode = "onCreateDialog" + "('" + instanceName + "','" + activityName + "','" + sessionId + "','" + data + "')";
        jsEngine.executeScript(jsCode);
    }

    public void onCreateFragment(String activityName, String fragmentName, String sessionId) {
        String jsCode = "onCreateFragment" + "('" + activityName + "','" + fragmentName + "','" + sessionId + "')";
        executeScript(jsCode);
    }

    public void onCreateView(String activityName, String fragmentName, String sessionId) {
        String jsCode = "onCreateView" + "('" + activityName + "','" + fragmentName + "','" + sessionId + "')";
        executeScript(jsCode);
    }

    /**
     * Only the activity name and session are sent, in the same form as the other lifecycle events.
     */
    public void finishActivity(String activityName, String sessionId) {
        String jsCode = "finishActivity" + "('" + activityName + "','" + sessionId + "')";
        executeScript(jsCode);
    }

    /**
     * Runs the code through the engine's executeScript on the caller's thread of control; jsEngine
     * must be non-null.
     */
    public void executeScript(String jsCode) {
        jsEngine.executeScript(jsCode);
    }

    public void onDestroyActivity(String activityName, String sessionId) {
        String jsCode = "onDestroyActivity" + "('" + activityName + "','" + sessionId + "')";
        executeScript(jsCode);
    }

    public void onDestroyFragment(String activityName, String fragmentName, String sessionId) {
        String jsCode = "onDestroyFragment" + "('" + activityName + "','" + fragmentName + "','" + sessionId + "')";
        executeScript(jsCode);
    }

    public void onDestroyView(String activityName, String fragmentName, String sessionId) {
        String jsCode = "onDestroyView" + "('" + activityName + "','" + fragmentName + "','" + sessionId + "')";
        executeScript(jsCode);
    }

    public void onDetachFragment(String activityName, String fragmentName, String sessionId) {
        String jsCode = "onDetachFragment" + "('" + activityName + "','" + fragmentName + "','" + sessionId + "')";
        executeScript(jsCode);
    }

    public void onDialogBackPressed(String instanceName, String activityName, String sessionId, String data) {
        String jsCode = "onDialogBackPressed" + "('" + instanceName + "','" + activityName + "','" + sessionId + "','" + data + "')";
        executeScript(jsCode);
    }

    public void onDialogDismiss(String instanceName, String activityName, String sessionId, String data) {
        String jsCode = "onDialogDismiss" + "('" + instanceName + "','" + activityName + "','" + sessionId + "','" + data + "')";
        executeScript(jsCode);
    }

    /**
     * When the activity is registered, only its fragments are searched; otherwise the standalone
     * map is looked up by fragmentName.
     */
    public Fragment getFragment(String activityName, String fragmentName) {
        BaseCmActivity baseCmActivity = mActivityMap.get(activityName);
        if (baseCmActivity != null) {
            return baseCmActivity.findFragmentByName(fragmentName);
        }
        return mFragmentMap.get(fragmentName);
    }

    /**
     * Carries the same six values as onActivityResult, with the fragment name added after the
     * activity name.
     */
    public void onFragmentResult(String activityName, String fragmentName, String sessionId, int requestCode, int resultCode, String data) {
        String jsCode = "onFragmentResult" + "('" + activityName + "','" + fragmentName + "','" + sessionId + "','" + requestCode + "','" + resultCode + "','" + data + "')";
        executeScript(jsCode);
    }

    /**
     * The reply carries the request's type, names and session id so JS can route it to the caller;
     * a null parser sends nothing.
     */
    public void onNativeExecute(ProtocolParser parser, String jsonResult) {
        if (parser != null) {
            String type = parser.getType();
            String activityName = parser.getActivityName();
            String fragmentName = parser.getFragmentName();
            String sessionId = parser.getSessionId();
            onNativeExecute(type, activityName, fragmentName, sessionId, jsonResult);
        }
    }

    public void onNewIntent(String activityName, String sessionId) {
        String jsCode = "onNewIntent" + "('" + activityName + "','" + sessionId + "')";
        executeScript(jsCode);
    }

    public void onPauseActivity(String activityName, String sessionId) {
        String jsCode = "onPauseActivity" + "('" + activityName + "','" + sessionId + "')";
        executeScript(jsCode);
    }

    public void onPauseFragment(String activityName, String fragmentName, String sessionId) {
        String jsCode = "onPauseFragment" + "('" + activityName + "','" + fragmentName + "','" + sessionId + "')";
        executeScript(jsCode);
    }

    public void onResumeActivity(String activityName, String sessionId) {
        String jsCode = "onResumeActivity" + "('" + activityName + "','" + sessionId + "')";
        executeScript(jsCode);
    }

    /**
     * From here on, the forwarders call jsEngine.executeScript directly instead of going through
     * executeScript.
     */
    public void onResumeFragment(String activityName, String fragmentName, String sessionId) {
        String jsCode = "onResumeFragment" + "('" + activityName + "','" + fragmentName + "','" + sessionId + "')";
        jsEngine.executeScript(jsCode);
    }

    public void onStartActivity(String activityName, String sessionId) {
        String jsCode = "onStartActivity" + "('" + activityName + "','" + sessionId + "')";
        jsEngine.executeScript(jsCode);
    }

    public void onStartDialog(String instanceName, String activityName, String sessionId, String data) {
        String jsCode = "onStartDialog" + "('" + instanceName + "','" + activityName + "','" + sessionId + "','" + data + "')";
        jsEngine.executeScript(jsCode);
    }

    public void onStartFragment(String activityName, String fragmentName, String sessionId) {
        String jsCode = "onStartFragment" + "('" + activityName + "','" + fragmentName + "','" + sessionId + "')";
        jsEngine.executeScript(jsCode);
    }

    public void onStopActivity(String activityName, String sessionId) {
        String jsCode = "onStopActivity" + "('" + activityName + "','" + sessionId + "')";
        jsEngine.executeScript(jsCode);
    }

    public void onStopDialog(String instanceName, String activityName, String sessionId, String data) {
        String jsCode = "onStopDialog" + "('" + instanceName + "','" + activityName + "','" + sessionId + "','" + data + "')";
        jsEngine.executeScript(jsCode);
    }

    public void onStopFragment(String activityName, String fragmentName, String sessionId) {
        String jsCode = "onStopFragment" + "('" + activityName + "','" + fragmentName + "','" + sessionId + "')";
        jsEngine.executeScript(jsCode);
    }

    /**
     * When the page name is non-empty and equals the view id, the target is the holder itself,
     * looked up under the activity name. For example, fragmentName "h1" with viewId "h1" invokes
     * on holder h1, while viewId "btn" falls to revokeView and finds "btn" inside h1. A missing
     * page container also falls through to revokeView.
     */
    private void revokeContainer(ProtocolParser protocolParser) {
        String activityName = protocolParser.getActivityName();
        String pageName = protocolParser.getFragmentName();
        String viewId = protocolParser.getViewId();
        if (!TextUtils.isEmpty(pageName)
                && TextUtils.equals(pageName, viewId)) {
            CmPageContainer cmPageContainer = getInstance().cmPageContainerHashMap.get(activityName);
            if (cmPageContainer != null) {
                CmViewContainer cmViewContainer = cmPageContainer.getViewHolder(pageName);
                if (cmViewContainer != null) {
                    revoke(cmViewContainer, protocolParser);
                } else {
                    sendToJs(protocolParser, "container not find pageName:" + pageName, false);
                }
                return;
            }
        }
        revokeView(protocolParser);
    }

    /**
     * The dialog name is carried in the activity-name field and looked up in BaseCmDialog's static
     * map.
     */
    private void revokeDialog(ProtocolParser parser) {
        String dialogName = parser.getActivityName();
        BaseCmDialog baseCmDialog = BaseCmDialog.dialogHashMap.get(dialogName);
        if (baseCmDialog == null) {
            String extra = "dialog not find dialogName:" + dialogName;
            sendToJs(parser, extra, false);
        } else {
            revoke(baseCmDialog, parser);
        }
    }

    /**
     * Dropped with only a log entry before JS is ready. A null data is sent as "" and the data is
     * escaped, while flag is inserted raw.
     */
    public void sendNotify(String flag, String data) {
        if (!mIsInitJsFinished) {
            Logger.e("js引擎未初始化");
            return;
        }
        if (data == null) {
            data = "";
        }
        String jsCode = "sendNotify" + "('" + flag + "','" + escapeJsString(data) + "')";
        Logger.d(TAG, jsCode);
        executeScript(jsCode);
    }

    /**
     * Backslashes are doubled first so the escapes added later are not doubled again. "it's"
     * becomes it\'s. U+2028 and U+2029 are escaped because JavaScript treats them as line
     * terminators.
     */
    private static String escapeJsString(String s) {
        return s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    /**
     * context must be an Activity or the cast throws. Result data is attached only for a non-empty
     * JSON object.
     */
    public void setResult(Context context, int resultCode, JSONObject jsonObject) {
        Intent intent = new Intent();
        if (jsonObject != null && jsonObject.length() > 0) {
            intent.putExtra("BUNDLE_RESULT_DATA", jsonObject.toString());
        }
        ((Activity) context).setResult(resultCode, intent);
    }

    /**
     * Uses request code -1 and the default standard launch mode.
     */
    public synchronized void startActivity(Context context, String viewUrl, String actvityJsName, String jsClassName) {
        startActivity(context, viewUrl, actvityJsName, jsClassName, null);
    }

    public void startActivity(Context context, String viewUrl, String actvityJsName, String jsClassName, JSONObject jsonObject) {
        this.startActivityForResult(context, viewUrl, actvityJsName, jsClassName, -1, jsonObject, null);
    }

    /**
     * A null intent means the engine is not ready and returns quietly. An Activity starts the new
     * activity for a result; a negative request code such as -1 returns no result. Other contexts
     * need FLAG_ACTIVITY_NEW_TASK, and the request code is then unused. Any exception is only
     * logged.
     */
    public void startActivityForResult(Context context, String viewUrl, String actvityJsName, String jsClassName, int requestCode, JSONObject jsonObject, String launchMode) {
        try {
            Intent intent = getStartActivityIntent(context, viewUrl, actvityJsName, jsClassName, jsonObject, launchMode);
            if (intent == null) {
                return;
            }
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Logger.d(TAG, "", e);
        }
    }

    /**
     * Does nothing before JS is ready. A fragment registered under fragmentName is reused with its
     * existing arguments; otherwise a new BaseCmFragment receives the script path, URL, class name
     * and name in its arguments.
     */
    public void replaceFragment(FragmentManager fragmentManager, int contentId, String fragmentName, String jsonClassName, boolean addToBackStack, String viewUrl, String jsPath) {
        if (!mIsInitJsFinished) {
            Logger.e("js引擎未初始化");
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        BaseCmFragment baseCmFragment = mFragmentMap.get(fragmentName);
        if (baseCmFragment == null) {
            baseCmFragment = new BaseCmFragment();
            Bundle bundle = new Bundle();
            bundle.putString("KEY_JS_PATH", jsPath);
            bundle.putString("KEY_VIEW_URL", viewUrl);
            bundle.putString("KEY_JS_CLASS_NAME", jsonClassName);
            bundle.putString("KEY_FRAGMENT_NAME", fragmentName);
            baseCmFragment.setArguments(bundle);
        }
        // fragmentName also serves as the transaction tag.
        fragmentTransaction.replace(contentId, baseCmFragment, fragmentName);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        // Allows committing after state has been saved, at the cost of the transaction being lost
        // if the activity is then restored.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
